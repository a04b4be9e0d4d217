/*
 * Connects a TimePickerDialogFragment to its layout. The three NumberPickers and the time label
 * are assigned to the fragment's fields. The Select and Cancel buttons have no fields and are
 * wired to onButtonSelectClick and onButtonCancelClick through debouncing click listeners, which
 * drop rapid repeat taps. unbind clears the fields, detaches both listeners and works only once.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class TimePickerDialogFragment_ViewBinding implements Unbinder {
  private TimePickerDialogFragment target;

  /**
   * The button views are held here only so unbind can remove their click listeners, because the
   * fragment keeps no reference to them.
   */
  private View selectButtonView;

  private View cancelButtonView;

  public TimePickerDialogFragment_ViewBinding(final TimePickerDialogFragment target,
      View source) {
    this.target = target;

    target.mNumberPickerHour = Utils.findRequiredViewAsType(source, R.id.numberPickerHour, "field 'mNumberPickerHour'", NumberPicker.class);
    target.mNumberPickerMinute = Utils.findRequiredViewAsType(source, R.id.numberPickerMinute, "field 'mNumberPickerMinute'", NumberPicker.class);
    target.mNumberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.numberPickerSeconds, "field 'mNumberPickerSeconds'", NumberPicker.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'mTextViewTime'", TextViewCustom.class);
    View view;
    // A missing button id throws while the binding is being built, and the message names the
    // handler method.
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onButtonSelectClick'");
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onButtonCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimePickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberPickerHour = null;
    target.mNumberPickerMinute = null;
    target.mNumberPickerSeconds = null;
    target.mTextViewTime = null;

    // Removing the listeners releases the fragment reference that the anonymous listener classes
    // captured, which the button views would otherwise keep.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
