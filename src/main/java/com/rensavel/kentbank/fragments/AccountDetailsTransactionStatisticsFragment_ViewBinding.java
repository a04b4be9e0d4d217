/*
 * Looks up the filter label and both charts in an inflated layout and assigns them to the
 * statistics fragment's fields; unbind nulls them and the fragment link, and a second unbind
 * throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import hr.abba.kovanica.R;

public class AccountDetailsTransactionStatisticsFragment_ViewBinding implements Unbinder {
  private AccountDetailsTransactionStatisticsFragment target;

  public AccountDetailsTransactionStatisticsFragment_ViewBinding(AccountDetailsTransactionStatisticsFragment target, View source) {
    this.target = target;
    // Each lookup is required, so the layout must contain all three ids with these view types or
    // construction fails.
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter, "field 'mTextViewFilter'", TextViewCustom.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.accountBarChart, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.accountLineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    AccountDetailsTransactionStatisticsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first makes any later unbind hit the exception branch above.
      this.target = null;
      target.mTextViewFilter = null;
      target.mBarChart = null;
      target.mLineChart = null;
    }
  }
}
