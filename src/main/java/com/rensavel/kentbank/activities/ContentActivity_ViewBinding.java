/*
 * Binds ContentActivity's toolbar views into its fields and sends clicks on the sign-out text to
 * onClickSignOut through a debouncing listener. The sign-out view is also kept here so unbind can
 * remove that listener. unbind nulls the four fields and throws if called a second time.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * Held only so unbind can clear the click listener.
   */
  private View viewSignOut;

  /**
   * Throws, naming the field, if any of the four ids is missing from source or has the wrong type.
   */
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewSignOut, "field 'mTextViewSignout' and method 'onClickSignOut'");
    target.mTextViewSignout = Utils.castView(view, R.id.textViewSignOut, "field 'mTextViewSignout'", TextView.class);
    viewSignOut = view;
    // Debouncing drops rapid repeat taps, so one tap sends a single sign-out request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignOut();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a repeated unbind fail on the null check.
    ContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarTitle = null;
    target.mTextViewSignout = null;
    target.mToolbar = null;
    target.mRelativeLayoutToolbar = null;

    // Removing the listener stops the view from calling back into the activity after unbind.
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
  }
}
