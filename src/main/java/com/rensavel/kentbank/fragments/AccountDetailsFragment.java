/*
 * Hosts an account's detail pages in a ViewPager with a TabLayout and tells the hosting navigation
 * listener which action-bar items to show. onCreateView inflates the layout, binds the views and
 * then calls setupPages. setupPages reads the two indices from the arguments, builds the page list
 * once, attaches the adapter and selects page 0. AccountStore's sort order picks the pages:
 * savings and loans get two, cards get three and any other value gets four. Page selection and
 * onResume forward the current page's URI to the listener, and onResume also sends the selected
 * account's title data.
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

import com.rensavel.kentbank.adapters.PrimaryPagerAdapter;
import com.rensavel.kentbank.models.ResponseCardsListModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountDetailsFragment extends BaseFragment {

    /**
     * The two view fields are assigned by AccountDetailsFragment_ViewBinding and set to null again
     * by its unbind.
     */
    @BindView(R.id.viewPagerNavigation)
    ViewPager mViewPagerNavigation;
    @BindView(R.id.tabLayoutNavigation)
    TabLayout mTabLayoutNavigation;
    /**
     * Created only once, together with the first tab colours, and then attached again to the
     * ViewPager on every setupPages call.
     */
    private PrimaryPagerAdapter pagerAdapter;
    /**
     * Built only on the first setupPages call, so a recreated view reuses the same page instances
     * in the same order; onPageChanged and onResume index it by ViewPager position.
     */
    private ArrayList<AccountDetailsPageFragment> pages;
    /**
     * Both indices are read from the arguments in setupPages and are used only as query parameters
     * in onResume.
     */
    private int accountIndex;
    private int valueIndex;
    private int inactiveTabColor;

    /**
     * Stores both indices under the keys setupPages reads; a fragment created without this method
     * keeps both indices at 0.
     */
    public static AccountDetailsFragment newInstance(int valueIndex, int accountIndex) {
        Bundle args = new Bundle();
        args.putInt("com.gauss.kentbank.fragments.AccountDetailsFragment.val_index", valueIndex);
        args.putInt("com.gauss.kentbank.fragments.AccountDetailsFragment.account_index", accountIndex);

        AccountDetailsFragment fragment = new AccountDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the int from SessionManager.getPageIndex() as the colour of the selected indicator and
     * the selected tab text, while unselected tabs use inactiveTabColor, so this must run after
     * that field is set.
     */
    private void updateTabColors(){
        mTabLayoutNavigation.setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
        mTabLayoutNavigation.setTabTextColors(inactiveTabColor, SessionManager.getInstance().getPageIndex());
    }

    private void setupPages() {

        // Each key is read only if present, so a missing key keeps the previous value, which is 0
        // on the first run.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsFragment.val_index")) {
                valueIndex = getArguments().getInt("com.gauss.kentbank.fragments.AccountDetailsFragment.val_index");
            }
            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsFragment.account_index")) {
                accountIndex = getArguments().getInt("com.gauss.kentbank.fragments.AccountDetailsFragment.account_index");
            }
        }
        if (pages == null) {
            pages = new ArrayList<>();
            pages.add(AccountDetailsPageTransactionsFragment.newInstance(getString(R.string.transactions)));
            pages.add(AccountDetailsPageDetailsFragment.newInstance(getString(R.string.account_details)));
            // Sort order decides the pages: savings or loans give transactions and details only,
            // cards add the cards page, and any other value adds cards and statistics, for four
            // pages in all.
            if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.savings.getValue() &&
                    AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.loans.getValue()) {
                pages.add(AccountDetailsPageCardsFragment.newInstance(getString(R.string.cards)));
                if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.cards.getValue()){
                    pages.add(AccountDetailsTransactionStatisticsFragment.newInstance(getString(R.string.statistics)));
                }
                // These three action strings are added to SessionManager's pinned items only when
                // the list is first built for an account that is neither savings nor loans.
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_cards");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_card_statistics");
                SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_transaction_statistics");
            }
        }

        // Resolved on every call, because updateTabColors below needs it.
        inactiveTabColor = ContextCompat.getColor(context, R.color.colorGrayPrimary);

        if (pagerAdapter == null) {
            pagerAdapter = new PrimaryPagerAdapter(getChildFragmentManager(), pages);
            mTabLayoutNavigation
                    .setSelectedTabIndicatorColor(SessionManager.getInstance().getPageIndex());
            mTabLayoutNavigation
                    .setTabTextColors(inactiveTabColor, SessionManager.getInstance().getPageIndex());
        }
        // The TabLayout is linked before the adapter is set; it follows adapter changes on the
        // pager, so its tabs are filled when setAdapter runs.
        mTabLayoutNavigation.setupWithViewPager(mViewPagerNavigation);
        mViewPagerNavigation.setAdapter(pagerAdapter);


        updateTabColors();

        if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.savings.getValue() &&
                AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.loans.getValue()) {
        }
        // Page 0 is always shown first; onResume later moves savings accounts to index 1.
        mViewPagerNavigation.setCurrentItem(0);
        // Shows the filter and currency items at first; a page URI sent later can hide them again,
        // as the cards page's URI does.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_filters_show")
                    .appendPath("com.gauss.kentbank.utils/action_bar_currency_show")
                    .build());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.tab_layout, container, false);

        ButterKnife.bind(this, rootView);

        // setupPages uses the bound views, so it must run after ButterKnife.bind.
        setupPages();

        return rootView;
    }


    /**
     * Called through the listener that AccountDetailsFragment_ViewBinding adds to the pager, only
     * when a page becomes selected and not while it scrolls; pages with a null URI send nothing to
     * the listener.
     */
    @OnPageChange
    public void onPageChanged(int position) {
        if (DEBUG)
            Log.w(getLogTag(), "onPageChanged() -> " + position
                    + " title: " + pages.get(position).pageTitle + " tag: " + pages.get(position).getLogTag());
        updateTabColors();
        if (navigationListener != null && pages.get(position).getPageUri() != null) {
            navigationListener.onFragmentInteraction(pages.get(position).getPageUri());
        }
    }

    @Subscribe
    public void onReceiveCards(ResponseCardsListModel data) {
        if (DEBUG) Log.d(getLogTag(), "onReceiveCards() -> ");
        // save data
        AccountStore.getInstance().setCardsList(data);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Builds a custom action-bar title from the selected account, which must be non-null here,
        // and sends both indices as strings.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_enable_http")
                    .appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendQueryParameter("action_bar_title_custom_title", AccountStore.getInstance().getSelectedAccount().getOpis())
                    .appendQueryParameter("action_bar_title_custom_user", AccountStore.getInstance().getSelectedAccount().getVlasnik())
                    .appendQueryParameter("action_bar_title_custom_iban", AccountStore.getInstance().getSelectedAccount().getIban())
                    .appendQueryParameter("action_bar_title_custom_currency", String.valueOf(valueIndex))
                    .appendQueryParameter("action_bar_title_custom_account_index", String.valueOf(accountIndex))
                    .appendPath("com.gauus.kentbank.utils/action_bar_cancel_saving_hide").build());
            // The current page's URI is sent after the title URI, so the page's own action-bar
            // settings are applied last.
            if (pages != null && mViewPagerNavigation != null && mViewPagerNavigation.getCurrentItem() > -1
                    && pages.get(mViewPagerNavigation.getCurrentItem()).getPageUri() != null) {
                navigationListener.onFragmentInteraction(pages.get(mViewPagerNavigation.getCurrentItem()).getPageUri());
            }
        }
        // On every resume a savings account jumps to index 1, the account details page, and the
        // cancel-saving item is shown.
        if (AppConstants.AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()) == AppConstants.AccountSubType.savings) {
            mViewPagerNavigation.setCurrentItem(1);
            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/action_bar_cancel_saving_show").build());
            }
        }
    }
}
