/*
 * Connects an EngeneeringTestUserDialogFragment to its layout by looking up the number picker and
 * attaching a debounced listener that calls onClick to the select button. Only the button is kept,
 * so unbind can remove its listener. unbind also clears the picker field and throws if called
 * twice.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EngeneeringTestUserDialogFragment_ViewBinding implements Unbinder {
  private EngeneeringTestUserDialogFragment target;

  private View buttonSelectView;

  public EngeneeringTestUserDialogFragment_ViewBinding(final EngeneeringTestUserDialogFragment target, View source) {
    this.target = target;
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'mNumberPicker'", NumberPicker.class);
    View view;
    // The select button has no field on the fragment, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onClick'");
    this.buttonSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick();
          }
    });
  }

  @Override
  public void unbind() {
    EngeneeringTestUserDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      
      this.target = null;
      target.mNumberPicker = null;
      this.buttonSelectView.setOnClickListener(null);
      this.buttonSelectView = null;
    }
  }
}
