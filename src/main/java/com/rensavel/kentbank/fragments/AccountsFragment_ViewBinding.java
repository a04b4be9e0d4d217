/*
 * Connects an AccountsFragment to its inflated layout: the constructor finds four views by id,
 * assigns them to the fragment's fields and wires the savings button to onSavingsButtonClicked,
 * and unbind undoes this. unbind works once; a second call throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class AccountsFragment_ViewBinding implements Unbinder {
  private AccountsFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View viewSavingsButton;

  public AccountsFragment_ViewBinding(final AccountsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, naming the field in the message.
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.savingsButton, "field 'mButtonSavings' and method 'onSavingsButtonClicked'");
    target.mButtonSavings = Utils.castView(view, R.id.savingsButton, "field 'mButtonSavings'", ButtonCustom.class);
    viewSavingsButton = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap does not open a new screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSavingsButtonClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.mTVempty = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mRecyclerViewContent = null;
    target.mButtonSavings = null;
    target.emptyView = null;
    target.mTVempty = null;

    viewSavingsButton.setOnClickListener(null);
    viewSavingsButton = null;
  }
}
