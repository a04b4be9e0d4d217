/*
 * Connects AccountDetailsFragment to its layout. The constructor finds the pager and tab views by
 * id, stores them in the fragment's fields and registers a page-change listener that calls
 * onPageChanged. unbind undoes all of this and may be called only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  private AccountDetailsFragment target;

  private View pagerView;

  private ViewPager.OnPageChangeListener pageListener;

  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment fragment, View source) {
    this.target = fragment;

    View pagerView;
    // Throws if the id is missing from the layout; the message names both the field and the method
    // that rely on this view.
    pagerView =
        Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onPageChanged'");
    fragment.mViewPagerNavigation = Utils.castView(pagerView, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    this.pagerView = pagerView;
    // Only onPageSelected is forwarded to the fragment; the two scroll callbacks are left empty.
    this.pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        fragment.onPageChanged(position);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) pagerView).addOnPageChangeListener(pageListener);
    fragment.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerNavigation = null;
    target.mTabLayoutNavigation = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    pagerView = null;
  }
}
