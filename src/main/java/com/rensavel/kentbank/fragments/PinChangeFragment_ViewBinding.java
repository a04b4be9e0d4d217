/*
 * Connects a PinChangeFragment to its layout. Each of the three PIN fields is looked up, cast to
 * EditTextCustom, stored on the fragment and given a debounced click listener that forwards to
 * onClick, plus a focus listener that forwards to onFocusChange. The confirm button forwards
 * clicks to onClickNewPinConfirm, and the keypad grid is bound as a plain field with no listener.
 * The bound views are also kept here so unbind can detach the listeners and release every
 * reference.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class PinChangeFragment_ViewBinding implements Unbinder {
  private PinChangeFragment target;

  /**
   * The views are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View pinExistingView;

  private View pinPrimaryView;

  private View pinSecondaryView;

  private View confirmButtonView;

  public PinChangeFragment_ViewBinding(final PinChangeFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextPinExisting, "field 'mEditTextPinExisting', method 'onClick', and method 'onFocusChange'");
    target.mEditTextPinExisting = butterknife.internal.Utils.castView(view, R.id.editTextPinExisting, "field 'mEditTextPinExisting'", EditTextCustom.class);
    pinExistingView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call, and
    // castParam throws if the clicked view is not an EditText.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(butterknife.internal.Utils.castParam(p0, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    // Focus events are forwarded without debouncing, so every gain and every loss reaches
    // onFocusChange, each with the boolean flag placed first.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1, butterknife.internal.Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 1, EditText.class));
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextPinPrimary, "field 'mEditTextPinPrimary', method 'onClick', and method 'onFocusChange'");
    target.mEditTextPinPrimary = butterknife.internal.Utils.castView(view, R.id.editTextPinPrimary, "field 'mEditTextPinPrimary'", EditTextCustom.class);
    pinPrimaryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(butterknife.internal.Utils.castParam(p0, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1, butterknife.internal.Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 1, EditText.class));
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editTextPinSecondary, "field 'mEditTextPinSecondary', method 'onClick', and method 'onFocusChange'");
    target.mEditTextPinSecondary = butterknife.internal.Utils.castView(view, R.id.editTextPinSecondary, "field 'mEditTextPinSecondary'", EditTextCustom.class);
    pinSecondaryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(butterknife.internal.Utils.castParam(p0, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1, butterknife.internal.Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 1, EditText.class));
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonConfirm, "field 'mButtonConfirm' and method 'onClickNewPinConfirm'");
    target.mButtonConfirm = butterknife.internal.Utils.castView(view, R.id.buttonConfirm, "field 'mButtonConfirm'", ButtonCustom.class);
    confirmButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClickNewPinConfirm takes no arguments.
        target.onClickNewPinConfirm();
      }
    });
    // The keypad gets no listener here, so unbind only has to null its field.
    target.mCustomGridViewKeyboard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridViewKeyboard, "field 'mCustomGridViewKeyboard'", GridView.class);
  }

  @Override
  public void unbind() {
    PinChangeFragment target = this.target;
    // Once target has been cleared, a second unbind throws, which also keeps the listener removal
    // below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPinExisting = null;
    target.mEditTextPinPrimary = null;
    target.mEditTextPinSecondary = null;
    target.mButtonConfirm = null;
    target.mCustomGridViewKeyboard = null;

    // Listeners are removed from the views themselves and not only from the kept fields, so the
    // views stop calling into the fragment after unbinding.
    pinExistingView.setOnClickListener(null);
    pinExistingView.setOnFocusChangeListener(null);
    pinExistingView = null;
    pinPrimaryView.setOnClickListener(null);
    pinPrimaryView.setOnFocusChangeListener(null);
    pinPrimaryView = null;
    pinSecondaryView.setOnClickListener(null);
    pinSecondaryView.setOnFocusChangeListener(null);
    pinSecondaryView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
