/*
 * Binds ExchangeRatesDetailsFragment's views to its annotated fields when constructed, and sets
 * those fields back to null on unbind().
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Binds the fragment's six fixed views. There are no listeners, so unbind() only clears fields.
 */
public class ExchangeRatesDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks that the bindings were already
   * cleared.
   */
  private ExchangeRatesDetailsFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws an exception while
   * the fragment's view is being created.
   */
  public ExchangeRatesDetailsFragment_ViewBinding(ExchangeRatesDetailsFragment target,
      View source) {
    this.target = target;

    target.mImageViewItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
    target.mTextViewForeignExchangeAverage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewForeignExchangeAverage, "field 'mTextViewForeignExchangeAverage'", TextViewCustom.class);
    target.mTextViewForeignExchangeBuyingSelling = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewForeignExchangeBuyingSelling, "field 'mTextViewForeignExchangeBuyingSelling'", TextViewCustom.class);
    target.mTextViewCurrencyKey = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCurrencyKey, "field 'mTextViewCurrencyKey'", TextViewCustom.class);
    target.mTextViewCurrencyValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCurrencyValue, "field 'mTextViewCurrencyValue'", TextViewCustom.class);
    target.mLinearLayoutContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRatesDetailsFragment target = this.target;
    // A second unbind() fails here rather than clearing fields that a later binding may have set
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its old views once they are gone; the
    // fragment must not touch them after unbind().
    target.mImageViewItem = null;
    target.mTextViewForeignExchangeAverage = null;
    target.mTextViewForeignExchangeBuyingSelling = null;
    target.mTextViewCurrencyKey = null;
    target.mTextViewCurrencyValue = null;
    target.mLinearLayoutContent = null;
  }
}
