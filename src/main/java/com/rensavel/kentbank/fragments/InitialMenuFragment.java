/*
 * Builds the pre-login main menu: three navigation rows, language buttons and a register entry,
 * and reacts to the replies of the network requests those rows start. onCreateView binds the views
 * through ButterKnife and then calls setupViews, which fills mLinearLayoutContent from
 * navigationItems. A row tap reaches onItemClickMainNavigation with the row's index. The
 * exchange-rate and location rows show a progress dialog and fire asynchronous requests, whose
 * outcomes arrive as Otto bus events at onExchangeRatesReceived, onSuccess or onError; those
 * handlers open the matching screen or post a message event. Choosing a language stores it and
 * restarts at LoginActivity.
 */
package com.rensavel.kentbank.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.ExchangeRatesActivity;
import com.rensavel.kentbank.activities.FinancialCalculatorActivity;
import com.rensavel.kentbank.activities.LocationServicesActivity;
import com.rensavel.kentbank.activities.LoginActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.api.LocationsRequestTask;
import com.rensavel.kentbank.events.ErrorEvent;
import com.rensavel.kentbank.events.LocationsResponseEvent;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.NavigationItemModel;
import com.rensavel.kentbank.models.NoInternetConnectionModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseLocationsRootModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.LocaleManager;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class InitialMenuFragment extends BaseFragment {

    /**
     * Bound fields are package-private because InitialMenuFragment_ViewBinding assigns them
     * directly; a private field could not be set from that class.
     */
    @BindView(R.id.relativeLayoutRegister)
    RelativeLayout mRelativeLayoutRegister;

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    @BindView(R.id.imageViewButtonCroatian)
    ImageView mImageViewCroatian;

    @BindView(R.id.imageViewButtonEnglish)
    ImageView mImageViewEnglish;

    @BindArray(R.array.languages_keys)
    public String[] mLanguageKeys;

    @BindArray(R.array.languages_values)
    public String[] mLanguageValues;

    @BindView(R.id.imageViewButtonRussian)
    ImageView mImageViewRussian;

    @BindView(R.id.textViewVersionName)
    TextView mTextViewVersionName;

    /**
     * Rebuilt on every setupViews call. A row's position in this list is the index passed to
     * onItemClickMainNavigation, so the rows and the list entries must stay in the same order.
     */
    private ArrayList<NavigationItemModel> navigationItems;

    /**
     * Inflates one row, shows the item's title in black next to its icon, and wires a click on the
     * row's container to onItemClickMainNavigation. index is final so the anonymous listener can
     * capture it.
     */
    private void addNavigationItem(LayoutInflater inflater, NavigationItemModel navigationItemModel, final int index) {
        // Inflated with no parent; the row is attached to mLinearLayoutContent only by the addView
        // at the end.
        View view = inflater.inflate(R.layout.item_navigation, null);
        TextView textView = view.findViewById(R.id.textViewItemNavigation);
        textView.setText(navigationItemModel.getmNavigationTitle());
        textView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        ImageView imageView = view.findViewById(R.id.imageViewItemNavigation);
        imageView.setImageResource(navigationItemModel.getmNavigationImage());
        final LinearLayout linearLayoutItemNavigation = view.findViewById(R.id.linearLayoutItemNavigation);
        linearLayoutItemNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickMainNavigation(index);
            }
        });
        mLinearLayoutContent.addView(view);
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Each call appends a fresh
     * set of rows to mLinearLayoutContent.
     */
    private void setupViews() {
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.screen_title_main_menu));
            navigationListener.setCallSupportVisible(true);
        }
        KentBank.getInstance().setSuppressEvents(true);
        // Falls back to the default server address when none has been selected yet
        if (SessionManager.getInstance().getSelectedUrl(context) == null) {
            SessionManager.getInstance().setSelectedUrl(context, "https://server.example:8443/otmServer.svc/");
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        navigationItems = new ArrayList<>();
        // Each item's activity tag is the target activity's simple class name, and
        // onItemClickMainNavigation compares tags against the same getSimpleName values, so
        // renaming a class keeps both sides in step. The rows get indices 0, 1 and 2 in this
        // order.
        navigationItems.add(new NavigationItemModel(R.drawable.ic_tecajna_lista_black, getString(R.string.currency_list), null, ExchangeRatesActivity.class.getSimpleName(), 0, 0));
        navigationItems.add(new NavigationItemModel(R.drawable.ic_fin_kalkulatori_black, getString(R.string.financial_calculator), null, FinancialCalculatorActivity.class.getSimpleName(), 0, 0));
        navigationItems.add(new NavigationItemModel(R.drawable.ic_lokacijske_usluge_black, getString(R.string.location_services), null, LocationServicesActivity.class.getSimpleName(), 0, 0));

        for (int i = 0; i < navigationItems.size(); i++) {
            addNavigationItem(inflater, navigationItems.get(i), i);
        }
        mTextViewVersionName.setTextColor(ContextCompat.getColor(context, R.color.colorGraySecondary));
        if (DEBUG) {
            Log.d(getLogTag(), "language: " + LocaleManager.getLanguage(context));
        }
        // Both language buttons are first reset to the unselected circle, and the branch below
        // then marks one. Only "hr" selects the Croatian button; any other stored language, "en"
        // or not, highlights the English button.
        mImageViewCroatian.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        mImageViewEnglish.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        if (LocaleManager.getLanguage(context).equals("hr")) {
            mImageViewCroatian.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language_selected));
            mImageViewEnglish.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        } else {
            mImageViewEnglish.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language_selected));
            mImageViewCroatian.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        }

        // Fills the version_build format string with three arguments, the last of them empty.
        mTextViewVersionName.setText(getString(R.string.version_build, "1.6.07", String.valueOf(1156), ""));
    }


    /**
     * Dispatches a row tap by the item's activity tag. The exchange-rate and location rows do not
     * open their screen here: they show a progress dialog and start a request, and the bus handler
     * for the reply opens the screen later. The calculator row needs no data, so its activity
     * starts at once. An item with no tag only shows a toast, and a tag that matches none of the
     * three does nothing.
     */
    private void onItemClickMainNavigation(int index) {
        if (DEBUG) {
            Log.d(getLogTag(), "onItemClickMainNavigation() -> position: " + index + " title: " + navigationItems.get(index).getmNavigationTitle());
        }
        if (navigationItems.get(index).getmActivityTag() != null) {
            if (navigationItems.get(index).getmActivityTag().equals(ExchangeRatesActivity.class.getSimpleName())) {
                if (navigationListener != null) {
                    // The progress dialog is requested from the host as a URI path rather than
                    // shown directly.
                    navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                }
                // Requests today's rates, with the date formatted by AppConstants.DATE_FORMAT; the
                // handler in this class for the reply is onExchangeRatesReceived.
                BankApi.getExchangeRate(context, DateStringUtils.formatDateMillis(DateStringUtils.currentTimeMillis(), AppConstants.DATE_FORMAT));
            } else {
                if (navigationItems.get(index).getmActivityTag().equals(LocationServicesActivity.class.getSimpleName())) {
                    if (navigationListener != null) {
                        navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
                    }
                    LocationsRequestTask locationsRequestTask = new LocationsRequestTask();
                    // Sends a POST to the endpoint built from the context and "poslovnice". The
                    // handlers in this class for its replies are onSuccess for a
                    // LocationsResponseEvent and onError for an ErrorEvent.
                    locationsRequestTask.setMethod("POST");
                    locationsRequestTask.setEndpoint(context, "poslovnice");
                    locationsRequestTask.start();
                } else {
                    if (navigationItems.get(index).getmActivityTag().equals(FinancialCalculatorActivity.class.getSimpleName())) {
                        navigationListener.startActivity(FinancialCalculatorActivity.createIntent(context));
                    }
                }
            }
        } else {
            Toast.makeText(context, navigationItems.get(index).getmNavigationTitle() + " treba implementirati", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the host activity and opens LoginActivity, so the menu is left behind and the next
     * screen is created after the new language has been stored.
     */
    public void navigateToLogin() {
        getActivity().finish();
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @OnClick(R.id.imageViewButtonCroatian)
    public void onClickCroatian() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickCroatian() -> ");
        }
        // The language is stored before navigateToLogin runs, so LoginActivity starts after the
        // change. The background swap mirrors the "hr" branch of setupViews.
        LocaleManager.setLanguage(context, "hr");
        mImageViewCroatian.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language_selected));
        mImageViewEnglish.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        navigateToLogin();
    }

    @OnClick(R.id.imageViewButtonEnglish)
    public void onClickEnglish() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickEnglish() -> ");
        }
        // Same sequence as onClickCroatian, with "en" stored and the highlight on the English
        // button.
        LocaleManager.setLanguage(context, "en");
        mImageViewCroatian.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language));
        mImageViewEnglish.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_language_selected));
        navigateToLogin();
    }

    @OnClick(R.id.relativeLayoutRegister)
    @Optional
    public void onClickRegister() {
        // With a stored signature key, the PIN screen is created with that key; when the
        // preference is null, ActivationFragment is shown instead. The preference is read twice,
        // once for the test and once for the argument.
        if (navigationListener != null) {
            navigationListener.showFragment(PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key") != null
                    ? PinFragment.newInstanceWithSignature(PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key"))
                    : new ActivationFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupViews, which reads the bound views. The telephone-number
        // request is given the application context rather than the fragment's context.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_initial_menu, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        BankApi.getTelephoneNumber(context.getApplicationContext());
        return view;
    }

    @Subscribe
    public void onError(final ErrorEvent errorEvent) {
        if (DEBUG) {
            Log.d(getLogTag(), "onError() -> " + errorEvent.getBody());
        }
        if (errorEvent.getBody() == null) {
            // The Handler is created on the main looper, so the delayed post runs on the UI thread
            // whichever thread delivered the error.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().post(new NoInternetConnectionModel());
                }
            }, getResources().getInteger(R.integer.animation_duration_transition));
        } else {
            EventBus.getInstance().post(new MessageEvent(errorEvent.getBody()));
        }
    }

    @Subscribe
    public void onExchangeRatesReceived(ResponseCurrencyExchangeRateModel responseCurrencyExchangeRateModel) {
        // An empty rate list opens AlertActivity with the no-data action instead of the rates
        // screen. Otherwise the whole response goes to ExchangeRatesActivity with the private
        // account type.
        if (responseCurrencyExchangeRateModel.getTecajdata().size() == 0) {
            if (navigationListener != null) {
                navigationListener.startActivity(AlertActivity.createActionIntent(context, "com.gauss.kentbank.activities.AlertActivity.action_no_data"));
            }
        } else {
            if (navigationListener != null) {
                navigationListener.startActivity(ExchangeRatesActivity.createIntent(context, AppConstants.AccountType.privateAccount.getValue(), responseCurrencyExchangeRateModel));
            }
        }
    }

    @Subscribe
    public void onSuccess(LocationsResponseEvent locationsResponseEvent) {
        if (DEBUG) {
            Log.d(getLogTag(), "onSuccess() -> " + locationsResponseEvent.getBody());
        }
        if (locationsResponseEvent != null && locationsResponseEvent.getBody() != null) {
            EventBus.getInstance().post(new MessageEvent());
            if (navigationListener != null) {
                // Parsing happens only while a navigationListener exists, since starting the
                // activity through it is the only use of the result.
                ResponseLocationsRootModel responseLocationsRootModel = new Gson().fromJson(locationsResponseEvent.getBody(), ResponseLocationsRootModel.class);
                if (responseLocationsRootModel != null && responseLocationsRootModel.getPoslovniceRespResult() != null && !responseLocationsRootModel.getPoslovniceRespResult().getPoslovnicedata().isEmpty()) {
                    navigationListener.startActivity(LocationServicesActivity.createIntent(context, responseLocationsRootModel.getPoslovniceRespResult().getPoslovnicedata()));
                }
            }
        } else {
            EventBus.getInstance().post(new MessageEvent(getString(R.string.error_unknown)));
        }
    }
}
