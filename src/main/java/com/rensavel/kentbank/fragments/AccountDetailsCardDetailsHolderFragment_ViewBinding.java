/*
 * Connects the holder fragment to its layout. The constructor finds the image, pager and tab views
 * by id and assigns them to the fragment's fields. It also registers a page-change listener on the
 * pager that passes only onPageSelected on to onPageChanged. unbind clears the fields, detaches
 * that same listener from the kept pager reference and drops both references. A second unbind
 * throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

public class AccountDetailsCardDetailsHolderFragment_ViewBinding implements Unbinder {
  private AccountDetailsCardDetailsHolderFragment target;

  /**
   * Kept so unbind can remove the listener from the same pager it was added to.
   */
  private View pageView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  public AccountDetailsCardDetailsHolderFragment_ViewBinding(final AccountDetailsCardDetailsHolderFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onPageChanged'");
    target.mViewPagerNavigation = Utils.castView(view, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    pageView = view;
    // Scroll and scroll-state callbacks do nothing; only a completed selection reaches the
    // fragment, carrying the new page index.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsCardDetailsHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.mImageView = null;
    target.mViewPagerNavigation = null;
    target.mTabLayoutNavigation = null;

    ((ViewPager) pageView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pageView = null;
  }
}
