/*
 * Collects a four-digit PIN through an on-screen keypad grid and sends it either for a local check
 * or to request a session. When no signature preference is stored, a second field appears, and
 * confirm enables only once both entries match; otherwise one field is enough. onCreateView binds
 * the views, runs initViews to read the arguments and attach the shared text watcher, and may
 * start the fingerprint screen, whose result arrives in onActivityResult. Confirming stores the
 * PIN in SessionManager and calls BankApi. Replies arrive as bus events: one finishes the
 * activity, the other saves session data and then logs in.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.activities.FingerprintActivity;
import com.rensavel.kentbank.adapters.PinKeyboardAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.CheckPinRespResult;
import com.rensavel.kentbank.models.ResponseSessionModel;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.GridViewAnimator;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

/**
 * Implements ConfirmListener so the dialog shown by checkAlwaysFinishActivities calls back into
 * onConfirm.
 */
public class PinFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.buttonConfirm)
    Button mButtonConfirm;

    @BindView(R.id.editTextPinPrimary)
    EditTextCustom mEditTextPinPrimary;

    @BindView(R.id.editTextPinSecondary)
    EditTextCustom mEditTextPinSecondary;

    @BindView(R.id.gridViewKeyboard)
    GridView mCustomGridViewKeyboard;

    @BindView(R.id.imageViewHolder)
    ImageView mImageViewHolder;

    /**
     * required pin length
     */
    private static final int PIN_MANDATORY_COUNTER = 4;

    /**
     * Replaced with a fresh adapter on each focus change and when the primary field fills.
     * onEditTextPinClicked and the watcher need it non-null, which initViews ensures before any
     * input.
     */
    private PinKeyboardAdapter keyboardAdapter;

    /**
     * Set from the fragment arguments, or from createSignedSecret after a successful fingerprint
     * result. It is encrypted with the PIN key and stored when a session reply arrives.
     */
    private String signatureData;

    /**
     * When true, confirming calls BankApi.checkPin instead of requesting a session token.
     */
    private boolean localPinVerification = false;

    /*
     *  METHODS
     */

    private void initViews() {
       
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.screen_title_application));
            navigationListener.setCallSupportVisible(false);
        }

        GridViewAnimator.animateGridView(mCustomGridViewKeyboard);

        // Only the primary field is watched here; the secondary field gets the same watcher below,
        // and only when it is shown.
        mEditTextPinPrimary.addTextChangedListener(pinTextWatcher);

        // setShowSoftInputOnFocus exists from API 21. Below that the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops the system keyboard from opening on focus, since digits come from the grid
            // keypad.
            mEditTextPinPrimary.setShowSoftInputOnFocus(false);
            mEditTextPinSecondary.setShowSoftInputOnFocus(false);
        }

        // An existing adapter is reused, so running initViews again on the same instance keeps it.
        if (keyboardAdapter == null) {
            keyboardAdapter = new PinKeyboardAdapter(context);
        }

        keyboardAdapter.setPinLength(PIN_MANDATORY_COUNTER);
        mCustomGridViewKeyboard.setAdapter(keyboardAdapter);

        // fragment arguments
        Bundle args = getArguments();
        if (args != null) {
            // The two keys are checked separately, so one bundle could carry both, though each
            // factory method below sets only one.
            if (args.containsKey("com.gauss.kentbank.fragments.signature_key")) {
                signatureData = args.getString("com.gauss.kentbank.fragments.signature_key");
            } if (args.containsKey("com.gauss.kentbank.fragments.local_pin_verification")) {
                localPinVerification = args.getBoolean("com.gauss.kentbank.fragments.local_pin_verification");
            }
        }

        // A stored signature preference means only one PIN entry is needed. Without it, the second
        // field is shown and the watcher compares both fields.
        Object number = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key");
        if (number == null) {
            mEditTextPinSecondary.setVisibility(View.VISIBLE);
            mEditTextPinSecondary.addTextChangedListener(pinTextWatcher);
        } else {
            mEditTextPinSecondary.setVisibility(View.GONE);
        }
        // Drops any focus the secondary field holds, so entry starts in the primary field, which
        // onResume focuses.
        mEditTextPinSecondary.clearFocus();

        mImageViewHolder.setVisibility(View.VISIBLE);
    }



    /**
     * Passes signature data that onReceiveSuccessResponseSessionModel later encrypts and stores.
     */
    public static PinFragment newInstanceWithSignature(String signatureData) {

        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.signature_key", signatureData);

        PinFragment fragmentPin = new PinFragment();
        fragmentPin.setArguments(args);

        return fragmentPin;
    }

    /**
     * Passes the flag that makes onClickConfirm call checkPin rather than getSessionToken.
     */
    public static PinFragment newInstanceForLocalVerification(boolean localVerification) {

        Bundle args = new Bundle();
        args.putBoolean("com.gauss.kentbank.fragments.local_pin_verification", localVerification);

        PinFragment fragmentPin = new PinFragment();
        fragmentPin.setArguments(args);

        return fragmentPin;
    }

    /**
     * Reads the global always-finish-activities developer option; when it is 1, a dialog is shown
     * whose confirmation reaches onConfirm. A missing setting throws SettingNotFoundException,
     * which is only printed, so no dialog appears.
     */
    public void checkAlwaysFinishActivities() {

        try {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES) == 1) {
                showConfirmationDialog(true, getString(R.string.err_dont_keep_act), "", this);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfirm(boolean answer) {
        // The answer flag is ignored: any confirmation opens the developer settings screen with
        // NO_HISTORY, so that screen is not kept on the back stack once left. A failure to start
        // it is only printed.
        try {

                Intent newIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(newIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
      *  LISTENERS
      */


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 8010 is the request code passed when FingerprintActivity is started in onCreateView.
        if (requestCode == 8010) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        // A missing status extra leaves 0, which matches no case, so nothing
                        // happens.
                        int resultStatus = 0;
                        if (data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus")) {
                            resultStatus = data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0);
                        }
                        // status 1: authorised, 3: message to show
                        switch (resultStatus) {

                            case 1:
                                if (DEBUG) { Log.d(getLogTag(), "onClickLoginOverview () -> Uspjesno autorizirano"); }
                                // A key is generated first and a signed secret is made after it.
                                // If createSignedSecret returns null, neither the progress dialog
                                // nor the token request follows.
                                SessionManager.getInstance().generateFingerprintKey(context);
                                signatureData = SessionManager.getInstance().createSignedSecret(context);
                                if (signatureData != null) {
                                    if (navigationListener != null) {
                                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                                    }

                                    // The reply comes back through
                                    // onReceiveSuccessResponseSessionModel, which stores
                                    // signatureData when no signature preference exists.
                                    BankApi.getSessionToken(context, "1");
                                }
                                break;
                            case 3:
                                String result = data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result");
                                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                    break;
                // Any result other than RESULT_OK, including RESULT_CANCELED, shows a message only
                // when the status is 2.
                default:
                   if (data != null) {
                       int resultStatus = 0;
                       if (data.hasExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus")) {
                           resultStatus = data.getIntExtra("com.gauss.kentbank.activities.FingerprintActivity.resultStatus", 0);
                       }
                       // status 2: message to show
                       if (resultStatus == 2) {
                           String result = data.getStringExtra("com.gauss.kentbank.activities.FingerprintActivity.result");
                           Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                       }
                   }
            }
        }
    }


    @OnClick(R.id.buttonConfirm)
    public void onClickConfirm() {

        if (DEBUG) { Log.d(getLogTag(), "onClickConfirm() -> local pin verification: " + localPinVerification); }

        if (navigationListener != null) {
            // Asks the host to show a progress dialog before the network request starts.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

       // Both branches store the typed PIN as both the pin key and the pin-to-check key. They
       // differ only in the request: checkPin replies through onPinCheckSucess, and
       // getSessionToken replies through onReceiveSuccessResponseSessionModel.
       if (localPinVerification) {
           SessionManager.getInstance().setPinKey(context, mEditTextPinPrimary.getText().toString());
           SessionManager.getInstance().setPinToCheckKey(context,mEditTextPinPrimary.getText().toString());
           BankApi.checkPin(context);
       } else {

           SessionManager.getInstance().setPinKey(context, mEditTextPinPrimary.getText().toString());
           SessionManager.getInstance().setPinToCheckKey(context,mEditTextPinPrimary.getText().toString());
           BankApi.getSessionToken(context, "1");
       }
    }

    @OnClick({R.id.editTextPinPrimary, R.id.editTextPinSecondary})
    public void onEditTextPinClicked(EditText editText) {

        if (DEBUG) { Log.d(getLogTag(), "onEditTextPinClicked() ->  "); }

        // The keypad replaces the image only when the clicked field already has focus. The adapter
        // is pointed at the field either way.
        if (editText.hasFocus()) {
            mImageViewHolder.setVisibility(View.GONE);
            mCustomGridViewKeyboard.setVisibility(View.VISIBLE);
        }
        keyboardAdapter.setEditText(editText);
        keyboardAdapter.setPinLength(PIN_MANDATORY_COUNTER);
    }

    @OnFocusChange({R.id.editTextPinPrimary, R.id.editTextPinSecondary})
    public void onFocusChanged(boolean focus, EditText editText) {

        if (DEBUG) { Log.d(getLogTag(), "onFocusChanged() ->  "); }

        // The image copies the grid's visibility in two cases. If a field gains focus while the
        // grid is GONE, the image becomes GONE too. If neither field has focus while the grid is
        // VISIBLE, the image becomes VISIBLE.
        if ((focus && mCustomGridViewKeyboard.getVisibility() == View.GONE) ||
            (!mEditTextPinPrimary.hasFocus() && !mEditTextPinSecondary.hasFocus() && mCustomGridViewKeyboard.getVisibility() == View.VISIBLE)) {
            mImageViewHolder.setVisibility(mCustomGridViewKeyboard.getVisibility());
        }

        // A new adapter is built on every focus change, dropping whatever the old one held. It is
        // tied to the field only when focus was gained; on focus loss it gets null.
        keyboardAdapter = new PinKeyboardAdapter(context);
        keyboardAdapter.setPinLength(PIN_MANDATORY_COUNTER);
        mCustomGridViewKeyboard.setAdapter(keyboardAdapter);

        GridViewAnimator.animateGridView(mCustomGridViewKeyboard);

        keyboardAdapter.setEditText(focus ? editText : null);
    }

    @Subscribe
    public void onPinCheckSucess(CheckPinRespResult response) {
        // Only error code 0 ends the screen, returning RESULT_OK to the caller; any other code
        // leaves it open.
        if (response.getErrorCode() == 0) {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        }
    }

    @Subscribe
    public void onReceiveSuccessResponseSessionModel(ResponseSessionModel model) {
        if (DEBUG) { Log.d(getLogTag(), "onReceiveSuccessResponseSessionModel() -> "); }
        // The old number and time entries are removed and replaced with the getBroj and getVrijeme
        // values from this reply.
        PrefsUtils.removePreference(context, "com.gauss.kentbank.shared_preferences.number_key");
        PrefsUtils.removePreference(context, "com.gauss.kentbank.shared_preferences.time_key");
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.number_key", String.valueOf(model.getBroj()));
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.time_key", model.getVrijeme());

        if (navigationListener != null) {
            // Sends the same progress_dialog interaction that was sent before the request.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        Object obj = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key");
        // The signature is saved only on first setup, when no signature is stored, and only while
        // fingerprint is not disabled. It is encrypted with the PIN key stored at confirm.
        // onCreateView sets the disabled flag whenever the fingerprint preference is "true".
        if (obj == null && !SessionManager.getInstance().isFingerprintDisabled()) {
            PrefsUtils.putPreference(context,
                    "com.gauss.kentbank.shared_preferences.signature_key",
                    CryptoUtils.encryptAes(context, SessionManager.getInstance().getPinKey(), signatureData));
        }
        // login runs 200 ms later through a Handler on the current thread's looper, after the
        // preferences above are written.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BankApi.login(context);
            }
        }, 200);
    }


    /**
     * Shared by both fields. Each change re-evaluates the whole state from the text of both
     * fields, not just the one that was edited.
     */
    private TextWatcher pinTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {

            // Letter spacing is 1 while a field has text and 0 when it is empty. setLetterSpacing
            // exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mEditTextPinSecondary.getText().length() > 0) {
                    mEditTextPinSecondary.setLetterSpacing(1);
                } else {
                    mEditTextPinSecondary.setLetterSpacing(0);
                }
                if (mEditTextPinPrimary.getText().length() > 0) {
                    mEditTextPinPrimary.setLetterSpacing(1);
                } else {
                    mEditTextPinPrimary.setLetterSpacing(0);
                }
            }
            // Confirm stays disabled until the primary field holds exactly 4 characters. With the
            // second field shown, it also needs the second field to hold 4 matching characters:
            // "1234" with "1234" enables it, "1234" with "1243" does not.
            if (mEditTextPinPrimary.getText().length() == PIN_MANDATORY_COUNTER) {

                if (mEditTextPinSecondary.getVisibility() == View.VISIBLE) {
                    mButtonConfirm.setEnabled(mEditTextPinSecondary.getText().length() == PIN_MANDATORY_COUNTER
                        && mEditTextPinSecondary.getText().toString().equals(mEditTextPinPrimary.getText().toString()));

                    // A fresh adapter is set only when the secondary field does not yet have
                    // focus, that is, when moving over from the primary field.
                    if (!mEditTextPinSecondary.hasFocus()) {
                        keyboardAdapter = new PinKeyboardAdapter(context);
                        keyboardAdapter.setPinLength(PIN_MANDATORY_COUNTER);
                        mCustomGridViewKeyboard.setAdapter(keyboardAdapter);
                    }

                    // Moving focus and simulating a click runs onFocusChanged and
                    // onEditTextPinClicked, which points the keypad at the secondary field.
                    mEditTextPinPrimary.clearFocus();
                    mEditTextPinSecondary.requestFocus();
                    mEditTextPinSecondary.callOnClick();

                } else {
                    // Single-field mode: a full PIN hides the keypad, shows the image and enables
                    // confirm.
                    mCustomGridViewKeyboard.setVisibility(View.GONE);
                    mImageViewHolder.setVisibility(View.VISIBLE);
                    mButtonConfirm.setEnabled(true);
                }
            } else {
                mButtonConfirm.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A count of 0 means characters were removed and none inserted, as with a delete. If
            // the grid is GONE, the image takes that GONE state and the grid is animated.
            if (count == 0 && mCustomGridViewKeyboard.getVisibility() == View.GONE) {
                mImageViewHolder.setVisibility(mCustomGridViewKeyboard.getVisibility());
                GridViewAnimator.animateGridView(mCustomGridViewKeyboard);
            }
        }
    };


    /*
     * LIFECYCLE
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pin, container, false);
        ButterKnife.bind(this, rootView);
        initViews();

        // When the fingerprint preference equals "true", fingerprint is marked disabled for the
        // signature step and FingerprintActivity is started with request code 8010.
        if (PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null
                && PrefsUtils.getFingerprintPreference(context, "com.gauss.kentbank.shared_preferences_fingerprint_enabled").equals("true")) {
            SessionManager.getInstance().setFingerprintDisabled(true);
            startActivityForResult(FingerprintActivity.createIntent(getActivity(), ""), 8010);
        }



        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        mEditTextPinPrimary.requestFocus();
        // Runs on every resume, so the developer-option dialog can appear again each time the
        // screen returns.
        checkAlwaysFinishActivities();


    }
}
