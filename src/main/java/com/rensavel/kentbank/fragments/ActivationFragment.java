/*
 * Collects an identification code and an activation code and hands them to the navigation listener
 * as an authorize request. The confirm button is enabled only while both fields hold exactly eight
 * characters, checked on each change by one shared TextWatcher. Codes can also arrive as a
 * ResponseOtgGenModel event on the Otto bus; OnSucces fills both fields on the main thread and
 * then posts a MessageEvent. setupViews runs after binding, because it attaches the watcher and
 * the length filters to the bound fields.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.ResponseOtgGenModel;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class ActivationFragment extends BaseFragment {

    @BindView(R.id.editTextIdentificationBankCode)
    EditText mEditTextIdentificationBankCode;

    @BindView(R.id.editTextActivationBankCode)
    EditText mEditTextActivationBankCode;

    @BindView(R.id.buttonConfirm)
    Button mButtonConfirm;

    /**
     * Both fields share this watcher, so a change in either one re-checks the pair; for example, 8
     * and 7 characters leave the button disabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enableButton = true;

            if (mEditTextActivationBankCode.getText().length() != 8) {
                enableButton = false;
            }

            if (mEditTextIdentificationBankCode.getText().length() != 8) {
                enableButton = false;
            }

            mButtonConfirm.setEnabled(enableButton);
        }
    };

    /**
     * Setup UI elements
     */
    private void setupViews() {

        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.screen_title_activation));
            navigationListener.setCallSupportVisible(false);
        }

        // The watcher is attached before any event can fill the fields, so the setText calls in
        // refreshData also re-evaluate the button.
        mEditTextIdentificationBankCode.addTextChangedListener(textWatcher);
        mEditTextActivationBankCode.addTextChangedListener(textWatcher);

        KentBank.getInstance().setSuppressEvents(true);

        // Both fields take their maximum length from the same integer resource.
        mEditTextActivationBankCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_activation_keys))});
        mEditTextIdentificationBankCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_activation_keys))});
    }

    private void refreshData(final ResponseOtgGenModel msg) {
        // Posting to the main looper lets the event arrive on any thread while the EditTexts are
        // still changed on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    Log.d(getLogTag(), "refreshData() -> activation: " + msg.getAct() + " identification: " + msg.getId());
                }

                mEditTextActivationBankCode.setText(msg.getAct());
                mEditTextIdentificationBankCode.setText(msg.getId());
                // The MessageEvent is posted only after both fields have been filled.
                EventBus.getInstance().post(new MessageEvent());
            }
        });
    }

    /**
     * Shows the soft keyboard when one of the code fields has focus.
     */
    private void adjustSoftInputMode() {
        // The keyboard is forced visible only when a code field already has focus at resume time.
        if (mEditTextActivationBankCode.hasFocus() || mEditTextIdentificationBankCode.hasFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Subscribe
    public void OnSucces(ResponseOtgGenModel msg) {
        if (DEBUG) {
            Log.d(getLogTag(), "onSuccess() -> " + msg.toString());
        }

        refreshData(msg);
    }

    @OnClick(R.id.buttonConfirm)
    public void onClickConfirm() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickConfirm()");
        }

        if (navigationListener != null) {
            // The progress dialog is requested first, then the authorize request, with both codes
            // trimmed of surrounding whitespace as query parameters; nothing is sent when no
            // navigation listener is attached.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/authorize")
                    .appendQueryParameter("identification_code", mEditTextIdentificationBankCode.getText().toString().trim())
                    .appendQueryParameter("activation_code", mEditTextActivationBankCode.getText().toString().trim())
                    .build());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activation, container, false);
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen brings the keyboard back for a focused
        // field.
        adjustSoftInputMode();
    }
}
