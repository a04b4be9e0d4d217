/*
 * Collects a four-digit PIN through an on-screen keypad and checks it with the bank API.
 * setupViews attaches the text watcher and keypad adapter to the PIN field, and the watcher
 * enables the verify button only at four characters. Verify stores the entered PIN in the session
 * as the value to check, asks the host to show a progress dialog and calls BankApi.checkPin; the
 * result arrives at an Otto subscriber. On success the PIN is saved and the activity finishes with
 * RESULT_OK, either directly or, for loan requests, after a confirmation dialog. Cancel finishes
 * with RESULT_CANCELED.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.adapters.PinKeyboardAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.CheckPinRespResult;
import com.rensavel.kentbank.utils.GridViewAnimator;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class VerifyPinFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.textViewVerPinMessage)
    TextViewCustom mTextViewVerPinMessage;

    @BindView(R.id.editTextPinEnter)
    EditTextCustom mEditTextPinEnter;

    @BindView(R.id.gridViewKeyboard)
    GridView mGridViewKeyboard;

    @BindView(R.id.buttonVerifyPin)
    ButtonCustom mButtonVerifyPin;

    @BindView(R.id.buttonCancelPin)
    ButtonCustom mButtonCancelPin;


    private String titleMessage;
    private PinKeyboardAdapter keyboardAdapter;
    /**
     * Set only from the newInstanceFromLoans argument. It decides whether a successful check shows
     * a confirmation dialog before finishing.
     */
    private boolean isFromLoans;


    /**
     * Keeps the keypad, the letter spacing and the verify button in step with the length of the
     * PIN field.
     */
    private TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Show the custom keyboard again when the text was cleared while the keyboard is hidden
            if (count == 0 && mGridViewKeyboard.getVisibility() == View.GONE) {
                // count is the number of characters inserted, so any deletion qualifies here, not
                // only clearing the whole field.
                GridViewAnimator.animateGridView(mGridViewKeyboard);
            }
        }


        @Override
        public void afterTextChanged(Editable editable) {

            // Setting the spacing to the pass edit text lines
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mEditTextPinEnter.getText().length() > 0) {
                    mEditTextPinEnter.setLetterSpacing(1);
                } else {
                    mEditTextPinEnter.setLetterSpacing(0);
                }
            }

            // Exactly four characters runs the keypad animation and drops focus. Any other length,
            // shorter or longer, keeps verify disabled.
            if (mEditTextPinEnter.getText().length() == 4) {
                GridViewAnimator.animateGridView(mGridViewKeyboard);
                mEditTextPinEnter.clearFocus();
                mButtonVerifyPin.setEnabled(true);
            } else {
                mButtonVerifyPin.setEnabled(false);
            }

        }
    };


    /**
     * Stores no loans flag, so isFromLoans stays false and a successful check finishes the
     * activity straight away.
     */
    public static VerifyPinFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("args_title_message", title);
        VerifyPinFragment fragment = new VerifyPinFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static VerifyPinFragment newInstanceFromLoans(String title, boolean isLoans) {
        Bundle args = new Bundle();
        args.putString("args_title_message", title);
        args.putBoolean("args_is_from_loans", isLoans);
        VerifyPinFragment fragment = new VerifyPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_pin, container, false);
        ButterKnife.bind(this, v);

        // Read before setupViews, which puts titleMessage into the message view. Without arguments
        // it stays null.
        if(getArguments() != null) {
            titleMessage = getArguments().getString("args_title_message");
        }

        setupViews();
        return v;
    }

    private void setupViews(){
        if(navigationListener != null){
            navigationListener.setToolbarTitle(getString(R.string.pin_accept_title));
        }
        mEditTextPinEnter.requestFocus();
        mEditTextPinEnter.addTextChangedListener(pinTextWatcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Make the EditText not respond to the click, so that it won't pop up Android's soft keyboard
            mEditTextPinEnter.setShowSoftInputOnFocus(false);
        }

        // The adapter is reused if it already exists. Its PIN length of 4 must match the
        // four-character check in the watcher.
        if(keyboardAdapter == null) {
            keyboardAdapter = new PinKeyboardAdapter(context);
        }
        keyboardAdapter.setPinLength(4);
        mGridViewKeyboard.setAdapter(keyboardAdapter);


        Bundle args = getArguments();
        if(getArguments() != null && getArguments().containsKey("args_is_from_loans")) {
            isFromLoans = getArguments().getBoolean("args_is_from_loans");
        }

        mTextViewVerPinMessage.setText(titleMessage);
        mEditTextPinEnter.requestFocus();

        GridViewAnimator.animateGridView(mGridViewKeyboard);

    }

    @OnClick(R.id.editTextPinEnter)
    public void onPinEnterClicked(EditText editText) {
        if (DEBUG) {
            Log.d(getLogTag(), "onEnterPin EditTextClick() ->  ");
        }
        GridViewAnimator.animateGridView(mGridViewKeyboard);
        if (DEBUG) {
            Log.d(getLogTag(), "onEnterPin EditTextClick() ->  " + mGridViewKeyboard.getVisibility());
        }

        // Passes the clicked field to the adapter and resets its PIN length each time the field is
        // tapped.
        keyboardAdapter.setEditText(editText);
        keyboardAdapter.setPinLength(4);
    }

    @OnClick({R.id.buttonCancelPin, R.id.buttonVerifyPin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCancelPin:
                getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
                break;
            case R.id.buttonVerifyPin:
                // checkPin takes only the context, so the PIN reaches it through the session, and
                // setPinToCheckKey must run before the call.
                String enteredPin =mEditTextPinEnter.getText().toString();

                SessionManager.getInstance().setPinToCheckKey(context, enteredPin);

                if(navigationListener != null) {
                    // Asks the host, through a path-only URI it interprets, to show a progress
                    // dialog while the check runs.
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/progress_dialog")
                            .build());
                }

                BankApi.checkPin(context);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the checkPin result as an Otto event. Error code 0 means success; any other code
     * leaves the screen as it is.
     */
    @Subscribe
    public void onPinCheckSucess(CheckPinRespResult result) {
        if (result.getErrorCode() == 0) {
            // Saves the field's current text as the PIN, read at callback time rather than taken
            // from the value that was sent.
            SessionManager.getInstance().setPinKey(context, mEditTextPinEnter.getText().toString());


            if (isFromLoans) {
                // This fragment is the dialog's ConfirmListener, so for loans the finishing
                // happens in onConfirm.
                showConfirmationDialog(true,getString(R.string.success_loan_request), "",this);
            } else {
                getActivity().setResult(Activity.RESULT_OK, new Intent());
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
            }
        }

    }

    /**
     * Only a positive answer finishes with RESULT_OK; a declined dialog leaves the PIN screen
     * open.
     */
    @Override
    public void onConfirm(boolean confrimed) {
        if(confrimed){
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }
}
