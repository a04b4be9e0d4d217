/*
 * Connects an EmailKYCFragment's two e-mail fields and its confirm button to their views, routes
 * confirm clicks to onViewClicked, and undoes both on unbind.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class EmailKYCFragment_ViewBinding implements Unbinder {
  private EmailKYCFragment target;

  private View confirmButtonView;

  public EmailKYCFragment_ViewBinding(final EmailKYCFragment target, View source) {
    this.target = target;

    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextCustom.class);
    target.editTextEmailRepeat = Utils.findRequiredViewAsType(source, R.id.editTextEmailRepeat, "field 'editTextEmailRepeat'", EditTextCustom.class);
    // A single lookup serves both the field and the click handler, so the view is kept for
    // detaching the listener later.
    View view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
    confirmButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailKYCFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextEmailRepeat = null;
    target.buttonConfirm = null;

    // Removes the click listener so the released view no longer calls into the fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
