/*
 * Connects CurrencyPickerDialogFragment to its inflated view. The constructor finds the wheel and
 * the select button, assigns the wheel to mWheelView and sends clicks to onClickSelect. unbind
 * clears the field and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.wheelpicker.WheelPicker;

import hr.abba.kovanica.R;

public class CurrencyPickerDialogFragment_ViewBinding implements Unbinder {
  private CurrencyPickerDialogFragment target;

  private View buttonSelectView;

  public CurrencyPickerDialogFragment_ViewBinding(final CurrencyPickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a WheelPicker, naming the field in the
    // message.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'mWheelView'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onClickSelect'");
    buttonSelectView = view;
    // The debouncing listener ignores a click that follows too closely, so a double tap reports
    // one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyPickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    buttonSelectView.setOnClickListener(null);
    buttonSelectView = null;
  }
}
