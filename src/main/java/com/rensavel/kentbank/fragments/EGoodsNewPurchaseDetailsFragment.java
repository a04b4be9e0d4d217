/*
 * Shows a two-column grid of the e-goods from the session's cached e-goods response whose subtype
 * id equals the int passed to newInstance. onCreateView inflates and binds the layout, then
 * setupViews reads the subtype (and a page title, if one was put in the arguments) and builds the
 * adapter from loadModels. The filtered list is kept in a field so that onItemClick can turn an
 * adapter position back into a model and open the purchase-completion screen for it.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.EGoodsAdapter;
import com.rensavel.kentbank.adapters.EGoodsDetailsAdapter;
import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class EGoodsNewPurchaseDetailsFragment extends EGoodsDetailsPageFragment implements EGoodsAdapter.GoodsItemClickListener {
    /**
     * Bundle key under which newInstance stores the subtype and setupViews reads it back.
     */
    private static final String ARGUMENT_EGOOD_SUBTYPE = "com.gauss.kentbank.fragments.EGoodsNewPurchaseDetailsFragment.egood_subtype";
    @BindView(R.id.eGoodsDetailsRecyclerView)
    RecyclerView mEGoodsDetailsRecyclerView;
    private EGoodsDetailsAdapter adapter;
    /**
     * Filtered list shared by the adapter and onItemClick, so a clicked position indexes the same
     * model that was drawn there.
     */
    private ArrayList<EGoodModel> models;
    /**
     * Stays 0 when the arguments carry no subtype, so only models whose subtype id is 0 would
     * match.
     */
    private int subtype;

    /**
     * Rebuilds the models field on every call and keeps the session order, e.g. subtype ids [3, 5,
     * 3] filtered by 3 give the first and third models.
     */
    private ArrayList<EGoodModel> loadModels() {

        models = new ArrayList<>();


        // When the session's e-goods response or its list is null, the list is left empty.
        if (SessionManager.getInstance().getEgoodsResponse() == null
                || SessionManager.getInstance().getEgoodsResponse().getEdobred() == null) return models;
        for (EGoodModel model: SessionManager.getInstance().getEgoodsResponse().getEdobred()) {
            if(model.getPodVrstaID() == subtype) models.add(model);
        }
        return models;
    }

    private void setupViews() {

        // Arguments must be read before loadModels runs, because the filter uses the subtype
        // field.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title"))
                pageTitle = getArguments().getString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title");

            if (getArguments().containsKey(ARGUMENT_EGOOD_SUBTYPE)) {
                subtype = getArguments().getInt(ARGUMENT_EGOOD_SUBTYPE);
            }
        }

        // Must run after ButterKnife.bind, since it uses the bound RecyclerView.
        adapter = new EGoodsDetailsAdapter(context, loadModels(), this);
        // Two columns filled row by row, scrolling vertically.
        mEGoodsDetailsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        mEGoodsDetailsRecyclerView.setAdapter(adapter);
    }

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment EGoodsNewPurchaseDetailsFragment.
     */
    public static EGoodsNewPurchaseDetailsFragment newInstance(int subtype) {
        // Only the subtype goes into the arguments; the title key checked in setupViews is not set
        // here.
        EGoodsNewPurchaseDetailsFragment fragment;

        Bundle args = new Bundle();
        args.putInt(ARGUMENT_EGOOD_SUBTYPE, subtype);
        fragment = new EGoodsNewPurchaseDetailsFragment();
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_egoods_new_purchase_details_fragment, container, false);
        // Binding has to come first because setupViews writes to the bound RecyclerView.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onItemClick(int position) {
        // Without a navigation listener a tap does nothing.
        if (navigationListener != null) {

            navigationListener.showFragment(EGoodsNewPurchaseCompleteFragment.newInstance(models.get(position)));

        }
    }
}
