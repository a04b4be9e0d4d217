/*
 * Feeds a Spinner with countries delivered on the app's Otto event bus, and selects entries by
 * name or by code. The constructor registers the adapter on the bus. onReceived adopts the
 * delivered list, appends a localized "enter country" hint as the last entry if it is not already
 * there, selects that hint, and then reselects any stored code. setSpinner must be called before a
 * list arrives or a selection method runs, because those methods use the spinner directly. The
 * hint appears in the closed spinner but is hidden in the drop-down.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.CountryModel;
import com.rensavel.kentbank.models.ResponseCountriesModel;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CountriesAdapter extends BaseAdapter {

	private static final boolean logEnabled = KentBank.debug;
	private static final String tag = CountriesAdapter.class.getSimpleName();

	private LayoutInflater inflater;
	private ArrayList<CountryModel> countries;
	/**
	 * Remembered so that a code set before the list arrives is applied in onReceived; it starts
	 * empty, which skips that step.
	 */
	private String selectedCode;

	private Spinner spinner;
	private Context context;
	private ItemClickListener clickListener;

	public CountriesAdapter(Context _context) {
		context = _context;
		inflater = LayoutInflater.from(_context);
		countries = new ArrayList<>();
		selectedCode = "";
		EventBus.getInstance().register(this);
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	/**
	 * For the hint entry this returns its empty code.
	 */
	public String getSelectedCountryCode() {
		return ((CountryModel) spinner.getSelectedItem()).getSifraDrzave();
	}

	public boolean hasSelection() {
		return spinner.getSelectedItem() != null;
	}

	/**
	 * Comparison is case-insensitive because both sides are upper-cased, so "croatia" matches
	 * "Croatia". The first match wins, and empty or null input changes nothing.
	 */
	public void selectByName(String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		value = value.toUpperCase();
		if (logEnabled) {
			Log.d(tag, value);
		}
		for (int i = 0; i < countries.size(); i++) {
			if (countries.get(i).getNazivDrzave().toUpperCase().equals(value)) {
				if (logEnabled) {
					Log.d(tag, "value: " + countries.get(i).getNazivDrzave() + " at position: " + i);
				}
				spinner.setSelection(i);
				return;
			}
		}
	}

	/**
	 * The loop does not stop at a match, so if several entries share a code, the last one stays
	 * selected. A null value throws NullPointerException.
	 */
	public void selectByCode(String value) {
		if (countries.isEmpty() == false) {
			for (int i = 0; i < countries.size(); i++) {
				if (value.equals(countries.get(i).getSifraDrzave())) {
					spinner.setSelection(i);
				}
			}
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * With an empty list this returns a blank model with an empty name and code instead of null;
	 * with a non-empty list, an out-of-range position throws.
	 */
	@Override
	public CountryModel getItem(int position) {
		CountryModel cm = new CountryModel();
		cm.setNazivDrzave("");
		cm.setSifraDrzave("");
		if (countries.size() > 0)
			return countries.get(position);
		else
			return cm;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RecordHolderCountry holder = null;
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.item_country_selected, parent, false);
			holder = new RecordHolderCountry(row);
			row.setTag(holder);
		} else {
			holder = (RecordHolderCountry) row.getTag();
		}

		holder.mTextViewItem.setText((countries.get(position).getNazivDrzave()));
		holder.mTextViewItem.setTextColor(ContextCompat.getColor(context, R.color.textMainColor));

		// Tapping the shown country opens the spinner's drop-down; without a spinner, the click
		// goes to clickListener if one is set.
		holder.mTextViewItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spinner != null) {
					spinner.performClick();
				} else {
					if (clickListener != null) {
						clickListener.onItemClick();
					}
				}
			}
		});

		return row;

	}

	// Inner class
	public static class RecordHolderCountry {
		@BindView(R.id.textViewItemCountry)
		TextView mTextViewItem;

		public RecordHolderCountry(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		RecordHolderCountry holder = null;
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.item_country, parent, false);
			holder = new RecordHolderCountry(row);
			row.setTag(holder);
		} else {
			holder = (RecordHolderCountry) row.getTag();
		}

		holder.mTextViewItem.setText((countries.get(position).getNazivDrzave()));
		// The last item is the hint and is hidden in the drop-down list
		if (position == getCount() - 1) {
			row.setVisibility(View.GONE);
		} else {
			row.setVisibility(View.VISIBLE);
		}
		return row;

	}

	/**
	 * Stores the code so onReceived can apply it later, and applies it now if a list is already
	 * loaded.
	 */
	public void setSelectedCode(String _selectedCode) {
		selectedCode = _selectedCode;
		if (countries.isEmpty() == false) {
			for (int i = 0; i < countries.size(); i++) {
				if (selectedCode.equals(countries.get(i).getSifraDrzave())) {
					spinner.setSelection(i);
				}
			}
		}
	}

	@Subscribe
	public void onReceived(ResponseCountriesModel model) {
		countries = new ArrayList<>();
		// The delivered list object is used directly, so the hint added below also goes into the
		// model's list.
		countries = model.getDrzave();
		if (countries.size() > 0) {
			String name = countries.get(countries.size() - 1).getNazivDrzave();
			// The prefix check stops a second hint from being added when the same list is
			// delivered again.
			if (!name.startsWith(context.getString(R.string.enter_field, context.getString(R.string.country).toLowerCase()))) {
				countries.add(new CountryModel(context.getString(R.string.enter_field, context.getString(R.string.country).toLowerCase()), ""));
			}
			// Selecting the hint first means that if no stored code matches, the spinner shows the
			// hint.
			spinner.setSelection(getCount() - 1);

			if (!selectedCode.isEmpty()) {
				for (int i = 0; i < countries.size(); i++) {
					if (selectedCode.equals(countries.get(i).getSifraDrzave())) {
						spinner.setSelection(i);
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	public void setSpinner(Spinner spinner) {
		this.spinner = spinner;
	}

	public interface ItemClickListener {

		void onItemClick();
	}
}
