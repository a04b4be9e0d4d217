/*
 * Runs a PIN change screen in three steps. When the existing-PIN field reaches four digits, the
 * PIN is stored through SessionManager as the value to check, that value is signed, a progress
 * dialog is requested and BankApi.checkPin is called. The reply arrives on the Otto bus in
 * onSuccessLogin, which reveals the new-PIN field on error code 0. The new-PIN watcher reveals the
 * confirmation field once four digits that differ from the existing PIN are typed, and the
 * confirmation watcher enables Confirm when the two new entries match. Input comes from an
 * on-screen GridView keypad whose adapter is rebuilt as focus moves, and Confirm saves the new
 * PIN, re-encrypts the signature under it and navigates back after a delay.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.adapters.PinKeyboardAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.CheckPinRespResult;
import com.rensavel.kentbank.utils.GridViewAnimator;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class PinChangeFragment extends BaseFragment {
    /**
     * Keypad adapter shared by all three fields; it is replaced with a fresh four-digit adapter on
     * every focus change, after a successful check and when the new PIN is complete, and onClick
     * relies on setupPinFields having created it.
     */
    private PinKeyboardAdapter keyboardAdapter;

    @BindView(R.id.buttonConfirm)
    ButtonCustom mButtonConfirm;
    @BindView(R.id.gridViewKeyboard)
    GridView mCustomGridViewKeyboard;
    @BindView(R.id.editTextPinExisting)
    EditTextCustom mEditTextPinExisting;
    @BindView(R.id.editTextPinPrimary)
    EditTextCustom mEditTextPinPrimary;
    @BindView(R.id.editTextPinSecondary)
    EditTextCustom mEditTextPinSecondary;
    private TextWatcher pinExistingWatcher;
    private TextWatcher pinPrimaryWatcher;
    private TextWatcher pinSecondaryWatcher;

    /**
     * Signature produced when the existing PIN reaches four digits; onClickNewPinConfirm encrypts
     * it with the new PIN key and stores it in preferences.
     */
    private byte[] signatureBytes;

    /**
     * The three watchers are only built here and are attached in setupPinFields, after binding,
     * because they read the bound fields directly.
     */
    public PinChangeFragment() {
        this.pinExistingWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // setLetterSpacing needs API 21; digits are spread apart once any are entered, and
                // spacing returns to zero when the field is emptied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (PinChangeFragment.this.mEditTextPinExisting.getText().length() > 0) {
                        PinChangeFragment.this.mEditTextPinExisting.setLetterSpacing(1.0f);
                    }
                    else {
                        PinChangeFragment.this.mEditTextPinExisting.setLetterSpacing(0.0f);
                    }
                }
                // Exactly four digits starts the server check: the PIN is saved as the value to
                // check, that stored value is signed, the navigation listener is sent a
                // progress-dialog Uri path, and checkPin fires, with its reply handled in
                // onSuccessLogin.
                if (PinChangeFragment.this.mEditTextPinExisting.getText().length() == 4) {
                    SessionManager.getInstance().setPinToCheckKey(PinChangeFragment.this.context, PinChangeFragment.this.mEditTextPinExisting.getText().toString());
                    PinChangeFragment.this.signatureBytes = SessionManager.getInstance().signData(PinChangeFragment.this.context, SessionManager.getInstance().getPinToCheckKey(PinChangeFragment.this.context));
                    if (PinChangeFragment.this.navigationListener != null) {

                        PinChangeFragment.this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    BankApi.checkPin(PinChangeFragment.this.context);
                }
                else {
                    // Any other length, including deleting a digit after a check, hides both
                    // new-PIN fields, so they stay hidden until the existing PIN is completed and
                    // checked again.
                    PinChangeFragment.this.mEditTextPinPrimary.setVisibility(View.GONE);
                    PinChangeFragment.this.mEditTextPinSecondary.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // before > count means characters were removed, so a deletion disables Confirm and
                // brings back a hidden keypad through hideKeyboard.
                if (before > count) {
                    PinChangeFragment.this.hideKeyboard();
                }
            }
        };
        this.pinPrimaryWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (PinChangeFragment.this.mEditTextPinPrimary.getText().length() > 0) {
                        PinChangeFragment.this.mEditTextPinPrimary.setLetterSpacing(1.0f);
                    }
                    else {
                        PinChangeFragment.this.mEditTextPinPrimary.setLetterSpacing(0.0f);
                    }
                }
                boolean showConfirmationField;
                // Order matters here: a new PIN equal to the existing one is rejected first,
                // before any comparison with the confirmation. For example, with existing 1234,
                // typing 1234 shows error_pin_same and keeps the confirmation hidden, while typing
                // 5678 falls through to the last branch and reveals it.
                if (PinChangeFragment.this.mEditTextPinPrimary.getText() != null && PinChangeFragment.this.mEditTextPinSecondary.getText() != null) {
                    if (PinChangeFragment.this.mEditTextPinPrimary.getText().toString().equals(PinChangeFragment.this.mEditTextPinExisting.getText().toString())) {
                        Toast.makeText(PinChangeFragment.this.context, PinChangeFragment.this.getString(R.string.error_pin_same), Toast.LENGTH_SHORT).show();
                        PinChangeFragment.this.mButtonConfirm.setEnabled(false);
                        showConfirmationField = false;
                    }
                    else if (PinChangeFragment.this.mEditTextPinPrimary.getText().toString().length() == 4 && PinChangeFragment.this.mEditTextPinSecondary.getText().toString().length() == 4 && PinChangeFragment.this.mEditTextPinSecondary.getVisibility() == View.VISIBLE) {
                        // The two entries are compared only when both hold four digits and the
                        // confirmation is already visible. For example, 5678 and 5678 enables
                        // Confirm, while 5678 and 5679 shows error_pin_same_new and hides the
                        // confirmation again.
                        if (PinChangeFragment.this.mEditTextPinPrimary.getText().toString().equals(PinChangeFragment.this.mEditTextPinSecondary.getText().toString())) {
                            PinChangeFragment.this.mButtonConfirm.setEnabled(true);
                            showConfirmationField = true;
                        }
                        else {
                            Toast.makeText(PinChangeFragment.this.context, PinChangeFragment.this.getString(R.string.error_pin_same_new), Toast.LENGTH_SHORT).show();
                            PinChangeFragment.this.mButtonConfirm.setEnabled(false);
                            showConfirmationField = false;
                        }
                    }
                    else {
                        PinChangeFragment.this.mButtonConfirm.setEnabled(false);
                        // showConfirmationField stays true so that a complete primary PIN still reveals the
                        // confirmation field below.
                        showConfirmationField = true;
                    }
                }
                else {
                    // Reached only when one of the Editables is null; Confirm stays off and the
                    // confirmation field is hidden.
                    PinChangeFragment.this.mButtonConfirm.setEnabled(false);
                    showConfirmationField = false;
                }
                // A complete new PIN that passed the checks reveals the confirmation field and
                // gives the keypad a fresh adapter. Any other state hides the confirmation field
                // but leaves its text in place.
                if (PinChangeFragment.this.mEditTextPinPrimary.getText().toString().length() == 4 && showConfirmationField) {
                    PinChangeFragment.this.mEditTextPinSecondary.setVisibility(View.VISIBLE);
                    PinChangeFragment.this.keyboardAdapter = new PinKeyboardAdapter(PinChangeFragment.this.context);
                    PinChangeFragment.this.keyboardAdapter.setPinLength(4);
                    PinChangeFragment.this.mCustomGridViewKeyboard.setAdapter(PinChangeFragment.this.keyboardAdapter);
                    // callOnClick runs onClick so the new adapter targets the confirmation field;
                    // the focus move that follows then rebuilds the adapter again through
                    // onFocusChange.
                    PinChangeFragment.this.mEditTextPinSecondary.callOnClick();
                    PinChangeFragment.this.mEditTextPinSecondary.requestFocus();
                    PinChangeFragment.this.mEditTextPinPrimary.clearFocus();
                }
                else {
                    PinChangeFragment.this.mEditTextPinSecondary.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                if (before > count) {
                    PinChangeFragment.this.hideKeyboard();
                }
            }
        };
        this.pinSecondaryWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (PinChangeFragment.this.mEditTextPinSecondary.getText().length() > 0) {
                        PinChangeFragment.this.mEditTextPinSecondary.setLetterSpacing(1.0f);
                    }
                    else {
                        PinChangeFragment.this.mEditTextPinSecondary.setLetterSpacing(0.0f);
                    }
                }
                // Confirm is enabled and the keypad hidden only when the confirmation has four
                // digits equal to the new PIN. Four digits that do not match open a message dialog
                // instead.
                if (PinChangeFragment.this.mEditTextPinSecondary.getText().toString().length() == 4 && PinChangeFragment.this.mEditTextPinPrimary.getText().toString().equals(PinChangeFragment.this.mEditTextPinSecondary.getText().toString())) {
                    PinChangeFragment.this.mButtonConfirm.setEnabled(true);
                    PinChangeFragment.this.mCustomGridViewKeyboard.setVisibility(View.GONE);
                    PinChangeFragment.this.mButtonConfirm.requestFocus();
                }
                else if (PinChangeFragment.this.mEditTextPinSecondary.getText().toString().length() == 4) {
                    PinChangeFragment.this.showMessageDialog(PinChangeFragment.this.getString(R.string.txt_pin_dont_match), "", true);
                }
                // This is checked after the match test, so a new PIN equal to the existing one
                // keeps Confirm disabled even when both new entries agree.
                if (PinChangeFragment.this.mEditTextPinPrimary.getText().toString().equals(PinChangeFragment.this.mEditTextPinExisting.getText().toString())) {
                    PinChangeFragment.this.mButtonConfirm.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                if (before > count) {
                    PinChangeFragment.this.hideKeyboard();
                }
            }
        };
    }

    /**
     * Disables Confirm after any deletion and, only when the keypad is GONE, hands it to
     * GridViewAnimator.animateGridView.
     */
    private void hideKeyboard() {
        this.mButtonConfirm.setEnabled(false);

        if (this.mCustomGridViewKeyboard.getVisibility() == View.GONE) {
            GridViewAnimator.animateGridView(this.mCustomGridViewKeyboard);
        }
    }

    /**
     * Shows the saved toast, then waits for the fade animation duration from resources before
     * asking the listener to go back. The listener is null-checked when the Runnable runs, not
     * when it is posted.
     */
    private void onNewPinSaved() {
        Toast.makeText(this.context, R.string.pin_new_saved, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PinChangeFragment.this.navigationListener != null) {
                    PinChangeFragment.this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
                }
            }
        }, (long)this.context.getResources().getInteger(R.integer.animation_duration_fade));
    }

    /**
     * Must run after binding because it attaches the watchers to bound views; it also guarantees
     * the adapter onClick needs and starts entry in the existing-PIN field.
     */
    private void setupPinFields() {
        this.mEditTextPinExisting.addTextChangedListener(this.pinExistingWatcher);
        this.mEditTextPinPrimary.addTextChangedListener(this.pinPrimaryWatcher);
        this.mEditTextPinSecondary.addTextChangedListener(this.pinSecondaryWatcher);
        if (this.navigationListener != null) {
            this.navigationListener.setToolbarTitle(DateStringUtils.capitalize(this.getString(R.string.pin_change)));
        }
        if (this.keyboardAdapter == null) {
            this.keyboardAdapter = new PinKeyboardAdapter(this.context);
        }

        this.keyboardAdapter.setPinLength(4);
        this.mCustomGridViewKeyboard.setAdapter(this.keyboardAdapter);
        // setShowSoftInputOnFocus needs API 21; older versions skip these calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With soft input disabled on focus, the GridView keypad is the only way to type into
            // these fields.
            this.mEditTextPinPrimary.setShowSoftInputOnFocus(false);
            this.mEditTextPinSecondary.setShowSoftInputOnFocus(false);
            this.mEditTextPinExisting.setShowSoftInputOnFocus(false);
        }

        // Clearing focus before requesting it makes the request register as a fresh focus gain,
        // which reaches onFocusChange and binds the keypad to this field; callOnClick then shows
        // the keypad because the field now has focus.
        this.mEditTextPinExisting.clearFocus();
        this.mEditTextPinExisting.requestFocus();
        this.mEditTextPinExisting.setCursorVisible(true);
        this.mEditTextPinExisting.callOnClick();
    }

    /**
     * The keypad is made visible only if the tapped field already has focus, but the current
     * adapter is pointed at the tapped field either way.
     */
    @OnClick({ R.id.editTextPinExisting, R.id.editTextPinPrimary, R.id.editTextPinSecondary })
    public void onClick(final EditText editText) {
        if (BaseFragment.DEBUG) {
            Log.d(this.getLogTag(), "onClick() -> ");
        }
        if (editText.hasFocus()) {
            this.mCustomGridViewKeyboard.setVisibility(View.VISIBLE);
        }
        this.keyboardAdapter.setEditText(editText);
    }

    /**
     * Stores the new PIN both as the PIN key and as the value to check, then encrypts the earlier
     * signature with the PIN key read back from SessionManager. The order matters because that
     * encryption reads the key set just before it.
     */
    @OnClick({ R.id.buttonConfirm })
    public void onClickNewPinConfirm() {
        if (BaseFragment.DEBUG) {
            Log.d(this.getLogTag(), "onClickNewPinConfirm() -> ");
        }

        SessionManager.getInstance().setPinKey(this.context, this.mEditTextPinPrimary.getText().toString());
        SessionManager.getInstance().setPinToCheckKey(this.context, this.mEditTextPinPrimary.getText().toString());
        PrefsUtils.putPreference(this.context, "com.gauss.kentbank.shared_preferences.signature_key", CryptoUtils.encryptAesBytes(this.context, SessionManager.getInstance().getPinKey(), this.signatureBytes));
        // The 200 ms delay comes before onNewPinSaved, which adds its own fade-length delay, so
        // navigation back waits for both.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PinChangeFragment.this.onNewPinSaved();
            }
        }, 200L);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // ButterKnife.bind must come before setupPinFields, which dereferences the bound views.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final View rootView = layoutInflater.inflate(R.layout.fragment_pin_change, viewGroup, false);
        ButterKnife.bind(this, rootView);
        this.setupPinFields();
        return rootView;
    }

    /**
     * Runs on both focus gain and focus loss for any of the three fields. Each call installs a new
     * four-digit adapter and animates the keypad, then binds the adapter to the field on gain or
     * to null on loss.
     */
    @OnFocusChange({ R.id.editTextPinExisting, R.id.editTextPinPrimary, R.id.editTextPinSecondary })
    public void onFocusChange(final boolean hasFocus, final EditText editText) {
        this.keyboardAdapter = new PinKeyboardAdapter(this.context);
        this.keyboardAdapter.setPinLength(4);
        this.mCustomGridViewKeyboard.setAdapter(this.keyboardAdapter);
        GridViewAnimator.animateGridView(this.mCustomGridViewKeyboard);
        EditText activeField;
        if (hasFocus) {
            activeField = editText;
        }
        else {
            activeField = null;
        }
        this.keyboardAdapter.setEditText(activeField);
    }

    /**
     * Otto delivers the PIN-check reply here. Error code 0 reveals the new-PIN field, gives it a
     * fresh adapter and moves focus from the existing-PIN field to it; any other code hides only
     * the confirmation field.
     */
    @Subscribe
    public void onSuccessLogin(CheckPinRespResult result) {
        if (result.getErrorCode()== 0) {
            mEditTextPinPrimary.setVisibility(View.VISIBLE);
            this.keyboardAdapter = new PinKeyboardAdapter(this.context);
            this.keyboardAdapter.setPinLength(4);
            this.mCustomGridViewKeyboard.setAdapter(this.keyboardAdapter);
            this.mEditTextPinPrimary.callOnClick();
            mEditTextPinExisting.clearFocus();
            mEditTextPinPrimary.requestFocus();
        } else {
            this.mEditTextPinSecondary.setVisibility(View.GONE);
        }
    }

}
