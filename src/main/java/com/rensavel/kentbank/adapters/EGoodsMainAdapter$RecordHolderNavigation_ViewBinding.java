/*
 * Binds the image and title views of a navigation row to a RecordHolderNavigation by id, and
 * clears them on unbind. The adapter stores the holder as the row's tag, so these are the fields
 * getView refills whenever the row is reused. unbind works once and throws when called after the
 * bindings are cleared.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsMainAdapter$RecordHolderNavigation_ViewBinding implements Unbinder {
  private EGoodsMainAdapter.RecordHolderNavigation target;

  public EGoodsMainAdapter$RecordHolderNavigation_ViewBinding(EGoodsMainAdapter.RecordHolderNavigation target,
      View source) {
    this.target = target;

    target.mImageViewItemNavigation = Utils.findRequiredViewAsType(source, R.id.imageViewItemNavigation, "field 'mImageViewItemNavigation'", ImageView.class);
    target.mTextViewItemNavigation = Utils.findRequiredViewAsType(source, R.id.textViewItemNavigation, "field 'mTextViewItemNavigation'", TextView.class);
  }

  @Override
  public void unbind() {
    EGoodsMainAdapter.RecordHolderNavigation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewItemNavigation = null;
    target.mTextViewItemNavigation = null;
  }
}
