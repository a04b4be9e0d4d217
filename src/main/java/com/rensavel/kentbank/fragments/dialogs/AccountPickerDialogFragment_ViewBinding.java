/*
 * Connects AccountPickerDialogFragment to its inflated view. The constructor finds the wheel and
 * the select button, stores the wheel in the fragment's field and sends button clicks to
 * onclickSelect. unbind undoes this and may run only once; target is then null, and a second call
 * throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.wheelpicker.WheelPicker;

import hr.abba.kovanica.R;

public class AccountPickerDialogFragment_ViewBinding implements Unbinder {
  private AccountPickerDialogFragment target;

  private View buttonSelectView;

  public AccountPickerDialogFragment_ViewBinding(final AccountPickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a WheelPicker; the quoted text names the
    // field in the message.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'mWheelView'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onclickSelect'");
    buttonSelectView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap runs
    // onclickSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    buttonSelectView.setOnClickListener(null);
    buttonSelectView = null;
  }
}
