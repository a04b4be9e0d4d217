/*
 * Binds AccountDetailsPageCardsFragment's two row containers, its text view and its empty view by
 * id. Binding throws if any view is missing or has the wrong type. unbind clears those four fields
 * and fails if it is called twice.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AccountDetailsPageCardsFragment_ViewBinding implements Unbinder {
  private AccountDetailsPageCardsFragment target;

  public AccountDetailsPageCardsFragment_ViewBinding(AccountDetailsPageCardsFragment target,
      View source) {
    // target is kept so unbind can null the same fragment's fields later.
    this.target = target;

    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.mLinearLayoutTransactions = Utils.findRequiredViewAsType(source, R.id.linearLayoutTransactions, "field 'mLinearLayoutTransactions'", LinearLayout.class);
    target.textViewCustom = Utils.findRequiredViewAsType(source, R.id.textViewCustom, "field 'textViewCustom'", TextViewCustom.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsPageCardsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here and leaves the fields
    // alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutContent = null;
    target.mLinearLayoutTransactions = null;
    target.textViewCustom = null;
    target.emptyView = null;
  }
}
