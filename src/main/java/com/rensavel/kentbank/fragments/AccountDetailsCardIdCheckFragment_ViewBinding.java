/*
 * Connects the ID-check fragment to its layout. The constructor assigns both password fields and
 * makes focus changes on the new-password field call onNewPasswordFocusChange with the new focus
 * state. Clicks on sendButton call onSendButtonClick through a DebouncingOnClickListener. The
 * new-password and send views are kept so unbind can clear their listeners. unbind also nulls the
 * fields and the target, and throws IllegalStateException if it is called again.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class AccountDetailsCardIdCheckFragment_ViewBinding implements Unbinder {
  private AccountDetailsCardIdCheckFragment target;

  private View newPasswordView;

  private View sendButtonView;

  public AccountDetailsCardIdCheckFragment_ViewBinding(final AccountDetailsCardIdCheckFragment target,
      View source) {
    this.target = target;

    View view;
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditTextCustom.class);
    view = Utils.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText' and method 'onNewPasswordFocusChange'");
    target.newPasswordEditText = Utils.castView(view, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditTextCustom.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus flag, so the fragment acts only when it is false.
        target.onNewPasswordFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onSendButtonClick'");
    sendButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one press does not send duplicate
    // cardPass requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsCardIdCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmPasswordEditText = null;
    target.newPasswordEditText = null;

    newPasswordView.setOnFocusChangeListener(null);
    newPasswordView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
