/*
 * Drives the card-password (ID check) page through a two-step exchange with BankApi.cardPass,
 * whose results arrive as LozinkaKarticiResult events in onCardPassResponse. Pressing send with
 * matching fields shows a progress dialog and posts a short request with the user id and new
 * password. A code-0 reply starts PIN verification, and a successful PIN result posts the full
 * request with a signed hash and the card number. A second code-0 reply, seen while pinVerified is
 * true, shows a success dialog that goes back on confirm. The pinVerified and newPasswordChecking
 * flags tell the handler which reply it is reading.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.CardModel;
import com.rensavel.kentbank.models.CardPassRequestModel;
import com.rensavel.kentbank.models.LozinkaKarticiResult;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class AccountDetailsCardIdCheckFragment extends AccountDetailsPageFragment {
    @BindView(R.id.newPasswordEditText)
    EditTextCustom newPasswordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditTextCustom confirmPasswordEditText;
    private CardModel card;
    /**
     * True between a successful PIN result and the reply to the full request; it makes a code-0
     * reply show success instead of asking for the PIN again.
     */
    private boolean pinVerified;
    /**
     * Set when a focus-loss check is sent, so that its code-0 reply is absorbed without starting
     * PIN verification.
     */
    private boolean newPasswordChecking;

    private void clearPasswordFields() {
        confirmPasswordEditText.setText("");
        newPasswordEditText.setText("");
    }
    /**
     * Called from onCreateView; pageUri asks the action bar for date-only filters, hidden filters
     * and cancel, and the capitalized ID-check title. The card comes from this class's own bundle
     * key, which newInstance fills.
     */
    private void initArguments() {
        pageUri = new Uri.Builder().
                appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_true").
                appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").
                appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide").
                appendPath("com.gauss.kentbank.utils/action_bar_title_custom").
                appendQueryParameter("action_bar_title_custom_title", DateStringUtils.capitalize(getString(R.string.id_check))).build();

        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsCardIdCheckFragment.bundle_key_card_data")) {
            card = getArguments().getParcelable("com.gauss.kentbank.fragments.AccountDetailsCardIdCheckFragment.bundle_key_card_data");
        }

    }
    /**
     * Second step, run only after PIN success; it sends a freshly refreshed signed hash, the user
     * sign-in id, the card's br and the password, and card must be non-null for getBr.
     */
    private void verifyCardPassword(String password) {
        CardPassRequestModel request = new CardPassRequestModel(SessionManager.getInstance().refreshSignedHash(requireActivity()),
                SessionManager.getInstance().getAppConfig(requireActivity()).getUserSignInID(),
                card.getBr(),
                password);

        BankApi.cardPass(requireActivity(), request);
    }
    /**
     * First step: only the user sign-in id and the password, with no card data; the reply is
     * handled in onCardPassResponse.
     */
    private void submitNewPassword(String password) {
        CardPassRequestModel request = new CardPassRequestModel(
                SessionManager.getInstance().getAppConfig(requireActivity()).getUserSignInID(),
                password);

        BankApi.cardPass(requireActivity(), request);
    }

    public static AccountDetailsCardIdCheckFragment newInstance(String title, CardModel card) {
        AccountDetailsCardIdCheckFragment fragment = new AccountDetailsCardIdCheckFragment();
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);
        args.putParcelable("com.gauss.kentbank.fragments.AccountDetailsCardIdCheckFragment.bundle_key_card_data", card);
        fragment.setArguments(args);

        return fragment;
    }
    private void showMessage(String message) {

        SimpleConfirmationDialogFragment infoMessage = SimpleConfirmationDialogFragment.createDismissible(message, "", true);
        infoMessage.show(getFragmentManager(), "");
    }
    private void startPinVerification() {
        // 40053 is the request code checked in onActivityResult; the two must stay equal.
        startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), getString(R.string.card_pass_pin_message)), 40053);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome, including a cancelled PIN screen, clears pinVerified and keeps the
        // password fields.
        if (requestCode == 40053 && resultCode == Activity.RESULT_OK) {
            pinVerified = true;
            // The field is read again here, so the request carries whatever the new-password field
            // holds when the PIN screen returns.
            verifyCardPassword(newPasswordEditText.getText().toString());
        } else {
            pinVerified = false;
        }
    }

    /**
     * Codes -1 and -2 show the message, clear both fields and reset both flags. Code 0 advances
     * the flow. Any other code is ignored without posting MessageEvent.
     */
    @Subscribe
    public void onCardPassResponse(LozinkaKarticiResult response) {
        // The two error branches differ only in whether the dialog is shown before or after
        // MessageEvent is posted.
        if (response.getErrorCode() == -2) {
            showMessage(response.getErrorMsg());
            EventBus.getInstance().post(new MessageEvent());
            clearPasswordFields();
            pinVerified = false;
            newPasswordChecking = false;
        } else if (response.getErrorCode() == -1) {
            EventBus.getInstance().post(new MessageEvent());
            showMessage(response.getErrorMsg());
            clearPasswordFields();
            pinVerified = false;
            newPasswordChecking = false;
        } else if (response.getErrorCode() == 0) {
            EventBus.getInstance().post(new MessageEvent());
            // Three code-0 cases: after PIN the flow ends with a success dialog, after a focus
            // check the flag is cleared, and otherwise this is the reply to send and PIN
            // verification starts.
            if (pinVerified) {
                SimpleConfirmationDialogFragment successDialog = SimpleConfirmationDialogFragment.createDismissible(response.getErrorMsg(), "", false);
                successDialog.setListener(new SimpleConfirmationDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        // Confirming the success dialog leaves the page through the activity's
                        // back action.
                        requireActivity().onBackPressed();
                    }
                });
                successDialog.show(getFragmentManager(), "");
                clearPasswordFields();
                pinVerified = false;
            } else if (newPasswordChecking){
                newPasswordChecking = false;
            } else {
                startPinVerification();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details_card_id_check, container, false);
        // initArguments runs after binding; unlike the details page, this one does not call
        // super.onCreateView.
        ButterKnife.bind(this, view);
        initArguments();
        return view;
    }

    @OnClick(R.id.sendButton)
    public void onSendButtonClick() {
        String newPassword = newPasswordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        // An empty password and a mismatch each show a dialog, and only a non-empty matching pair
        // sends anything: "1234" with "1234" posts the request, while "1234" with "1243" only
        // shows the mismatch dialog.
        if (newPassword.isEmpty()) {
            SimpleConfirmationDialogFragment dialog = SimpleConfirmationDialogFragment.createDismissible(getString(R.string.password_must_not_be_empty), "", true);
            dialog.show(getFragmentManager(), "");
        } else if (newPassword.equals(confirmPassword)) {
            // The host is asked to show a progress dialog before the request goes out.
            navigationListener.onFragmentInteraction(new Uri.Builder().
                    appendPath("com.gauss.kentbank.utils/progress_dialog").
                    build());

            submitNewPassword(newPassword);
        } else {
            SimpleConfirmationDialogFragment dialog = SimpleConfirmationDialogFragment.createDismissible(getString(R.string.passwords_must_match), "", true);
            dialog.show(getFragmentManager(), "");
        }
    }
    
    @OnFocusChange(R.id.newPasswordEditText)
    public void onNewPasswordFocusChange(boolean hasFocus) {
        // Acts only on losing focus: an empty field shows the empty-password dialog, otherwise the
        // short request is sent with newPasswordChecking set so its code-0 reply does not start
        // PIN verification.
        if(!hasFocus) {
            if (newPasswordEditText.getText().toString().isEmpty()) {
                SimpleConfirmationDialogFragment dialog = SimpleConfirmationDialogFragment.createDismissible(getString(R.string.password_must_not_be_empty), "", true);
                dialog.show(getFragmentManager(), "");
            } else {
                newPasswordChecking = true;
                CardPassRequestModel request = new CardPassRequestModel(
                        SessionManager.getInstance().getAppConfig(requireActivity()).getUserSignInID(),
                        newPasswordEditText.getText().toString());

                BankApi.cardPass(requireActivity(), request);
            }
        }
    }
}
