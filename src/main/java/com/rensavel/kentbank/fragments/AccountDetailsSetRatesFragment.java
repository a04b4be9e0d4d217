/*
 * Lets the user split an amount into a chosen number of rates. The arguments supply the rate
 * models, the amount, a purpose text and a rate number, and the view shows the purpose and the
 * amount with the default state's currency. Tapping the model row opens a picker of rate counts
 * (request 1004); its result stores the choice and shows the amount divided by it. Submitting
 * opens PIN verification (request 1005). On success the fragment shows a progress dialog, calls
 * the bank API and navigates back. The API response arrives through an Otto subscription and shows
 * a message and an alert activity.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.models.ResponseSetRatesConversionModel;
import com.rensavel.kentbank.models.SetRatesModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountDetailsSetRatesFragment extends BaseFragment {

    /**
     * amount, purpose and rateNumber come from the arguments; selectedRate is set only by the
     * picker result and is parsed with Integer.valueOf when the PIN result comes back.
     */
    private double amount;
    private String purpose;
    private int rateNumber;

    private String selectedRate;
    /**
     * Only the first element is read, for its list of rate counts.
     */
    private ArrayList<SetRatesModel> rateModels;

    @BindView(R.id.textViewDescription)
    TextViewCustom mTextViewDescription;

    @BindView(R.id.textViewAmount)
    TextViewCustom mTextViewAmount;

    @BindView(R.id.textViewTransactionType)
    TextViewCustom mTextViewTransactionType;

    @BindView(R.id.textViewTransactionTypeValue)
    TextViewCustom mTextViewTransactionTypeValue;

    @BindView(R.id.editTextAmountOfRate)
    TextViewCustom mEditTextAmountOfRate;

    @BindView(R.id.relativeLayoutModel)
    RelativeLayout mRelativeLayoutSavingsModel;

    @BindView(R.id.submitButton)
    ButtonCustom mSubmitButton;


    /**
     * Called from onCreateView after binding, since it writes to bound text views; it also hides
     * the rates and the toolbar currency filter for this screen.
     */
    private void readArguments() {

        if (navigationListener != null) {
            navigationListener.setRatesVisible(false);
        }

        // hide currency filters on toolbar
        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_currency_hide").build());

        if (getArguments() != null
                && (getArguments().containsKey("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data")
                || getArguments().containsKey("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_isplata"))
                || getArguments().containsKey("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_svrha")) {

            // A missing key gives the Bundle default: null for the list and the string, zero for
            // the double and the int.
            rateModels = getArguments().getParcelableArrayList("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data");
            amount = getArguments().getDouble("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_isplata");
            purpose = getArguments().getString("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_svrha");
            rateNumber = getArguments().getInt("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_br");

            mTextViewDescription.setText(purpose);
            // The amount goes through DateStringUtils.formatAmount and gets a space plus the
            // default state's currency; onSubmitButtonClicked relies on that same suffix form.
            mTextViewAmount.setText(DateStringUtils.formatAmount(amount) + " " + AccountStore.getInstance().getDefaultState().getValuta());
        }

    }

    /**
     * brojRata is kept as the rate number passed later to the bank API, separate from the count
     * the user picks.
     */
    public static AccountDetailsSetRatesFragment newInstance(ArrayList<SetRatesModel> rateModel, double amount, String purpose, int brojRata) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data", rateModel);
        args.putDouble("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_isplata", amount);
        args.putString("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_svrha", purpose);
        args.putInt("com.gauss.kentbank.models.AccountDetailsSetRatesFragment.bundle_data_br", brojRata);
        AccountDetailsSetRatesFragment fragment = new AccountDetailsSetRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> " + requestCode + " resultCode: " + resultCode);
        }
        // A result that is not OK, such as a cancelled picker or PIN screen, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // number of rates picked
            if (requestCode == 1004) {

                // The picker returns the chosen count as text; it is shown, then read back from
                // the view to compute the per-rate amount.
                selectedRate = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value");
                mTextViewTransactionTypeValue.setText(selectedRate);
                // The per-rate amount is the amount divided by the count, so 1200 split into 12
                // gives 100, shown with the currency suffix; the return keeps a picker result from
                // triggering the back navigation below.
                double rate = amount / Double.valueOf(mTextViewTransactionTypeValue.getText().toString());

                mEditTextAmountOfRate.setText(DateStringUtils.formatAmount(rate) + " " + AccountStore.getInstance().getDefaultState().getValuta());
                return;

            } else if (requestCode == 1005){
                // PIN verified
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }

                // The picked count, the selected account's IBAN and the rate number from the
                // arguments go to the API; the reply comes later through
                // onResponseSetRatesConversionModel.
                BankApi.setRatesConversion(context, Integer.valueOf(selectedRate), AccountStore.getInstance().getSelectedAccount().getIban(), rateNumber);
            }

            // Reached for any OK result except 1004; the screen then goes back with a slide
            // animation.
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_set_rates, container, false);
        ButterKnife.bind(this, rootView);

        readArguments();

        return rootView;
    }

    @OnClick(R.id.relativeLayoutModel)
    public void onModelPickerClicked() {
        if (DEBUG) {
            Log.d(getLogTag(), "onModelPickerClicked() -> ");
        }

        // Each rate count becomes one string entry in list order, so the value the picker returns
        // is text that Integer.valueOf can parse later.
        if (rateModels.get(0) != null && rateModels.get(0).getBrojrata().size() > 0) {
            String[] rates = new String[rateModels.get(0).getBrojrata().size()];
            for (int i = 0; i < rateModels.get(0).getBrojrata().size(); i++) {
                rates[i] = String.valueOf(rateModels.get(0).getBrojrata().get(i).getBrojrata());
            }

            PickerDialogFragment pickerDialog = PickerDialogFragment.newInstance(rates);
            // Request code 1004 routes the picker's result back to onActivityResult.
            pickerDialog.setTargetFragment(AccountDetailsSetRatesFragment.this,
                    1004);
            // If showing the dialog with the parent fragment manager throws, it is shown with the
            // child fragment manager instead.
            try {
                pickerDialog.show(getFragmentManager(), getLogTag());
            } catch (Exception e) {
                pickerDialog.show(getChildFragmentManager(), getLogTag());
                e.printStackTrace();

            }
        }
    }

    @OnClick(R.id.submitButton)
    public void onSubmitButtonClicked() {

        if (DEBUG) {
            Log.d(getLogTag(), "onSubmitButtonClicked() -> ");
        }

        // Removes the currency suffix added when the rate was computed, so the emptiness check
        // below sees only the number.
        if (mEditTextAmountOfRate.getText().toString().contains(" " + AccountStore.getInstance().getDefaultState().getValuta())) {
            mEditTextAmountOfRate.setText(mEditTextAmountOfRate.getText().toString().replace(" " + AccountStore.getInstance().getDefaultState().getValuta(), ""));
        }

        // If the text is empty after stripping, the click does nothing.
        if (!mEditTextAmountOfRate.getText().toString().isEmpty()) {
            // Request code 1005 marks this result as the PIN check in onActivityResult.
            startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.split_to_rates)), 1005);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        }
    }

    /**
     * Runs when the set-rates response is posted on the event bus; it shows the response's error
     * message text and then starts the alert activity with the success message.
     */
    @Subscribe
    public void onResponseSetRatesConversionModel(ResponseSetRatesConversionModel data) {
        if (DEBUG) {
            Log.d(getLogTag(), "onResponseSetRatesConversionModel() -> ");
        }

        showMessageDialog(data.getErrorMsg(), "", true);

        startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.success_loan_request)));

    }
}
