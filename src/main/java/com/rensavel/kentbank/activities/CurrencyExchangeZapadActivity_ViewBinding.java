/*
 * Binds CurrencyExchangeZapadActivity's container, toolbar parts and reverse label to its layout,
 * and forwards clicks on the back image to onClickBackButton. The back image is the only view with
 * a listener, so it is the one view this class keeps for unbind.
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

public class CurrencyExchangeZapadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CurrencyExchangeZapadActivity target;

  private View imageViewBackButtonView;

  public CurrencyExchangeZapadActivity_ViewBinding(final CurrencyExchangeZapadActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the named class, so a layout without any of these ids fails during binding.
    target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    imageViewBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewReverse = Utils.findRequiredViewAsType(source, R.id.textViewReverse, "field 'mTextViewReverse'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeZapadActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutFragmentContainer = null;
    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mToolbar = null;
    target.mTextViewReverse = null;

    // Removing the listener drops the view's reference to the captured activity.
    imageViewBackButtonView.setOnClickListener(null);
    imageViewBackButtonView = null;
  }
}
