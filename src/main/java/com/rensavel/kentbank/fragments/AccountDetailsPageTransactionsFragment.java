/*
 * Shows an account's transactions under a header with the filter period, plus an empty-state
 * panel. setupContent runs after binding in each onCreateView. It sets the title and the
 * action-bar URI and writes the date range from the store's account filter. It creates the adapter
 * and fires a request only on the first setup, then shows or hides the empty view by the adapter's
 * count. The adapter calls back onSorted, which repeats the empty check. Tapping a row opens that
 * transaction's details, and onResume scrolls to the top once when the shared filter flag asks for
 * it.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.rensavel.kentbank.adapters.AccountTransactionsAdapter;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class AccountDetailsPageTransactionsFragment extends AccountDetailsPageFragment implements AccountTransactionsAdapter.TransactionsSortedListener {

    @BindView(R.id.textViewFilter)
    TextView mTextViewFilter;

    @BindView(R.id.listViewContent)
    ListView mListViewContent;

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.emptyTextView)
    TextView mTVempty;

    private AccountTransactionsAdapter transactionsAdapter;

    private void setupContent() {
        if (getArguments() != null
                && getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
            pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
        }

        // Filters are shown, the date-only flag is false and reverse is hidden; the currency
        // segment is added only when the sort order is neither loans nor savings, so for loans the
        // URI ends at reverse_hide.
        Uri.Builder uriBuilder = new Uri.Builder()
                .appendPath("com.gauss.kentbank.utils/action_bar_filters_show")
                .appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_false")
                .appendPath("com.gauss.kentbank.utils/action_bar_reverse_hide");
        if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.loans.getValue() && AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.savings.getValue()) {
            uriBuilder.appendPath("com.gauss.kentbank.utils/action_bar_currency_show");
        }
        pageUri = uriBuilder.build();

        // Both ends of the period are millisecond values, formatted with the app date format into
        // the period_range string; getDateFrom takes the context while getDateTo does not.
        mTextViewFilter.setText(getString(R.string.period_range,
                DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateFrom(context), AppConstants.DATE_FORMAT),
                DateStringUtils.formatDateMillis(AccountStore.getInstance().getAccountFilter().getDateTo(), AppConstants.DATE_FORMAT)));
        mTextViewFilter.setVisibility(View.VISIBLE);

        // A null adapter marks the first setup: the sort listener is set, one transactions request
        // is pinned and the HTTP action fires once per instance.
        if (transactionsAdapter == null) {
            transactionsAdapter = new AccountTransactionsAdapter(context);
            transactionsAdapter.setListener(this);

            SessionManager.getInstance().getPinnedItems().add("com.gauss.kentbank.utils/action_get_account_transactions");

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_http").build());
            }
        }

        mListViewContent.setAdapter(transactionsAdapter);

        // This check runs right after attaching, so a fresh adapter shows the empty text until
        // onSorted runs the same check again.
        if (transactionsAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mTVempty.setText(R.string.empty_orders);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public static AccountDetailsPageTransactionsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", title);

        AccountDetailsPageTransactionsFragment fragment = new AccountDetailsPageTransactionsFragment();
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

    /**
     * The row position is used directly as the adapter index, and the details fragment receives
     * the item object itself.
     */
    @OnItemClick(R.id.listViewContent)
    public void onItemClickTransaction(int position) {
        if (DEBUG) {
            Log.d(getLogTag(), "onItemClickTransaction() -> " + position + " " + transactionsAdapter.getItem(position).getIBAN());
        }
        if (navigationListener != null) {
            navigationListener.showFragment(AccountDetailsTransactionDetailsFragment.newInstance(transactionsAdapter.getItem(position)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before scrolling, so the jump to the first row happens once per
        // request rather than on every resume.
        if (AccountStore.getInstance().getAccountFilter().isShouldScroll()) {
            AccountStore.getInstance().getAccountFilter().setShouldScroll(false);
            mListViewContent.setSelection(0);
        }
    }

    @Override
    public void onSorted() {
        if (transactionsAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mTVempty.setText(R.string.empty_orders);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
