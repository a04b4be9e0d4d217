/*
 * Hosts a ViewPager of account-type pages under tabs and keeps the view mode and theme colour in
 * step with the selected page. setupPages builds one or two MainMenuPageFragment pages from the
 * configured user account type. It then chooses the starting page from AccountStore's view mode,
 * marks it active and calls applyThemeColor. applyThemeColor tints the action bar and the tabs,
 * then writes the active page's account type back into AccountStore. onPageChanged repeats this
 * for each newly selected page, so the active flags in pageFragments are the state every step
 * reads.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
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

import com.rensavel.kentbank.adapters.MainMenuPagerAdapter;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants.AccountType;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class MainMenuFragment extends BaseFragment {

    //BINDING----------------------------------------------------------------------------------------
    @BindView(R.id.viewPagerNavigation)
    ViewPager mViewPagerNavigation;
    @BindView(R.id.tabLayoutNavigation)
    TabLayout mTabLayoutNavigation;

    //PRIVATE FIELDS---------------------------------------------------------------------------------
    private ArrayList<MainMenuPageFragment> pageFragments;
    private MainMenuPagerAdapter pagerAdapter;

    //PRIVATE METHODS--------------------------------------------------------------------------------
    /**
     * This method loads account type pages.
     */
    private void setupPages(){

        if (navigationListener != null) {
            navigationListener.setToolbarTitle(getString(R.string.screen_title_main_menu));
        }

        pageFragments = new ArrayList<>();
        if (DEBUG) Log.d(getLogTag(), "Account Type() -> " + SessionManager.getInstance().getAppConfig(context).getUserAccountType());

        // An allAccounts user gets both pages, private at index 0 and business at index 1; a
        // private or business user gets only that page, at index 0.
        if(SessionManager.getInstance().getAppConfig(context).getUserAccountType() == AccountType.allAccounts.getValue() ||
           SessionManager.getInstance().getAppConfig(context).getUserAccountType() == AccountType.privateAccount.getValue()){
            pageFragments.add(MainMenuPageFragment.newInstance(AccountType.privateAccount.getValue(), getString(R.string.private_accounts), 0));
        }

        if(SessionManager.getInstance().getAppConfig(context).getUserAccountType() == AccountType.allAccounts.getValue() ||
           SessionManager.getInstance().getAppConfig(context).getUserAccountType() == AccountType.businessAccount.getValue()){
            pageFragments.add(MainMenuPageFragment.newInstance(AccountType.businessAccount.getValue(), getString(R.string.business_accounts), 0));
        }

        // With a single page the tabs are hidden, which also makes applyThemeColor skip tinting
        // them.
        mTabLayoutNavigation.setVisibility(pageFragments.size() < 2 ? View.GONE : View.VISIBLE);

        if(pagerAdapter == null) {
            pagerAdapter = new MainMenuPagerAdapter(getChildFragmentManager(), pageFragments);
        }

        mTabLayoutNavigation.setupWithViewPager(mViewPagerNavigation);
        mViewPagerNavigation.setAdapter(pagerAdapter);

        // With two pages the index follows the view mode: business selects index 1 and anything
        // else selects index 0. Each branch sets the active flag before applyThemeColor, because
        // its loop reads the flags to set the view mode.
        if(pageFragments.size() > 1){
               if(AccountStore.getInstance().getViewMode() == AccountType.privateAccount.getValue()) {
                   mViewPagerNavigation.setCurrentItem(0);
                   pageFragments.get(0).setActive(true);
                   applyThemeColor(pageFragments.get(0).getAccountCategory());
               }

               if(AccountStore.getInstance().getViewMode() == AccountType.businessAccount.getValue()){
                   mViewPagerNavigation.setCurrentItem(1);
                   pageFragments.get(1).setActive(true);
                   applyThemeColor(pageFragments.get(1).getAccountCategory());
               }

               else{
                   mViewPagerNavigation.setCurrentItem(0);
                   pageFragments.get(0).setActive(true);
                   applyThemeColor(pageFragments.get(0).getAccountCategory());
               }
        }
        else {
            // The single-page case relies on the checks above having added at least one page.
            mViewPagerNavigation.setCurrentItem(0);
            pageFragments.get(0).setActive(true);
            applyThemeColor(pageFragments.get(0).getAccountCategory());
        }
    }

    /**
     * This method applies defined color to elemets (action bar, tab layout items lines etc.)
     */
    private void  applyThemeColor(int color){

        // color is a colour resource id, not an ARGB value. It is sent as a string in the URI's
        // colour parameter and is resolved with ContextCompat.getColor below.
        if (DEBUG) Log.d(getLogTag(), "color: " + color);

        if (navigationListener != null) {
             navigationListener.onFragmentInteraction(new Uri.Builder()
                     .appendPath("com.gauss.kentbank.utils/action_bar_color")
                     .appendQueryParameter("colour", String.valueOf(color)).build());
        }

        int  colorPicked = ContextCompat.getColor(context, color);

        // Unselected tab text stays gray, and the selected tab and its indicator take the page
        // colour.
        if(mTabLayoutNavigation.getVisibility() == View.VISIBLE) {
            mTabLayoutNavigation.setSelectedTabIndicatorColor(colorPicked);
            mTabLayoutNavigation.setTabTextColors(ContextCompat.getColor(context, R.color.colorGrayPrimary), colorPicked);
        }
        SessionManager.getInstance().setPageIndex(colorPicked);

        AccountStore.createInstance();

        // The view mode becomes the account type of the page flagged active; if no page is
        // flagged, the view mode is left unchanged.
        for (int i = 0; i < pageFragments.size(); i++) {
            if(pageFragments.get(i).isActive()){
                AccountStore.getInstance().setViewMode(pageFragments.get(i).getAccountType());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_main_menu, container, false);

        ButterKnife.bind(this, view);
        setupPages();

        return view;
    }

    @OnPageChange(R.id.viewPagerNavigation)
    public void onPageChanged(int position){
        // applyThemeColor runs while the previous page is still flagged active, so it stores that
        // page's type and the next line overwrites it. Swiping from page 0 to page 1, for example,
        // first stores private and then business.
        applyThemeColor(pageFragments.get(position).getAccountCategory());

        AccountStore.getInstance().setViewMode(pageFragments.get(position).getAccountType());

        // Clearing every flag before setting the selected one keeps exactly one page active.
        for (MainMenuPageFragment pageFragment : pageFragments){
            pageFragment.setActive(false);
        }

        pageFragments.get(position).setActive(true);
    }
}
