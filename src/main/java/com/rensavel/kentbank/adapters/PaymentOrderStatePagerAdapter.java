package com.rensavel.kentbank.adapters;

import com.rensavel.kentbank.fragments.PaymentOrderStatePageFragment;

import h.j.a.m_2;

import java.util.ArrayList;

/**
 * Pager over payment order state pages. Titles come from each fragment's getTitle().
 */
public class PaymentOrderStatePagerAdapter extends m_2 {
    private ArrayList<PaymentOrderStatePageFragment> fragments;

    public PaymentOrderStatePagerAdapter(h.j.a.i_2 fm, ArrayList<PaymentOrderStatePageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public h.j.a.d a(int position) {
        return fragments.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it changes the pages the pager serves.
     */
    public ArrayList<PaymentOrderStatePageFragment> getFragments(){
        return  fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
