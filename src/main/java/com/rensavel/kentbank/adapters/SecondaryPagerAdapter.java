/*
 * Feeds a ViewPager from a list of EGoodsDetailsPageFragment instances. Position n is the nth
 * fragment, and that fragment's getPageTitle labels its tab.
 */
package com.rensavel.kentbank.adapters;

import com.rensavel.kentbank.fragments.EGoodsDetailsPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SecondaryPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<EGoodsDetailsPageFragment> fragments;

    public SecondaryPagerAdapter(FragmentManager fm, ArrayList<EGoodsDetailsPageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return  fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getPageTitle();
    }
}
