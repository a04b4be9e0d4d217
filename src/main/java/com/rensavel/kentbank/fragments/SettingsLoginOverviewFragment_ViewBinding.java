/*
 * Binds the RecyclerView field of SettingsLoginOverviewFragment from the inflated layout and nulls
 * it on unbind. A second unbind throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class SettingsLoginOverviewFragment_ViewBinding implements Unbinder {
  private SettingsLoginOverviewFragment target;

  public SettingsLoginOverviewFragment_ViewBinding(SettingsLoginOverviewFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerViewLoginOverview = Utils.findRequiredViewAsType(source, R.id.recyclerViewLoginOverview, "field 'mRecyclerViewLoginOverview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingsLoginOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLoginOverview = null;
  }
}
