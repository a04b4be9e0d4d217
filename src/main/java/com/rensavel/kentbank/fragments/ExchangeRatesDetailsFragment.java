/*
 * Shows the exchange rates of one currency. newInstance stores a CurrencyExchangeRateModel and an
 * optional date string in the fragment arguments. onCreateView inflates the layout, binds the
 * annotated fields through ButterKnife, and then calls populateFromArguments. That method fills
 * the header from the model and appends one label/value row per rate into the content
 * LinearLayout.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class ExchangeRatesDetailsFragment extends BaseFragment {
    /**
     * Both values go into the arguments bundle, so they are restored with the fragment; the date
     * row is shown only when the date key is present.
     */
    public static ExchangeRatesDetailsFragment newInstance(CurrencyExchangeRateModel item, String date) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE_DATA, item);
        bundle.putString(KEY_BUNDLE_DATE, date);
        ExchangeRatesDetailsFragment fragment = new ExchangeRatesDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys are private, so newInstance is the only way to supply the arguments this fragment
     * reads.
     */
    private final static String KEY_BUNDLE_DATA = "com.gauss.kentbank.activities.ExchangeRatesDetailsFragment.bundle_key_data";

    private final static String KEY_BUNDLE_DATE = "com.gauss.kentbank.activities.ExchangeRatesDetailsFragment.bundle_key_date";

    @BindView(R.id.imageViewItem)
    ImageView mImageViewItem;

    @BindView(R.id.textViewForeignExchangeAverage)
    TextViewCustom mTextViewForeignExchangeAverage;

    @BindView(R.id.textViewForeignExchangeBuyingSelling)
    TextViewCustom mTextViewForeignExchangeBuyingSelling;

    @BindView(R.id.textViewCurrencyKey)
    TextViewCustom mTextViewCurrencyKey;

    @BindView(R.id.textViewCurrencyValue)
    TextViewCustom mTextViewCurrencyValue;

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run after inflation and before populateFromArguments, because that
        // method writes to the bound fields.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_exchange_rate_details, container, false);
        ButterKnife.bind(this, rootView);
        populateFromArguments();
        return rootView;
    }

    /**
     * Each call appends to the end of mLinearLayoutContent, so rows appear on screen in the order
     * populateFromArguments calls this method.
     */
    private void addDetailRow(LayoutInflater inflater, String title, String value) {
        if(DEBUG)
            Log.d(getLogTag(), "addView() -> title: " + title + " value: " + value);
        // Inflating with a null parent drops the layout params declared on the row's root, so
        // addView gives the row the LinearLayout's default params.
        View rowView = inflater.inflate(R.layout.item_currency_detail, null);
        TextView textViewTitle = (TextView) rowView.findViewById(R.id.textViewItem);
        textViewTitle.setText(title);
        TextView textViewValue = (TextView) rowView.findViewById(R.id.textViewItemValue);
        textViewValue.setText(value);
        mLinearLayoutContent.addView(rowView);
    }

    private void populateFromArguments() {
        // Without arguments or without the model key, nothing is filled in and the views keep what
        // the layout declares.
        if(getArguments() != null && getArguments().containsKey(KEY_BUNDLE_DATA)) {
            final CurrencyExchangeRateModel item = getArguments().getParcelable(KEY_BUNDLE_DATA);
            // These two labels are hidden before the null check, so they are hidden even when the
            // stored model is null; INVISIBLE still reserves their space.
            mTextViewForeignExchangeAverage.setVisibility(View.INVISIBLE);
            mTextViewForeignExchangeBuyingSelling.setVisibility(View.INVISIBLE);
            if(item != null) {
                // The icon is chosen from the model's currency code through
                // AppConstants.Currency.getIconByCode.
                mImageViewItem.setImageResource(AppConstants.Currency.getIconByCode(item.getSifval()));

                mTextViewCurrencyKey.setText(item.getValuta());
                mTextViewCurrencyValue.setText(item.getValutaIme());

                // Built from the fragment's context field and passed to every addDetailRow call.
                LayoutInflater inflater = LayoutInflater.from(context);

                // The date row, when present, comes first; the stored string is converted for
                // display by DateStringUtils.toCroatianDate.
                if(getArguments().containsKey(KEY_BUNDLE_DATE))
                    addDetailRow(inflater,
                            DateStringUtils.capitalize(getString(R.string.in_the_application_of)),
                            DateStringUtils.toCroatianDate(getArguments().getString(KEY_BUNDLE_DATE)));

                // Seven rows always follow for a non-null model. Their numeric values go through
                // String.valueOf, so no locale or decimal formatting is applied here.
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.currency)),
                        item.getValuta());
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.unit)),
                        String.valueOf(item.getParitet()));
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.buyer_effective)),
                        String.valueOf(item.getKupovniEf()));
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.buyer_foreign)),
                        String.valueOf(item.getKupovniDev()));
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.average)),
                        String.valueOf(item.getSrednji()));
                // The order is buying rates, then the average rate, then selling rates; effective
                // and foreign ("Dev") rates appear in mirrored order on each side of the average.
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.sseller_foreign)),
                        String.valueOf(item.getProdajniDev()));
                addDetailRow(inflater,
                        DateStringUtils.capitalize(getString(R.string.seller_effective)),
                        String.valueOf(item.getProdajniEf()));
            }
        }
    }
}
