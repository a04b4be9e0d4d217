/*
 * Looks up each of the eight views of a payment-order row inside the given source view and stores
 * it in the matching RecordHolder field; unbind later nulls those fields so the holder no longer
 * references the row's views.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentOrderAdapter$RecordHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind call can be detected.
   */
  private PaymentOrderAdapter.RecordHolder target;

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class, so the row
   * layout must contain all eight ids; the quoted text names the field in that error.
   */
  public PaymentOrderAdapter$RecordHolder_ViewBinding(PaymentOrderAdapter.RecordHolder target, View source) {
    this.target = target;

    target.mCheckBoxItem = Utils.findRequiredViewAsType(source, R.id.checkBoxItem, "field 'mCheckBoxItem'", ToggleButton.class);
    target.mImageViewItem = Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
    target.mTextViewItemCustom = Utils.findRequiredViewAsType(source, R.id.textViewItemCustom, "field 'mTextViewItemCustom'", TextViewCustom.class);
    target.mTextViewItemTitle = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewItemTitle'", TextViewCustom.class);
    target.mTextViewItemValue = Utils.findRequiredViewAsType(source, R.id.textViewItemValue, "field 'mTextViewItemValue'", TextViewCustom.class);
    target.mRelativeLayoutItem = Utils.findRequiredViewAsType(source, R.id.relativeLayoutItem, "field 'mRelativeLayoutItem'", RelativeLayout.class);
    target.mProgressBarItem = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBarItem'", ProgressBar.class);
    target.mTextViewProgressBarIndicatorItem = Utils.findRequiredViewAsType(source, R.id.textViewItemProgressIndicator, "field 'mTextViewProgressBarIndicatorItem'", TextViewCustom.class);
  }

  @Override
  public void unbind() {
    // The reference is read and nulled before the fields are cleared, so calling unbind a second
    // time throws IllegalStateException instead of clearing again.
    PaymentOrderAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxItem = null;
    target.mImageViewItem = null;
    target.mTextViewItemCustom = null;
    target.mTextViewItemTitle = null;
    target.mTextViewItemValue = null;
    target.mRelativeLayoutItem = null;
    target.mProgressBarItem = null;
    target.mTextViewProgressBarIndicatorItem = null;
  }
}
