/*
 * Runs a transfer between accounts. The source defaults to the store's selected account and the
 * target is picked from a list passed in the arguments. The Pay button is enabled only while both
 * accounts, a non-zero amount and distinct IBANs are present. Pay checks the description and the
 * HRK balance, then submits the order through BankApi without waiting for a result. The remaining
 * steps arrive as bus events: onResponseTemplate rechecks the balance against svota plus iznak,
 * stores pendingOrder and opens PIN verification; a successful PIN result signs that order;
 * onResponseSigned sets the payment order; onResponsePaid shows the outcome, and confirming it
 * closes the host activity.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseOrderModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.ResponseSetOrderModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AndroidUtils;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PaymentsInternalFragment extends BaseFragment implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.buttonPay)
    ButtonCustom mButtonPay;

    @BindView(R.id.editTextAmount)
    EditTextCustom mEditTextAmount;

    @BindView(R.id.editTextPaymentDescription)
    EditTextCustom mEditTextPaymentDescription;

    @BindView(R.id.textinputLayoutDescription)
    TextInputLayout mTextInputLayoutDescription;

    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;

    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;

    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;

    @BindView(R.id.textViewToAccountIBAN)
    TextViewCustom mTextViewToAccountIBAN;

    @BindView(R.id.textViewToAccountName)
    TextViewCustom mTextViewToAccountName;

    @BindView(R.id.textViewToAccountType)
    TextViewCustom mTextViewToAccountType;
    /**
     * Source account; it starts as the store's selected account and is replaced by a source-picker
     * result.
     */
    private AccountModel fromAccount;
    /**
     * Target account; it stays null until the target picker returns, which keeps Pay disabled.
     */
    private AccountModel toAccount;
    /**
     * Order held between onResponseTemplate and the signing steps; both the PIN result (code 1001)
     * and onResponseSigned read it, so they depend on onResponseTemplate having stored it first.
     */
    private ResponseOrderModel pendingOrder;
    /**
     * Candidates for the target picker, read from the arguments in setupViews; it stays null when
     * setAccountList was not called, and the picker then gets no list.
     */
    private ArrayList<AccountModel> toAccountList;

    /**
     * Must run after view binding, because every step touches a bound view. It also needs a
     * selected account in AccountStore, since fromAccount is dereferenced right away.
     */
    private void setupViews() {
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.internal_transactions));
        }
        this.mEditTextAmount.setHint(getString(R.string.enter_field, getString(R.string.amount).toLowerCase()));
        this.mEditTextPaymentDescription.setHint(getString(R.string.enter_field, getString(R.string.payment_description).toLowerCase()));
        this.fromAccount = AccountStore.getInstance().getSelectedAccount();
        this.mTextViewFromAccountIBAN.setText(this.fromAccount.getIban());
        this.mTextViewFromAccountName.setText(this.fromAccount.getVlasnik());
        this.mTextViewFromAccountType.setText(this.fromAccount.getOpis());
        this.mEditTextAmount.enableAmountInput();
        // amountWatcher is created by a field initializer, so it already exists here even though
        // it is declared at the end of the class.
        this.mEditTextAmount.addTextChangedListener(this.amountWatcher);
        // Reads the list that setAccountList stored under the same key; a list set after this
        // point is not read until setupViews runs again.
        if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.PaymentsInternalFragment.bundle_key_data")) {
            this.toAccountList = getArguments().getParcelableArrayList("com.gauss.kentbank.fragments.PaymentsInternalFragment.bundle_key_data");
        }
        // Replaces each field's filter array with a single length limit taken from integer
        // resources.
        this.mEditTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount))});
        this.mEditTextPaymentDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length))});
    }

    private void submitPayment() {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // Payer name and description are split into three lines of at most 35 characters
        String[] ownerLines = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(this.fromAccount.getVlasnik(), 0, AccountStore.getInstance().getDefaultState().getValuta().toLowerCase(), this.context), 35, 3);
        // With an empty description the three lines stay null and are passed to the order as null.
        String[] descriptionLines = new String[3];
        if (!TextUtils.isEmpty(this.mEditTextPaymentDescription.getText())) {
            descriptionLines = DateStringUtils.splitIntoChunks(AndroidUtils.normalizeField(this.mEditTextPaymentDescription.getText().toString().trim(), 0, AccountStore.getInstance().getDefaultState().getValuta().toLowerCase(), this.context), 35, 3);
        }
        // Most order fields are sent as empty strings or zero. The target is given by IBAN and
        // vlasnik, the source by its racun value, and the currency is always the HRK code. Pay is
        // only enabled after updatePayButton saw both accounts set, so toAccount is expected to be
        // non-null here.
        BankApi.submitOrder(this.context, "", "", "", this.toAccount.getIban(), "", 0, DateStringUtils.currentTimeMillis(), "", "", "", "0", "0", "", "", ownerLines[0], ownerLines[1], ownerLines[2], this.toAccount.getVlasnik(), "", "", this.fromAccount.getRacun(), this.mEditTextAmount.getAmountAsDouble(), descriptionLines[0], descriptionLines[1], descriptionLines[2], AppConstants.Currency.hrk.getCode());
    }

    /**
     * Posting to the main looper delays requestFocus until the current focus-change callback has
     * returned, rather than taking focus back while the loss is still being dispatched.
     */
    private void requestAmountFocus() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentsInternalFragment.this.mEditTextAmount.requestFocus();
            }
        });
    }

    /**
     * The request code is set as the dialog's target code, and onActivityResult tells source from
     * target by that code. A null account list skips setAccounts. If showing through
     * getFragmentManager throws any exception, the child fragment manager is tried instead.
     */
    private void showAccountPicker(int requestCode, ArrayList<AccountModel> accounts, boolean saveEnabled, boolean sourcePicker) {
        AccountPickerDialogFragment pickerDialog = AccountPickerDialogFragment.newInstance(sourcePicker);
        pickerDialog.setTargetFragment(this, requestCode);
        if (accounts != null) {
            pickerDialog.setAccounts(accounts);
        }
        pickerDialog.setSaveEnabled(saveEnabled);
        try {
            pickerDialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            pickerDialog.show(getChildFragmentManager(), getLogTag());
        }
    }

    /**
     * Example: both accounts are set and the amount is 50, but the two IBANs are equal, so the
     * button is disabled. A null account, empty text or a parsed amount of exactly 0.0 also
     * disables it.
     */
    private void updatePayButton() {
        if (this.fromAccount == null || this.toAccount == null || TextUtils.isEmpty(this.mEditTextAmount.getText()) || this.mEditTextAmount.getAmountAsDouble() == 0.0d || this.fromAccount.getIban().equals(this.toAccount.getIban())) {
            this.mButtonPay.setEnabled(false);
        } else {
            this.mButtonPay.setEnabled(true);
        }
    }

    /**
     * Reuses the current arguments bundle when one exists, so other arguments are kept. The list
     * is only read in setupViews, so it must be set before the view is created to reach the target
     * picker.
     */
    public void setAccountList(ArrayList<AccountModel> arrayList) {
        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putParcelableArrayList("com.gauss.kentbank.fragments.PaymentsInternalFragment.bundle_key_data", arrayList);
        setArguments(bundle);
    }

    /**
     * The confirmed flag is not read: any confirmation, after success or failure, finishes the
     * host activity with the slide-back animation.
     */
    @Override
    public void onConfirm(boolean confirmed) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
    }

    /**
     * Three request codes are handled: the two picker codes set an account, and 1001 comes from
     * the PIN screen and signs pendingOrder. The account extra is read for every OK result but is
     * only used in the picker branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> " + requestCode + " resultCode: " + resultCode);
        }
        // A result other than RESULT_OK changes nothing, but Pay is still refreshed below.
        if (resultCode == Activity.RESULT_OK) {
            AccountModel accountModel = (AccountModel) data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
            // Source account picked
            if (requestCode == 100000000) {
                this.fromAccount = accountModel;
                this.mTextViewFromAccountIBAN.setText(accountModel.getIban());
                this.mTextViewFromAccountName.setText(this.fromAccount.getVlasnik());
                this.mTextViewFromAccountType.setText(this.fromAccount.getOpis());
            }
            // Target account picked
            if (requestCode == 100000001) {
                this.toAccount = accountModel;
                this.mTextViewToAccountIBAN.setText(this.toAccount.getIban());
                // The target IBAN and type appear only once a target is chosen.
                this.mTextViewToAccountIBAN.setVisibility(View.VISIBLE);
                this.mTextViewToAccountName.setText(this.toAccount.getVlasnik());
                // Unlike the source branch, the target name also switches to the title color once
                // an account is chosen.
                this.mTextViewToAccountName.setTextColor(ContextCompat.getColor(this.context, R.color.textTitleColor));
                this.mTextViewToAccountType.setText(this.toAccount.getOpis());
                this.mTextViewToAccountType.setVisibility(View.VISIBLE);
            }
            // PIN verified, sign the pending order
            if (requestCode == 1001) {
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                // Uses the order stored by onResponseTemplate, which must have run before the PIN
                // screen was opened.
                BankApi.signOrders(this.context, this.pendingOrder.getNalogpotpisdata(), this.pendingOrder.getNKSpripBr());
            }
        }
        // Runs for every result, including cancelled ones, so the button always matches the
        // current accounts and amount.
        updatePayButton();
    }

    /**
     * Opens the picker as a source picker over all stored accounts, with saving enabled. The
     * refresh right after it reflects the state before any choice; the choice itself refreshes the
     * button again in onActivityResult.
     */
    @OnClick(R.id.linearLayoutAccount)
    public void onClickAccount() {
        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }
        showAccountPicker(100000000, AccountStore.getInstance().getAccountsList(), true, true);
        updatePayButton();
    }

    /**
     * Opens the target picker over the list from the arguments, with saving disabled.
     */
    @OnClick(R.id.linearLayoutToAccount)
    public void onClickAccountTo() {
        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickAccountTo() -> ");
        }
        showAccountPicker(100000001, this.toAccountList, false, false);
        updatePayButton();
    }

    /**
     * Checks stop at the first failure. A description that is empty or exactly one space shows the
     * mandatory-field error; two spaces would pass. After that the amount is compared with the HRK
     * balance.
     */
    @OnClick(R.id.buttonPay)
    public void onClickPay() {
        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickPay() -> ");
        }
        String description = this.mEditTextPaymentDescription.getText().toString();
        if (TextUtils.isEmpty(description) || description.equals(" ")) {
            this.mTextInputLayoutDescription.setVisibility(View.VISIBLE);
            this.mTextInputLayoutDescription.setError(getResources().getString(R.string.this_field_is_mandatory));
            return;
        }
        double balance = 0.0d;
        // Takes the amount of the first state whose currency matches HRK, ignoring case; with no
        // such state the balance stays 0.
        for (StateModel state : this.fromAccount.getStanje()) {
            if (state.getValuta().toUpperCase().equals(AppConstants.Currency.hrk.name().toUpperCase())) {
                balance = state.getIznos();
                break;
            }
        }
        // Equal amounts are rejected too: with a balance of 100.00, an amount of 100.00 shows the
        // insufficient-funds message, and with no HRK state any positive amount does.
        if (this.mEditTextAmount.getAmountAsDouble() >= balance) {
            showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
            return;
        }
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        submitPayment();
    }

    /**
     * Binding has to come before setupViews, which reads the bound views. The description key
     * listener gets false only when the default state's lowercased currency equals the eur
     * constant name; a missing default state or any other currency gets true.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View rootView = layoutInflater.inflate(R.layout.fragment_payment_internal, viewGroup, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        if (AccountStore.getInstance().getDefaultState() != null && AccountStore.getInstance().getDefaultState().getValuta().toLowerCase().equals(AppConstants.Currency.eur.name())) {
            this.mEditTextPaymentDescription.applyKeyListener(this.context, false);
        } else {
            this.mEditTextPaymentDescription.applyKeyListener(this.context, true);
        }
        this.mEditTextPaymentDescription.enableSlashFilter();
        return rootView;
    }

    /**
     * Losing focus formats the amount through setDescriptionValueToAmount using the default
     * currency. Losing focus while empty sends focus back to the field, so moving focus cannot
     * leave the amount blank; in every other case Pay is refreshed.
     */
    @OnFocusChange(R.id.editTextAmount)
    public void onFocusChangeEditTextAmount(boolean hasFocus) {
        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onFocusChangeEditTextAmount() -> " + hasFocus + " text: " + this.mEditTextAmount.getText());
        }
        if (!hasFocus) {
            this.mEditTextAmount.setDescriptionValueToAmount(AccountStore.getInstance().getDefaultState().getValuta().toUpperCase());
        }
        if (hasFocus || !TextUtils.isEmpty(this.mEditTextAmount.getText())) {
            updatePayButton();
        } else {
            requestAmountFocus();
        }
    }

    /**
     * Error code 0 is success. A non-empty transkey is appended to the success text on a new line.
     * Either outcome goes to showConfirmationDialog with this fragment as listener.
     */
    @Subscribe
    public void onResponsePaid(ResponseSetOrderModel responseSetOrderModel) {
        String transkey = responseSetOrderModel.getTranskey();
        String message = getString(R.string.payment_order_success);
        if (responseSetOrderModel.getErrorCode() == 0) {
            if (!TextUtils.isEmpty(transkey) && !transkey.equals("")) {
                message = String.format(getString(R.string.payment_order_success_code), "\n" + transkey);
            }
            showConfirmationDialog(true, message, "", this);
            return;
        }
        // On failure the response's error message becomes the dialog text; confirming either
        // dialog closes the activity through onConfirm.
        showConfirmationDialog(false, responseSetOrderModel.getErrorMsg(), "", this);
    }

    /**
     * Sends the progress-dialog signal before looking at the result; the continuation uses the
     * pendingOrder stored by onResponseTemplate.
     */
    @Subscribe
    public void onResponseSigned(ResponsePayModel responsePayModel) {
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // A non-empty signed array continues with setPaymentOrder for pendingOrder in HRK.
        // Otherwise the insufficient-rights alert is shown.
        if (responsePayModel.getPotpisani().length > 0) {
            BankApi.setPaymentOrder(this.context, this.pendingOrder.getNKSpripBr(), AppConstants.Currency.hrk.getCode(), null, null);
        } else if (responsePayModel.getErrorMsg() != null && responsePayModel.getErrorMsg().equals("")) {
            startActivity(AlertActivity.createMessageIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.rights_inssuficient)));
        } else {
            startActivity(AlertActivity.createMessageIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_message", getString(R.string.rights_inssuficient)));
        }
    }

    /**
     * Only the first entry's svota is parsed, so a non-numeric value throws NumberFormatException.
     * Example: svota 100, iznak 2.50 and an HRK balance of 102.50 give 102.50 >= 102.50, so the
     * insufficient-funds message is shown and no order is stored.
     */
    @Subscribe
    public void onResponseTemplate(ResponseOrderModel responseOrderModel) {
        if (responseOrderModel.getNalogpotpisdata().size() > 0) {
            double svota = Double.parseDouble(responseOrderModel.getNalogpotpisdata().get(0).getSvota());
            String svotaText = DateStringUtils.formatAmount(svota);
            String iznakText = DateStringUtils.formatAmount(responseOrderModel.getIznak());
            double balance = 0.0d;
            for (StateModel state : this.fromAccount.getStanje()) {
                if (state.getValuta().toUpperCase().equals(AppConstants.Currency.hrk.name().toUpperCase())) {
                    balance = state.getIznos();
                    break;
                }
            }
            if (responseOrderModel.getIznak() + svota >= balance) {
                showMessageDialog(getString(R.string.error_insufficient_funds), "", true);
                return;
            }
            // The title format receives a count of 1, the formatted svota, the HRK label, the
            // formatted iznak and the HRK label again.
            String title = String.format(getString(R.string.pin_verification_title), 1, svotaText, AppConstants.Currency.hrk.toString().toUpperCase(), iznakText, AppConstants.Currency.hrk.toString().toUpperCase());
            startActivityForResult(VerifyPinActivity.createMessageIntent(getActivity(), title), 1001);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            // Stored only on this path; the PIN result and onResponseSigned read it later.
            this.pendingOrder = responseOrderModel;
            return;
        }
        // An empty signing list counts as failure and is shown with the response's error message.
        showConfirmationDialog(false, responseOrderModel.getErrorMsg(), "", this);
    }

    /**
     * Refreshes Pay after every edit of the amount; the other two callbacks do nothing.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            PaymentsInternalFragment.this.updatePayButton();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
}
