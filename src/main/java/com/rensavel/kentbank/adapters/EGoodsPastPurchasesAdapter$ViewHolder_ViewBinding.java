/*
 * Binds the four views of a past-purchase row to the holder by id and clears them on unbind. These
 * are two text views, a layout container and the operator image, which comes from id
 * imageViewItemOperater and goes into mImageViewOperator. The constructor looks every view up at
 * once, and each lookup fails if the id is absent or the view has another type. unbind works only
 * once.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class EGoodsPastPurchasesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EGoodsPastPurchasesAdapter.ViewHolder target;

  public EGoodsPastPurchasesAdapter$ViewHolder_ViewBinding(EGoodsPastPurchasesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textfirst = Utils.findRequiredViewAsType(source, R.id.textfirst, "field 'textfirst'", TextViewCustom.class);
    target.textsecond = Utils.findRequiredViewAsType(source, R.id.textsecond, "field 'textsecond'", TextViewCustom.class);
    target.linearLayoutItemNavigation = Utils.findRequiredViewAsType(source, R.id.linearLayoutItemNavigation, "field 'linearLayoutItemNavigation'", LinearLayout.class);
    target.mImageViewOperator = Utils.findRequiredViewAsType(source, R.id.imageViewItemOperater, "field 'mImageViewOperator'", ImageView.class);
  }

  @Override
  public void unbind() {
    EGoodsPastPurchasesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textfirst = null;
    target.textsecond = null;
    target.linearLayoutItemNavigation = null;
    target.mImageViewOperator = null;
  }
}
