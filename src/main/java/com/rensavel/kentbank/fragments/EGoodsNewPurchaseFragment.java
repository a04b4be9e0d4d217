/*
 * Lists one entry per distinct subtype among the session's cached e-goods whose type id equals the
 * int passed to newInstance. setupViews first asks the navigation listener to hide the action-bar
 * filters, then reads the page title and the type from the arguments and fills a vertical list
 * from loadModels. Tapping an entry opens EGoodsNewPurchaseDetailsFragment with that entry's
 * subtype id; that screen filters the same session data again, this time by subtype.
 */
package com.rensavel.kentbank.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.EGoodsAdapter;
import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class EGoodsNewPurchaseFragment extends EGoodsDetailsPageFragment implements EGoodsAdapter.GoodsItemClickListener {
    /**
     * Bundle key under which newInstance stores the type and setupViews reads it back.
     */
    private static final String ARGUMENT_EGOOD_TYPE = "com.gauss.kentbank.fragments.EGoodsNewPurchaseFragment.egood_type";
    @BindView(R.id.eGoodsRecyclerView)
    RecyclerView mEGoodsRecyclerView;
    private EGoodsAdapter adapter;
    /**
     * Holds one representative model per subtype; onItemClick reads the subtype id from it.
     */
    private ArrayList<EGoodModel> models;
    /**
     * Stays 0 when the arguments carry no type.
     */
    private int type;

    /**
     * Keeps the first model seen for each subtype of the chosen type. For example, with type 2 and
     * (type, subtype) pairs (2,7), (1,7), (2,7), (2,9), the result is the first (2,7) and then
     * (2,9).
     */
    private ArrayList<EGoodModel> loadModels() {

        models = new ArrayList<>();
        if (SessionManager.getInstance().getEgoodsResponse() == null) return models;
        ArrayList<EGoodModel> allModels = SessionManager.getInstance().getEgoodsResponse().getEdobred();

        // A null or empty session list gives an empty screen rather than an exception.
        if (allModels == null || allModels.size() <= 0) return models;

        for (EGoodModel model : allModels
                ) {
            if (model.getVrstaID() == type) {

                boolean exists = false;

                for (EGoodModel addedModel : models
                        ) {
                    // Linear scan over the models kept so far, so the cost grows with the number
                    // of subtypes times the number of items.
                    if (addedModel.getPodVrstaID() == model.getPodVrstaID()) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) models.add(model);
            }
        }
        return models;
    }

    private void setupViews() {
        // Sent before the list is built, on each call to setupViews.
        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder().appendPath("com.gauss.kentbank.utils/action_bar_filters_hide").build());
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title"))
                pageTitle = getArguments().getString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title");

            if (getArguments().containsKey(ARGUMENT_EGOOD_TYPE)) {
                type = getArguments().getInt(ARGUMENT_EGOOD_TYPE);
            }
        }

        adapter = new EGoodsAdapter(context, loadModels(), this);

        mEGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mEGoodsRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment EGoodsNewPurchaseFragment.
     */
    public static EGoodsNewPurchaseFragment newInstance(String pageTitle, int type) {
        EGoodsNewPurchaseFragment fragment;

        Bundle args = new Bundle();
        // Stored under the shared page-title key that setupViews reads back into pageTitle.
        args.putString("com.gauss.kentbank.fragments.EGoodsDetailsPageFragment.bundle_key_page_title", pageTitle);
        args.putInt(ARGUMENT_EGOOD_TYPE, type);
        fragment = new EGoodsNewPurchaseFragment();
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_egoods_new_purchase, container, false);
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onItemClick(int position) {
        if (navigationListener != null) {

            // Only the subtype id is passed; the next screen builds its own list from the session.
            navigationListener.showFragment(EGoodsNewPurchaseDetailsFragment.newInstance(models.get(position).getPodVrstaID()));

        }
    }
}
