/*
 * Fragment that inflates the mToken authorization layout, which holds a RecyclerView, and carries
 * a DummyDataModel in its arguments. newInstance stores the model under bundleKey. onCreateView
 * binds the view and then reads the arguments through loadAutorizationData.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.DummyDataModel;

import hr.abba.kovanica.R;

public class MTokenAutorization extends BaseFragment {

    /**
     * Key shared by newInstance and loadAutorizationData; both must use the same key for the
     * parcelable to be found.
     */
    private static String bundleKey = "com.gauss.kentbank.fragments.PaymentsFragment.bundle_key_mtoken_autorisation_data";

    /**
     * Package-private so that MTokenAutorization_ViewBinding can set it.
     */
    @BindView(R.id.recyclerViewMTokenAutorization)
    RecyclerView mRecyclerView;

    private void loadAutorizationData() {
        // getArguments returns null when the fragment was created without setArguments, that is,
        // not through newInstance.
        if (getArguments() != null) {
            getArguments().getParcelable(bundleKey);
        }
    }

    public static MTokenAutorization newInstance(DummyDataModel dummyDataModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(bundleKey, dummyDataModel);
        MTokenAutorization mTokenAutorization = new MTokenAutorization();
        mTokenAutorization.setArguments(bundle);
        return mTokenAutorization;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mtoken_autorization, container, false);
        ButterKnife.bind(this, view);
        loadAutorizationData();
        return view;
    }
}
