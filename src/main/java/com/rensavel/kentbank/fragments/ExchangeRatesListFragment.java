/*
 * Lists the currency exchange rates from a ResponseCurrencyExchangeRateModel passed through
 * newInstance. onCreateView binds the views, then populateViews sets the toolbar title and the
 * date header and attaches the list adapter. populateViews also stores the response and date
 * fields. onItemClicked reads those fields to open ExchangeRatesDetailsFragment for the tapped
 * row, so it relies on populateViews having run first.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.rensavel.kentbank.adapters.CurrencyExchangeRateAdapter;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class ExchangeRatesListFragment extends BaseFragment {
    public static ExchangeRatesListFragment newInstance(ResponseCurrencyExchangeRateModel item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE_DATA, item);
        ExchangeRatesListFragment fragment = new ExchangeRatesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private final static String KEY_BUNDLE_DATA = "com.gauss.kentbank.activities.ExchangeRatesListFragment.bundle_key_data";

    @BindView(R.id.textViewDate)
    TextViewCustom mTextViewDate;

    @BindView(R.id.listViewContent)
    ListView mListViewContent;

    /**
     * Created once and kept across view recreations, so a rebuilt view reuses the first adapter
     * and its data.
     */
    private CurrencyExchangeRateAdapter adapter;
    private ResponseCurrencyExchangeRateModel response;
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_exchange_rate, container, false);
        ButterKnife.bind(this, rootView);
        populateViews();
        return rootView;
    }

    private void populateViews() {
        if(navigationListener != null)
            navigationListener.setToolbarTitle(DateStringUtils.capitalize(getString(R.string.currency_list)));
        if(getArguments() != null && getArguments().containsKey(KEY_BUNDLE_DATA)) {
            response = getArguments().getParcelable(KEY_BUNDLE_DATA);
            if(response != null) {
                // Only the text before the first space is kept: "X Y" becomes "X", and a value
                // with no space is kept whole.
                date = response.getOddatuma().split(" ")[0];
            } else {
                // no response: fall back to today's date
                date = DateStringUtils.formatDateMillis(DateStringUtils.currentTimeMillis(), AppConstants.DATE_FORMAT);
            }
            mTextViewDate.setText(DateStringUtils.toCroatianDate(date));
            if(adapter == null)
                adapter = new CurrencyExchangeRateAdapter(context, response.getTecajdata());
            // Set on every call, because a newly inflated ListView has no adapter even when the
            // adapter field is reused.
            mListViewContent.setAdapter(adapter);
        }
    }

    @OnItemClick(R.id.listViewContent)
    public void onItemClicked(int position) {
        if(DEBUG)
            Log.d(getLogTag(), "onItemClicked() -> " + position + " item: " + response.getTecajdata().get(position).getValutaIme());
        if(navigationListener != null)
            navigationListener.showFragment(ExchangeRatesDetailsFragment.newInstance(response.getTecajdata().get(position), date));
    }
}
