/*
 * Connects a RecordHolderCurrency to the views in a currency row. The text view is required, and a
 * missing one throws. The two images are optional, so the closed-spinner layout can leave them out
 * and they stay null. unbind() clears all three fields and throws if called twice.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class CurrencyAdapter$RecordHolderCurrency_ViewBinding implements Unbinder {
  private CurrencyAdapter.RecordHolderCurrency target;

  public CurrencyAdapter$RecordHolderCurrency_ViewBinding(
      CurrencyAdapter.RecordHolderCurrency target, View source) {
    this.target = target;

    target.mTextViewItemCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'mTextViewItemCurrency'", TextView.class);
    // Optional lookup: null here is expected for layouts without the icon.
    target.mImageViewcurrency = Utils.findOptionalViewAsType(source, R.id.imageViewCurrency, "field 'mImageViewcurrency'", ImageView.class);
    target.mImageViewSelected = Utils.findOptionalViewAsType(source, R.id.imageviewSelected, "field 'mImageViewSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrencyAdapter.RecordHolderCurrency target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewItemCurrency = null;
    target.mImageViewcurrency = null;
    target.mImageViewSelected = null;
  }
}
