/*
 * Links the fragment's RecyclerView field to the view with the matching id in the inflated layout,
 * and clears that field again on unbind. The lookup fails if the view is missing or of another
 * type. Unbinding works once only; a second call throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsNewPurchaseDetailsFragment_ViewBinding implements Unbinder {
  private EGoodsNewPurchaseDetailsFragment target;

  public EGoodsNewPurchaseDetailsFragment_ViewBinding(EGoodsNewPurchaseDetailsFragment target,
      View source) {
    this.target = target;

    target.mEGoodsDetailsRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.eGoodsDetailsRecyclerView, "field 'mEGoodsDetailsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EGoodsNewPurchaseDetailsFragment target = this.target;
    // The target is nulled below, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEGoodsDetailsRecyclerView = null;
  }
}
