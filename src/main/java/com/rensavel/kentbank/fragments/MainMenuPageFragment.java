/*
 * Shows one page of the main menu as a list of navigation entries filtered by account type and
 * token status, and turns a tap either into an immediate activity launch or into a backend request
 * whose reply arrives later as a bus event. A tap that waits for a reply stores its row in
 * selectedPosition. The Otto @Subscribe handlers (accounts, exchange rates, messages, locations,
 * e-goods, errors) then launch the matching activity or a no-data alert and reset selectedPosition
 * to -1. Only a page flagged active through setActive reacts to taps, and most handlers also
 * ignore replies while it is inactive. Arguments written by newInstance drive loadNavigationItems,
 * which runs in onCreateView after view binding.
 */
package com.rensavel.kentbank.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.AccountsActivity;
import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.CurrencyConversionActivity;
import com.rensavel.kentbank.activities.EGoodsActivity;
import com.rensavel.kentbank.activities.ExchangeRatesActivity;
import com.rensavel.kentbank.activities.FinancialCalculatorActivity;
import com.rensavel.kentbank.activities.LocationServicesActivity;
import com.rensavel.kentbank.activities.MTokenActivity;
import com.rensavel.kentbank.activities.MessagesActivity;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.activities.SettingsActivity;
import com.rensavel.kentbank.adapters.MainMenuAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.models.NavigationItemModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseLocationsRootModel;
import com.rensavel.kentbank.models.ResponseMessagesModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.AppConstants.AccountSubType;
import com.rensavel.kentbank.utils.AppConstants.AccountType;
import com.rensavel.kentbank.utils.AppConstants.MTokenFilter;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MainMenuPageFragment extends BaseFragment {


    @BindView(R.id.listViewNavigationItems)
    ListView mListVieNavigationItems;

    /**
     * Starts empty and is replaced by the SessionManager list when the arguments carry an account
     * type; onAccountsReceived and onItemClickMainNavigation index it with the same position they
     * pass to the adapter.
     */
    private ArrayList<NavigationItemModel> navigationItems = new ArrayList<>();
    private MainMenuAdapter adapter;
    /**
     * Stays -1 until loadNavigationItems reads the arguments, and getAccountType trusts it only
     * when it is above zero.
     */
    private int accountType = -1;
    /**
     * Token status code from the arguments; loadNavigationItems maps it onto an MTokenFilter.
     */
    private int mTokenStatus = -1;
    /**
     * Row of the tap whose backend reply is still pending, or -1 when none is pending; every reply
     * handler sets it back to -1.
     */
    private int selectedPosition = -1;
    /**
     * Gate checked by the click handler and by most bus handlers.
     */
    private boolean active = false;

    /**
     * Needs the bound list view, so it must run after ButterKnife.bind.
     */
    private void loadNavigationItems() {

        if (navigationItems == null) {
            navigationItems = new ArrayList<>();
        }
        // Clears the suppress-events flag on the KentBank singleton each time the page builds its
        // list.
        KentBank.getInstance().setSuppressEvents(false);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type")) {

            if(DEBUG) Log.d(getLogTag(), "bundle key: "+bundle.getInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type")+" bundle title: "+bundle.getString("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_title"));
            accountType = bundle.getInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type");
            bundle.getString("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_title");
            mTokenStatus = bundle.getInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_mToken_status");
            MTokenFilter mTokenFilter;
            // A status equal to all's code selects all, one equal to onlyToken's code selects
            // onlyToken, and any other value falls back to noToken.
            if (mTokenStatus == MTokenFilter.all.getCode()) {
                mTokenFilter = MTokenFilter.all;
            } else if (mTokenStatus == MTokenFilter.onlyToken.getCode()) {
                mTokenFilter = MTokenFilter.onlyToken;
            } else {
                mTokenFilter = MTokenFilter.noToken;
            }
            // Any account type other than privateAccount's value is treated as businessAccount.
            navigationItems = SessionManager.getInstance().getNavigationItems(this.context, (accountType == AccountType.privateAccount.getValue() ? AccountType.privateAccount : AccountType.businessAccount), mTokenFilter);
        }


        // The adapter is created only once, so when the view is recreated the existing adapter is
        // reattached to the new list view.
        if (adapter == null) {
            adapter = new MainMenuAdapter(this.context, navigationItems);
        }
        mListVieNavigationItems.setAdapter(adapter);

    }


    /**
     * Stores the three values under the keys that loadNavigationItems and the getters read back;
     * because they are fragment arguments, they survive recreation of the fragment.
     */
    public static MainMenuPageFragment newInstance(int accountType, String title, int mTokenStatus) {

        Bundle bundle = new Bundle();
        bundle.putInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type", accountType);
        bundle.putString("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_title", title);
        bundle.putInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_mToken_status", mTokenStatus);
        MainMenuPageFragment fragment = new MainMenuPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Returns the loaded field when it is above zero, then the argument value, then 0. For
     * example, before onCreateView the field is still -1, so the argument is returned. Assumes
     * arguments were set, as newInstance does.
     */
    public int getAccountType() {
        if(accountType > 0) {
            return accountType;
        }
        if (getArguments().containsKey("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type")) {
            return getArguments().getInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type");
        }
        return 0;
    }


    /**
     * Null when the title key is absent.
     */
    public String getAccountTitle() {
        if (getArguments().containsKey("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_title")) {
            return getArguments().getString("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_title");
        }
        return null;

    }


    /**
     * Maps the stored account type to a resource through AccountType.getResourceFor, or returns 0
     * when the key is absent.
     */
    public int getAccountCategory() {
        if (getArguments().containsKey("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type")) {
            return AccountType.getResourceFor(getArguments().getInt("com.gauss.kentbank.fragments.MainMenuPageFragment.key_account_type"));
        }
        return 0;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Whoever switches between pages must set this, because an inactive page ignores taps and most
     * replies.
     */
    public void setActive(boolean active) {
        this.active = active;
    }


    @Subscribe
    public void onAccountsReceived(ResponseAccountsRootModel response) {
        if (!active || this.navigationListener == null || selectedPosition == -1) {
            selectedPosition = -1;
            return;
        }
        if (DEBUG) {
            Log.d(getLogTag(), "received response!");
        }
        // An empty getPartije list shows the no-data alert instead of opening payments.
        if (response.getRacRespResult().getPartije().size() == 0) {
            this.navigationListener.startActivity(AlertActivity.createActionIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
            selectedPosition = -1;
            return;
        }
        if (this.adapter != null) {
            // Rereads the pending row; only a PaymentsActivity tag builds an intent, from the
            // row's account type and the account result.
            NavigationItemModel navigationItem = adapter.getItem(selectedPosition);

            if (navigationItem != null) {
                String tag = navigationItem.getmActivityTag();
                if (tag != null) {
                    Intent paymentActivity = tag.equals(PaymentsActivity.class.getSimpleName())
                            ? PaymentsActivity.createIntent(this.context, navigationItems.get(this.selectedPosition).getmAccountType(), response.getRacRespResult())
                            : null;
                    this.navigationListener.startActivity(paymentActivity);
                }
            } else {
                this.navigationListener.startActivity(AlertActivity.createActionIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
            }
        } else {
            this.navigationListener.startActivity(AlertActivity.createActionIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
        }
        // Clears the pending row so the next tap is dispatched from its own position.
        selectedPosition = -1;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main_menu_page, container, false);
        // Binding must come before loadNavigationItems, which sets the adapter on
        // mListVieNavigationItems.
        ButterKnife.bind(this, view);
        loadNavigationItems();
        return view;
    }

    /**
     * Reacts to any EGoodModel event. The active page opens EGoodsActivity, and an inactive page
     * that has a listener shows the no-data alert instead.
     */
    @Subscribe
    public void onEgoodsRecieved(EGoodModel event) {

        if (DEBUG) Log.d(getLogTag(), "onEgoodsRecieved() ->");
        if (!active || this.navigationListener == null) {
            if (this.navigationListener != null) {
                this.navigationListener.startActivity(AlertActivity.createActionIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
            }

        } else {
            this.navigationListener.startActivity(EGoodsActivity.createIntent(context));
        }
        selectedPosition = -1;
    }

    /**
     * On the active page this clears the pending row. After 500 ms on the main looper it posts a
     * MessageEvent with the unknown-error text, then a NoInternetConnectionModel.
     */
    @Subscribe
    public void onError(ErrorEvent event) {
        if (active) {
            if (DEBUG) {
                Log.d("nastag", "onSuccess() -> " + event.getBody());
            }
            selectedPosition = -1;

            // Resolved now, while the fragment is attached; getString on a detached fragment would
            // throw inside the delayed runnable.
            final String message = getString(R.string.error_unknown);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageEvent messageEvent = new MessageEvent(message);
                    EventBus.getInstance().post(messageEvent);
                    NoInternetConnectionModel noInternetConnectionModel = new NoInternetConnectionModel();
                    EventBus.getInstance().post(noInternetConnectionModel);
                }
            }, 500);

        }
    }

    /**
     * An empty getTecajdata list shows the no-data alert; otherwise ExchangeRatesActivity opens
     * with this page's accountType and the response.
     */
    @Subscribe
    public void onExchangeRatesReceived(ResponseCurrencyExchangeRateModel response) {
        if (active) {
            if (response.getTecajdata().size() == 0) {
                if (this.navigationListener != null) {
                    this.navigationListener.startActivity(AlertActivity.createActionIntent(this.context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
                }
            } else {
                if (this.navigationListener != null) {
                    this.navigationListener.startActivity(ExchangeRatesActivity.createIntent(this.context, this.accountType, response));
                }
            }
            selectedPosition = -1;
        }
    }

    @OnItemClick(R.id.listViewNavigationItems)
    public void onItemClickMainNavigation(int position) {
        if (active) {

            if (DEBUG) {
                Log.d(getLogTag(), "onItemClickMainNavigation() -> position: " + position + " title: " + adapter.getItem(position).getmNavigationTitle());
            }

            // While an earlier reply is pending, the stored row wins over the new tap. For
            // example, tap row 2 (Payments, awaiting accounts) and then row 5: row 2 is dispatched
            // again.
            if (selectedPosition == -1) {
                selectedPosition = position;
            }

            String activityTag = adapter.getItem(selectedPosition).getmActivityTag();
            String fragmentTag = adapter.getItem(selectedPosition).getmFragmentTag();
            if (DEBUG) {
                Log.d(getLogTag(), "ActivityTag: " + activityTag + "FragmentTag: " + fragmentTag);
            }
            // A row with an empty activity tag shows a "not yet implemented" toast.
            if (!TextUtils.isEmpty(activityTag)) {
                // Accounts, Settings, CurrencyConversion, FinancialCalculator, EGoods, MToken and
                // Messages reset the pending row at once. Payments, ExchangeRates and Locations
                // keep it and show a progress dialog until their reply handler resets it.
                if (activityTag.equals(AccountsActivity.class.getSimpleName())) {

                    Intent accountActivity = AccountsActivity.createIntent(this.context, navigationItems.get(this.selectedPosition).getmAccountType(), navigationItems.get(this.selectedPosition).getmAccountSubType(), navigationItems.get(this.selectedPosition).getmNavigationTitle());
                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(accountActivity);
                    }
                    selectedPosition = -1;

                } else if (activityTag.equals(PaymentsActivity.class.getSimpleName())) {

                    if (this.navigationListener != null) {
                        // The progress dialog is requested from the listener through a URI path.
                        this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    // Clears any previously selected account before the fresh account list is
                    // requested.
                    AccountStore.getInstance().setSelectedAccount(null);
                    // The row's stored type and sub-type are turned into enums through fromValue;
                    // the reply arrives in onAccountsReceived.
                    BankApi.getAccounts(this.context, (AccountType.fromValue(navigationItems.get(selectedPosition).getmAccountType())), AccountSubType.fromValue(navigationItems.get(selectedPosition).getmAccountSubType()));

                } else if (activityTag.equals(ExchangeRatesActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    // Asks for the rates of the current day, formatted with
                    // AppConstants.DATE_FORMAT; the reply arrives in onExchangeRatesReceived.
                    BankApi.getExchangeRate(this.context, DateStringUtils.formatDateMillis(DateStringUtils.currentTimeMillis(), AppConstants.DATE_FORMAT));

                } else if (activityTag.equals(LocationServicesActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    // Sends a POST to the "poslovnice" endpoint; the reply arrives as a
                    // LocationsResponseEvent in onSuccess.
                    LocationsRequestTask locationsRequestTask = new LocationsRequestTask();
                    locationsRequestTask.setMethod("POST");
                    locationsRequestTask.setEndpoint(this.context, "poslovnice");
                    locationsRequestTask.start();
                } else if (activityTag.equals(SettingsActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(SettingsActivity.createIntent(this.context));
                    }
                    selectedPosition = -1;
                } else if (activityTag.equals(CurrencyConversionActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(CurrencyConversionActivity.createIntent(this.context));
                    }
                    selectedPosition = -1;
                } else if (activityTag.equals(FinancialCalculatorActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(FinancialCalculatorActivity.createIntent(this.context));
                    }
                    selectedPosition = -1;
                } else if (activityTag.equals(MessagesActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }

                    // The request is sent and the row is cleared at once, because
                    // onMessagesRecieved does not depend on selectedPosition.
                    BankApi.getMessages(this.context);
                    selectedPosition = -1;

                } else if (activityTag.equals(EGoodsActivity.class.getSimpleName())) {
                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(EGoodsActivity.createIntent(this.context));
                    }
                    selectedPosition = -1;
                } else if (activityTag.equals(MTokenActivity.class.getSimpleName())) {

                    if (this.navigationListener != null) {
                        this.navigationListener.startActivity(MTokenActivity.newIntent(this.context));
                    }
                    selectedPosition = -1;

                }
            } else {
                selectedPosition = -1;
                Toast.makeText(context, navigationItems.get(position).getmNavigationTitle() + " not yet implemented", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Opens MessagesActivity with the response, after shortening long getOpis texts on both lists
     * in place.
     */
    @Subscribe
    public void onMessagesRecieved(ResponseMessagesModel response) {
        if (DEBUG) {
            Log.d(getLogTag(), "onMessagesRecieved() ->");
        }
        if (!active || this.navigationListener == null) {
            selectedPosition = -1;
            return;
        }
        // When both lists are empty, the response is passed on unchanged.
        if (response.getObavijestiNews().size() == 0 && response.getObavijestiOsobne().size() == 0) {
            this.navigationListener.startActivity(MessagesActivity.newIntent(this.context, response));
            selectedPosition = -1;
            return;
        }

        String string;

        // Truncate overly long message descriptions
        for (int i = 0; i < response.getObavijestiNews().size(); i++) {

            string = response.getObavijestiNews().get(i).getOpis();
            // A description longer than 6000 characters is replaced by its first 5999 characters.
            // For example, a 7000-character description becomes 5999 characters long, while one of
            // exactly 6000 is kept whole.
            if(string.length() > 6000) {
                string = string.substring(0, 5999);
                response.getObavijestiNews().get(i).setOpis(string);
            }
        }

        for (int i = 0; i < response.getObavijestiOsobne().size(); i++) {
            string = response.getObavijestiOsobne().get(i).getOpis();
            if(string.length() > 6000) {
                string = string.substring(0, 5999);
                response.getObavijestiOsobne().get(i).setOpis(string);
            }
        }

        this.navigationListener.startActivity(MessagesActivity.newIntent(this.context, response));
        selectedPosition = -1;
    }

    /**
     * Active page only: parses the location reply with Gson and opens LocationServicesActivity
     * when getPoslovnicedata is not empty; otherwise it opens nothing.
     */
    @Subscribe
    public void onSuccess(LocationsResponseEvent event) {
        if (active) {
            if (DEBUG) {
                Log.d(getLogTag(), "onSuccess() -> " + event.getBody());
            }
            selectedPosition = -1;
            if (event != null && event.getBody() != null) {

                // A MessageEvent with no text is posted before parsing whenever a body is present.
                EventBus.getInstance().post(new MessageEvent());

                if (this.navigationListener != null) {
                    ResponseLocationsRootModel response = new Gson().fromJson(event.getBody(), ResponseLocationsRootModel.class);
                    if (response != null && response.getPoslovniceRespResult() != null) {
                        if (!response.getPoslovniceRespResult().getPoslovnicedata().isEmpty()) {
                            this.navigationListener.startActivity(LocationServicesActivity.createIntent(this.context, response.getPoslovniceRespResult().getPoslovnicedata()));
                        }
                    }
                }
            } else {
                // A missing body posts the unknown-error text instead.
                EventBus.getInstance().post(new MessageEvent(getString(R.string.error_unknown)));
            }
        }
    }
}
