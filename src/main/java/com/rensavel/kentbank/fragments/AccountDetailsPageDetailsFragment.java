/*
 * Shows an account's state list as one page of the account details screen. setupContent runs after
 * the view is inflated and bound, because it writes to the bound list view. It reads the page
 * title from the arguments and builds a page URI of action-bar path segments that depend on the
 * store's current sort order. On the first setup it creates the adapter, pins three request
 * actions in the session and asks the navigation listener to run the HTTP action. The adapter
 * field outlives the view, so later setups reuse it.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.AccountStateAdapter;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class AccountDetailsPageDetailsFragment extends AccountDetailsPageFragment {

    @BindView(R.id.listViewContent)
    ListView mListViewContent;

    private AccountStateAdapter stateAdapter;

    /**
     * Runs on every view creation; pageTitle, pageUri, context and navigationListener are
     * inherited from the parent fragment.
     */
    private void setupContent() {

        if (getArguments() != null
                && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
            pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
        }

        // Each appendPath adds one segment, so the built URI lists the action-bar instructions in
        // order; filters and cancel are hidden on every path here.
        Uri.Builder uriBuilder = new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide");

        if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue()) {
            uriBuilder.appendPath("com.gauss.kentbank.utils/action_bar_currency_hide");
        } else {
            uriBuilder.appendPath("com.gauss.kentbank.utils/action_bar_currency_show");
        }

        if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.savings.getValue()) {
            uriBuilder.appendPath("com.gauss.kentbank.utils/action_bar_reverse_show");
        } else {
            uriBuilder.appendPath("com.gauss.kentbank.utils/action_bar_reverse_hide").appendPath("com.gauss.kentbank.utils/action_bar_currency_show");
        }
        pageUri = uriBuilder.build();

        // A null adapter marks the first setup of this fragment instance, so the pins and the
        // request below run once per instance, not once per view.
        if (stateAdapter == null) {
            stateAdapter = new AccountStateAdapter(context);

            SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_details");
            SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_states");
            SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_assignees");

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_http").build());
            }
        }

        // The list view is inflated fresh each time, so the adapter must be attached again on
        // every setup.
        mListViewContent.setAdapter(stateAdapter);
    }

    /**
     * The title is stored in the arguments so setupContent can read it back under the same key.
     */
    public static AccountDetailsPageDetailsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);

        AccountDetailsPageDetailsFragment fragment = new AccountDetailsPageDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_account_details_transactions_page, container, false);
        ButterKnife.bind(this, rootView);

        setupContent();
        return rootView;
    }
}
