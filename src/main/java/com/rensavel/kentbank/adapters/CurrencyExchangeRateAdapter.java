/*
 * Lists exchange rates, one row per CurrencyExchangeRateModel, showing the currency icon, key and
 * name, the average rate and the buying/selling rates. The constructor takes an initial list and
 * registers on the Otto event bus. Each ResponseCurrencyExchangeRateModel delivered there replaces
 * the list and redraws the rows. Rows are recycled through a RecordHolder kept in the view's tag.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

public class CurrencyExchangeRateAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CurrencyExchangeRateModel> rates;

	public CurrencyExchangeRateAdapter(Context context, ArrayList<CurrencyExchangeRateModel> rates) {
		this.rates = rates;
		inflater = LayoutInflater.from(context);
		// Without this registration, onExchangeRatesReceived would never be called.
		EventBus.getInstance().register(this);
	}

	@Override
	public int getCount() {
		return rates.size();
	}

	@Override
	public CurrencyExchangeRateModel getItem(int position) {
		return rates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.item_currency_exchange_rate, parent, false);
			holder = new RecordHolder(row);
			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		CurrencyExchangeRateModel model = rates.get(position);
		holder.mTextViewCurrencyKey.setText(model.getValuta());
		holder.mTextViewCurrencyValue.setText(model.getValutaIme());
		// Locale.GERMAN gives a comma decimal separator and six decimals, e.g. 7.53 becomes
		// "7,530000".
		holder.mTextViewForeignExchangeAverage.setText(String.format(Locale.GERMAN, "%.6f", model.getSrednji()));
		// Buying and selling share one view as "buying / selling", e.g. "7,500000 / 7,560000".
		holder.mTextViewForeignExchangeBuyingSelling.setText(String.format(Locale.GERMAN, "%.6f", model.getKupovniDev()) + " / " + String.format(Locale.GERMAN, "%.6f", model.getProdajniDev()));
		// The icon is chosen by the model's sifval, not by the currency text shown beside it.
		holder.mImageViewItem.setImageResource(AppConstants.Currency.getIconByCode(model.getSifval()));

		return row;

	}

	/**
	 * Inner class as view holder
	 */
	static class RecordHolder {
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

		RecordHolder(View row) {
			ButterKnife.bind(this, row);
		}
	}

	/**
	 * Replaces the whole list with the delivered one and redraws; rows from the old list are not
	 * kept.
	 */
	@Subscribe
	public void onExchangeRatesReceived(ResponseCurrencyExchangeRateModel model) {
		this.rates = model.getTecajdata();
		notifyDataSetChanged();
	}
}
