/*
 * Lists exchange rates for the account selected in AccountStore and marks which rates that account
 * can exchange from. onCreateView shows the selected account and requests rates. Each rates reply
 * rebuilds the list and schedules the next request 30 seconds later on handler, so polling
 * continues until onDestroy clears the handler. Picking an account writes it to the store and
 * redraws the account block, and also the list if rates have arrived. Tapping a rate pushes the
 * details fragment for it.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.adapters.CurrencyExchangeZapadAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.callbacks.AccountSelectionListener;
import com.rensavel.kentbank.fragments.dialogs.AccountPickerDialogFragment;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.CurrencyExchangeZapadModel;
import com.rensavel.kentbank.models.ResponseExchangeRatesZapadModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CurrencyExchangeZapadFragment extends BaseFragment implements CurrencyExchangeZapadAdapter.ExchangeClickListener, AccountSelectionListener {
    /**
     * Request code set on the picker's target; the pick itself comes back through
     * onAccountSelected by way of setSelectionListener.
     */
    private static int ACCOUNT_PICKER_REQUEST_CODE = 10000010;
    /**
     * 30000 ms gives 30 seconds between a rates reply and the next request.
     */
    private static int RATE_REFRESH_DELAY_MS = 30000;
    /**
     * A Handler built with no argument uses the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Latest rates reply; it is null until the first reply arrives, which onAccountSelected checks
     * for.
     */
    private ArrayList<CurrencyExchangeZapadModel> exchangeRates;
    private CurrencyExchangeZapadAdapter adapter;

    @BindView(R.id.exchangeRatesRecycler)
    RecyclerView recyclerView;

    @BindView(R.id.textViewFromAccountIBAN)
    TextViewCustom mTextViewFromAccountIBAN;
    @BindView(R.id.textViewFromAccountName)
    TextViewCustom mTextViewFromAccountName;
    @BindView(R.id.textViewFromAccountType)
    TextViewCustom mTextViewFromAccountType;
    @BindView(R.id.textViewFromAccountTitle)
    TextViewCustom fromAccountTitle;

    private void refreshRates() {
        BankApi.getExchangeRates(getContext());
    }

    private void bindAccountInfo() {
        // All three text fields read the store's selected account, so that account must be set
        // before this runs.
        fromAccountTitle.setTextColor(getResources().getColor(R.color.outflowColor));

        mTextViewFromAccountIBAN.setTextColor(getResources().getColor(R.color.navigation_text_color));
        mTextViewFromAccountName.setTextColor(getResources().getColor(R.color.navigation_text_color));
        mTextViewFromAccountType.setTextColor(getResources().getColor(R.color.navigation_text_color));

        mTextViewFromAccountIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        mTextViewFromAccountName.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        mTextViewFromAccountType.setText(AccountStore.getInstance().getSelectedAccount().getOpis());
    }

    public void setupRateList() {
        // a rate is exchangeable when the selected account holds its source currency
        ArrayList<StateModel> state = AccountStore.getInstance().getSelectedAccount().getStanje();
        // A null state list is treated as empty.
        if (state == null) state = new ArrayList<>();
        // Example: with state values 5 and 7 and a rate whose val1 is "7", the 5 sets the flag to
        // false, then the 7 sets it to true and ends the loop. With no state entries the inner
        // loop does not run, and each rate keeps whatever flag it already had.
        for (CurrencyExchangeZapadModel exchange : exchangeRates) {
            for (StateModel stanje : state) {
                if (Integer.parseInt(exchange.getVal1()) == stanje.getVal()) {
                    exchange.setExchangeable(true);
                    break;
                }
                exchange.setExchangeable(false);
            }
        }
        // Each call builds a new adapter; the divider decoration is added only once.
        adapter = new CurrencyExchangeZapadAdapter(getContext(), exchangeRates, this);
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            // Orientation 1 is DividerItemDecoration.VERTICAL.
            recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), 1));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onExchangeClick(CurrencyExchangeZapadModel exchange) {
        // The details fragment is pushed into the shared container with the tapped rate as its
        // argument.
        FragmentNavigator.pushFragment(CurrencyExchangeZapadDetailsFragment.newInstance(exchange), R.id.frameLayoutFragmentContainer, getFragmentManager());
    }

    @Override
    public void onAccountSelected(AccountModel account) {
        // The store is updated first because both calls below read it. setupRateList also needs
        // exchangeRates from an earlier response, so it is skipped until one arrives.
        AccountStore.getInstance().setSelectedAccount(account);
        bindAccountInfo();
        if (exchangeRates != null) {
            setupRateList();
        }
    }

    @OnClick(R.id.relativeLayoutAccountState)
    public void onClickAccounts() {
        if (DEBUG) {
            Log.d(getLogTag(), "onClickAccount() -> ");
        }
        AccountPickerDialogFragment accountPickerDialogFragment = new AccountPickerDialogFragment();
        accountPickerDialogFragment.setTargetFragment(this, ACCOUNT_PICKER_REQUEST_CODE);
        accountPickerDialogFragment.setSelectionListener(this);
        try {
            // If showing through getFragmentManager() throws, the dialog is shown through the
            // child fragment manager and the exception is printed.
            accountPickerDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            accountPickerDialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_currency_exchange_zapad, container, false);
        ButterKnife.bind(this, view);
        bindAccountInfo();
        refreshRates();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending posts stops the 30-second refresh loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void zapadExchangeRateResults(ResponseExchangeRatesZapadModel response) {
        // Each reply replaces the list and schedules exactly one follow-up request.
        exchangeRates = response.getExrates();
        setupRateList();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRates();
            }
        }, RATE_REFRESH_DELAY_MS);
    }
}
