/*
 * Links the fragment's fields to the list, the empty-state container and its text view in the
 * inflated layout. Each lookup fails if the view with that id is missing or is of another type.
 * unbind nulls all the fields and may run only once; a repeated call throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsPastPurchasesFragment_ViewBinding implements Unbinder {
  private EGoodsPastPurchasesFragment target;

  public EGoodsPastPurchasesFragment_ViewBinding(EGoodsPastPurchasesFragment target, View source) {
    this.target = target;

    // Required lookup: binding fails when no view with this id and of this type exists in the
    // layout.
    target.mEGoodsRecyclerViewPastPurchases = Utils.findRequiredViewAsType(source, R.id.eGoodsRecyclerViewPastPurchases, "field 'mEGoodsRecyclerViewPastPurchases'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // The empty-state text set in getPurchasedEGoods goes into this view.
    target.mTVempty = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
  }

  @Override
  public void unbind() {
    EGoodsPastPurchasesFragment target = this.target;
    // The target is nulled below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEGoodsRecyclerViewPastPurchases = null;
    target.emptyView = null;
    target.mTVempty = null;
  }
}
