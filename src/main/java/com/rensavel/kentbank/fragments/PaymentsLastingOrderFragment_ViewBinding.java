/*
 * Binds the views of a PaymentsLastingOrderFragment: the constructor looks up each required view
 * in the source layout by id, casts it to the declared type and stores it on the fragment, and
 * unbind later sets those same fields back to null.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentsLastingOrderFragment_ViewBinding implements Unbinder {
  private PaymentsLastingOrderFragment target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws at bind time with
   * the quoted field name in the message, instead of leaving a null field for the fragment to trip
   * over later.
   */
  public PaymentsLastingOrderFragment_ViewBinding(PaymentsLastingOrderFragment target,
      View source) {
    this.target = target;

    target.mTextViewToolbarOwner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarOwner, "field 'mTextViewToolbarOwner'", TextViewCustom.class);
    target.mTextViewToolbarIBAN = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarIBAN, "field 'mTextViewToolbarIBAN'", TextViewCustom.class);
    target.mImageViewAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewAccount, "field 'mImageViewAccount'", ImageView.class);
    target.mListViewContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listViewContent, "field 'mListViewContent'", ListView.class);
    target.mLinearLayoutContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.mTVempty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentsLastingOrderFragment target = this.target;
    // The target field works as a one-shot guard: the first unbind clears it, so a second call
    // throws instead of running the clearing again on a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarOwner = null;
    target.mTextViewToolbarIBAN = null;
    target.mImageViewAccount = null;
    target.mListViewContent = null;
    target.mLinearLayoutContent = null;
    target.emptyView = null;
    target.mTVempty = null;
  }
}
