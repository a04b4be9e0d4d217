/*
 * Binds the views of a payments layout into PaymentsFragment fields and sends clicks on two
 * layouts, the account row and the arrow, to the same onClickAccount handler. The constructor
 * looks up each view in source and installs the listeners. unbind later clears those fields and
 * listeners, and may run only once per binding.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TabLayoutCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentsFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; nulling it marks the binding as released.
   */
  private PaymentsFragment target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View viewLinearLayoutAccount;

  private View viewLinearLayoutArrow;

  public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewToolbarOwner = Utils.findRequiredViewAsType(source, R.id.textViewToolbarOwner, "field 'mTextViewToolbarOwner'", TextViewCustom.class);
    target.mTextViewToolbarIBAN = Utils.findRequiredViewAsType(source, R.id.textViewToolbarIBAN, "field 'mTextViewToolbarIBAN'", TextViewCustom.class);
    target.mTabLayoutCurrency = Utils.findRequiredViewAsType(source, R.id.tabLayoutCurrency, "field 'mTabLayoutCurrency'", TabLayoutCustom.class);
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.mImageViewAccount = Utils.findRequiredViewAsType(source, R.id.imageViewAccount, "field 'mImageViewAccount'", ImageView.class);
    // The description string names the handler in the error raised when source lacks this view.
    view = Utils.findRequiredView(source, R.id.linearLayoutAccount, "method 'onClickAccount'");
    viewLinearLayoutAccount = view;
    // The debouncing listener drops rapid repeat clicks, so onClickAccount is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAccount();
      }
    });
    // Both layouts call onClickAccount, so a tap on either one does the same thing.
    view = Utils.findRequiredView(source, R.id.linearLayoutArrow, "method 'onClickAccount'");
    viewLinearLayoutArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAccount();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarOwner = null;
    target.mTextViewToolbarIBAN = null;
    target.mTabLayoutCurrency = null;
    target.mLinearLayoutContent = null;
    target.mImageViewAccount = null;

    // Removing listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable after unbinding.
    viewLinearLayoutAccount.setOnClickListener(null);
    viewLinearLayoutAccount = null;
    viewLinearLayoutArrow.setOnClickListener(null);
    viewLinearLayoutArrow = null;
  }
}
