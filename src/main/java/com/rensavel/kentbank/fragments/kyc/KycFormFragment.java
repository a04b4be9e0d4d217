/*
 * Shows the KYC form fields from the hosting KYCActivity's stored result in a vertical
 * RecyclerView and moves to the documents step once mandatory fields are filled. onCreateView
 * binds the views and reads the result, onResume attaches the adapter, and the confirm click
 * checks the mandatory flags before pushing KycDocumentsFragment. The documents step reads the
 * same activity result when it builds the submit request.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensavel.kentbank.activities.KYCActivity;
import com.rensavel.kentbank.adapters.KycFieldsAdapter;
import com.rensavel.kentbank.fragments.BaseFragment;
import com.rensavel.kentbank.models.kyc.KycField;
import com.rensavel.kentbank.models.kyc.KycFiledsRespResult;
import com.rensavel.kentbank.utils.FragmentNavigator;
import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class KycFormFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.buttonConfirm)
    ButtonCustom buttonConfirm;
    @BindView(R.id.rvForm)
    RecyclerView rvForm;

    /**
     * Created once per fragment and kept across view recreation, so the same adapter and field
     * list are reattached instead of rebuilt.
     */
    private KycFieldsAdapter formAdapter;
    private LinearLayoutManager layoutManager;

    private KycFiledsRespResult kycResponse;

    public KycFormFragment() {
        // Required empty public constructor
    }

    public static KycFormFragment createKycFormFragment() {
        Bundle args = new Bundle();
        KycFormFragment fragment = new KycFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter() {
        // With no fields the list stays without an adapter, and the confirm check passes with
        // nothing to validate.
        if (kycResponse.getFields() == null) return;

        if (formAdapter == null) {
            formAdapter = new KycFieldsAdapter(kycResponse.getFields(), getActivity(), getFragmentManager());
        }
        // A view rebuilt on return from the documents step has a new RecyclerView.
        if (rvForm.getAdapter() != formAdapter) {
            rvForm.setAdapter(formAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_kyc, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The result must already be set on KYCActivity before this fragment's view is created.
        kycResponse = (((KYCActivity) getActivity()).getKycFieldsResult());
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvForm.setLayoutManager(layoutManager);
        buttonConfirm.setEnabled(true);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The adapter is attached here rather than in onCreateView, so it also runs when the fragment
     * resumes with an existing view.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupAdapter();
    }

    /**
     * Blocks navigation when any mandatory field has a null or empty value; a single dialog is
     * shown, however many fields are empty.
     */
    @OnClick(R.id.buttonConfirm)
    public void onViewClicked() {
        boolean canClick = true;
        if (kycResponse.getFields() != null) {
            for (KycField field : kycResponse.getFields()) {
                if (field.isMandatoryFiled() && TextUtils.isEmpty(field.getValue())) {
                    canClick = false;
                    showMessageDialog("Please fill all fields marked with *", "", true);
                    break;
                }
            }
        }
        ((KYCActivity) getActivity()).getKycFieldsResult();
        // Only reached with canClick true; the documents fragment is pushed onto the shared
        // container.
        if (canClick) {
            FragmentNavigator.pushFragment(KycDocumentsFragment.createKycDocumentsFragment(), R.id.frameLayoutFragmentContainer, getFragmentManager());
        }
    }


}
