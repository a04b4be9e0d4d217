/*
 * Binds the amount view (a TextViewCustomColored) and the total view (a plain TextViewCustom) of
 * an e-goods details row to its holder by id, and releases them on unbind. The constructor does
 * both lookups, each failing if the id is absent or the type differs. unbind clears them once and
 * throws if the bindings were already cleared.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;
import com.rensavel.kentbank.views.TextViewCustomColored;

import hr.abba.kovanica.R;

public class EGoodsDetailsAdapter$EGoodsDetailsViewHolder_ViewBinding implements Unbinder {
  private EGoodsDetailsAdapter.EGoodsDetailsViewHolder target;

  public EGoodsDetailsAdapter$EGoodsDetailsViewHolder_ViewBinding(EGoodsDetailsAdapter.EGoodsDetailsViewHolder target,
      View source) {
    this.target = target;

    target.mAmountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'mAmountTextView'", TextViewCustomColored.class);
    target.mTotalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'mTotalAmountTextView'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    EGoodsDetailsAdapter.EGoodsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTextView = null;
    target.mTotalAmountTextView = null;
  }
}
