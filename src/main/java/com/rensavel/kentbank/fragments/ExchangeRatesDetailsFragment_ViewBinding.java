package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

/**
 * Binds the fragment's six fixed views. There are no listeners, so a() only clears fields.
 */
public class ExchangeRatesDetailsFragment_ViewBinding implements Unbinder {
  private ExchangeRatesDetailsFragment target;

  public ExchangeRatesDetailsFragment_ViewBinding(ExchangeRatesDetailsFragment target,
      View source) {
    this.target = target;

    target.mImageViewItem = butterknife.c.c.e(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
    target.mTextViewForeignExchangeAverage = butterknife.c.c.e(source, R.id.textViewForeignExchangeAverage, "field 'mTextViewForeignExchangeAverage'", TextViewCustom.class);
    target.mTextViewForeignExchangeBuyingSelling = butterknife.c.c.e(source, R.id.textViewForeignExchangeBuyingSelling, "field 'mTextViewForeignExchangeBuyingSelling'", TextViewCustom.class);
    target.mTextViewCurrencyKey = butterknife.c.c.e(source, R.id.textViewCurrencyKey, "field 'mTextViewCurrencyKey'", TextViewCustom.class);
    target.mTextViewCurrencyValue = butterknife.c.c.e(source, R.id.textViewCurrencyValue, "field 'mTextViewCurrencyValue'", TextViewCustom.class);
    target.mLinearLayoutContent = butterknife.c.c.e(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
  }

  /**
   * Sets the fragment's bound fields to null. A second call throws, because target is cleared
   * first.
   */
  @Override
  public void a() {
    ExchangeRatesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewItem = null;
    target.mTextViewForeignExchangeAverage = null;
    target.mTextViewForeignExchangeBuyingSelling = null;
    target.mTextViewCurrencyKey = null;
    target.mTextViewCurrencyValue = null;
    target.mLinearLayoutContent = null;
  }
}
