/*
 * Hosts a stack of account fragments under a custom toolbar and reacts to Uri actions that those
 * fragments pass to onFragmentInteraction, where each path substring toggles a toolbar widget,
 * sets a mode flag or starts the HTTP queue. On creation it copies account type, subtype and title
 * from the intent extras into the AccountStore singleton, pushes the first AccountsFragment and
 * requests the accounts list. Requests run one at a time. Action strings queued in
 * SessionManager's pinned-items list are sent by processHttpQueue, and each Otto-subscribed
 * response handler calls it again, so the list drains in order. The currency spinner, the back
 * buttons and the toolbar clicks feed into the same store and event bus.
 */
package com.rensavel.kentbank.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rensavel.kentbank.adapters.CurrencyAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.AccountSelectEvent;
import com.rensavel.kentbank.events.CancelEvent;
import com.rensavel.kentbank.events.CurrencyChangedEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.events.RatesEvent;
import com.rensavel.kentbank.fragments.AccountDetailsFiltersFragment;
import com.rensavel.kentbank.fragments.AccountsFragment;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.fragments.CancelSavingsFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseAccountDetailsModel;
import com.rensavel.kentbank.models.ResponseAccountStateModel;
import com.rensavel.kentbank.models.ResponseAccountTransactionsModel;
import com.rensavel.kentbank.models.ResponseAssigneesModel;
import com.rensavel.kentbank.models.ResponseCardsListModel;
import com.rensavel.kentbank.models.ResponseStatisticCardsModel;
import com.rensavel.kentbank.models.ResponseStatisticTransactionsModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.utils.AppConstants.AccountSubType;
import com.rensavel.kentbank.utils.AppConstants.AccountType;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/*
 * Activity that shows details for some of the AccountModel types.
 *
 */
public class AccountsActivity extends BaseActivity implements SimpleConfirmationDialogFragment.ConfirmListener {

    @BindView(R.id.relativeLayoutToolbar)
    RelativeLayout mRelativeLayoutToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.textViewCancel)
    TextView mTextViewCancel;

    @BindView(R.id.imageViewBackButton)
    ImageView mImageViewBackButton;

    @BindView(R.id.textViewCancelSavings)
    TextView mTextViewCancelSavings;

    @BindView(R.id.textViewToolbarTitle)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.textViewToolbarOwner)
    TextView mTextViewToolbarOwner;

    @BindView(R.id.textViewToolbarIBAN)
    TextView mTextViewToolbarIBAN;

    @BindView(R.id.imageViewFilters)
    ImageView mImageViewFilters;

    @BindView(R.id.imageViewSelectAccount)
    ImageView mImageViewSelected;

    @BindView(R.id.textViewSetRates)
    TextViewCustom mTextViewSetRates;

    @BindView(R.id.spinnerCurrency)
    Spinner mSpinnerCurrency;
    /**
     * Created on the first updateActionBar call that carries a currency; onCurrencySelected and
     * the refresh_currency_list action dereference it, so they depend on that call having happened
     * first.
     */
    private CurrencyAdapter currencyAdapter;

    @BindView(R.id.frameLayoutFragmentContainer)
    FrameLayout mFrameLayoutFragmentContainer;

    @BindView(R.id.relativeLayoutAccount)
    RelativeLayout mRelativeLayoutAccount;


    /**
     * Set in initFromIntent so that the first onCurrencySelected callback after start neither
     * queues requests nor posts a CurrencyChangedEvent; that callback clears it again.
     */
    private boolean skipNextCurrencySelection;

    /**
     * Chooses which filters fragment onClickFilters pushes; it is set by the
     * action_bar_filter_date_only_true and _false actions.
     */
    private boolean dateOnlyFilter;

    /**
     * True from the moment a queued request is sent until processHttpQueue finds the queue empty;
     * the action_http path only starts the queue while this is false, so a second chain is not
     * started beside a running one.
     */
    private boolean httpInProgress = false;

    /**
     * When false, processHttpQueue returns without touching the queue or httpInProgress; it is
     * toggled by the action_bar_disable_http and action_bar_enable_http actions.
     */
    private boolean httpEnabled = true;

    /**
     * Switches onCurrencySelected between only posting a CurrencyChangedEvent (true) and queuing a
     * full reload of the account data (false).
     */
    private boolean accountSelectionEnabled = false;


    /**
     * Updates the toolbar texts and the currency spinner.
     *
     * @param uri Action received.
     */
    private void updateActionBar(Uri uri) {
        // Each of the three toolbar texts is shown only when its query parameter is present and
        // non-empty.
        setTextFromQuery(uri, "action_bar_title_custom_title", mTextViewToolbarTitle);
        setTextFromQuery(uri, "action_bar_title_custom_user", mTextViewToolbarOwner);
        setTextFromQuery(uri, "action_bar_title_custom_iban", mTextViewToolbarIBAN);
        // The spinner is hidden when either the index or the currency parameter is missing, or
        // when the store's sort order equals the cards or loans subtype value.
        if (uri.getQueryParameter("action_bar_title_custom_account_index") == null ||
                uri.getQueryParameter("action_bar_title_custom_currency") == null ||
                AccountSubType.cards.getValue() == AccountStore.getInstance().getSortOrder() ||
                AccountSubType.loans.getValue() == AccountStore.getInstance().getSortOrder()) {

            mSpinnerCurrency.setVisibility(View.GONE);
        } else {
            // Both parameters must parse as ints, and index must fall inside the store's accounts
            // list. For example, account_index=2 and currency=1 pick the third account's stanje
            // list and spinner position 1.
            final int index = Integer.parseInt(uri.getQueryParameter("action_bar_title_custom_account_index"));
            int currencyPosition = Integer.parseInt(uri.getQueryParameter("action_bar_title_custom_currency"));
            final ArrayList<StateModel> stanje = AccountStore.getInstance().getAccounts().get(index).getStanje();

            // The first call creates and attaches the adapter; later calls hand the new list to
            // the existing adapter instead of replacing it.
            if (currencyAdapter == null) {
                currencyAdapter = new CurrencyAdapter(getApplicationContext(), AccountStore.getInstance().getAccounts().get(index).getStanje());
                mSpinnerCurrency.setAdapter(currencyAdapter);
            } else {
                mSpinnerCurrency.invalidate();
                currencyAdapter.notifyDataSetChanged();
                currencyAdapter.setStates(stanje);
            }

            // If the store has a default state, the adapter item with the same getVal() is
            // selected and the method returns early, which skips the empty check below. With no
            // default state, the spinner moves to the position given in the Uri.
            if (AccountStore.getInstance().getSelectedAccount().getStanje().size() > 0) {
                StateModel currentlySelectedCurrency = AccountStore.getInstance().getDefaultState();
                if (currentlySelectedCurrency == null || currencyAdapter == null) {
                    // setSelection is called only when the position actually changes.
                    if (mSpinnerCurrency.getSelectedItemPosition() != currencyPosition) {
                        currencyAdapter.setSelectedPosition(currencyPosition);
                        mSpinnerCurrency.setSelection(currencyPosition);
                    }
                } else {
                    for (int i = 0; i < currencyAdapter.getCount(); i++) {
                        if (currencyAdapter.getItem(i).getVal() == currentlySelectedCurrency.getVal()) {
                            currencyAdapter.setSelectedPosition(i);
                            mSpinnerCurrency.setSelection(i);
                            return;
                        }
                    }
                }
            }

            // Reached when no matching state was found or the selected account has no stanje
            // entries; the spinner is hidden if there is nothing to list.
            if (currencyAdapter.getCount() == 0 || stanje.size() == 0) {
                mSpinnerCurrency.setVisibility(View.GONE);
            }
        }
    }

    private void updateSavingsVisibility() {

        // The rates text is hidden whenever the filters icon is showing.
        if (mImageViewFilters.getVisibility() == View.VISIBLE) {
            mTextViewSetRates.setVisibility(View.GONE);
        }
        if (mTextViewCancelSavings.getVisibility() == View.VISIBLE) {
            mTextViewCancelSavings.setVisibility(View.GONE);
        }
        if (mImageViewFilters.getVisibility() == View.VISIBLE) {
            mTextViewCancelSavings.setVisibility(View.GONE);
        }
        if (mImageViewFilters.getVisibility() == View.GONE) {
            mTextViewCancelSavings.setVisibility(View.VISIBLE);
        }

        mTextViewCancelSavings.setVisibility(View.GONE);

    }


    private void initFromIntent() {

        skipNextCurrencySelection = true;
        Bundle data = getIntent().getExtras();

        // Without extras none of the setup below runs, and only the account filter is reset.
        if (data != null) {

            // Type and subtype are kept in AccountStore as view mode and sort order. A missing key
            // leaves the earlier store value in place, and that value then drives the fragment and
            // the request below.
            if (data.containsKey("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_type")) {
                AccountStore.getInstance().setViewMode(data.getInt("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_type"));
            }
            if (data.containsKey("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_subtype")) {
                AccountStore.getInstance().setSortOrder(data.getInt("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_subtype"));
            }

            //set the background colors
            mTextViewToolbarTitle.setBackgroundColor(SessionManager.getInstance().getPageIndex());
            // The int from SessionManager's getPageIndex() is used as a color for every toolbar
            // view and, below, for the status bar.
            mRelativeLayoutToolbar.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mToolbar.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mImageViewBackButton.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mTextViewToolbarIBAN.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mTextViewCancel.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mTextViewToolbarOwner.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mImageViewFilters.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mTextViewSetRates.setBackgroundColor((SessionManager.getInstance().getPageIndex()));
            mTextViewCancelSavings.setBackgroundColor((SessionManager.getInstance().getPageIndex()));

            mTextViewCancelSavings.setVisibility(View.GONE);

            // Window.setStatusBarColor exists only from API level 21.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.setStatusBarColor(SessionManager.getInstance().getPageIndex());
            }


            // title is null when the extra is absent; it is passed unchanged to the fragment.
            final String title = data.getString("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_title");
            // Pushed as the root fragment; onBackPressed and onClickBackButton treat a back stack
            // count of 1 as this root.
            FragmentNavigator.pushFirstFragment(AccountsFragment.newInstance(AccountStore.getInstance().getViewMode(), title), mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
            // None of this class's own path checks match progress_dialog, so only the base class's
            // onFragmentInteraction acts on it.
            onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

            // The store's account list stays empty until something sets it again after the request
            // below.
            AccountStore.getInstance().setAccounts(new ArrayList<>());

            // The stored ints are turned back into AccountType and AccountSubType values for the
            // request.
            BankApi.getAccounts(getApplicationContext(), AccountType.fromValue(AccountStore.getInstance().getViewMode()), AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()));
        }

        // The filter is cleared on every start. The card statistics action in processHttpQueue
        // reads it, so a filter must be set before that action runs.
        AccountStore.getInstance().setAccountFilter(null);
    }



    public static Intent createIntent(Context context, int typeAccount, int subtypeAccount, String title) {
        // The extra keys must match the ones initFromIntent reads. FLAG_ACTIVITY_NEW_TASK lets
        // callers start the activity from a non-activity context.
        Intent intent = new Intent(context, AccountsActivity.class);
        intent.putExtra("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_type", typeAccount);
        intent.putExtra("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_subtype", subtypeAccount);
        intent.putExtra("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Processes the first queued HTTP action and sets the in-progress flag.
     * If the queue is empty, the flag is cleared and a completion event is posted.
     */
    private void processHttpQueue() {

        if (httpEnabled) {

            // Processing needs both a non-empty queue and a selected account; otherwise the else
            // branch treats the work as done.
            if (SessionManager.getInstance().getPinnedItems().size() > 0 && AccountStore.getInstance().getSelectedAccount() != null) {

                if (DEBUG) {
                    Log.w(getLogTag(), "validateHttpQueue() -> " + SessionManager.getInstance().getPinnedItems().get(0));
                }

                // Set before sending, so an action_http arriving while the response is pending
                // does not start another request.
                httpInProgress = true;

                // The progress dialog is requested again for every queued request.
                onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());

                // The head string chooses the request. A string that matches no case sends nothing
                // but is still removed below, and only the response handlers or onCurrencySelected
                // call this method again.
                switch (SessionManager.getInstance().getPinnedItems().get(0)) {
                    case "com.gauss.kentbank.utils/action_get_account_transactions": {
                        BankApi.getAccountTransactions(getApplicationContext());
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_account_details": {
                        BankApi.getAccountDetails(getApplicationContext());
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_account_cards": {

                        BankApi.getCards(getApplicationContext(), 0);
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_account_states": {
                        BankApi.getAccountStates(getApplicationContext());
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_transaction_statistics": {
                        // Transaction statistics are requested with the store's available funds,
                        // total balance and the selected account's racun, starting at page 0.
                        BankApi.getStatistics(getApplicationContext(), AccountStore.getInstance().getAvailableFunds(getApplicationContext()), AccountStore.getInstance().getTotalBalance(), AccountStore.getInstance().getSelectedAccount().getRacun(), 0);
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_account_assignees": {
                        BankApi.getAssignees(getApplicationContext(), AccountStore.getInstance().getSelectedAccount().getRacun());
                        break;
                    }
                    case "com.gauss.kentbank.utils/action_get_card_statistics": {

                        AccountModel selectedAccount = AccountStore.getInstance().getSelectedAccount();
                        // The date range comes from the store's account filter, so
                        // getAccountFilter() must be non-null when this action is reached.
                        BankApi.getStatisticCards(getApplicationContext(), AccountStore.getInstance().getAccountFilter().getDateFrom(getApplicationContext()), AccountStore.getInstance().getAccountFilter().getDateTo(), AccountStore.getInstance().getSelectedAccount().getRacun(), 0);
                        break;
                    }
                }

                // The head is removed only after its request is issued, so while the response is
                // pending the list starts with the next action.
                if (!SessionManager.getInstance().getPinnedItems().isEmpty()) {
                    SessionManager.getInstance().getPinnedItems().remove(0);
                }

            } else {
                //all http requests have been processed
                httpInProgress = false;
                // Also reached when no account is selected: the queue is then left as it is, but
                // the chain ends and the MessageEvent still goes out.
                EventBus.getInstance().post(new MessageEvent());
            }
        }
    }

    /**
     * Updates the Toolbar
     *
     * @param uri      Action received.
     * @param _key     Uri key.
     * @param _textbox TextView reference.
     */
    private void setTextFromQuery(Uri uri, String _key, TextView _textbox) {
        // A missing or empty parameter hides the view. Its visibility is then read back to decide
        // whether to set the text, so a hidden view keeps its old text.
        _textbox.setVisibility(TextUtils.isEmpty(uri.getQueryParameter(_key)) ? View.GONE : View.VISIBLE);
        if (_textbox.getVisibility() == View.VISIBLE) {
            _textbox.setText(uri.getQueryParameter(_key));
        }
    }

    /**
     * Shows the fragment in the fragment container.
     *
     * @param _fragment BaseFragment to be shown.
     */
    @Override
    public void showFragment(BaseFragment _fragment) {
        // Pushing through FragmentNavigator adds a back stack entry, which the back handlers
        // count.
        super.showFragment(_fragment);
        FragmentNavigator.pushFragment(_fragment, mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
    }

    @Override
    public void onConfirm(boolean _chosen) {
        // Any confirmation, whatever _chosen is, acts as back; the no-connection dialog registers
        // this activity as its listener.
        onBackPressed();
    }


    @Override
    public void setRatesVisible(boolean value) {
        // The base class is told first, and then the rates text in this toolbar is shown or
        // hidden.
        super.setRatesVisible(value);
        if (value) {
            mTextViewSetRates.setVisibility(View.VISIBLE);
        } else {
            mTextViewSetRates.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the header and the HTTP queue for the received action.
     *
     * @param uri Action received.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        // Each check below is independent and matches a substring of the decoded path, so one Uri
        // can trigger several of them; values for the title case are read from its query string.
        super.onFragmentInteraction(uri);

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_title_custom")) {
            updateActionBar(uri);
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_show")) {
            // Show uses VISIBLE, while hide uses INVISIBLE, so the icon keeps its layout space
            // when hidden.
            mImageViewFilters.setVisibility(View.VISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filters_hide")) {
            mImageViewFilters.setVisibility(View.INVISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_cancel_show")) {
            mTextViewCancel.setVisibility(View.VISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_cancel_hide")) {
            mTextViewCancel.setVisibility(View.INVISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_currency_show")) {
            // The spinner is shown only when a selected account exists and has at least one stanje
            // entry.
            if (AccountStore.getInstance() != null && AccountStore.getInstance().getSelectedAccount() != null && AccountStore.getInstance().getSelectedAccount().getStanje() != null && AccountStore.getInstance().getSelectedAccount().getStanje().size() > 0) {

                mSpinnerCurrency.setVisibility(View.VISIBLE);

            }
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_currency_hide")) {

            // Keeps the spinner's space (INVISIBLE) when the selected account has entries and
            // collapses it (GONE) when it has none; a selected account must exist here.
            mSpinnerCurrency.setVisibility(AccountStore.getInstance().getSelectedAccount().getStanje().size() > 0 ? View.INVISIBLE : View.GONE);
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_reverse_show")) {
            mTextViewCancelSavings.setVisibility(View.VISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_reverse_hide")) {
            mTextViewCancelSavings.setVisibility(View.INVISIBLE);
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filter_date_only_true")) {
            dateOnlyFilter = true;
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_filter_date_only_false")) {
            dateOnlyFilter = false;
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_disable_http")) {
            httpEnabled = false;
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_enable_http")) {
            httpEnabled = true;
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_enable_account_selection")) {
            // Enabling makes the whole account row clickable, and each click posts an
            // AccountSelectEvent; disabling removes that listener and hides the indicator.
            accountSelectionEnabled = true;
            mImageViewSelected.setVisibility(View.VISIBLE);
            mRelativeLayoutAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getInstance().post(new AccountSelectEvent());
                }
            });
        }
        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_disable_account_selection")) {
            accountSelectionEnabled = false;
            mImageViewSelected.setVisibility(View.GONE);
            mRelativeLayoutAccount.setOnClickListener(null);
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_refresh_currency_list")) {
            // The list comes from the store's state list, and the adapter must already have been
            // created by updateActionBar.
            currencyAdapter.setStates(AccountStore.getInstance().getStateList());
            mSpinnerCurrency.invalidate(); //force redraw of the spinner
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_http")) {
            // Starts the chain only when none is running; items added while a chain runs are
            // picked up as each response arrives.
            if (!httpInProgress) {
                processHttpQueue();
            }
        }

        if (uri.getPath().contains("com.gauss.kentbank.utils/action_bar_cancel_saving_show")) {
            // Showing the cancel-savings text hides the filters icon completely.
            mImageViewFilters.setVisibility(View.GONE);
            mTextViewCancelSavings.setVisibility(View.VISIBLE);
        }

        if (uri.getPath().contains("com.gauus.kentbank.utils/action_bar_cancel_saving_hide")) {
            mTextViewCancelSavings.setVisibility(View.GONE);
        }

        if(uri.getPath().contains("com.gauss.kentbank.utils/action_bar_currency_spinner_hide")){
            // Unlike currency_hide, this always collapses the spinner, whatever the account's
            // stanje entries are.
            mSpinnerCurrency.setVisibility(View.GONE);
        }

        mTextViewCancelSavings.setVisibility(View.GONE);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Subscribers
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onAccountDetailsReceived(ResponseAccountDetailsModel _model) {
        // Otto picks subscribers by parameter type, so each response type, whatever the method
        // name, only moves the queue on to its next action.
        processHttpQueue();
    }

    /**
     * Same as above for account state responses; the overload by parameter type keeps it a
     * separate subscriber.
     */
    @Subscribe
    public void onAccountDetailsReceived(ResponseAccountStateModel model) {
        processHttpQueue();
    }

    @Subscribe
    public void onReceiveAccountTransactions(ResponseAccountTransactionsModel model) {
        processHttpQueue();
    }

    @Subscribe
    public void onReceiveCards(ResponseCardsListModel model) {
        processHttpQueue();
    }

    @Subscribe
    public void onReceiveAssignees(ResponseAssigneesModel model) {
        processHttpQueue();
    }

    @Subscribe
    public void onRecieveCardStatistics(ResponseStatisticCardsModel model) {
        processHttpQueue();
    }

    @Subscribe
    public void onRecieveTransactionStatistics(ResponseStatisticTransactionsModel model) {
        processHttpQueue();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // handle up button till fragment stack is empty
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // At the root fragment the activity finishes with a slide-out animation instead of
            // popping the last fragment.
            finish();
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        } else {
            try {
                // Any exception thrown while popping is printed and not passed on, so the toolbar
                // update below still runs.
                super.onBackPressed();
            } catch (Exception _ex) {
                _ex.printStackTrace();
            }
        }

        // Runs after every back press, whether it finished the activity or popped a fragment.
        updateSavingsVisibility();

    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Events
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.imageViewBackButton)
    public void onClickBackButton() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClick() -> UpButton: " + getSupportFragmentManager().getBackStackEntryCount());
        }
        // handle up button till fragment stack is empty
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // At the root, up navigation is used instead of finish().
            onNavigateUp();
            overridePendingTransition(R.anim.move_left_in, R.anim.move_right_out);
        } else {
            // This calls the base back handling directly and skips this class's onBackPressed, so
            // the toolbar update is repeated below.
            super.onBackPressed();
        }

        updateSavingsVisibility();

    }
    @OnClick(R.id.textViewCancel)
    public void onClickCancel() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickCancel()");
        }
        // Whatever fragment subscribes to CancelEvent decides what cancelling means.
        EventBus.getInstance().post(new CancelEvent());
    }

    @OnClick(R.id.textViewCancelSavings)
    public void onClickCancelSavings() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickCancelSavings() -> ");
        }

        // check if account is available for reverse or not...
        boolean accountCanBeReversed = AccountStore.getInstance().getSelectedAccount().getPravo() != 0;
        // A getPravo() of 0 shows a dismissible dialog; any other value opens
        // CancelSavingsFragment through showFragment, so back returns here. A selected account
        // must exist.
        if (!accountCanBeReversed) {
            SimpleConfirmationDialogFragment.createDismissible(getString(R.string.no_right_cancel_savings), "",true)
                    .show(getSupportFragmentManager(), getLogTag());
        } else {
            showFragment(new CancelSavingsFragment());
        }

    }

    @OnClick(R.id.imageViewFilters)
    public void onClickFilters() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickFilters()");
        }
        // Date-only mode opens the filters through newInstance(true, 0), which shows only the
        // period rows. Otherwise the default constructor is used.
        if (dateOnlyFilter == true) {

            // Pushed onto the same container, so back pops the filters and returns to the previous
            // fragment.
            FragmentNavigator.pushFragment(AccountDetailsFiltersFragment.newInstance(true, 0), mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());

        } else {

            FragmentNavigator.pushFragment(new AccountDetailsFiltersFragment(), mFrameLayoutFragmentContainer.getId(), getSupportFragmentManager());
        }
    }


    @OnItemSelected(R.id.spinnerCurrency)
    public void onCurrencySelected(int index) {
        if (DEBUG) {
            Log.d(getLogTag(), "onCurrencySelected() -> index:" + index);
        }

        // In account-selection mode no requests are queued. Apart from the skipped first callback,
        // every selection, even of the current index, updates the adapter and the default state
        // and posts a CurrencyChangedEvent.
        if (accountSelectionEnabled == true) {
            if (!skipNextCurrencySelection) {
                currencyAdapter.setSelectedPosition(index);
                AccountStore.getInstance().setDefaultState(currencyAdapter.getItem(index));
                EventBus.getInstance().post(new CurrencyChangedEvent());
            } else {
                skipNextCurrencySelection = false;
            }

            return;
        }
        // Otherwise only a real change acts. For example, with the adapter at 0 and the user
        // picking 2, position 2 becomes the default state and seven actions are queued.
        if (currencyAdapter.getSelectedPosition() != index) {
            currencyAdapter.setSelectedPosition(index);
            AccountStore.getInstance().setDefaultState(currencyAdapter.getItem(index));
            // During the skipped first callback the adapter and default state are still updated,
            // but nothing is queued.
            if (!skipNextCurrencySelection) {

                // These seven actions are sent in this order, one per response: transactions,
                // details, states, cards, assignees, card statistics, transaction statistics.
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_transactions");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_details");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_states");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_cards");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_assignees");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_card_statistics");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_transaction_statistics");

                // Called directly without checking httpInProgress, so the new head is sent at once
                // even while another response is pending.
                processHttpQueue();
            }
        }

        // Cleared on this path too, so exactly one callback is skipped after start.
        skipNextCurrencySelection = false;

    }

    @OnClick(R.id.textViewSetRates)
    public void onClickOnRates() {

        if (DEBUG) {
            Log.d(getLogTag(), "onClickOnRates() -> ");
        }

        // The rates text only posts an event; whichever subscriber handles RatesEvent decides what
        // follows.
        EventBus.getInstance().post(new RatesEvent());
    }

    @Subscribe
    public void onNoInternetConnectionModel(NoInternetConnectionModel model) {
        // The message is formatted with the app name. Passing this as listener means confirming
        // the dialog leads to onConfirm and a back press.
        SimpleConfirmationDialogFragment.createWithToggle(true,String.format(getString(R.string.no_connection), getString(hr.abba.kovanica.R.string.app_name)), "", this)
                .show(getSupportFragmentManager(), getLogTag());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        // Binding must follow setContentView and come before initFromIntent, which uses the bound
        // views.
        ButterKnife.bind(this);
        initFromIntent();
    }

}
