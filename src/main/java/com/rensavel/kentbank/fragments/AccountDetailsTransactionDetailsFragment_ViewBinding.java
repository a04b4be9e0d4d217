/*
 * Copies the content container out of an inflated layout into the fragment's field; unbind clears
 * that field and the link to the fragment, so unbind succeeds only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsTransactionDetailsFragment_ViewBinding implements Unbinder {
  private AccountDetailsTransactionDetailsFragment target;

  public AccountDetailsTransactionDetailsFragment_ViewBinding(AccountDetailsTransactionDetailsFragment target, View source) {
    this.target = target;
    // A missing or mistyped view makes this required lookup throw rather than leave the field
    // null.
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsTransactionDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mLinearLayoutContent = null;
    }
  }
}
