/*
 * Lists the available e-good categories and opens the detail tabs for the one tapped. setUpList
 * reads the cached e-goods response from SessionManager, picks one entry for each category id 1, 2
 * and 3, and shows them in a ListView through EGoodsMainAdapter. It runs both on view creation and
 * whenever an Otto event brings a new ResponseEgoodsModel, which is first stored in the session. A
 * tap opens EGoodDetailsFragment for that item's type and asks the host to show a progress dialog.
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

import com.rensavel.kentbank.adapters.EGoodsMainAdapter;
import com.rensavel.kentbank.models.EGoodModel;
import com.rensavel.kentbank.models.EGoodsNavigationItemModel;
import com.rensavel.kentbank.models.ResponseEgoodsModel;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Fragment that presents the e-goods navigation items
 */
@SuppressWarnings("unused")
public class EGoodsMainMenuFragment extends BaseFragment {

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.emptyTextView)
    TextView mTVempty;

    @BindView(R.id.listViewEGoodsItems)
    ListView mListViewEGoodsItems;

    @SuppressWarnings("FieldCanBeLocal")
    private EGoodsMainAdapter adapter;
    /**
     * Shared between the adapter and the click handler, so list positions map directly to entries
     * here.
     */
    private ArrayList<EGoodsNavigationItemModel> navigationItems = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, since it sets the adapter on the bound list view.
     */
    private void setUpList() {
        // Asks the host to show the action-bar filters on every call, including calls made from
        // the response event.
        if (navigationListener != null)
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_filters_show")
                    .build()
            );

        if (navigationItems == null)
            navigationItems = new ArrayList<>();

        // Without a cached response or its list, nothing is bound and the list view keeps whatever
        // adapter it had.
        if (SessionManager.getInstance().getEgoodsResponse() != null && SessionManager.getInstance().getEgoodsResponse().getEdobred() != null) {
            String navigationTitle1 = "", navigationTitle2 = "", navigationTitle3 = "",
                    imagePath1 = "", imagePath2 = "", imagePath3 = "";
            int eGoodType1 = 0, eGoodType2 = 0, eGoodType3 = 0;

            // Entries with id 0 or any id other than 1, 2 or 3 are ignored, and a later entry with
            // the same id overwrites an earlier one; for ids 2, 1, 2 the result holds id 1 and the
            // second id-2 entry.
            for (EGoodModel emodel : SessionManager.getInstance().getEgoodsResponse().getEdobred()) {
                if (emodel.getVrstaID() == 0)
                    continue;

                if (emodel.getVrstaID() == 1) {
                    navigationTitle1 = emodel.getVrsta();
                    imagePath1 = emodel.getUrlslikav();
                    eGoodType1 = emodel.getVrstaID();

                } else if (emodel.getVrstaID() == 2) {
                    navigationTitle2 = emodel.getVrsta();
                    eGoodType2 = emodel.getVrstaID();
                    imagePath2 = emodel.getUrlslikav();

                } else if (emodel.getVrstaID() == 3) {
                    imagePath3 = emodel.getUrlslikav();
                    eGoodType3 = emodel.getVrstaID();
                    navigationTitle3 = emodel.getVrsta();

                }
            }

            // Items are added only while the list is empty, so a later response does not change
            // titles or images already shown.
            if (navigationItems.isEmpty()) {
                // A type still equal to its expected id means an entry with that id was found, so
                // only found categories become rows, in the order 1, 2, 3.
                if (eGoodType1 == 1)
                    navigationItems.add(new EGoodsNavigationItemModel(imagePath1, navigationTitle1, eGoodType1));
                if (eGoodType2 == 2)
                    navigationItems.add(new EGoodsNavigationItemModel(imagePath2, navigationTitle2, eGoodType2));
                if (eGoodType3 == 3)
                    navigationItems.add(new EGoodsNavigationItemModel(imagePath3, navigationTitle3, eGoodType3));
            }


            // The adapter is created once over the same list object and reused on later calls.
            if (adapter == null) {
                adapter = new EGoodsMainAdapter(context, navigationItems);
            }

            mListViewEGoodsItems.setAdapter(adapter);
        }

    }


    public EGoodsMainMenuFragment() {
        // Required empty public constructor
    }


    public static EGoodsMainMenuFragment newInstance() {
        Bundle args = new Bundle();
        EGoodsMainMenuFragment fragment = new EGoodsMainMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_egoods_main_menu, container, false);
        ButterKnife.bind(this, rootView);
        setUpList();
        return rootView;
    }

    @OnItemClick(R.id.listViewEGoodsItems)
    public void onEGoodsItemClicked(int pos) {
        // The position indexes navigationItems, which the adapter also displays, so both refer to
        // the same item.
        if (DEBUG)
            Log.d(getLogTag(), "onItemClickMainNavigation() -> position: " + pos + " title: " + adapter.getItem(pos).getNavigationTitle());

        if (navigationListener != null) {
            navigationListener.showFragment(EGoodDetailsFragment.newInstance(navigationItems.get(pos).geteGoodType()));
            // A progress dialog is requested only when the detail fragment was actually shown.
            if (navigationListener != null)
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/progress_dialog")
                        .build()
                );
        }
    }

    @Subscribe
    public void onReceiveResponseEGoodsModel(ResponseEgoodsModel model) {
        SessionManager.getInstance().setEgoodsResponse(model);
        setUpList();
    }
}
