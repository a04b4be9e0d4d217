/*
 * Collects a rate count, verifies the user's PIN, and then sends the count and the selected
 * account's IBAN through BankApi.setRatesConversion. The response arrives as an Otto event and is
 * shown in a confirmation dialog, and a positive click navigates back. Views are bound in
 * onCreateView before setupInputs attaches the filters and the watcher.
 */
package com.rensavel.kentbank.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.callbacks.RangeInputFilter;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.ResponseSetRatesConversionModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class TransactionRatesFragment extends BaseFragment
        implements SimpleConfirmationDialogFragment.ConfirmListener {
    @BindView(R.id.editTextRateDelay)
    EditTextCustom mEditTextRates;
    @BindView(R.id.editTextNumberOfRates)
    EditTextCustom mEditTextNumberOfRates;
    @BindView(R.id.buttonOk)
    Button mButtonOk;

    /**
     * Shared by both fields, so an edit in either one re-checks the OK button.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // OK is enabled only for a non-empty count above 2: 3 enables it, while 2 or an empty
            // field disables it. The delay field's value plays no part.
            boolean enabled = !TextUtils.isEmpty(mEditTextNumberOfRates.getText()) && Integer.parseInt(mEditTextNumberOfRates.getText().toString()) > 2;
            mButtonOk.setEnabled(enabled);
        }
    };

    private void setupInputs() {
        // The hint is the enter_field resource filled with the lower-cased field label.
        mEditTextRates.setHint(getString(R.string.enter_field, getString(R.string.rate_delay_short).toLowerCase()));
        // setFilters replaces any earlier filters. The ranges are given to RangeInputFilter as
        // strings: 0 to 15 for the delay and 0 to 12 for the count.
        mEditTextRates.setFilters(new InputFilter[]{new RangeInputFilter("0", "15")});

        mEditTextNumberOfRates.setHint(getString(R.string.enter_field, getString(R.string.number_of_rates).toLowerCase()));
        mEditTextNumberOfRates.setFilters(new InputFilter[]{new RangeInputFilter("0", "12")});

        mEditTextRates.addTextChangedListener(inputWatcher);
        mEditTextNumberOfRates.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.buttonCancel})
    public void onClickCancel() {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onClickCancel() -> " );
        // The host performs the back navigation when told through the action_back_press path.
        if(this.navigationListener != null) {
            this.navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_back_press").build());
        }
    }

    @OnClick({R.id.buttonOk})
    public void onClickOk() {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onClickOk() -> " );

        // Request code 1000 ties the PIN result to the check in onActivityResult.
        final Intent intent = VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.pin_verification_rates));
        startActivityForResult(intent, 1000);
        // Sets the slide animation for the activity switch just started.
        getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
    }

    /**
     * Otto calls this with the conversion response. The dialog shows the response's error message
     * and reports back to onConfirm, because this fragment is passed as its listener.
     */
    @Subscribe
    public void onReceiveConversion(ResponseSetRatesConversionModel response) {
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onReceiveConversion() -> ");

        showConfirmationDialog(true, response.getErrorMsg(), "", this);
    }

    @Override
    public void onConfirm(boolean isPositiveClick) {
        // Only a positive click leaves the screen; a negative one keeps the user here.
        if (isPositiveClick) {
            if(this.navigationListener != null) {
                this.navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/action_back_press")
                        .build());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (BaseFragment.DEBUG) Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);

        // Proceeds only for a successful PIN check from this fragment's request; any other result
        // does nothing.
        if ((resultCode == android.app.Activity.RESULT_OK) && (requestCode == 1000)) {
            if (this.navigationListener != null) {
                this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
            }
            // Parses the count again at send time; the fixed value 111 is passed through as given.
            BankApi.setRatesConversion(this.context, Integer.parseInt(mEditTextNumberOfRates.getText().toString()), AccountStore.getInstance().getSelectedAccount().getIban(), 111);
        }
    }

    //region Overridden methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View parentView = inflater.inflate(R.layout.fragment_transaction_rates, container, false);
        ButterKnife.bind(this, parentView);

        // The fields are null until ButterKnife.bind, so setupInputs must follow it.
        setupInputs();

        return parentView;
    }

    //endregion
}
