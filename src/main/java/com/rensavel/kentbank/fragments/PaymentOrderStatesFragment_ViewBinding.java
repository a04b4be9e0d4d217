/*
 * Binds the tab layout and pager of PaymentOrderStatesFragment by view id. It also routes the
 * pager's page selections to onPageChanged. A missing view or a view of the wrong type makes
 * binding fail, with a message naming the field. unbind reverses all of this and may run only
 * once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

public class PaymentOrderStatesFragment_ViewBinding implements Unbinder {
  private PaymentOrderStatesFragment target;

  /**
   * Held so unbind can detach the listener from the same pager.
   */
  private View viewPagerNavigation;

  private ViewPager.OnPageChangeListener viewPagerNavigationOnPageChangeListener;

  public PaymentOrderStatesFragment_ViewBinding(final PaymentOrderStatesFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onPageChanged'");
    target.mViewPagerNavigation = Utils.castView(view, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    viewPagerNavigation = view;
    viewPagerNavigationOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        target.onPageChanged(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerNavigationOnPageChangeListener);
  }

  @Override
  public void unbind() {
    PaymentOrderStatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutNavigation = null;
    target.mViewPagerNavigation = null;

    ((ViewPager) viewPagerNavigation).removeOnPageChangeListener(viewPagerNavigationOnPageChangeListener);
    viewPagerNavigationOnPageChangeListener = null;
    viewPagerNavigation = null;
  }
}
