/*
 * Binds the layout views of EGoodsActivity into its fields, wires the back and filter image views
 * to its click handlers, and loads a string array resource into it. The constructor does every
 * lookup at once against the given root view. unbind() then releases the view fields and click
 * listeners, and it may be called only once per binding.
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

public class EGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null and uses that null to detect a second call.
   */
  private EGoodsActivity target;

  private View backButtonView;

  private View filterButtonView;

  public EGoodsActivity_ViewBinding(final EGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another class; the quoted description names the field in that error.
    target.mFrameLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutFragmentContainer, "field 'mFrameLayoutFragmentContainer'", FrameLayout.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    backButtonView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap calls
    // onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view with id imageViewPrint backs mImageViewFilter and triggers onFilterClick.
    view = Utils.findRequiredView(source, R.id.imageViewPrint, "field 'mImageViewFilter' and method 'onFilterClick'");
    target.mImageViewFilter = Utils.castView(view, R.id.imageViewPrint, "field 'mImageViewFilter'", ImageView.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClick();
      }
    });
    // Read from the resources of the root view's context; this is plain data, so unbind() leaves
    // it in place.
    target.egoodsNumberFilterValues = source.getContext().getResources().getStringArray(R.array.egood_number_filter);
  }

  @Override
  public void unbind() {
    EGoodsActivity target = this.target;
    // A second unbind() throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutFragmentContainer = null;
    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mToolbar = null;
    target.mImageViewFilter = null;

    // Detached through the view references saved in the constructor for exactly this step.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
