/*
 * Backs a currency Spinner over a list of StateModel entries, each with an amount and a currency.
 * The closed view always shows the amount and currency at selectedPosition, not at the position
 * passed in. Drop-down rows show each entry's currency, its icon and a marker on the selected row.
 * selectedPosition is tracked apart from the Spinner's own selection and is changed through
 * setSelectedPosition, which redraws the views.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class CurrencyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<StateModel> states;

	/**
	 * Starts at the first state; it must stay within the list for getView to succeed.
	 */
	private int selectedPosition = 0;

	public CurrencyAdapter(Context context, ArrayList<StateModel> states) {
		this.states = states;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return states.size();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public StateModel getItem(int position) {
		return states.get(position);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolderCurrency holder = null;
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.item_currency_selected_display, parent, false);
			holder = new RecordHolderCurrency(row);
			row.setTag(holder);
		} else {
			holder = (RecordHolderCurrency) row.getTag();
		}

		// Built from selectedPosition rather than position, so the closed spinner shows the chosen
		// entry's formatted amount, a space and its currency.
		holder.mTextViewItemCurrency.setText(DateStringUtils.formatAmount(states.get(selectedPosition).getIznos()) + " " + states.get(selectedPosition).getValuta());
		holder.mTextViewItemCurrency.setBackgroundColor(SessionManager.getInstance().getPageIndex());
		return row;

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		RecordHolderCurrency holder = null;
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.item_currency, parent, false);
			holder = new RecordHolderCurrency(row);
			row.setTag(holder);
		} else {
			holder = (RecordHolderCurrency) row.getTag();
		}
		holder.mTextViewItemCurrency.setText(states.get(position).getValuta());
		// This layout has the icon and marker views, so the optional lookups found them.
		holder.mImageViewcurrency.setImageResource(AppConstants.Currency.getIconByCurrency(states.get(position).getValuta()));
		// Only the row matching selectedPosition shows the marker; the others are GONE, so they
		// take no space.
		holder.mImageViewSelected.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
		return row;
	}

	/**
	 * Inner class as view holder
	 */
	static class RecordHolderCurrency {
		@BindView(R.id.textViewCurrency)
		TextView mTextViewItemCurrency;
		@BindView(R.id.imageViewCurrency)
		ImageView mImageViewcurrency;

		@BindView(R.id.imageviewSelected)
		ImageView mImageViewSelected;

		public RecordHolderCurrency(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * selectedPosition is not reset here, so it must still be valid for the new list.
	 */
	public void setStates(ArrayList<StateModel> states) {
		this.states = null;

		this.states = states;

		notifyDataSetChanged();
	}
}
