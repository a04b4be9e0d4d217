/*
 * Shows the user's accounts in a RecyclerView and routes taps to detail or new-product screens,
 * with the AccountStore singleton holding the shared state: view mode, sort order, the account
 * list and the chosen account. onCreateView binds the views and runs setupViews, which sets up the
 * action button, the list and the empty view and reads the title argument. onResume then drops the
 * adapter, shows a progress dialog and requests accounts through BankApi for the stored view mode
 * and sort order. onReceiveAccounts, an Otto subscriber for ResponseAccountsRootModel, writes the
 * returned accounts into AccountStore and rebinds the list. Tapping an account stores the
 * selection and opens AccountDetailsFragment, while the button opens a savings or loan request
 * screen depending on the sort order.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.adapters.AccountsAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

public class AccountsFragment extends BaseFragment implements AccountsAdapter.AccountClickListener {

    @BindView(R.id.recyclerViewContent)
    RecyclerView mRecyclerViewContent;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.emptyTextView)
    TextView mTVempty;
    @BindView(R.id.savingsButton)
    ButtonCustom mButtonSavings;
    /**
     * Built lazily from the accounts in AccountStore; onResume sets it to null so the next
     * accounts response builds a new adapter over the refreshed list.
     */
    private AccountsAdapter adapter;
    /**
     * Read from the arguments in setupViews and sent as the action bar title in onResume; it stays
     * null if the fragment was created without the title key.
     */
    private String title;

    /**
     * Setup UI elements
     */
    private void setupViews() {

        // The button label is chosen from the stored sort order: the savings order gets the
        // new-savings text, unless the view mode is business, and the loans order gets the
        // loan-request text.
        if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.savings.getValue()) {

            if (AccountStore.getInstance().getViewMode() == AppConstants.AccountType.businessAccount.getValue()) {
                mButtonSavings.setVisibility(View.GONE);
            } else {
                mButtonSavings.setVisibility(View.VISIBLE);
                mButtonSavings.setText(DateStringUtils.capitalize(getResources().getString(R.string.new_savings)));
            }

            mButtonSavings.setVisibility(View.GONE);
        }

        if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue()) {
            mButtonSavings.setVisibility(View.VISIBLE);
            mButtonSavings.setText(DateStringUtils.capitalize(getResources().getString(R.string.create_loan_request)));

            mButtonSavings.setVisibility(View.GONE);
        }

        mRecyclerViewContent.setHasFixedSize(true);

        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(context));

        // An existing adapter is reused, so the listener is attached only once per adapter; a new
        // one takes the accounts currently held in AccountStore.
        if (adapter == null) {
            adapter = new AccountsAdapter(getActivity(), AccountStore.getInstance().getAccounts());
            adapter.setListener(this);
        }

        mRecyclerViewContent.setAdapter(adapter);

        // With no accounts, the empty view is shown with the empty-accounts message instead of the
        // list.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mTVempty.setText(R.string.empty_accounts);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_account_type")) {
                int type = getArguments().getInt("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_account_type");
            }

            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_title")) {
                title = DateStringUtils.capitalize(getArguments().getString("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_title"));
            }
        }
        AccountStore.getInstance().setAccountFilter(null);
        adapter = null;
    }

    /**
     * Create new instance of the fragment
     *
     * @param type  account type
     * @param title screen title
     * @return new instance of fragment
     */
    public static AccountsFragment newInstance(int type, String title) {
        // Arguments travel in the fragment's Bundle, which Android keeps when it recreates the
        // fragment; setupViews reads them back under the same keys.
        Bundle args = new Bundle();
        args.putInt("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_account_type", type);
        args.putString("com.gauss.kentbank.fragments.AccountsFragment.bundle_key_title", title);

        AccountsFragment fragment = new AccountsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because setupViews uses the bound view fields.
        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Animations are cancelled only when an adapter exists, since onResume may have set it to
        // null.
        if (adapter != null) adapter.cancelAnimations();
        super.onDestroyView();
    }

    @Subscribe
    public void onReceiveAccounts(ResponseAccountsRootModel racRootModel) {

        // The accounts from the response replace those in AccountStore before any adapter is built
        // from them.
        AccountStore.getInstance().setAccounts(racRootModel.getRacRespResult().getPartije());

        if (adapter == null) {
            adapter = new AccountsAdapter(getActivity(), AccountStore.getInstance().getAccounts());
            adapter.setListener(this);
        }

        mRecyclerViewContent.setAdapter(adapter);
        // refreshItems runs on every response, including when the adapter has just been created
        // above.
        adapter.refreshItems();

        // An empty result shows the empty view; otherwise it is hidden, so an earlier empty state
        // does not stay on screen.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mTVempty.setText(R.string.empty_orders);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Dropping the adapter makes onReceiveAccounts build a new one from the accounts it
        // stores.
        adapter = null;

        if (navigationListener != null) {
            // The progress dialog is requested before the accounts request is sent.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // Request the accounts for the current view mode and sort order
        BankApi.getAccounts(context, AppConstants.AccountType.fromValue(AccountStore.getInstance().getViewMode()), AppConstants.AccountSubType.fromValue(AccountStore.getInstance().getSortOrder()));

        // In business view mode the action button is always hidden on resume.
        if (AccountStore.getInstance().getViewMode() == AppConstants.AccountType.businessAccount.getValue()) {
            mButtonSavings.setVisibility(View.GONE);
        }

        if (navigationListener != null) {
            // Sets up the action bar for this screen: a custom title, with the filters, cancel
            // action and currency spinner hidden, and the title taken from the arguments.
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendPath("com.gauss.kentbank.utils/action_bar_filters_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide")
                    .appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_false")
                    .appendPath("com.gauss.kentbank.utils/action_bar_currency_spinner_hide")
                    .appendQueryParameter("action_bar_title_custom_title", title)
                    .build());
        }
    }

    @OnClick(R.id.savingsButton)
    public void onSavingsButtonClicked() {
        if (DEBUG) {
            Log.d(getLogTag(), "onSavingsButtonClicked() -> ");
        }

        if (navigationListener != null) {
            // The sort order decides which screen opens; any other sort order, or a missing
            // navigation listener, does nothing.
            if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.savings.getValue()) {
                navigationListener.showFragment(new NewSavingsFragment());
            }

            if (AccountStore.getInstance().getSortOrder() == AppConstants.AccountSubType.loans.getValue()) {
                navigationListener.showFragment(new NewLoanRequestFragment());
            }
        }
    }

    @Override
    public void onAccountClick(int accountPosition, int statePosition) {
        if (DEBUG) {
            Log.d(getLogTag(), "onValueClick() -> position: " + accountPosition + " value position: " + statePosition);
        }

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }

        // accountPosition indexes AccountStore's account list, so it must match the list the
        // adapter shows.
        AccountStore.getInstance().setSelectedAccount(AccountStore.getInstance().getAccounts().get(accountPosition));

        // A statePosition of -1 means no particular state row was tapped, so the stored default
        // state is left as it is; otherwise the tapped state of that account becomes the default.
        if (statePosition > -1) {
            AccountStore.getInstance().setDefaultState(AccountStore.getInstance().getAccounts().get(accountPosition).getStanje().get(statePosition));
        }

        //Navigate to details
        if (navigationListener != null) {
            // Both positions are handed to AccountDetailsFragment only after the selection has
            // been stored in AccountStore.
            navigationListener.showFragment(AccountDetailsFragment.newInstance(statePosition, accountPosition));
        }
    }
}
