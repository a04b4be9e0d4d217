/*
 * Assigns the fragment's list view from the inflated layout and clears it on unbind.
 * findRequiredViewAsType fails at bind time if the id is missing or has another type, and unbind
 * throws when called twice.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsPageDetailsFragment_ViewBinding implements Unbinder {
  private AccountDetailsPageDetailsFragment target;

  public AccountDetailsPageDetailsFragment_ViewBinding(AccountDetailsPageDetailsFragment target,
      View source) {
    this.target = target;

    target.mListViewContent = Utils.findRequiredViewAsType(source, R.id.listViewContent, "field 'mListViewContent'", ListView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsPageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.mListViewContent = null;
  }
}
