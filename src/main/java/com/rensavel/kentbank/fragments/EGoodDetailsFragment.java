/*
 * Shows two e-good pages, a new purchase and previous purchases, as tabs backed by a ViewPager.
 * onCreateView binds the views with ButterKnife and then calls setUpContent, which reads the
 * e-good type from the arguments, builds the page list and adapter once, and connects tabs to the
 * pager. Each page selection recolors the tabs and, when the page exposes a URI, reports it to
 * navigationListener. The page list and adapter live in fields, so a re-created view reuses the
 * same pages rather than building new ones.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.rensavel.kentbank.adapters.SecondaryPagerAdapter;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

import java.util.ArrayList;

/**
 * Fragment that presents the e-good pages as a tab pager.
 */
@SuppressWarnings("unused")
public class EGoodDetailsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the e-good type that is passed on to the
     * new-purchase page.
     */
    private static final String ARG_EGOOD = "com.gauss.kentbank.fragments.EGoodDetailsFragment.egood_type";

    @BindView(R.id.viewPagerNavigation)
    ViewPager mViewPagerNavigation;

    @BindView(R.id.tabLayoutNavigation)
    TabLayout mTabLayoutNavigation;

    private SecondaryPagerAdapter pagerAdapter;
    /**
     * Ordered tab pages: index 0 is the new purchase page, index 1 the previous purchases page,
     * matching the positions passed to onPageChanged.
     */
    private ArrayList<EGoodsDetailsPageFragment> fragments;
    /**
     * Stays 0 when the arguments lack ARG_EGOOD, and that 0 is passed on to the new-purchase page.
     */
    private int eGoodType;
    private int grayColor;

    /**
     * Must run after ButterKnife.bind, because it uses the bound tab layout and pager; fragments
     * and pagerAdapter are created only when null, so they are reused across view re-creation.
     */
    private void setUpContent() {
        if (getArguments() != null && getArguments().containsKey(ARG_EGOOD)) {
            eGoodType = getArguments().getInt(ARG_EGOOD);
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(EGoodsNewPurchaseFragment.newInstance(getString(R.string.new_buying), eGoodType));
            fragments.add(EGoodsPastPurchasesFragment.newInstance(getString(R.string.previous_buyings)));
        }

        // grayColor must be resolved before updateTabColors, which uses it as the colour of
        // unselected tab text.
        grayColor = ContextCompat.getColor(context, R.color.colorGrayPrimary);

        if (pagerAdapter == null) {
            pagerAdapter = new SecondaryPagerAdapter(getChildFragmentManager(), fragments);
            // The int returned by getPageIndex is used as the selected colour for both the
            // indicator and the selected tab text.
            mTabLayoutNavigation.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
            mTabLayoutNavigation.setTabTextColors(grayColor, SessionManager.getInstance().getPageIndex());
        }
        mTabLayoutNavigation.setupWithViewPager(mViewPagerNavigation);
        mViewPagerNavigation.setAdapter(pagerAdapter);

        updateTabColors();
    }

    public EGoodDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments bundle rather than a field, so it is still available when
     * the system re-creates the fragment.
     */
    public static EGoodDetailsFragment newInstance(int eGoodType) {
        Bundle args = new Bundle();
        args.putInt(ARG_EGOOD, eGoodType);
        EGoodDetailsFragment fragment = new EGoodDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTabColors() {
        mTabLayoutNavigation.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
        mTabLayoutNavigation.setTabTextColors(grayColor, SessionManager.getInstance().getPageIndex());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to container; the framework adds the returned root view
        // itself.
        final View rootView = inflater.inflate(R.layout.fragment_egoods_details, container, false);
        ButterKnife.bind(this, rootView);
        setUpContent();
        return rootView;
    }

    /**
     * The index comes from the pager and matches positions in fragments, which setUpContent fills
     * before the adapter is attached.
     */
    @OnPageChange(value = R.id.viewPagerNavigation, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChanged(int position) {
        if (DEBUG)
            Log.w(getLogTag(), "onPageChanged() -> " + position + " title: " + fragments.get(position).pageTitle + " tag: " + fragments.get(position).getLogTag());
        updateTabColors();
        // Pages that return a null URI do not notify the listener, and a missing listener skips
        // the notification entirely.
        if (navigationListener != null && fragments.get(position).getPageUri() != null)
            navigationListener.onFragmentInteraction(fragments.get(position).getPageUri());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
