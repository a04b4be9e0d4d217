/*
 * Binds NewLoanRequestFragment to its layout. The constructor finds the required content layout
 * and confirm button and stores them in the fragment's fields. It sends debounced confirm clicks
 * to onClickConfirm. unbind clears the fields and the listener, and a second call throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class NewLoanRequestFragment_ViewBinding implements Unbinder {
  private NewLoanRequestFragment target;

  private View viewButtonConfirm;

  public NewLoanRequestFragment_ViewBinding(final NewLoanRequestFragment target, View source) {
    this.target = target;

    View view;
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    // One lookup serves both the button field and its click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'mButtonConfirmSavings' and method 'onClickConfirm'");
    target.mButtonConfirmSavings = Utils.castView(view, R.id.buttonConfirm, "field 'mButtonConfirmSavings'", Button.class);
    viewButtonConfirm = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClickConfirm is less likely to
    // start two PIN checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    NewLoanRequestFragment target = this.target;
    // target is nulled on the first unbind, so this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutContent = null;
    target.mButtonConfirmSavings = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
