/*
 * Binds an ActivationFragment's confirm button and its two code fields from the inflated layout
 * and routes confirm clicks to onClickConfirm. Each lookup throws an exception naming the field if
 * the view is missing. unbind clears the three fields and the click listener, and throws if it is
 * called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class ActivationFragment_ViewBinding implements Unbinder {
  private ActivationFragment target;

  /**
   * Held so unbind can detach the click listener after the fragment's field is nulled.
   */
  private View viewButtonConfirm;

  public ActivationFragment_ViewBinding(final ActivationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'mButtonConfirm' and method 'onClickConfirm'");
    target.mButtonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'mButtonConfirm'", Button.class);
    viewButtonConfirm = view;
    // The debounced listener ignores a second tap that arrives before the first is handled, so one
    // double tap does not send two authorize requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    target.mEditTextActivationBankCode = Utils.findRequiredViewAsType(source, R.id.editTextActivationBankCode, "field 'mEditTextActivationBankCode'", EditText.class);
    target.mEditTextIdentificationBankCode = Utils.findRequiredViewAsType(source, R.id.editTextIdentificationBankCode, "field 'mEditTextIdentificationBankCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind hits the exception
    // above.
    this.target = null;

    target.mButtonConfirm = null;
    target.mEditTextActivationBankCode = null;
    target.mEditTextIdentificationBankCode = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
