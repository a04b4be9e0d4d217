/*
 * Binds the fields of PaymentOrderStatePageFragment to views in its layout and routes select-all
 * button taps to onSelectAllButtonClick. The constructor fills each field through a typed lookup
 * by id. unbind nulls those fields, detaches the click listener from the stored button view, and
 * fails if the bindings were already cleared.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentOrderStatePageFragment_ViewBinding implements Unbinder {
  private PaymentOrderStatePageFragment target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View viewSelectAllButton;

  public PaymentOrderStatePageFragment_ViewBinding(final PaymentOrderStatePageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter, "field 'mTextViewFilter'", TextViewCustom.class);
    target.mListViewContent = Utils.findRequiredViewAsType(source, R.id.listViewContent, "field 'mListViewContent'", ListView.class);
    target.mRelativeLayoutSelectAll = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSelectAll, "field 'mRelativeLayoutSelectAll'", RelativeLayout.class);
    target.mTotalSumTextView = Utils.findRequiredViewAsType(source, R.id.totalSumTextView, "field 'mTotalSumTextView'", TextViewCustom.class);
    // The select-all button is both a field and a click source, so it is looked up once, cast to
    // ButtonCustom for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.selectAllButton, "field 'mSelectAllButton' and method 'onSelectAllButtonClick'");
    target.mSelectAllButton = Utils.castView(view, R.id.selectAllButton, "field 'mSelectAllButton'", ButtonCustom.class);
    viewSelectAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllButtonClick();
      }
    });
    // The empty-state views are also required lookups, so the layout must contain both ids.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.mTVempty = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentOrderStatePageFragment target = this.target;
    // The target is null only after an earlier unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFilter = null;
    target.mListViewContent = null;
    target.mRelativeLayoutSelectAll = null;
    target.mTotalSumTextView = null;
    target.mSelectAllButton = null;
    target.emptyView = null;
    target.mTVempty = null;

    viewSelectAllButton.setOnClickListener(null);
    viewSelectAllButton = null;
  }
}
