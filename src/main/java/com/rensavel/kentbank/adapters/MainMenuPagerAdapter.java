package com.rensavel.kentbank.adapters;

import com.rensavel.kentbank.fragments.MainMenuPageFragment;

import h.j.a.m_2;

import java.util.ArrayList;

/**
 * Pager over the main menu pages. Titles come from each page's account title.
 */
public class MainMenuPagerAdapter extends m_2 {

    private ArrayList<MainMenuPageFragment> fragments;

    public MainMenuPagerAdapter(h.j.a.i_2 fm, ArrayList<MainMenuPageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public h.j.a.d a(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so the position-based methods are not reached for it.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getAccountTitle();
    }
}
