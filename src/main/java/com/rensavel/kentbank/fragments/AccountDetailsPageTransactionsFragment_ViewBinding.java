/*
 * Connects the transactions fragment to its layout. Four required views are assigned to its
 * fields, and the list gets an item click listener that forwards only the position to
 * onItemClickTransaction. The list view is also kept in itemClickView, so unbind can remove that
 * listener after clearing the fields. unbind throws if it is called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsPageTransactionsFragment_ViewBinding implements Unbinder {
  private AccountDetailsPageTransactionsFragment target;

  private View itemClickView;

  public AccountDetailsPageTransactionsFragment_ViewBinding(
      final AccountDetailsPageTransactionsFragment target, View source) {
    this.target = target;

    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter, "field 'mTextViewFilter'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing list view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.listViewContent, "field 'mListViewContent' and method 'onItemClickTransaction'");
    target.mListViewContent = Utils.castView(view, R.id.listViewContent, "field 'mListViewContent'", ListView.class);
    // Kept so unbind can detach the listener, whose anonymous class holds the final target
    // reference.
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickTransaction(position);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.mTVempty = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsPageTransactionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFilter = null;
    target.mListViewContent = null;
    target.emptyView = null;
    target.mTVempty = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
}
