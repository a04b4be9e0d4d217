/*
 * Links the fragment's RecyclerView field to its view in the inflated layout, failing if that view
 * is missing or of another type. unbind nulls the field and may run only once; a repeated call
 * throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsNewPurchaseFragment_ViewBinding implements Unbinder {
  private EGoodsNewPurchaseFragment target;

  public EGoodsNewPurchaseFragment_ViewBinding(EGoodsNewPurchaseFragment target, View source) {
    this.target = target;

    target.mEGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.eGoodsRecyclerView, "field 'mEGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EGoodsNewPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEGoodsRecyclerView = null;
  }
}
