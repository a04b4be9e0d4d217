/*
 * Connects BankBranchPickerDialogFragment to its inflated view. The constructor finds the wheel
 * and the select button, assigns the wheel to mWheelPicker and sends clicks to onclickSelect.
 * unbind clears the field and the listener and may run only once; a second call finds target null
 * and throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.wheelpicker.WheelPicker;

import hr.abba.kovanica.R;

public class BankBranchPickerDialogFragment_ViewBinding implements Unbinder {
  private BankBranchPickerDialogFragment target;

  private View buttonSelectView;

  public BankBranchPickerDialogFragment_ViewBinding(final BankBranchPickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a WheelPicker, naming the field in the
    // message.
    target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'mWheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onclickSelect'");
    buttonSelectView = view;
    // The debouncing listener drops a click that follows too closely, so one tap reports one
    // result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    BankBranchPickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelPicker = null;

    // The listener is removed before the reference is dropped so the button no longer points back
    // into the fragment.
    buttonSelectView.setOnClickListener(null);
    buttonSelectView = null;
  }
}
