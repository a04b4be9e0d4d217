/*
 * Binds FinancialCalculatorActivity's toolbar views, ViewPager and tab layout into its fields.
 * Back-button taps are routed to onClickBackButton and page selections to onViewPagerPageChanged.
 * The constructor resolves and wires everything from the root view. unbind() nulls the fields,
 * removes both listeners, and throws if called twice.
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
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TabLayoutCustom;

import hr.abba.kovanica.R;

public class FinancialCalculatorActivity_ViewBinding implements Unbinder {
  private FinancialCalculatorActivity target;

  private View backButtonView;

  /**
   * Kept together with pageChangeListener so unbind can remove exactly the listener added here.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  public FinancialCalculatorActivity_ViewBinding(final FinancialCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mRelativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayoutToolbar, "field 'mRelativeLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "field 'mImageViewBackButton' and method 'onClickBackButton'");
    target.mImageViewBackButton = Utils.castView(view, R.id.imageViewBackButton, "field 'mImageViewBackButton'", ImageView.class);
    backButtonView = view;
    // Debounced, so a quick double tap calls onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The pager is both a field and a listener source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onViewPagerPageChanged'");
    target.mViewPagerNavigation = Utils.castView(view, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    pagerView = view;
    // Only onPageSelected forwards to the activity and the scroll callbacks are empty, so the
    // handler runs once per page selection rather than on every scroll step.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onViewPagerPageChanged(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayoutCustom.class);
  }

  @Override
  public void unbind() {
    FinancialCalculatorActivity target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewToolbarTitle = null;
    target.mRelativeLayoutToolbar = null;
    target.mImageViewBackButton = null;
    target.mToolbar = null;
    target.mViewPagerNavigation = null;
    target.mTabLayoutNavigation = null;

    // Listeners are removed via the saved references, and removal uses the same listener instance
    // that was added.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pagerView = null;
  }
}
