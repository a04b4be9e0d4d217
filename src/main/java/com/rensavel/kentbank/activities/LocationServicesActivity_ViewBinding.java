/*
 * Binds LocationServicesActivity's six view fields from a source view and sends clicks on the back
 * image to onClickBackButton. unbind may run only once: it clears the target, nulls all six
 * fields, and detaches the listener held in backView. Each lookup is a required binding, so a
 * layout missing any of these ids makes construction throw.
 */
package com.rensavel.kentbank.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.rensavel.kentbank.views.TabLayoutCustom;

import hr.abba.kovanica.R;

public class LocationServicesActivity_ViewBinding implements Unbinder {
  private LocationServicesActivity target;

  private View backView;

  public LocationServicesActivity_ViewBinding(final LocationServicesActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    // The back image is found once as a plain View and then cast for the field, so the field and
    // the click listener share the same instance.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = butterknife.internal.Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    // Held so unbind() can remove the listener. The other views are referenced only from the target.
    backView = view;
    // Debounced, so taps arriving before the first one has been handled do not call
    // onClickBackButton again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    // These three lookups run after the listener is attached; each is required, so a missing id
    // here throws even though the back view is already wired.
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPagerNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    target.mTabLayoutNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayoutCustom.class);
  }

  @Override
  public void unbind() {
    LocationServicesActivity target = this.target;
    // A second unbind() throws. The target is cleared before its fields, so any repeat call is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mToolbar = null;
    target.mViewPagerNavigation = null;
    target.mTabLayoutNavigation = null;

    // The constructor always sets backView, so it is non-null here; removing the listener drops
    // the view's reference to this binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
