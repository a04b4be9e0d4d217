/*
 * Connects ConfirmCurrencyConversionZapadDialog to its inflated view. The constructor finds the
 * four text fields by id and assigns them to the dialog. It then attaches debouncing click
 * listeners that send the confirm button to onConfirmClick and the cancel button to onCancelClick.
 * unbind clears the fields and both listeners and may run only once; afterwards target is null and
 * a repeat call throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class ConfirmCurrencyConversionZapadDialog_ViewBinding implements Unbinder {
  private ConfirmCurrencyConversionZapadDialog target;

  private View buttonConfirmView;

  private View buttonCancelView;

  public ConfirmCurrencyConversionZapadDialog_ViewBinding(
      final ConfirmCurrencyConversionZapadDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or is not a TextViewCustom, naming
    // the field in the message.
    target.fromCurrencyText = Utils.findRequiredViewAsType(source, R.id.from_currency, "field 'fromCurrencyText'", TextViewCustom.class);
    target.exchangeRateText = Utils.findRequiredViewAsType(source, R.id.exchange_rate, "field 'exchangeRateText'", TextViewCustom.class);
    target.toCurrencyText = Utils.findRequiredViewAsType(source, R.id.to_currency, "field 'toCurrencyText'", TextViewCustom.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeText'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmClick'");
    buttonConfirmView = view;
    // Debouncing drops a second tap that follows the first too closely, so one press sends one
    // confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // view is reused for the second button; buttonCancelView keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCurrencyConversionZapadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromCurrencyText = null;
    target.exchangeRateText = null;
    target.toCurrencyText = null;
    target.timeText = null;

    // Listeners are removed before the references are dropped, so neither button still calls into
    // the dialog.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
