/*
 * Binds ExchangeRatesActivity's toolbar views, fragment container and reverse label into its
 * fields, and routes back-button taps to onClickBackButton. The constructor resolves every view
 * from the root at once. unbind() clears the fields and the one click listener, and it throws if
 * called again.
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

public class ExchangeRatesActivity_ViewBinding implements Unbinder {
  private ExchangeRatesActivity target;

  private View backButtonView;

  public ExchangeRatesActivity_ViewBinding(final ExchangeRatesActivity target, View source) {
    this.target = target;

    View view;
    target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    // One lookup serves both the field and the click binding, so the view is fetched with
    // findRequiredView and cast separately.
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeated taps, so one double tap does not trigger
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // mTextViewReverse must exist in the layout even though readExtras may hide it.
    target.mTextViewReverse = Utils.findRequiredViewAsType(source, R.id.textViewReverse, "field 'mTextViewReverse'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRatesActivity target = this.target;
    // A null target marks an instance that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutFragmentContainer = null;
    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mToolbar = null;
    target.mTextViewReverse = null;

    // backButtonView is the only view given a listener here, so it alone needs detaching.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
