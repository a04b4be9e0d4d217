package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.ResponseStatisticTransactionsModel;
import com.rensavel.kentbank.models.StatisticStateModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Prikazuje transakcijske informacije od {od} do {do} datum prema podacima u postavkama aplikacije
 */
public class AccountDetailsTransactionStatisticsFragment extends AccountDetailsPageFragment {

	/********************************************************************************************************************************
	 * varijable
	 ********************************************************************************************************************************/

	@BindView(R.id.textViewFilter) TextViewCustom mTextViewFilter;
	@BindView(R.id.accountBarChart) BarChart mBarChart;
	@BindView(R.id.accountLineChart) LineChart mLineChart;


	// zadani period
	private long fromDate;
	private long toDate;





	// model stanja koji se puni i osvježava za različite statistike
	private ResponseStatisticTransactionsModel statistics;

	/********************************************************************************************************************************
	 * metode
	 ********************************************************************************************************************************/

	/**
	 * Konstruktor fragmenta.
	 */
	public AccountDetailsTransactionStatisticsFragment() {
		Calendar.getInstance();
	}

	/**
	 * Instancira fragment sa predanim parametrima
	 *
	 * @param pageTitle naslov stranice
	 *
	 * @return AccountDetailsTransactionStatisticsFragment
	 */
	public static AccountDetailsTransactionStatisticsFragment newInstance(String pageTitle) {

		// instanciraj fragment parametrima kao bundle varijable
		Bundle arguments = new Bundle();

		// Read back under the same key in loadFilterAndData.
		arguments.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", pageTitle);

		AccountDetailsTransactionStatisticsFragment fragment = new AccountDetailsTransactionStatisticsFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Metoda {android} OS framework-a, smiješta logiku kreiranja layout komponenti.
	 *
	 * @param inflater  objekt koji kreira layout prema resource layout datoteci
	 * @param container roditeljski ViewGroup
	 * @param savedInstanceState paket parcelabilnih objekata
	 *
	 * @return View
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// View layout fragmenta
		View rootView = inflater.inflate(R.layout.fragment_account_details_statistics, container, false);

		// inicijaliziraj komponente
		ButterKnife.bind(this, rootView);
		// Needs the bound views, because it sets mTextViewFilter and may draw both charts.
		loadFilterAndData();


		return rootView;
	}


	/*********************************************************************************************************************************
	 * akcije
	 *********************************************************************************************************************************/

	/**
	 * Prima statistiku transakcija iz api eventa i iscrtava grafove
	 *
	 * @param response Sadrzava modele.
	 */
	@Subscribe
	public void onTransactionStatisticsResponse(ResponseStatisticTransactionsModel response) {

		//postavi objekt response
		this.statistics = response;

		// sada imam podatke pa iscrtaj charts
		buildCharts();

		//sačuvaj u storu
		AccountStore.getInstance().setTransactionsStatistics(response);

	}

	/*********************************************************************************************************************************
	 * logika
	 *********************************************************************************************************************************/


	/**
	 * Metoda crta nove podatke za bar i line chart
	 */
	private void buildCharts() {

		ArrayList<BarEntry> entries = new ArrayList<>();
		// x = 0 is the payout and x = 1 the deposit; createBarLabelFormatter labels them in the
		// same order.
		entries.add(new BarEntry(0, (float) statistics.getIsplata()));
		entries.add(new BarEntry(1, (float) statistics.getUplata()));

		// podaci iz entri-ja u set
		BarDataSet set = new BarDataSet(entries, "");
		// This overload takes color resource ids and resolves them through the context, not color
		// ints.
		set.setColors(new int[]{R.color.barColor1, R.color.barColor2}, context);
		set.setValueTextColor(ContextCompat.getColor(context, R.color.textTitleColor));
		set.setLabel("");

		//spremljen set u bar chart
		BarData data = new BarData(set);
		data.setBarWidth(0.90f);
		data.setDrawValues(true);
		data.setValueTextSize(14f);
		data.setHighlightEnabled(true);
		mBarChart.setData(data);
		mBarChart.setDescription(null);
		mBarChart.getLegend().setEnabled(false);
		mBarChart.setFitBars(true);
		mBarChart.setDrawValueAboveBar(true);
		mBarChart.setDrawBorders(false);
		mBarChart.setScaleXEnabled(false);
		mBarChart.setScaleYEnabled(false);
		mBarChart.setDrawGridBackground(false);
		mBarChart.getXAxis().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
		mBarChart.getAxisRight().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
		mBarChart.getAxisRight().setDrawGridLines(false);
		mBarChart.getXAxis().setDrawGridLines(true);
		mBarChart.getXAxis().setDrawAxisLine(true);
		mBarChart.getXAxis().setGranularity(1.0f);
		mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		mBarChart.getXAxis().setValueFormatter(createBarLabelFormatter());
		mBarChart.getAxisLeft().setDrawAxisLine(false);
		mBarChart.invalidate();
		mBarChart.animateY(2000, Easing.EasingOption.EaseInOutElastic);

		// podaci iz entri-ja u set
		LineDataSet lineDataSet = new LineDataSet(createBarEntries(), "");
		lineDataSet.setColor(ContextCompat.getColor(context, R.color.lineChart));
		lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.lineChart));
		lineDataSet.setDrawValues(false);

		//spremljen set u line chart
		LineData lineData = new LineData(lineDataSet);
		lineData.setDrawValues(false);
		mLineChart.setData(lineData);
		mLineChart.getLegend().setEnabled(false);
		mLineChart.setDescription(null);
		mLineChart.setDrawBorders(false);
		mLineChart.setScaleXEnabled(false);
		mLineChart.setScaleYEnabled(false);
		mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		mLineChart.getAxisRight().setDrawGridLines(false);
		mBarChart.getXAxis().setDrawGridLines(true);
		mLineChart.getXAxis().setDrawGridLines(true);
		mLineChart.getXAxis().setDrawAxisLine(true);
		mLineChart.getXAxis().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
		mLineChart.getAxisRight().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
		mLineChart.getAxisLeft().setDrawAxisLine(true);
		mLineChart.getXAxis().setGranularity(1.0f);
		mLineChart.getXAxis().setValueFormatter(createLineLabelFormatter());
		mLineChart.getXAxis().setLabelRotationAngle(270);
		mLineChart.invalidate();
		mLineChart.animateY(2000, Easing.EasingOption.EaseInOutElastic);


	}

	/**
	 * Metoda kreira i vraća formatter oznaka isplate i uplate za bar chart
	 *
	 * @return IAxisValueFormatter
	 */
	private IAxisValueFormatter createBarLabelFormatter() {

		// The label index equals the bar x value: 0 for payout, 1 for deposit.
		String[] x = {getString(R.string.payment).toUpperCase(), getString(R.string.deposit).toUpperCase()};
		final ArrayList<String> labels = new ArrayList<>();
		for (String item : x) {
			labels.add(item);
		}

		return new IAxisValueFormatter() {

			@Override
			public String getFormattedValue(float value, AxisBase axisBase) {
				// Indexes without a check, so any axis value outside 0..1 throws
				// IndexOutOfBoundsException.
				return labels.get((int) value);
			}

		};
	}

	/**
	 * Metoda kreira i vraća točke line charta prema stanjima statistike
	 *
	 * @return ArrayList
	 */
	private ArrayList<Entry> createBarEntries() {

		ArrayList<Entry> entries = new ArrayList<>();

		// Both branches produce the same points. With no period set and no statistics, the list is
		// empty.
		if (fromDate == 0 || toDate == 0) {
			// kreiraj podatke unutar Entry klase
			if (statistics != null) {
				for (int i = 0; i < statistics.getStanja().size(); i++) {
					entries.add(new Entry(i, (float) statistics.getStanja().get(i).getStanje()));
				}
			}else {
				return entries;
			}
		}
		else {

			for (int i = 0; i < statistics.getStanja().size(); i++) {
				entries.add(new Entry(i, (float)statistics.getStanja().get(i).getStanje()));
			}
		}

			return entries;
	}

	/**
	 * Metoda kreira i vraća formatter datumskih oznaka za line chart
	 *
	 * @return IAxisValueFormatter
	 */
	private IAxisValueFormatter createLineLabelFormatter() {

		final ArrayList<String> labels = createDateLabels();

		return new IAxisValueFormatter() {

			@Override
			public String getFormattedValue(float value, AxisBase axisBase) {
				// Out-of-range positions get an empty label. With 3 labels, 2.7 maps to index 2
				// and 3.0 gives "".
				if (value < labels.size() && value >= 0.0f) {
					return labels.get((int) value);
				} else {
					return "";
				}
			}
		};
	}

	/**
	 * Metoda kreira i vraća listu datuma prema stanjima statistike
	 *
	 * @return ArrayList
	 */
	private ArrayList<String> createDateLabels() {

		ArrayList<String> datumi = new ArrayList<>();


		// Without statistics the label list is empty, matching the empty point list.
		if (statistics == null || fromDate == 0 || toDate == 0) {
			if (statistics!=null) {
				for (StatisticStateModel statisticStateModel : statistics.getStanja()) {
					datumi.add(DateStringUtils.toCroatianDate(statisticStateModel.getDatum()));
				}
			}

			return datumi;
		}


		for (int i = 0; i < statistics.getStanja().size(); i++) {
			datumi.add(DateStringUtils.toCroatianDate(statistics.getStanja().get(i).getDatum()));
		}


		return datumi;
	}

	/**
	 * Postavlja prikaz perioda filtra, učitava statistiku i postavlja gumbe action bara
	 */
	private void loadFilterAndData() {

		if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {

			// dohvati naslov stranice
			pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");

		}

		// postavi prikaz perioda filtra
		mTextViewFilter.setText(getString(R.string.period_range,

				DateStringUtils.formatDateMillis(AccountStore.getInstance().getAvailableFunds(context), AppConstants.DATE_FORMAT),
				DateStringUtils.formatDateMillis(AccountStore.getInstance().getTotalBalance(), AppConstants.DATE_FORMAT)));

		// Starts from the last response kept in AccountStore.
		statistics = AccountStore.getInstance().getTransactionsStatistics();

		// Same value the period text above formats as its start date, treated as epoch
		// milliseconds.
		fromDate = AccountStore.getInstance().getAvailableFunds(context);
		// A new request is sent only when both bounds are non-zero. Statistics is then cleared so
		// cached data is not drawn, and the charts wait for onTransactionStatisticsResponse.
		if (fromDate != 0 && toDate != 0) {

			//da se uvijek iznova poziva
			statistics = null;

			// dohvati statistiku za period
			BankApi.getStatistics(context, fromDate, toDate, AccountStore.getInstance().getSelectedAccount().getRacun(), 0);

		}

		// ako postoje stanja iscrtaj grafove
		if (statistics != null) {
			// Draws the cached data immediately when no new request was sent.
			buildCharts();
		}

		// setam ActionBar gumbe ( specifično samo statistika )
		Uri.Builder uriBuilderOnAttach = new Uri.Builder();
		// Kept in pageUri instead of being sent from here.
		pageUri = uriBuilderOnAttach

				.appendPath("com.gauss.kentbank.utils/action_bar_filters_show")
				.appendPath("com.gauss.kentbank.utils/action_bar_currency_hide")
				.appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_true")
				.build();

	}

}
