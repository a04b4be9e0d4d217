/*
 * Shows a list of branch locations passed in through fragment arguments and turns taps into
 * external intents. newInstance stores a page title and a LocationModel list in the arguments.
 * onCreateView binds the ListView, and loadArguments then reads the arguments back and attaches a
 * LocationsAdapter. A row tap opens a geo URI for that location's coordinates. The adapter is
 * given this fragment as its ItemClickListener and reports strings through onItemClicked, which
 * starts an email or a dial intent.
 */
package com.rensavel.kentbank.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.rensavel.kentbank.adapters.LocationsAdapter;
import com.rensavel.kentbank.callbacks.ItemClickListener;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.utils.AndroidUtils;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LocationListFragment extends AccountDetailsPageFragment implements ItemClickListener {

    @BindView(R.id.listViewNavigationItems)
    ListView mListViewContent;

    private LocationsAdapter locationsAdapter;

    /**
     * Same list the adapter was built with; onItemClick indexes it by list position, so the two
     * must keep the same order.
     */
    private ArrayList<LocationModel> locations;


    /**
     * Requires the ListView to be bound already. The adapter is created only once per fragment
     * instance; when the view is recreated, the existing adapter is set on the new ListView.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
                pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
            }
            if (getArguments().containsKey("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data")) {
                locations = getArguments().getParcelableArrayList("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data");
                if (locationsAdapter == null) {
                    locationsAdapter = new LocationsAdapter(context, locations);
                    locationsAdapter.setClickListener(this);
                }
                mListViewContent.setAdapter(locationsAdapter);
                mListViewContent.setDivider(ContextCompat.getDrawable(context, R.drawable.list_divider_location));
                // The divider height is given in pixels.
                mListViewContent.setDividerHeight(2);
            }
        }
    }

    /**
     * The data travels in the arguments Bundle, which is kept with the fragment when the system
     * recreates it. The title key is the one AccountDetailsPageFragment uses.
     */
    public static LocationListFragment newInstance(String pageTitle, ArrayList<LocationModel> locationModel) {
        Bundle bundle = new Bundle();
        bundle.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", pageTitle);
        bundle.putParcelableArrayList("com.gauss.kentbank.activities.LocationListFragment.bundle_key_location_data", locationModel);
        LocationListFragment locationListFragment = new LocationListFragment();
        locationListFragment.setArguments(bundle);
        return locationListFragment;
    }

    @Override
    public void onItemClicked(String response) {
        if (DEBUG) {
            Log.d(getLogTag(), "onItemClicked() -> " + response);
        }
        if (response.contains("@")) {
            /* Create the Intent */
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto", response, null));
            /* Fill it with Data */
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_info));

            /* Send it off to the Activity-Chooser */
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(emailIntent, getString(R.string.email_sent_email)));
        } else {
        if (response.contains("-")) {
            // Dashes and slashes are removed before the tel URI is built; for example,
            // "01-234/567" becomes "tel:01234567".
            String s = "tel:" + response.replaceAll("-", "").replaceAll("/", "").trim();
            Uri number = Uri.parse(s);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main_menu_page, container, false);
        ButterKnife.bind(this, view);
        loadArguments();
        return view;
    }

    @OnItemClick(R.id.listViewNavigationItems)
    public void onItemClick(int position) {
        if (DEBUG) {
            Log.d(getLogTag(), "onItemClick() -> " + position);
        }
        LocationModel locationModel = locations.get(position);

        Uri.parse("petalmaps://poidetail?&z=" + 10 + "&marker=" + locationModel.getDlat() + "," + locationModel.getDlong());
        // A coordinate of zero means the location is not known
        if (!(locationModel.getDlat() > 0) && !(locationModel.getDlat() < 0)
                || !(locationModel.getDlong() > 0) && !(locationModel.getDlong() < 0)) {
            Toast.makeText(context, getString(R.string.error_no_location), Toast.LENGTH_SHORT).show();
        } else {
            AndroidUtils.isMapsInstalled(context);
            try {
                if (navigationListener != null) {
                    navigationListener.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:" + locationModel.getDlat() + "," + locationModel.getDlong() + "?q=" + locationModel.getDlat() + "," + locationModel.getDlong())));
                }
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(context, getString(R.string.google_maps_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
