/*
 * Shows the user's purchased e-goods, fetched from the bank API each time the fragment resumes.
 * onResume starts BankApi.fetchEGoodsPurchased with the session's page size and asks the
 * navigation listener to show a progress dialog. The answer comes back over the Otto bus as an
 * EDobraKupljenoRespResultModel to getPurchasedEGoods, which posts a MessageEvent, stores the
 * list, attaches a fresh adapter and shows the empty view when there are no rows. Tapping a row
 * opens EgoodsCompletedPurchaseDetails with that row's transaction number.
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

import com.rensavel.kentbank.adapters.EGoodsPastPurchasesAdapter;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.models.EDobraKupljenoRespResultModel;
import com.rensavel.kentbank.models.EdobradataredItemModel;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class EGoodsPastPurchasesFragment extends EGoodsDetailsPageFragment implements EGoodsPastPurchasesAdapter.PastPurchaseClickListener {
    @BindView(R.id.eGoodsRecyclerViewPastPurchases)
    RecyclerView mEGoodsRecyclerViewPastPurchases;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.emptyTextView)
    TextView mTVempty;
    private EGoodsPastPurchasesAdapter adapter;
    /**
     * Set only when a result arrives, so it is null until then. onItemClick uses it to map a
     * position to a transaction number.
     */
    private ArrayList<EdobradataredItemModel> purchases;

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment EGoodsPastPurchasesFragment.
     */
    public static EGoodsPastPurchasesFragment newInstance(String pageTitle) {
        EGoodsPastPurchasesFragment fragment;

        Bundle args = new Bundle();
        args.putString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title", pageTitle);
        fragment = new EGoodsPastPurchasesFragment();
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * Each delivered result replaces the layout manager and the adapter instead of updating the
     * existing ones.
     */
    @Subscribe
    public void getPurchasedEGoods(EDobraKupljenoRespResultModel model) {


        if (DEBUG) {
            Log.d(getLogTag(), "getPurchasedEGoods()");
        }

        // Posted before the list is drawn; EgoodsCompletedPurchaseDetails posts the same event
        // when its result arrives.
        EventBus.getInstance().post(new MessageEvent());

        purchases = model.getEdobradatared();

        mEGoodsRecyclerViewPastPurchases.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new EGoodsPastPurchasesAdapter(context, model.getEdobradatared());
        mEGoodsRecyclerViewPastPurchases.setAdapter(adapter);
        adapter.setClickListener(this);
        // The adapter's item count decides the empty state. When it is 0, the empty view is shown
        // with its message; otherwise the empty view is hidden.
        int zero = adapter.getItemCount();
        if (zero == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mTVempty.setText(R.string.epty_data);
        } else emptyView.setVisibility(View.GONE);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is read here because this fragment has no setupViews step.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title"))
                pageTitle = getArguments().getString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title");
        }

        View view = inflater.inflate(R.layout.fragment_egoods_past_purchases, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the details screen reloads the list.
        BankApi.fetchEGoodsPurchased(context, SessionManager.getInstance().getItemsPerPage());


        if (navigationListener != null) {
            // Requested after the fetch starts, while the answer is still on its way.
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
    }

    @Override
    public void onItemClick(int position) {

        // The progress dialog is requested because the details screen starts its own fetch by
        // transaction number.
        if (navigationListener != null) navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        if (navigationListener != null)
            navigationListener.showFragment(EgoodsCompletedPurchaseDetails.newWithTransactionNumber(purchases.get(position).getFintranbr()));
    }
}
