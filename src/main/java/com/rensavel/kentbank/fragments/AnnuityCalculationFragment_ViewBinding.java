/*
 * Binds AnnuityCalculationFragment's three input fields, its result view and its calculate button
 * from the inflated layout, and wires two callbacks: focus changes on the interest rate field go
 * to onFocusChangeEditTextInterestRate, and clicks on the button go to onClickCalculate. A lookup
 * throws an exception naming the field when an id is missing from the layout. unbind nulls the
 * five fields and removes both listeners; a second call throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AnnuityCalculationFragment_ViewBinding implements Unbinder {
  private AnnuityCalculationFragment target;

  /**
   * The button and the rate field are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewButtonCalculate;

  private View viewEditTextInterestRate;

  public AnnuityCalculationFragment_ViewBinding(final AnnuityCalculationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEditTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'mEditTextAmount'", EditTextCustom.class);
    target.mEditTextNumberOfRates = Utils.findRequiredViewAsType(source, R.id.editTextNumberOfRates, "field 'mEditTextNumberOfRates'", EditTextCustom.class);
    // The rate field is looked up once and serves both as the fragment's field and as the holder
    // of the focus listener.
    view = Utils.findRequiredView(source, R.id.editTextInterestRate, "field 'mEditTextInterestRate' and method 'onFocusChangeEditTextInterestRate'");
    target.mEditTextInterestRate = Utils.castView(view, R.id.editTextInterestRate, "field 'mEditTextInterestRate'", EditTextCustom.class);
    viewEditTextInterestRate = view;
    // A plain focus listener, not debounced, so every focus change reaches the fragment along with
    // the new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEditTextInterestRate(hasFocus);
      }
    });
    target.mTextViewAnnuity = Utils.findRequiredViewAsType(source, R.id.textViewAnnuity, "field 'mTextViewAnnuity'", TextViewCustom.class);
    view = Utils.findRequiredView(source, R.id.buttonCalculate, "field 'mButtonCalculate' and method 'onClickCalculate'");
    target.mButtonCalculate = Utils.castView(view, R.id.buttonCalculate, "field 'mButtonCalculate'", ButtonCustom.class);
    viewButtonCalculate = view;
    // Debounced, so a rapid double tap on Calculate runs the calculation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCalculate();
      }
    });
  }

  @Override
  public void unbind() {
    AnnuityCalculationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mEditTextAmount = null;
    target.mEditTextNumberOfRates = null;
    target.mEditTextInterestRate = null;
    target.mTextViewAnnuity = null;
    target.mButtonCalculate = null;

    // Listeners are removed through the retained views, because the fragment's fields have already
    // been set to null.
    viewEditTextInterestRate.setOnFocusChangeListener(null);
    viewEditTextInterestRate = null;
    viewButtonCalculate.setOnClickListener(null);
    viewButtonCalculate = null;
  }
}
