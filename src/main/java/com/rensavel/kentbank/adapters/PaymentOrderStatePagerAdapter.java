/*
 * Backs a ViewPager with a caller-supplied list of PaymentOrderStatePageFragment pages, and titles
 * each tab from its fragment's getTitle. It also exposes the same list so callers can reach the
 * page fragments directly.
 */
package com.rensavel.kentbank.adapters;

import com.rensavel.kentbank.fragments.PaymentOrderStatePageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PaymentOrderStatePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<PaymentOrderStatePageFragment> fragments;

    public PaymentOrderStatePagerAdapter(FragmentManager fm, ArrayList<PaymentOrderStatePageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public ArrayList<PaymentOrderStatePageFragment> getFragments(){
        // Returns the list the adapter holds, not a copy. If the list size changes,
        // notifyDataSetChanged must be called before the pager sees the change.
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
