/*
 * Shows an authentication dialog that either listens for a fingerprint through PaymentPresenter or
 * shows a password field, depending on the Mode field. Callers set the callback, crypto object and
 * mode before the dialog resumes, because onResume starts the fingerprint listener only in
 * FINGERPRINT mode and falls back to the password view when the presenter cannot start. The
 * presenter reports back through onComplete, which counts attempts in fingerprint preferences and
 * posts a LogoutEvent on the third, and through onDelayedComplete, which reports success to the
 * callback. onPause stops the listener.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.LogoutEvent;
import com.rensavel.kentbank.utils.PaymentPresenter;
import com.rensavel.kentbank.utils.PrefsUtils;

import hr.abba.kovanica.R;

/**
 * A dialog which uses fingerprint or password to authenticate the user.
 */
public class FingerprintDialogFragment extends SafeDialogFragment implements TextView.OnEditorActionListener, PaymentPresenter.PresenterCallback {

    public static final String TAG = FingerprintDialogFragment.class.getName();
    private Button cancelButton;
    private EditText passwordEditText;
    private CheckBox useFingerprintCheckBox;
    private View fingerprintContainer;
    private View backupContainer;
    /**
     * Receives onAuthenticated and onCancelled; it is never null-checked, so it must be set before
     * the cancel button or a successful match can fire.
     */
    private Callback callback;
    private PaymentPresenter fingerprintHandler;
    /**
     * Defaults to FINGERPRINT; updateUi and onResume read it, so a mode set through setMode must
     * arrive before the view is created.
     */
    private Mode mode = Mode.FINGERPRINT;
    /**
     * Passed as is to PaymentPresenter.start whenever listening begins.
     */
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    private TextView passwordDescription;
    private TextView newFingerprintDescription;

    private boolean isPasswordNotEmpty(String password) {
        return password.length() > 0;
    }

    /**
     * The mode changes before updateUi so that the backup container is shown; then focus moves to
     * the password field and the fingerprint listener is stopped.
     */
    private void switchToPassword() {
        mode = Mode.PASSWORD;
        updateUi();
        passwordEditText.requestFocus();
        fingerprintHandler.stop();
    }

    /**
     * NEW_FINGERPRINT_ENROLLED falls through to PASSWORD, so both hide the fingerprint container
     * and show the backup one. Only the enrolled case also swaps the password description for the
     * new-fingerprint text and shows the opt-in checkbox; in plain PASSWORD mode those three views
     * keep their layout visibility.
     */
    private void updateUi() {
        switch (mode) {
            case FINGERPRINT:
                cancelButton.setText(R.string.txt_cancel);
                fingerprintContainer.setVisibility(View.VISIBLE);
                backupContainer.setVisibility(View.GONE);
                break;
            case NEW_FINGERPRINT_ENROLLED:
            case PASSWORD:
                cancelButton.setText("Odustani");
                fingerprintContainer.setVisibility(View.GONE);
                backupContainer.setVisibility(View.VISIBLE);
                if (mode == Mode.NEW_FINGERPRINT_ENROLLED) {
                    passwordDescription.setVisibility(View.GONE);
                    newFingerprintDescription.setVisibility(View.VISIBLE);
                    useFingerprintCheckBox.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * An empty field is ignored and the dialog stays open. Otherwise, if a new fingerprint was
     * enrolled and the box is ticked, the mode returns to FINGERPRINT; the field is then cleared
     * and the dialog closes.
     */
    private void submitPassword() {
        String pass = passwordEditText.getText().toString();
        if (isPasswordNotEmpty(pass)) {
            if (mode == Mode.NEW_FINGERPRINT_ENROLLED && useFingerprintCheckBox.isChecked()) {
                mode = Mode.FINGERPRINT;
            }
            passwordEditText.setText("");
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCryptoObject(FingerprintManagerCompat.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void onComplete() {
        // The count is stored as a string preference, and a missing value counts as zero. Example:
        // nothing stored gives 1 after the increment, a toast, and "1" saved; a stored "2" gives 3
        // and takes the logout branch instead.
        int numberOfAttempts = PrefsUtils.getFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences.pin_attempts_key") == null
                ? 0
                : Integer.parseInt(PrefsUtils.getFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences.pin_attempts_key"));
        String numberOfAttemptsString;
        numberOfAttempts += 1;

        int maximumNumberOfPinAttempts = 3;
        // On the third attempt the count is not saved. After the fade animation's duration, the
        // fingerprint preferences are cleared, the host activity finishes and a LogoutEvent(false)
        // is posted.
        if(numberOfAttempts == maximumNumberOfPinAttempts){
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            PrefsUtils.clearFingerprintPreferences(FingerprintDialogFragment.this.getActivity());
                            FingerprintDialogFragment.this.getActivity().finish();
                            EventBus.getInstance().post(new LogoutEvent(false));
                        }
                    },
                    getResources().getInteger(R.integer.animation_duration_fade));
        }else {
            // Below the limit the attempt number appears in a short toast, and the new count is
            // saved for the next call.
            numberOfAttemptsString = "Poku\u0161aj: " + numberOfAttempts + ". Poku\u0161ajte ponovno.";
            Toast.makeText(getActivity(), numberOfAttemptsString, Toast.LENGTH_SHORT).show();
            PrefsUtils.putFingerprintPreference(getActivity(), "com.gauss.kentbank.shared_preferences.pin_attempts_key", String.valueOf(numberOfAttempts));

        }

    }

    @Override
    public void onDelayedComplete() {
        callback.onAuthenticated();
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the callback, mode and crypto
        // object given through the setters survive rotation.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.txt_authenticate);
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        Activity activity = getActivity();
        // A new presenter is made with each view, with this fragment as its PresenterCallback.
        fingerprintHandler = new PaymentPresenter(FingerprintManagerCompat.from(activity), this);
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        // Cancel informs the callback before dismissing, in every mode.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancelled();
                dismiss();
            }
        });
        fingerprintContainer = v.findViewById(R.id.fingerprint_container);
        backupContainer = v.findViewById(R.id.backup_container);
        passwordEditText = (EditText) v.findViewById(R.id.password);
        passwordEditText.setOnEditorActionListener(this);
        passwordDescription = (TextView) v.findViewById(R.id.password_description);
        useFingerprintCheckBox = (CheckBox) v.findViewById(R.id.use_fingerprint_in_future_check);
        newFingerprintDescription = (TextView) v.findViewById(R.id.new_fingerprint_enrolled_description);

        updateUi();
        return v;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Go action submits; returning true consumes it, and any other action
        // is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submitPassword();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        fingerprintHandler.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts only in FINGERPRINT mode, but canStart is checked in every mode; when
        // it is false the dialog switches to the password view, which also stops the presenter.
        if (mode == Mode.FINGERPRINT ) fingerprintHandler.start(cryptoObject);
        if (!fingerprintHandler.canStart()) switchToPassword();
    }

    /**
     * FINGERPRINT listens for a sensor match, PASSWORD shows only the backup field, and
     * NEW_FINGERPRINT_ENROLLED shows the backup field with an option to go back to fingerprints.
     */
    public enum Mode {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }

    public interface Callback {
        void onAuthenticated();

        void onCancelled();
    }
}
