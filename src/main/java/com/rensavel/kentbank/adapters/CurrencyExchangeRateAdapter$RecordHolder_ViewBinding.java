/*
 * Connects a CurrencyExchangeRateAdapter.RecordHolder to the five views of an exchange-rate row:
 * the currency icon, the currency key and name, the average rate, and the buying/selling pair.
 * Each lookup is required and throws if the view is missing or has the wrong type. unbind() sets
 * every field to null. A second call throws, because target is already cleared.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class CurrencyExchangeRateAdapter$RecordHolder_ViewBinding implements Unbinder {
  private CurrencyExchangeRateAdapter.RecordHolder target;

  public CurrencyExchangeRateAdapter$RecordHolder_ViewBinding(
      CurrencyExchangeRateAdapter.RecordHolder target, View source) {
    this.target = target;

    target.mImageViewItem = Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
    // Receives the average rate text.
    target.mTextViewForeignExchangeAverage = Utils.findRequiredViewAsType(source, R.id.textViewForeignExchangeAverage, "field 'mTextViewForeignExchangeAverage'", TextViewCustom.class);
    // Receives the combined buying and selling text.
    target.mTextViewForeignExchangeBuyingSelling = Utils.findRequiredViewAsType(source, R.id.textViewForeignExchangeBuyingSelling, "field 'mTextViewForeignExchangeBuyingSelling'", TextViewCustom.class);
    target.mTextViewCurrencyKey = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyKey, "field 'mTextViewCurrencyKey'", TextViewCustom.class);
    target.mTextViewCurrencyValue = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyValue, "field 'mTextViewCurrencyValue'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeRateAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewItem = null;
    target.mTextViewForeignExchangeAverage = null;
    target.mTextViewForeignExchangeBuyingSelling = null;
    target.mTextViewCurrencyKey = null;
    target.mTextViewCurrencyValue = null;
  }
}
