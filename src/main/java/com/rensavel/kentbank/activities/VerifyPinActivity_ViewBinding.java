/*
 * Connects VerifyPinActivity's annotated fields to the views of its layout and routes clicks on
 * the accept, back and print views to their handlers. The constructor looks up each view by id and
 * throws with a message naming the field if one is missing. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears everything once, and a second call throws.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class VerifyPinActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private VerifyPinActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewToolbarAccept;

  private View viewBackButton;

  private View viewPrint;

  public VerifyPinActivity_ViewBinding(final VerifyPinActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.textViewToolbarAccept, "field 'mTextViewToolbarAccept' and method 'onToolbarAcceptClick'");
    target.mTextViewToolbarAccept = Utils.castView(view, R.id.textViewToolbarAccept, "field 'mTextViewToolbarAccept'", TextView.class);
    viewToolbarAccept = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which keeps a double tap from finishing twice or pushing two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClick'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPrint, "field 'mImageViewPrint' and method 'onPrintClick'");
    target.mImageViewPrint = Utils.castView(view, R.id.imageViewPrint, "field 'mImageViewPrint'", ImageView.class);
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintClick();
      }
    });
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VerifyPinActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewToolbarAccept = null;
    target.mImageViewBackButton = null;
    target.mImageViewPrint = null;
    target.mRelativeLayoutToolbar = null;
    target.toolbar = null;
    target.mFrameLayoutFragmentContainer = null;

    // Removing the listeners drops their references to the activity so it is not held after
    // unbinding.
    viewToolbarAccept.setOnClickListener(null);
    viewToolbarAccept = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
