/*
 * Binds the tab layout and view pager of an EGoodDetailsFragment and forwards page-selected events
 * to its onPageChanged. The pager gets a page-change listener whose only non-empty callback is
 * onPageSelected. unbind nulls both fields and removes that exact listener instance, and a second
 * unbind throws.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

public class EGoodDetailsFragment_ViewBinding implements Unbinder {
    private EGoodDetailsFragment target;
    private View viewPagerNavigationView;
    /**
     * The same listener instance must be kept, because removeOnPageChangeListener removes only the
     * object that was added.
     */
    private ViewPager.OnPageChangeListener viewPagerNavigationPageChangeListener;

    public EGoodDetailsFragment_ViewBinding(final EGoodDetailsFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener, so the cast and listener refer
        // to the same pager.
        view = Utils.findRequiredView(source, R.id.viewPagerNavigation, "field 'mViewPagerNavigation' and method 'onPageChanged'");
        target.mViewPagerNavigation = Utils.castView(view, R.id.viewPagerNavigation, "field 'mViewPagerNavigation'", ViewPager.class);
        viewPagerNavigationView = view;
        viewPagerNavigationPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int p0) {
            }

            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }

            // Only selection is forwarded; scroll and scroll-state events are ignored.
            @Override
            public void onPageSelected(int p0) {
                target.onPageChanged(p0);
            }
        };
        ((ViewPager) view).addOnPageChangeListener(viewPagerNavigationPageChangeListener);
        target.mTabLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.tabLayoutNavigation, "field 'mTabLayoutNavigation'", TabLayout.class);
    }

    @Override
    public void unbind() {
        EGoodDetailsFragment target = this.target;
        // Nulling target first makes any repeated unbind hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerNavigation = null;
        target.mTabLayoutNavigation = null;

        ((ViewPager) viewPagerNavigationView).removeOnPageChangeListener(viewPagerNavigationPageChangeListener);
        viewPagerNavigationPageChangeListener = null;
        viewPagerNavigationView = null;
    }
}
