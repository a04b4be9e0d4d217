/*
 * Binds the four view fields of a currency-exchange row holder to views looked up by id in the
 * given row, and clears them again on unbind. The constructor fills every field at once. unbind
 * may be called only once: a second call finds the target already null and throws.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class CurrencyExchangeZapadAdapter$ExchangeRatesZapadViewHolder_ViewBinding implements Unbinder {
  private CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder target;

  public CurrencyExchangeZapadAdapter$ExchangeRatesZapadViewHolder_ViewBinding(CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails straight away if the id is absent from the row or the view is not of the
    // requested class, and the quoted field name is used in the error message.
    target.exchangeIcon = Utils.findRequiredViewAsType(source, R.id.image_exchange_possible, "field 'exchangeIcon'", AppCompatImageView.class);
    target.exchangeRate = Utils.findRequiredViewAsType(source, R.id.exchange_rate_text, "field 'exchangeRate'", TextViewCustom.class);
    target.trendIcon = Utils.findRequiredViewAsType(source, R.id.trend_icon, "field 'trendIcon'", AppCompatImageView.class);
    target.currenciesText = Utils.findRequiredViewAsType(source, R.id.currencies_text, "field 'currenciesText'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so a repeated unbind hits the
    // null check above instead of running twice.
    this.target = null;

    target.exchangeIcon = null;
    target.exchangeRate = null;
    target.trendIcon = null;
    target.currenciesText = null;
  }
}
