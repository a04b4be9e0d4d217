/*
 * Hosts the card screen as a tabbed ViewPager. onCreateView binds the views and runs setupPages,
 * which reads the card and title from the arguments, builds the page list, sets the card image and
 * tab colours, and attaches the adapter. The page list holds details and statistics, plus an
 * ID-check page when the session is initialized. It then tells navigationListener to show the
 * custom title, and whenever a page is selected or the fragment resumes it forwards that page's
 * pageUri so the action bar follows the current tab. pages and pagerAdapter outlive view
 * re-creation and are reused by later setupPages calls.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.rensavel.kentbank.adapters.PrimaryPagerAdapter;
import com.rensavel.kentbank.models.CardModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.android.material.tabs.TabLayout;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class AccountDetailsCardDetailsHolderFragment extends BaseFragment {
    private PrimaryPagerAdapter pagerAdapter;
    /**
     * List order is tab order; onPageChanged and onResume index into it with the pager position,
     * so it must stay in step with the adapter.
     */
    private ArrayList<AccountDetailsPageFragment> pages;
    private CardModel card;
    private int defaultTabColor;
    private int selectedTabColor;
    private String title;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.viewPagerNavigation)
    ViewPager mViewPagerNavigation;
    @BindView(R.id.tabLayoutNavigation)
    TabLayout mTabLayoutNavigation;

    /**
     * Runs from onCreateView after ButterKnife.bind; it touches mImageView, the tab layout and the
     * pager, so it cannot run before binding.
     */
    private void setupPages() {
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data")) {
                card = getArguments().getParcelable("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data");
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_title")) {
                title = DateStringUtils.capitalize(getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_title"));
            }
        }

        // Built only on the first call; a later view re-creation keeps the same page fragments.
        if (pages == null) {
            pages = new ArrayList<>();
            pages.add(AccountDetailsCardDetailsFragment.newInstance(getString(R.string.card_details), card));
            pages.add(AccountDetailsCardStatisticsFragment.newInstance(getString(R.string.statistics)));
            // The ID-check tab is added only when the session manager reports it is initialized,
            // so the list holds two or three pages.
            if(SessionManager.getInstance().isInitialized())
                pages.add(AccountDetailsCardIdCheckFragment.newInstance(getString(R.string.id_check), card));
        }
        if (card != null) {
            // The icon is chosen from the card's tip; with no card the image stays as the layout
            // defines it.
            mImageView.setImageResource(AppConstants.CardIcons.getIcon(card.getTip()));
        }

        defaultTabColor = ContextCompat.getColor(mImageView.getContext(), R.color.colorGrayPrimary);
        // The int returned by SessionManager.getPageIndex is used directly as the colour for the
        // indicator and the selected tab text.
        selectedTabColor = SessionManager.getInstance().getPageIndex();

        // The adapter is created once over the same pages list; the colour calls inside repeat
        // what applyTabColors does below.
        if (pagerAdapter == null) {
            pagerAdapter = new PrimaryPagerAdapter(getChildFragmentManager(), pages);

            mTabLayoutNavigation.setSelectedTabIndicatorColor(selectedTabColor);
            mTabLayoutNavigation.setTabTextColors(defaultTabColor, selectedTabColor);
        }

        // On every call the tabs are linked to the pager, the adapter is set, colours are
        // re-applied and the first page is selected.
        mTabLayoutNavigation.setupWithViewPager(mViewPagerNavigation);
        mViewPagerNavigation.setAdapter(pagerAdapter);
        applyTabColors();
        mViewPagerNavigation.setCurrentItem(0);

        // navigationListener may be null; when present it receives the holder's own action-bar
        // instructions with the capitalized title.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().
                    appendPath("com.gauss.kentbank.utils/action_bar_title_custom").
                    appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").
                    appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide").
                    appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_false").
                    appendQueryParameter("action_bar_title_custom_title", title).build());
        }

    }

    /**
     * The card and title use the same keys setupPages reads; the title is capitalized there, not
     * here.
     */
    public static AccountDetailsCardDetailsHolderFragment newInstance(CardModel card, String title) {
        AccountDetailsCardDetailsHolderFragment fragment = new AccountDetailsCardDetailsHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_card_data", card);
        bundle.putString("com.gauss.kentbank.fragments.AccountDetailsCardDetailsFragment.bundle_key_title", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void applyTabColors() {
        mTabLayoutNavigation.setSelectedTabIndicatorColor(selectedTabColor);
        mTabLayoutNavigation.setTabTextColors(defaultTabColor, selectedTabColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.tab_layout_cards, container, false);

        ButterKnife.bind(this, view);

        setupPages();

        return view;
    }

    @OnPageChange(R.id.viewPagerNavigation)
    public void onPageChanged(int position) {
        applyTabColors();

        if (navigationListener != null && pages.get(position).getPageUri() != null) {
            navigationListener.onFragmentInteraction(pages.get(position).getPageUri());
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // On returning to this fragment the current page's instructions are sent again; the guards
        // skip this until the pages and the pager exist.
        if (navigationListener != null && pages != null && mViewPagerNavigation != null && mViewPagerNavigation.getCurrentItem() > -1 &&
                pages.get(mViewPagerNavigation.getCurrentItem()).getPageUri() != null) {
            navigationListener.onFragmentInteraction(pages.get(mViewPagerNavigation.getCurrentItem()).getPageUri());
        }
    }
}
