/*
 * ButterKnife binding for MainMenuFragment: the constructor finds the ViewPager and TabLayout,
 * which must both exist in the source view. It also attaches a page-change listener that forwards
 * each selected index to onPageChanged. The pager view and the listener are kept in fields so that
 * unbind can remove that same listener after nulling the target's view fields. Calling unbind a
 * second time throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

public class MainMenuFragment_ViewBinding implements Unbinder {
  private MainMenuFragment target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerViewPageChangeListener;

  public MainMenuFragment_ViewBinding(final MainMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onPageChanged'");
    target.mViewPagerNavigation = Utils.castView(view, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll and scroll-state callbacks do nothing, so
    // onPageChanged is not called on every scroll step.
    viewPagerViewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageChanged(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerViewPageChangeListener);
    target.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerNavigation = null;
    target.mTabLayoutNavigation = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerViewPageChangeListener);
    viewPagerViewPageChangeListener = null;
    viewPagerView = null;
  }
}
