/*
 * Shows the details of one login log entry. newInstance puts the entry into the argument bundle as
 * a Parcelable. After the layout is inflated and bound, loadArguments reads the entry back and
 * copies its IP, activity, time, app version and OS version into five text views. The arguments
 * must be set before the view is created, because loadArguments reads them directly.
 */
package com.rensavel.kentbank.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.models.LogModel;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class SettingsLoginOverviewDetailsFragment extends BaseFragment {

    @BindView(R.id.textViewIpAddress)
    TextViewCustom mTextViewIpAddress;
    @BindView(R.id.textViewActivity)
    TextViewCustom mTextViewActivity;
    @BindView(R.id.textViewLoginDateAndTime)
    TextViewCustom mTextViewLoginDateAndTime;
    @BindView(R.id.textViewVersionAndBuild)
    TextViewCustom mTextViewVersionAndBuild;
    @BindView(R.id.textViewOsVersion)
    TextViewCustom mTextViewOsVersion;

    /**
     * Entry being displayed; it is assigned only in loadArguments.
     */
    private LogModel model;

    public SettingsLoginOverviewDetailsFragment() {
        super();
    }

    public static SettingsLoginOverviewDetailsFragment newInstance(LogModel model) {

        Bundle bundle = new Bundle();
        // This key must match the one loadArguments looks up, or the details stay empty.
        bundle.putParcelable("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data", model);

        SettingsLoginOverviewDetailsFragment fragment = new SettingsLoginOverviewDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_login_overview_details, container, false);
        // Binding must come before loadArguments, because the text views are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        loadArguments();

        return view;
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        // If the key is absent or the stored entry is null, nothing is set and the views keep the
        // text from the layout.
        if (arguments.containsKey("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data")) {
            model = arguments.getParcelable("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data");

            if (model != null) {
                mTextViewIpAddress.setText(model.getIp());
                mTextViewActivity.setText(model.getAktivnost());
                mTextViewLoginDateAndTime.setText(model.getVrijeme());
                mTextViewVersionAndBuild.setText(model.getAppver());
                mTextViewOsVersion.setText(model.getOsver());
            }
        }
    }
}
