/*
 * Shows card spending for the selected account as a two-bar chart (cash versus POS totals) and as
 * a pie chart of categories with a hand-built legend. onCreateView binds the views and then calls
 * refreshData. refreshData shows the period text, then either requests fresh statistics from
 * BankApi when both a start and an end time are set, or draws the statistics cached in
 * AccountStore. onCardStatisticsResponse stores new statistics and redraws through updateCharts.
 * updateCharts uses calculateTotals for the bar values and wrapIndex for the legend colors.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.LegendPieAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.PieLegendModel;
import com.rensavel.kentbank.models.ResponseStatisticCardsModel;
import com.rensavel.kentbank.models.StatisticCardModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.views.TextViewCustom;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.otto.Subscribe;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import hr.abba.kovanica.R;

import java.util.ArrayList;
import java.util.Calendar;

public class AccountDetailsCardStatisticsFragment extends AccountDetailsPageFragment implements IValueFormatter{
	@BindView(R.id.creditCardBarChart)
	BarChart mBarChart;
	@BindView(R.id.creditCardPieChart)
	PieChart mPieChart;
	/**
	 * Statistics being shown, null until loaded from AccountStore or from a response; updateCharts
	 * must not run while it is null because it iterates the categories.
	 */
	private ResponseStatisticCardsModel cardStatistics;
	/**
	 * Period bounds read from AccountStore; a zero in either one means no period, and refreshData
	 * then skips the network request.
	 */
	private long startTime;
	private long endTime;
    @BindView(R.id.textViewFilter)
    TextViewCustom mTextViewFilter;
    @BindView(R.id.LLPieLegend)
	LinearLayout mPieLegend;
    Calendar calendar = Calendar.getInstance();

    /**
     * Per-type sums that calculateTotals rebuilds and that only the bar chart reads.
     */
    private double cashTotal = 0;
    private double posTotal = 0;

    public AccountDetailsCardStatisticsFragment(){}

    /**
     * Splits category amounts by type: type 1 goes to cash and every other type to POS. Both
     * totals are reset first so repeated redraws do not accumulate; e.g. categories type 1/100,
     * type 2/40 and type 3/10 give cash 100 and POS 50.
     */
    private void calculateTotals(){
        cashTotal = 0;
        posTotal = 0;
        for(StatisticCardModel category : cardStatistics.getKategorije()) {
            if(category.getTip() ==1){
                cashTotal += category.getIznos();
            }else{
                posTotal += category.getIznos();
            }
        }
    }

    private void updateCharts() {

        calculateTotals();

        //Bar chart
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Bar x positions 0 and 1 are the indexes the x-axis formatter uses to look up the
        // matching label.
        BarEntry barItem = new BarEntry(0, (float) cashTotal,getString(R.string.cash_payment).toUpperCase());
        entries.add(barItem);
        barItem = new BarEntry(1, (float) posTotal,getString(R.string.pos_transactions).toUpperCase());
        entries.add(barItem);
        BarDataSet barDataSet = new BarDataSet(entries,"");
        // The colors are resource ids resolved against context, so the fragment must be attached
        // when this runs.
        barDataSet.setColors(new int[] { R.color.mediumBlue, R.color.gray }, context);
        barDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.textTitleColor));
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.9f);
        barData.setDrawValues(true);
        barData.setValueTextSize(14f);
        barData.setHighlightEnabled(true);
        mBarChart.setData(barData);
        mBarChart.setDescription(null);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setFitBars(true);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawBorders(false);
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getXAxis().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
        mBarChart.getAxisRight().setGridColor(ContextCompat.getColor(context, R.color.colorWhitePrimary));
        mBarChart.getXAxis().setDrawGridLines(true);
        mBarChart.getXAxis().setDrawAxisLine(true);
        // Granularity 1 keeps axis labels on whole positions, so the formatter's int cast lands on
        // label indexes rather than fractions.
        mBarChart.getXAxis().setGranularity(1f);
        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mBarChart.getXAxis().setValueFormatter(createXAxisFormatter());
        mBarChart.getAxisLeft().setDrawAxisLine(true);
        mBarChart.invalidate();
        // Animates the bars growing over 3000 ms after invalidate has queued a redraw with the new
        // data.
        mBarChart.animateY(3000, Easing.EasingOption.EaseInOutElastic);


        float fullSum = 0;
        for (int i = 1; i < cardStatistics.getKategorije().size() + 1; i++) {
            fullSum += cardStatistics.getKategorije().get(i - 1).getIznos();
        }

        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        // Adds one slice per category in list order; i runs from 1 to size, so i-1 covers each
        // index once. Each amount is truncated to a whole number before drawing, e.g. 12.75
        // becomes 12.
        for(int i = 1; i <cardStatistics.getKategorije().size()+1;i++){
            float value = (int) cardStatistics.getKategorije().get(i-1).getIznos();
            String title = cardStatistics.getKategorije().get(i-1).getOpis();
            yVals1.add(new PieEntry(value,title));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // Number of entries in pieChartColors, used to wrap the legend color indexes.
        int a = 6;
        int pieChartColors[] = {
                R.color.white, R.color.mediumBlue, R.color.darkBlue, R.color.lightBlue, R.color.red,R.color.gray
        };
        PieDataSet pieDataSet = dataSet;
        // The chart repeats these six colors when there are more slices than colors, and wrapIndex
        // follows the same cycle for the legend.
        pieDataSet.setColors(pieChartColors, context);
        pieDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.gray));
        pieDataSet.setLabel("");
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        mPieChart.setData(pieData);
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setDescription(null);
        mPieChart.setUsePercentValues(true);
        mPieChart.getLegend().setEnabled(false);

        ArrayList<PieLegendModel> legendItems = new ArrayList<>();
        // Legend rows are built from the slices so that each row's label and color match its
        // slice; e.g. the seventh slice (i = 6) wraps to index 0, white.
        for (int i = 0; i < yVals1.size(); i++) {
            String legendText = yVals1.get(i).getLabel();
            int color = pieChartColors[wrapIndex(i, a)];
            legendItems.add(new PieLegendModel(legendText, color));
        }
        if (legendItems.size() != 0) {
            FragmentActivity activity = getActivity();
            LegendPieAdapter legendPieAdapter = new LegendPieAdapter(activity, legendItems);
            // Existing rows are removed first so repeated redraws do not stack legends; with no
            // categories this block is skipped and the layout keeps whatever it held.
            mPieLegend.removeAllViews();
            for (int i = 0; i < legendPieAdapter.getCount(); i++) {
                // The adapter only creates the row views, which are added straight to the
                // LinearLayout rather than through a list view.
                View v = legendPieAdapter.getView(i, null, mPieLegend);
                mPieLegend.addView(v);
            }
        }
        mPieChart.invalidate();
    }

    /**
     * Turns an x-axis position into its upper-case label by truncating the value to an index into
     * a two-item list, in the same order as the bars.
     */
    private  IAxisValueFormatter createXAxisFormatter(){
        final ArrayList<String> labels = new ArrayList<String>();
        labels.add(getString(R.string.cash_payment).toUpperCase());
        labels.add(getString(R.string.pos_transactions).toUpperCase());

       return new IAxisValueFormatter(){
             @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return String.valueOf(labels.get((int)v));
            }
        };
    }

	private void refreshData() {

		// The title key must match the one newInstance writes.
		if(getArguments() != null) {
			if(getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
				pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
			}
		}
        // The period text uses the same two AccountStore values that become startTime and endTime
        // below.
        mTextViewFilter.setText(getString(R.string.period_range,
				DateStringUtils.formatDateMillis(AccountStore.getInstance().getAvailableFunds(context),AppConstants.DATE_FORMAT),
				DateStringUtils.formatDateMillis(AccountStore.getInstance().getTotalBalance(),AppConstants.DATE_FORMAT)));

        cardStatistics = AccountStore.getInstance().getCardsStatistics();
		cardStatistics = AccountStore.getInstance().getCardsStatistics();
		startTime = AccountStore.getInstance().getAvailableFunds(context);
		endTime = AccountStore.getInstance().getTotalBalance();
        // A period is set: drop the cached statistics and request them for that period
        if (startTime != 0 && endTime != 0) {
			// Clearing it keeps the cached statistics from being drawn below; the charts are
			// redrawn in onCardStatisticsResponse when new statistics arrive.
			cardStatistics = null;
            BankApi.getStatisticCards(context, startTime, endTime, AccountStore.getInstance().getSelectedAccount().getRacun(),0);
        }
		// Reached with data only when no period is set and the store already held statistics.
		if (cardStatistics != null) {
			updateCharts();
		}

		// pageUri, inherited from the parent fragment, lists action bar options as path segments
		// and a custom title as a query parameter.
		pageUri = new Uri.Builder()
				.appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_true")
				.appendPath("com.gauss.kentbank.utils/action_bar_filters_show")
				.appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide")
				.appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
				.appendQueryParameter("action_bar_title_custom_title", DateStringUtils.capitalize(getString(R.string.statistics)))
				.build();

	}

	/**
	 * Index modulo length, kept non-negative: 7 with length 6 gives 1, and -1 gives -1 % 6 = -1,
	 * plus 6, so 5. A length of zero throws ArithmeticException.
	 */
	private int wrapIndex(int i, int length) {
		int ret = i % length;
		if (ret < 0) {
			ret += length;
		}
		return ret;
	}


	/**
	 * Stores the title under the argument key that refreshData reads back.
	 */
	public static AccountDetailsCardStatisticsFragment newInstance(String title) {
		Bundle args = new Bundle();
		args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);
		AccountDetailsCardStatisticsFragment fragment = new AccountDetailsCardStatisticsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Stores the response in AccountStore so a later refresh with no period reuses it. The views
	 * must already be bound, because updateCharts draws into them.
	 */
	@Subscribe
	public void onCardStatisticsResponse(ResponseStatisticCardsModel statisticCardsModel){
		cardStatistics = statisticCardsModel;
		AccountStore.getInstance().setCardsStatistics(statisticCardsModel);
		updateCharts();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_account_details_card_statistics,
				container, false);
		// Binding must come before refreshData, which writes to the filter text view and may draw
		// into the charts.
		ButterKnife.bind(this, rootView);
		refreshData();
		return rootView;
	}


    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return null;
    }
}
