/*
 * Pages a fixed list of prebuilt MainMenuPageFragment instances in a ViewPager, and titles each
 * page with its fragment's account title.
 */
package com.rensavel.kentbank.adapters;

import com.rensavel.kentbank.fragments.MainMenuPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainMenuPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<MainMenuPageFragment> fragments;

    public MainMenuPagerAdapter(FragmentManager fm, ArrayList<MainMenuPageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items or titles.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getAccountTitle();
    }
}
