/*
 * ButterKnife binding for PasswordKYCFragment. The constructor looks up the four views by id in
 * the inflated layout, assigns them to the fragment's fields, and wires the confirm and
 * show-password views to the fragment's click methods. unbind reverses all of this. It is created
 * by ButterKnife.bind in the fragment's onCreateView and released when the fragment's
 * onDestroyView calls unbind.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PasswordKYCFragment_ViewBinding implements Unbinder {
  private PasswordKYCFragment target;

  private View buttonConfirmView;

  private View showPasswordView;

  /**
   * Required lookups fail when an id is absent or its view has another type, so the layout must
   * contain all four. The two clickable views are kept so unbind can detach their listeners.
   */
  public PasswordKYCFragment_ViewBinding(PasswordKYCFragment target, View source) {
    this.target = target;

    View view;
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextCustom.class);
    target.editTextEmailRepeat = Utils.findRequiredViewAsType(source, R.id.editTextEmailRepeat, "field 'editTextEmailRepeat'", EditTextCustom.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
    buttonConfirmView = view;
    // DebouncingOnClickListener debounces repeated taps before calling through to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'onShowPasswordClicked'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", TextViewCustom.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordKYCFragment target = this.target;
    // Clearing target first makes a second call throw. Nulling the fields and listeners afterwards
    // drops the references between the fragment and its old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextEmailRepeat = null;
    target.buttonConfirm = null;
    target.showPassword = null;

    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
