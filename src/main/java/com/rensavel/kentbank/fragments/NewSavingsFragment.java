/*
 * Drives a screen for opening a savings deposit from one of the user's accounts. Creating the view
 * requests the account list; its bus response selects the first account and currency and asks for
 * the savings offers for that account and currency. Picking an offer (request 1001) and then a
 * period (request 1002) triggers an interest lookup, and finishing amount entry repeats it.
 * Confirming opens a PIN screen (1003); a positive result saves the savings, and the save response
 * signs a payment order and may open a second verification (10051) that closes the activity. The
 * chosen currency state lives in the AccountStore singleton and is read back at each request.
 */
package com.rensavel.kentbank.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.AccountSelectEvent;
import com.rensavel.kentbank.events.CurrencyChangedEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.CurrencyPickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.DeadlineModel;
import com.rensavel.kentbank.models.FillSavingsModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseFillSavingsModel;
import com.rensavel.kentbank.models.ResponseGetSavingsInterestModel;
import com.rensavel.kentbank.models.ResponsePayModel;
import com.rensavel.kentbank.models.ResponseSetSavingsModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.AppState;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.EditTextCustomBack;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NewSavingsFragment extends BaseFragment implements EditTextCustom.AfterTextChangedListener,
        EditTextCustomBack.BackAfterTextChangedListener, CurrencyPickerDialogFragment.ExchangeRateSelectionListener{

    /**
     * Amount the user enters; getAmountAsDouble() is the value sent in interest, PIN, save and
     * sign requests.
     */
    @BindView(R.id.editTextSavingsAmountSubtitle) EditTextCustomBack mEditTextSavingsAmountSubtitle;

    @BindView(R.id.textViewFromAccountIBAN) TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountName) TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountType) TextViewCustom mTextViewFromAccountType;
    @BindView(R.id.textViewCurrencyValue) TextViewCustom mTextViewCCurrencyValue;
    @BindView(R.id.textViewTransactionTypeValue) TextViewCustom mTextViewTransactionTypeValue;
    @BindView(R.id.textViewSavingsPeriodTitleSubtitle) TextViewCustom mTextViewSavingsPeriodTitleSubtitle;
    @BindView(R.id.textViewSavingsInterestSubtitle) TextViewCustom mTextViewSavingsInterestSubtitle;

    @BindView(R.id.relativeLayoutSavingsAmount) RelativeLayout mRelativeLayoutSavingsAmount;
    @BindView(R.id.relativeLayoutSavingsModel) RelativeLayout mRelativeLayoutSavingsModel;
    @BindView(R.id.relativeLayoutSavingsPeriod) RelativeLayout mRelativeLayoutSavingsPeriod;
    @BindView(R.id.relativeLayoutSavingsInterest) RelativeLayout mRelativeLayoutSavingsInterest;
    @BindView(R.id.buttonConfirmSavings) Button mButtonConfirm;

    /**
     * Offers for the current account and currency, replaced on each fillSavings response; null
     * until the first one arrives.
     */
    private ArrayList<FillSavingsModel> savingsModels;

    private AccountModel selectedAccount;
    private ArrayList<AccountModel> accounts;
    /**
     * Offer picked with request 1001; cleared whenever a new offer list arrives.
     */
    private FillSavingsModel selectedSavingsModel;
    /**
     * Period picked with request 1002 from the selected offer's getStednjarok() list; reset when
     * the offer or the offer list changes.
     */
    private DeadlineModel selectedDeadline;
    /**
     * Latest interest response; request 1003 does nothing further while this is still null.
     */
    private ResponseGetSavingsInterestModel savingsInterest;
    /**
     * Runs the delayed follow-up verification after a save; its pending callbacks are dropped in
     * onDestroy.
     */
    private final Handler mHandler = new Handler();

    @OnClick(R.id.textViewCurrencyValue)
    public void onClick() {
        onClickCurrency();
    }


    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccount() {
        if (DEBUG) Log.d(getLogTag(), "onClickAccount() -> ");
        showAccountPicker();
    }


    @OnClick(R.id.relativeLayoutCurrency)
    public void onClickCurrency() {
        if (DEBUG) Log.d(getLogTag(), "onClickCurrency() -> ");
        ArrayList<CurrencyExchangeRateModel> currencyExchangeRateModels = new ArrayList<>();

        for (StateModel stateModel : selectedAccount.getStanje()) {
            // Only getVal() and getValuta() of each state are carried into the picker model; the
            // other numeric fields are zero and the last text is empty.
            CurrencyExchangeRateModel currencyExchangeRateModel = new CurrencyExchangeRateModel(0, 0, 0, 0, 0, stateModel.getVal(), 0, stateModel.getValuta(), "");
            currencyExchangeRateModels.add(currencyExchangeRateModel);
        }

        CurrencyPickerDialogFragment currencyPickerDialog = CurrencyPickerDialogFragment.newInstance(mTextViewCCurrencyValue.getId(), currencyExchangeRateModels);
        currencyPickerDialog.setExchangeRateListener(this);
        // If showing through the fragment manager throws, the dialog is shown through the child
        // fragment manager instead; the other pickers follow the same pattern.
        try {
            currencyPickerDialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            currencyPickerDialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutSavingsModel)
    public void onClickSavingsModel() {
        if (DEBUG) Log.d(getLogTag(), "onClickSavingsModel() -> ");

        // No offers loaded yet, or the list is empty: a toast is shown and no picker opens.
        if (savingsModels == null || savingsModels.size() == 0) {
            Toast.makeText(context, getString(R.string.error_pick_account_with_savings), Toast.LENGTH_SHORT).show();
            return;
        }

        String[] items = new String[savingsModels.size()];
        for (int i = 0; i < savingsModels.size(); i++) items[i] = savingsModels.get(i).getOpis().trim();

        PickerDialogFragment pickerDialog = PickerDialogFragment.newInstance(items);
        pickerDialog.setTargetFragment(this, 1001);
        try {
            pickerDialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            pickerDialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutSavingsPeriod)
    public void onClickSavingsPeriod() {
        if (DEBUG) Log.d(getLogTag(), "onClickSavingsPeriod() -> ");

        // Requires an offer with at least one period; otherwise a toast asks the user to pick an
        // offer first.
        if (selectedSavingsModel == null || selectedSavingsModel.getStednjarok() == null || selectedSavingsModel.getStednjarok().size() == 0) {
            Toast.makeText(context, getString(R.string.error_pick_savings_model), Toast.LENGTH_SHORT).show();
            return;
        }

        String[] items = new String[selectedSavingsModel.getStednjarok().size()];
        for (int i = 0; i < items.length; i++) items[i] = selectedSavingsModel.getStednjarok().get(i).getOpis().trim();

        PickerDialogFragment pickerDialog = PickerDialogFragment.newInstance(items);
        pickerDialog.setTargetFragment(this, 1002);
        try {
            pickerDialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            pickerDialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.buttonConfirmSavings)
    public void onClickSavings() {
        if (DEBUG) Log.d(getLogTag(), "onClickSavings() -> ");
        if (mEditTextSavingsAmountSubtitle.getText().toString().isEmpty() || mEditTextSavingsAmountSubtitle.getAmountAsDouble() != 0) {
            // The limit is getIznos() of the AccountStore default state, which is the currency
            // state chosen in selectCurrency, not a sum over the account.
            double availableAmount = AccountStore.getInstance().getDefaultState().getIznos();
            double enteredAmount = mEditTextSavingsAmountSubtitle.getAmountAsDouble();

            // Example: entering 1500 against an available 1000 opens an error alert and stops
            // before any PIN screen.
            if (enteredAmount > availableAmount) {
                Intent alertIntent = AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_error", getString(R.string.error_entered_amount_higher_than_account_amount));
                startActivity(alertIntent);
                return;
            }

            String first = DateStringUtils.formatAmount(enteredAmount);
            String valuta = AccountStore.getInstance().getDefaultState().getValuta();
            // Title shows the formatted amount followed by a space and the default state's
            // getValuta() text.
            String titlePin = String.format(getString(R.string.savings_pin_verification), first + " " + valuta);
            String Text2 = "";

            if(selectedSavingsModel.getUrlugo()!= null && !TextUtils.isEmpty(selectedSavingsModel.getUrlugo())){
                Text2 = selectedSavingsModel.getUrluvj();
            }
            String URL = "";

            // kept for the follow-up verification started after the savings is saved
            if(selectedSavingsModel.getUrluvj()!= null && !TextUtils.isEmpty(selectedSavingsModel.getUrluvj())){
                URL = selectedSavingsModel.getUrlugo();
                AppState.getInstance();
                AppState.setSharedValue(URL);
            }
            // Passes the amount, uppercase currency, shown interest and period texts into the PIN
            // screen so the user confirms what is on screen.
            Intent pinVerification = VerifyPinActivity.createTermsIntent(context, Text2, mEditTextSavingsAmountSubtitle.getAmountAsDouble(),
                    AccountStore.getInstance().getDefaultState().getValuta().toUpperCase(),mTextViewSavingsInterestSubtitle.getText().toString(),
                    true, titlePin, false, "",mTextViewSavingsPeriodTitleSubtitle.getText().toString(), "", 0);

            // The result is handled in onActivityResult under request code 1003, which then saves
            // the savings.
            startActivityForResult(pinVerification, 1003);
            getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_new_savings, container, false);
        ButterKnife.bind(this, view);

        setupAmountInput(view);

        return view;
    }

    private void setupAmountInput(View view) {
        // Asks the host, through a URI whose path names a progress dialog, to show progress while
        // the accounts load.
        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        // Numeric keyboard; enableAmountInput and the length filter below shape what can be typed.
        mEditTextSavingsAmountSubtitle.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEditTextSavingsAmountSubtitle.enableAmountInput();
        mEditTextSavingsAmountSubtitle.setAfterTextChangedListener(this);
        // Closing the keyboard with Back is treated like finishing entry: the interest is
        // recalculated for the new amount.
        mEditTextSavingsAmountSubtitle.setKeyImeChangeListener(new EditTextCustomBack.KeyImeListener() {
            @Override
            public void onKeyEvent(int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    // An interest lookup needs both an offer and a period; without them a message
                    // dialog is shown instead.
                    if (selectedSavingsModel != null && selectedDeadline != null) {
                        BankApi.fetchSavingsInterest(context, selectedAccount.getIban(), AccountStore.getInstance().getDefaultState().getVal(), selectedSavingsModel.getBr(), selectedDeadline.getBr(), mEditTextSavingsAmountSubtitle.getAmountAsDouble());
                    } else {
                        showMessageDialog(getString(R.string.error_pick_account_with_savings), "", true);
                    }

                    // Focus is dropped and the soft keyboard hidden so the amount is seen as
                    // committed.
                    mEditTextSavingsAmountSubtitle.clearFocus();

                    InputMethodManager input_manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                    input_manager.hideSoftInputFromWindow(mEditTextSavingsAmountSubtitle.getWindowToken(), 0);
                }
            }

        });
        mEditTextSavingsAmountSubtitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done, or an Enter key-down all count as the end of typing.
                if (EditorInfo.IME_ACTION_SEARCH == actionId ||
                        EditorInfo.IME_ACTION_DONE == actionId ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ) {
                    // the user is done typing.

                    if (selectedSavingsModel != null && selectedDeadline != null) {
                        BankApi.fetchSavingsInterest(context, selectedAccount.getIban(), AccountStore.getInstance().getDefaultState().getVal(), selectedSavingsModel.getBr(), selectedDeadline.getBr(), mEditTextSavingsAmountSubtitle.getAmountAsDouble());
                    } else {
                        showMessageDialog(getString(R.string.error_pick_account_with_savings), "", true);
                    }

                    mEditTextSavingsAmountSubtitle.clearFocus();

                    InputMethodManager input_manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                    input_manager.hideSoftInputFromWindow(mEditTextSavingsAmountSubtitle.getWindowToken(), 0);

                    // Returning true consumes the action so the default editor behaviour does not
                    // run as well.
                    return true;
                }

                return false;
            }
        });
        // Requests accounts for the current view mode; the reply reaches onAccountsReceived.
        BankApi.getAccounts(context, AppConstants.AccountType.fromValue(AccountStore.getInstance().getViewMode()), AppConstants.AccountSubType.fromValue(AppConstants.AccountSubType.accounts.getValue()));

        // Caps the amount length at the integer resource edit_text_max_length_amount.
        mEditTextSavingsAmountSubtitle.setFilters(new InputFilter[] { new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_amount)) });
    }

    /**
     * Shows getIban(), getVlasnik() and getOpis() of selectedAccount, so it must be set first.
     */
    private void showAccountDetails() {
        mTextViewFromAccountIBAN.setText(selectedAccount.getIban());
        mTextViewFromAccountName.setText(selectedAccount.getVlasnik());
        mTextViewFromAccountType.setText(selectedAccount.getOpis());
    }

    private void showAccountPicker() {
        // The picker gets the full account list and returns the choice as a Parcelable extra under
        // request code 100000001.
        AccountPickerDialogFragment accountPickerDialog = new AccountPickerDialogFragment();
        accountPickerDialog.setTargetFragment(this, 100000001);
        accountPickerDialog.setAccounts(accounts);
        accountPickerDialog.setSaveEnabled(true);
        try {
            accountPickerDialog.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            accountPickerDialog.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onAccountsReceived(ResponseAccountsRootModel responseModel) {
        // Stores the list both here and in AccountStore so other screens see the same accounts.
        accounts = responseModel.getRacRespResult().getPartije();
        AccountStore.getInstance().setAccounts(accounts);

        // With no accounts nothing is selected, and later steps that read selectedAccount have no
        // account to use.
        if (accounts.size() > 0) {
            selectedAccount = accounts.get(0); // select first account
            AccountStore.getInstance().setSelectedAccount(selectedAccount);
            AccountStore.getInstance().setStateList(selectedAccount.getStanje());
            // The account's first state becomes the default until selectCurrency finds the one
            // matching the given value; it needs at least one state in getStanje().
            AccountStore.getInstance().setDefaultState(selectedAccount.getStanje().get(0));
            showAccountDetails();
            // Loads the offer list for this account and its first currency.
            selectCurrency(selectedAccount.getStanje().get(0).getVal());
        }
    }

    @Subscribe
    public void onActivateAccountSelection(AccountSelectEvent event) {
        showAccountPicker();
    }

    @Subscribe
    public void onCurrencySelected(CurrencyChangedEvent responseModel) {
        if (DEBUG) Log.d(getLogTag(), "onCurrencySelected() -> ");

        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        BankApi.fillSavings(context, selectedAccount.getIban(), AccountStore.getInstance().getDefaultState().getVal());
    }

    @Subscribe
    public void onSavingsResponse(ResponseFillSavingsModel responseModel) {
        if (DEBUG) Log.d(getLogTag(), "onSavingsResponse() -> ");

        // New offers belong to a new account or currency, so any earlier offer, period, interest
        // text and amount are cleared to keep them from being sent together.
        savingsModels = responseModel.getStednja();
        selectedSavingsModel = null;
        selectedDeadline = null;
        mTextViewTransactionTypeValue.setText("");
        mTextViewSavingsPeriodTitleSubtitle.setText("");
        mTextViewSavingsInterestSubtitle.setText("");
        mEditTextSavingsAmountSubtitle.setText("");
    }

    @Subscribe
    public void onGetInterestSucces(ResponseGetSavingsInterestModel responseModel) {
        if (DEBUG) Log.d(getLogTag(), "onSavingsResponse() -> ");

        // When getKam() is -2 the interest field shows "0,00"; otherwise it shows the response's
        // own getOpis() text.
        if(responseModel.getKam() == -2)
            mTextViewSavingsInterestSubtitle.setText("0,00");
        else
            mTextViewSavingsInterestSubtitle.setText(responseModel.getOpis());
        // This is kept for setSavings and signPaymentOrder, which read getKam() from it. It must
        // be set before request 1003 completes.
        savingsInterest = responseModel;
    }

    @Override
    public void onChanged() {
        updateConfirmButton();
    }

    @Override
    public void onExchangeRateSelected(int index, CurrencyExchangeRateModel currencyModel, String action) {
        // Only the picked model's getSifval() is used, matched against the account's state values
        // in selectCurrency.
        selectCurrency(currencyModel.getSifval());
    }

    private void selectCurrency(int selectedValue) {
        // Takes the first state whose getVal() equals the value; if none matches, the previous
        // default state is kept.
        for (int i = 0; i < selectedAccount.getStanje().size(); i++) {
            if(selectedValue == selectedAccount.getStanje().get(i).getVal()){
                AccountStore.getInstance().setDefaultState(selectedAccount.getStanje().get(i));
                break;
            }
        }
        // Label is the Currency enum name for the code, uppercased, then the code in brackets; for
        // a constant named foo with code 7 it reads "FOO (7)".
        String temp =  AppConstants.Currency.fromCode(AccountStore.getInstance().getDefaultState().getVal()).name().toUpperCase()+" ("+AccountStore.getInstance().getDefaultState().getVal()+")";
        mTextViewCCurrencyValue.setText(temp);
        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

        // Each currency change reloads offers, which also resets the offer, period and amount
        // through onSavingsResponse.
        BankApi.fillSavings(context, selectedAccount.getIban(), AccountStore.getInstance().getDefaultState().getVal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (DEBUG) Log.d(getLogTag(), "onActivityResult() -> " + requestCode + " resultCode: " + resultCode);
        // DialogInterface.BUTTON_POSITIVE is -1, the same value as Activity.RESULT_OK, so both
        // dialog pickers and started activities pass this check on success.
        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
            if (requestCode == 100000001) {
                // The picked account is read from the intent extra; its first state is then made
                // the default through selectCurrency, which also reloads offers.
                selectedAccount = data.getParcelableExtra("com.gauss.kentbank.fragments.dialogs.AccountPickerDialogFragment.selected_data_value");
                int accountIndex = accounts.indexOf(selectedAccount);

                AccountStore.getInstance().setSelectedAccount(selectedAccount);
                AccountStore.getInstance().setStateList(selectedAccount.getStanje());
                showAccountDetails();
                selectCurrency(selectedAccount.getStanje().get(0).getVal());
            }

            if (requestCode == 1001) {
                // A missing index extra falls back to position 0.
                int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                selectedSavingsModel = savingsModels.get(index);
                mTextViewTransactionTypeValue.setText(selectedSavingsModel.getOpis());
                // A new offer has its own periods, so the old period and interest text are cleared
                // and the button re-evaluated.
                selectedDeadline = null;
                mTextViewSavingsPeriodTitleSubtitle.setText("");
                mTextViewSavingsInterestSubtitle.setText("");
                updateConfirmButton();
            }

            if (requestCode == 1002) {
                int index = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
                // The index refers to the selected offer's period list, which was the list shown
                // in the picker.
                selectedDeadline = selectedSavingsModel.getStednjarok().get(index);
                mTextViewSavingsPeriodTitleSubtitle.setText(selectedDeadline.getOpis());

                // Uses the amount as it stands now, which is 0 when nothing is entered; entering
                // an amount later triggers a new lookup from the keyboard handlers.
                BankApi.fetchSavingsInterest(context, selectedAccount.getIban(), AccountStore.getInstance().getDefaultState().getVal(), selectedSavingsModel.getBr(), selectedDeadline.getBr(), mEditTextSavingsAmountSubtitle.getAmountAsDouble());

                updateConfirmButton();
            }

            // After a confirmed PIN, the save is sent only if an interest response was received;
            // its getKam() value goes into the request.
            if (requestCode == 1003 && savingsInterest != null) {
                if (navigationListener != null)
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

                BankApi.setSavings(context, mEditTextSavingsAmountSubtitle.getAmountAsDouble(), selectedAccount.getIban(), selectedSavingsModel.getBr(), savingsInterest.getKam(), selectedDeadline.getBr(),0,AccountStore.getInstance().getDefaultState().getVal());
            }

            // The follow-up verification has succeeded, so the whole activity is closed.
            if(requestCode == 10051) {
                getActivity().finish();
            }
        }
    }

    @Subscribe
    public void onSavingsSavedResponse(ResponseSetSavingsModel responseModel) {
        if (DEBUG) Log.d(getLogTag(), "onSavingsSavedResponse() -> ");

        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        // Offer number, period number and getKam() are passed as strings, together with the
        // current time and the save response's getPartno() and getBr().
        BankApi.signPaymentOrder(context, String.valueOf(selectedSavingsModel.getBr()), String.valueOf(selectedDeadline.getBr()), String.valueOf(savingsInterest.getKam()),
                AccountStore.getInstance().getDefaultState().getVal(),  mEditTextSavingsAmountSubtitle.getAmountAsDouble(), responseModel.getPartno(), selectedAccount.getIban(), DateStringUtils.currentTimeMillis(),responseModel.getBr());
        getActivity().startActivity(AlertActivity.createMessageIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_message_auto", getString(R.string.savings_success) + responseModel.getPartno()));

        EventBus.getInstance().post(new MessageEvent());

        // Captured as final so the delayed Runnable can use it.
        final String partNumber = responseModel.getPartno();
        // After 2000 ms, if onClickSavings stored a value in AppState, a second PIN screen opens
        // with that value; its success (10051) finishes the activity. If the value is null or
        // empty nothing more happens.
        mHandler.postDelayed(new Runnable(){

            @Override
            public void run() {
                if(AppState.getSharedValue()!=null && !AppState.getSharedValue().isEmpty()){
                    Intent pinVerification = VerifyPinActivity.createTermsIntent(context, AppState.getSharedValue(), mEditTextSavingsAmountSubtitle.getAmountAsDouble(),
                            AccountStore.getInstance().getDefaultState().getValuta().toUpperCase(),mTextViewSavingsInterestSubtitle.getText().toString(),
                            true, "", true, partNumber, mTextViewSavingsPeriodTitleSubtitle.getText().toString(), responseModel.getPartno(), 0);

                    startActivityForResult(pinVerification, 10051);
                    getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
                }
            }

        }, 2000);
    }

    /**
     * Enabled only with a non-zero amount and both an offer and a period picked; selecting an
     * account or currency alone never enables it.
     */
    private void updateConfirmButton() {
        mButtonConfirm.setEnabled(mEditTextSavingsAmountSubtitle.getText() != null &&
                mEditTextSavingsAmountSubtitle.getAmountAsDouble() != 0 &&
                selectedSavingsModel != null && selectedDeadline != null);
    }

    @Override
    public void onDetached() {
    }


    @Override
    public void onDestroy() {
        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_disable_http")
                    .appendPath("com.gauss.kentbank.utils/action_bar_disable_account_selection").build());

        // Removes the delayed follow-up so it cannot start an activity after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    public void onResponseSave(ResponsePayModel responseModel) {

    }
}
