/*
 * Lets the user narrow an account's transactions by type, count, date period, receiver or buyer
 * and IBAN, and copies the choices into the shared account filter. ButterKnife binds the views in
 * onCreateView. setupViews then loads the stored dates through resetFilters, attaches the text
 * watcher and hides rows according to the arguments. Picker and date dialogs target this fragment
 * and return their choices through onActivityResult, which updates the displayed text and the
 * dateFrom, dateTo and transactionType fields. onClickContinue writes this state to AccountStore,
 * queues request names in the session's pinned items and sends back-press and http actions to the
 * navigation listener; an Otto CancelEvent reloads the stored values.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.events.CancelEvent;
import com.rensavel.kentbank.fragments.dialogs.DatePickerDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

/**
 * A fragment for account details filters
 */

public class AccountDetailsFiltersFragment extends BaseFragment {

    /**
     * Argument key read in setupViews; when true it hides the type, IBAN, number and receiver or
     * buyer rows, leaving only the date period visible. newInstance writes it.
     */
    public static final String BUNDLE_KEY_FILTER_DATE_ONLY_KEY = "com.gauss.kentbank.fragments.AccountDetailsFiltersFragment.bundle_key_filter_date_only";
    /**
     * Argument key read in setupViews: true hides the transaction type row and false shows it.
     * newInstance does not set it, so callers that want it put it in the arguments themselves.
     */
    public static final String BUNDLE_KEY_HIDE_TRANSACTION_TYPE = "com.gauss.kentbank.fragments.AccountDetailsFiltersFragment.bundle_key_hide_transaction_type";

    /**
     * All view fields are null until ButterKnife.bind runs in onCreateView, so no method that
     * touches them may run earlier.
     */
    @BindView(R.id.textViewTransactionType)
    TextView mTextViewTransactionType;
    @BindView(R.id.textViewTransactionTypeValue)
    TextView mTextViewTransactionTypeValue;
    @BindView(R.id.textViewTransactionNumber)
    TextView mTextViewTransactionNumber;
    @BindView(R.id.textViewTransactionNumberValue)
    TextView mTextViewTransactionNumberValue;
    /**
     * Show dateFrom and dateTo formatted with AppConstants.DATE_FORMAT; updateContinueButton
     * checks only the from text.
     */
    @BindView(R.id.textViewTransactionPeriodValueDateFrom)
    TextView mTextViewTransactionPeriodValueDateFrom;
    @BindView(R.id.textViewTransactionPeriodValueDateTo)
    TextView mTextViewTransactionPeriodValueDateTo;
    @BindView(R.id.textViewTransactionReceiverBuyer)
    TextView mTextViewReceiverBuyer;
    @BindView(R.id.textViewTransactionIBAN)
    TextView mTextViewIBAN;
    /**
     * Free-text filters that share filterTextWatcher and get length limits in setupViews; their
     * trimmed text goes to the filter on continue.
     */
    @BindView(R.id.editTextTransactionReceiverBuyerValue)
    EditText mEditTextTransactionReceiverBuyer;
    @BindView(R.id.editTextTransactionIBANValue)
    EditText mEditTextTransactionIBAN;
    @BindView(R.id.buttonContinue)
    Button mButtonContinue;
    /**
     * Opens the type picker when clicked; either argument key can hide it.
     */
    @BindView(R.id.relativeLayoutTransactionType)
    RelativeLayout mRelativeLayoutTransactionType;
    @BindView(R.id.relativeLayoutTransactionNumber)
    RelativeLayout mRelativeLayoutTransactionNumber;
    /**
     * These two rows have no click handler and are hidden only in date-only mode.
     */
    @BindView(R.id.relativeLayoutTransactionReceiverBuyer)
    RelativeLayout mRelativeLayoutTransactionRecieverBuyer;
    @BindView(R.id.relativeLayoutTransactionIBAN)
    RelativeLayout mRelativeLayoutTransactionIBAN;
    /**
     * Index 0 is the value shown after a reset, in both the type row and the number row. The
     * position of a picked string decides transactionType in onActivityResult.
     */
    @BindArray(R.array.transaction_types)
    String[] mTransactionTypes;

    /**
     * Period bounds in epoch milliseconds, loaded from the stored filter in resetFilters, replaced
     * by date picker results and written back in onClickContinue.
     */
    private long dateTo;
    private long dateFrom;

    /**
     * getInstance captures the time when the fragment is created, and that fixed instant is the
     * fallback when a date result lacks its extra.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Attached to both edit texts, so a change in either one re-evaluates the continue button.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When both fields hold text, updateContinueButton checks the remaining values; if
            // either is empty, the button is enabled directly.
            if (!TextUtils.isEmpty(mEditTextTransactionReceiverBuyer.getText()) && !TextUtils.isEmpty(mEditTextTransactionIBAN.getText())) {
                updateContinueButton();
            } else {
                mButtonContinue.setEnabled(true);
            }
        }
    };

    /**
     * Filter code of the chosen transaction type, 0 until a type is picked; resetFilters does not
     * change it.
     */
    private int transactionType = 0;

    /**
     * Needs the bound views, so it runs after binding in onCreateView. It sets the action bar
     * title, resets the values, wires the watcher, applies the argument visibility and then the
     * length limits.
     */
    private void setupViews() {
        if (null != navigationListener) {
            // The title text travels as a query parameter on a path-only Uri that the listener
            // reads.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_title_custom").appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").appendQueryParameter("action_bar_title_custom_title", getString(R.string.filters)).build());
        }
        // Runs before the watchers are attached, so clearing the edit texts here does not fire
        // filterTextWatcher on first setup.
        resetFilters();
        mEditTextTransactionReceiverBuyer.addTextChangedListener(filterTextWatcher);
        mEditTextTransactionIBAN.addTextChangedListener(filterTextWatcher);

        // Without arguments, every row stays as laid out.
        if (getArguments() != null) {

            if (getArguments().containsKey(AccountDetailsFiltersFragment.BUNDLE_KEY_HIDE_TRANSACTION_TYPE)) {
                mRelativeLayoutTransactionType.setVisibility(getArguments().getBoolean(AccountDetailsFiltersFragment.BUNDLE_KEY_HIDE_TRANSACTION_TYPE) ? View.GONE : View.VISIBLE);
            }

            // Checked after the hide flag, so a true date-only value hides the type row even when
            // the hide flag is false.
            if (getArguments().containsKey(AccountDetailsFiltersFragment.BUNDLE_KEY_FILTER_DATE_ONLY_KEY) && getArguments().getBoolean(BUNDLE_KEY_FILTER_DATE_ONLY_KEY)) {
                mRelativeLayoutTransactionType.setVisibility(View.GONE);
                mRelativeLayoutTransactionIBAN.setVisibility(View.GONE);
                mRelativeLayoutTransactionNumber.setVisibility(View.GONE);
                mRelativeLayoutTransactionRecieverBuyer.setVisibility(View.GONE);
            }
        }

        // Maximum lengths come from integer resources; setFilters replaces any filters the layout
        // declared.
        mEditTextTransactionIBAN.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_iban_max_length))});
        mEditTextTransactionReceiverBuyer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_max_length_call_confirmation))});
    }

    /**
     * Puts the date-only flag in the arguments; setupViews reads it once the view exists.
     */
    public static AccountDetailsFiltersFragment newInstance(boolean dateOnly, int numberOfTransactions) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_FILTER_DATE_ONLY_KEY, dateOnly);
        AccountDetailsFiltersFragment f = new AccountDetailsFiltersFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Every call enables continue, so a caller that wants it disabled must set that afterwards, as
     * resetFilters does.
     */
    private void showValue(TextView textView, String value, @ColorRes int color) {
        textView.setText(value);
        textView.setTextColor(ContextCompat.getColor(context, color));
        mButtonContinue.setEnabled(true);
    }

    /**
     * Restores the display to the dates stored in AccountStore and the first type string, and
     * clears both text fields. Runs from setupViews and on CancelEvent.
     */
    private void resetFilters() {
        if (null != navigationListener) {
            // Two actions travel in one Uri, one path segment each.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide").build());
        }

        dateFrom = AccountStore.getInstance().getAccountFilter().getDateFrom(context);
        dateTo = AccountStore.getInstance().getAccountFilter().getDateTo();

        showValue(mTextViewTransactionTypeValue, mTransactionTypes[0], android.R.color.black);
        // The number row also gets the first type string; getNumberOfTransactions later compares
        // it with the all string.
        showValue(mTextViewTransactionNumberValue, mTransactionTypes[0], android.R.color.black);
        showValue(mTextViewTransactionPeriodValueDateFrom, DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT), android.R.color.black);
        showValue(mTextViewTransactionPeriodValueDateTo, DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT), android.R.color.black);

        mEditTextTransactionIBAN.setText("");
        mEditTextTransactionReceiverBuyer.setText("");

        // Disabled last, after the setText calls above: once the watchers are attached, those
        // calls fire filterTextWatcher, which enables the button for empty fields, and each
        // showValue call enables it too.
        mButtonContinue.setEnabled(false);
    }

    /**
     * Reached only from filterTextWatcher when both text fields already hold text. It enables
     * continue only if the from date, type and number displays are non-empty as well; otherwise it
     * asks the listener to hide the cancel action and disables the button.
     */
    private void updateContinueButton() {
        if (!TextUtils.isEmpty(mEditTextTransactionReceiverBuyer.getText())
                && !TextUtils.isEmpty(mEditTextTransactionIBAN.getText())
                && !TextUtils.isEmpty(mTextViewTransactionPeriodValueDateFrom.getText())
                && !TextUtils.isEmpty(mTextViewTransactionTypeValue.getText())
                && !TextUtils.isEmpty(mTextViewTransactionNumberValue.getText())) {
            mButtonContinue.setEnabled(true);
        } else {
            if (null != navigationListener) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide").build());
            }
            mButtonContinue.setEnabled(false);
        }
    }

    /**
     * Returns 0 when the number display equals the all string and otherwise parses it, so "50"
     * gives 50. Any other non-integer text makes parseInt throw NumberFormatException, which would
     * surface in onClickContinue.
     */
    private int getNumberOfTransactions() {
        if (mTextViewTransactionNumberValue.getText().toString().equals(getResources().getString(R.string.all))) {
            return 0;
        } else {
            return Integer.parseInt(mTextViewTransactionNumberValue.getText().toString());
        }
    }

    /**
     * Only RESULT_OK results are read. A picker value is routed by request code, and date results
     * are recognised by their date extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onActivityResult() -> request Code: " + requestCode + " resultCode: " + resultCode);
        }

        if (resultCode == Activity.RESULT_OK) {

            // process results from picker dialogs
            if (!TextUtils.isEmpty(data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value"))) {
                // The picker value is read a second time here after the emptiness check above.
                String selectedValue = data.getStringExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_value");
                if (BaseFragment.DEBUG) {
                    Log.d(getLogTag(), "returned value: " + selectedValue);
                }
                // Request code set in onClickTransactionType.
                if (requestCode == 10000000) {

                    if (!selectedValue.equals(mTextViewTransactionTypeValue.getText().toString())) {
                        mButtonContinue.setEnabled(true);
                    }

                    // Finds the position of the picked string; if nothing matches, transactionType
                    // keeps its previous value.
                    for (int i = 0 ; i < mTransactionTypes.length ; i++) {
                        if (selectedValue.equals(mTransactionTypes[i])) {
                            // map the list position to the filter's transaction type code
                            switch (i) {
                                // Positions 1 and 2 swap: picking mTransactionTypes[1] stores 2,
                                // mTransactionTypes[2] stores 1, and position 0 or any other
                                // stores 0.
                                default:
                                    transactionType = 0;
                                    break;
                                case 1:
                                    transactionType = 2;
                                    break;
                                case 2:
                                    transactionType = 1;
                                    break;
                            }
                            // Stops at the first match, so a duplicated string maps by its first
                            // position.
                            break;
                        }
                    }

                    showValue(mTextViewTransactionTypeValue, selectedValue, android.R.color.black);

                    // Returns so that the date branch below is not evaluated for this result.
                    return;
                }

                // Request code set in onClickTransactionNumber. The string is shown as is and
                // parsed only on continue.
                if (requestCode == 10000001) {

                    if (!selectedValue.equals(mTextViewTransactionNumberValue.getText().toString())) {
                        mButtonContinue.setEnabled(true);
                    }

                    showValue(mTextViewTransactionNumberValue, selectedValue, android.R.color.black);
                    return;
                }
            }

            // Reached by date results, and by a picker value whose request code matched neither
            // branch above.
            if (data.hasExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from") || data.hasExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to")) {
                // Both date pickers share one request code, so this flag tells them apart. It
                // defaults to true, meaning a result without it updates dateFrom; each result
                // changes only one bound.
                boolean isDateFromSelected = data.getBooleanExtra("com.gauss.kentbank.fragments.dialogs.FatePickerDialogFragment.bundle_key_is_date_from", true);
                if (isDateFromSelected) {
                    // Uses the calendar's creation time if the extra is absent.
                    dateFrom = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_from", calendar.getTimeInMillis());
                } else {
                    dateTo = data.getLongExtra("com.gauss.kentbank.fragments.dialogs.DatePickerDialogFragment.key_date_to", calendar.getTimeInMillis());
                }
                if (BaseFragment.DEBUG) {
                    Log.d(getLogTag(), "onActivityResult() -> Start date: " + dateFrom + " End date: " + dateTo);
                }

                // Both labels are redrawn, although only one bound changed.
                mTextViewTransactionPeriodValueDateFrom.setText(DateStringUtils.formatDateMillis(dateFrom, AppConstants.DATE_FORMAT));
                mTextViewTransactionPeriodValueDateTo.setText(DateStringUtils.formatDateMillis(dateTo, AppConstants.DATE_FORMAT));
                mButtonContinue.setEnabled(true);
            }
        }
    }

    /**
     * Otto subscriber: a CancelEvent discards unsaved choices by reloading the stored filter
     * values.
     */
    @Subscribe
    public void onCancel(CancelEvent cancelEvent) {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onCancel()");
        }

        resetFilters();
    }

    /**
     * Writes the displayed choices to the shared filter and queues the request names before
     * sending the back-press and http actions. If the listener is null, the filter and queue are
     * still written but no navigation happens.
     */
    @OnClick(R.id.buttonContinue)
    public void onClickContinue() {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickContinue() -> ");
        }

        AccountStore.getInstance().setAvailableFunds(dateFrom);
        AccountStore.getInstance().setTotalBalance(dateTo);

        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_transaction_statistics");

        AccountStore.getInstance().getAccountFilter().setDateFrom(dateFrom);
        AccountStore.getInstance().getAccountFilter().setDateTo(dateTo);
        // Text values are trimmed, so input of only spaces is stored as an empty string.
        AccountStore.getInstance().getAccountFilter().setIBAN(mEditTextTransactionIBAN.getText().toString().trim());
        AccountStore.getInstance().getAccountFilter().setNumberOfTransactions(getNumberOfTransactions());
        AccountStore.getInstance().getAccountFilter().setTransactionType(transactionType);
        AccountStore.getInstance().getAccountFilter().setReceiverBuyer(mEditTextTransactionReceiverBuyer.getText().toString().trim());
        // The shared filter now holds every choice.
        AccountStore.getInstance().getAccountFilter().setShouldScroll(true);

        // we create list of requests that will be called in Http fragment
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_transactions"); // get transactions
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_details"); // get account details
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_states"); // get account states
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_cards"); // get account cards
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_assignees"); // get account assignees
        SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_card_statistics"); // get card statistics

        if (null != navigationListener) {
            // Back press is sent before the http action.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_back_press").build());
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_http").build());
        }
    }

    @OnClick(R.id.relativeLayoutTransactionNumber)
    public void onClickTransactionNumber() {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickTransactionNumber() -> ");
        }

        // Created without an item array; its result returns under request code 10000001.
        PickerDialogFragment dialogFragment = new PickerDialogFragment();
        dialogFragment.setTargetFragment(AccountDetailsFiltersFragment.this, 10000001);
        // If showing through getFragmentManager throws, the dialog is shown with the child
        // fragment manager instead and the exception is printed. The other dialog openers below
        // follow the same pattern.
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutTransactionPeriodDateFrom)
    public void onClickTransactionPeriodDateFrom() {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickTransactionPeriodDateFrom() -> ");
        }

        // newInstance(true) is read back as the from flag; the request code alone cannot
        // distinguish it from the to picker.
        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(true);
        dialogFragment.setMaxDate(dateTo); // from date should not be after the to date
        dialogFragment.setTargetFragment(AccountDetailsFiltersFragment.this, 10000010);
        dialogFragment.setSelectedFrom(dateTo);
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutTransactionPeriodDateTo)
    public void onClickTransactionPeriodDateTo() {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickTransactionPeriodDateTo() -> ");
        }

        // The to picker is bounded between dateFrom and the current time.
        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(false);
        dialogFragment.setTargetFragment(AccountDetailsFiltersFragment.this, 10000010);
        dialogFragment.setMinDate(dateFrom); // to date should not be before the from date
        dialogFragment.setMaxDate(DateStringUtils.currentTimeMillis());
        dialogFragment.setSelectedTo(dateTo);
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relativeLayoutTransactionType)
    public void onClickTransactionType() {

        if (BaseFragment.DEBUG) {
            Log.d(getLogTag(), "onClickTransactionType() -> ");
        }

        // Passes the same strings that onActivityResult matches to find the picked position.
        PickerDialogFragment dialogFragment = PickerDialogFragment.newInstance(mTransactionTypes);
        dialogFragment.setTargetFragment(AccountDetailsFiltersFragment.this, 10000000);
        try {
            dialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            dialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to container, as Fragment.onCreateView requires.
        View view = inflater.inflate(R.layout.fragment_account_details_filters, container, false);

        // Must come before setupViews, which dereferences the bound fields.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }
}
