/*
 * Fills the fragment's four view fields by finding each id in the inflated root view and checking
 * its type, failing if any view is missing. unbind nulls those fields and drops the fragment
 * reference, so a second call to unbind throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsCardStatisticsFragment_ViewBinding implements Unbinder {
  private AccountDetailsCardStatisticsFragment target;

  public AccountDetailsCardStatisticsFragment_ViewBinding(
      AccountDetailsCardStatisticsFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when this view is missing or has the wrong
    // type.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.creditCardBarChart,
        "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.creditCardPieChart,
        "field 'mPieChart'", PieChart.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter,
        "field 'mTextViewFilter'", TextViewCustom.class);
    target.mPieLegend = Utils.findRequiredViewAsType(source, R.id.LLPieLegend, "field 'mPieLegend'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsCardStatisticsFragment target = this.target;
    // The target doubles as a bound flag: it is set in the constructor and cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.mPieChart = null;
    target.mTextViewFilter = null;
    target.mPieLegend = null;
  }
}
