/*
 * Shows the orders requested through BankApi.getLastingPaymentOrders, under a toolbar that shows
 * the selected account's vlasnik and IBAN. onCreateView binds the layout, and setupContent fills
 * the toolbar, attaches the adapter, registers this fragment as its listener and sends the
 * request. The adapter calls onOrdersChanged through that listener, which switches between the
 * list and an empty view.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.PaymentOrderLastingPaymentOrdersAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class PaymentsLastingOrderFragment extends BaseFragment implements PaymentOrderLastingPaymentOrdersAdapter.OnOrdersChangedListener {

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.imageViewAccount)
    ImageView mImageViewAccount;

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    @BindView(R.id.listViewContent)
    ListView mListViewContent;

    @BindView(R.id.emptyTextView)
    TextView mTVempty;

    @BindView(R.id.textViewToolbarIBAN)
    TextViewCustom mTextViewToolbarIBAN;

    @BindView(R.id.textViewToolbarOwner)
    TextViewCustom mTextViewToolbarOwner;
    /**
     * Kept across view recreation: it is created once with an empty list and attached to each new
     * list view, so rows it already holds stay after the view is rebuilt.
     */
    private PaymentOrderLastingPaymentOrdersAdapter ordersAdapter;

    /**
     * Requires a selected account in AccountStore, whose vlasnik and IBAN fill the toolbar, and
     * hides the account image. The title and progress signal are sent only when a navigation
     * listener is attached, while the order request is sent regardless.
     */
    private void setupContent() {
        if (navigationListener != null) {
            navigationListener.setToolbarTitle(DateStringUtils.capitalize(getString(R.string.payment_order_lasting)));
            this.navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        this.mImageViewAccount.setVisibility(View.GONE);
        this.mTextViewToolbarOwner.setText(AccountStore.getInstance().getSelectedAccount().getVlasnik());
        this.mTextViewToolbarIBAN.setText(AccountStore.getInstance().getSelectedAccount().getIban());
        if (this.ordersAdapter == null) {
            this.ordersAdapter = new PaymentOrderLastingPaymentOrdersAdapter(this.context, new ArrayList<>());
        }
        this.mListViewContent.setAdapter(this.ordersAdapter);
        this.ordersAdapter.setListener(this);
        BankApi.getLastingPaymentOrders(this.context);
    }

    /**
     * Example: when the adapter's count drops to 0 the empty view appears with the empty-orders
     * text; any count above 0 hides it.
     */
    @Override
    public void onOrdersChanged() {
        // The empty text is set each time the list becomes empty.
        if (this.ordersAdapter.getCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.mTVempty.setText(R.string.empty_orders);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Binding must come before setupContent, because setupContent writes to the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View rootView = layoutInflater.inflate(R.layout.fragment_payment_lasting, viewGroup, false);
        ButterKnife.bind(this, rootView);
        setupContent();
        return rootView;
    }
}
