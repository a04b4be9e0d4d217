/*
 * Shows a list of locations as markers on a Google map inside an account details page. newInstance
 * packs the title and the list into arguments. onCreateView inflates the layout, and initMap
 * unpacks the arguments and asks the child SupportMapFragment for the map asynchronously.
 * onMapReady adds one marker for each distinct non-zero coordinate, encodes each location's
 * contact fields into the marker title, fits the camera and installs the info-window adapter and
 * click listener. A click on an info window decodes the title back into email and phone intents.
 */
package com.rensavel.kentbank.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensavel.kentbank.adapters.MapInfoWindowAdapter;
import com.rensavel.kentbank.models.LocationModel;
import com.rensavel.kentbank.utils.SessionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class LocationMapFragment extends AccountDetailsPageFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    /**
     * The locations to plot. initMap fills this from the arguments, and onMapReady iterates it,
     * since the map callback only becomes possible after initMap registers it.
     */
    private ArrayList<LocationModel> locations;
    private SupportMapFragment mapFragment;

    public static LocationMapFragment newInstance(String pageTitle, ArrayList<LocationModel> locations) {
        Bundle args = new Bundle();
        // Uses the parent's page-title key, so the inherited getPageTitle also finds the title in
        // the arguments.
        args.putString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title", pageTitle);
        args.putParcelableArrayList("com.gauss.kentbank.activities.LocationMapFragment.bundle_key_location_data", locations);
        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, v);
        // initMap runs only after inflation, because it looks up the map fragment by R.id.map
        // through the child fragment manager.
        initMap();
        return v;
    }

    /**
     * Copies the title into pageTitle, which getPageTitle then returns directly. Registering this
     * fragment as the callback comes last, after locations is set.
     */
    private void initMap() {
        if(getArguments() != null) {
            if(getArguments().containsKey("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title")) {
                pageTitle = getArguments().getString("com.gauss.kentbank.fragments.AccountDetailsPageFragment.bundle_key_page_title");
            }

            if(getArguments().containsKey("com.gauss.kentbank.activities.LocationMapFragment.bundle_key_location_data")) {
                locations = getArguments().getParcelableArrayList("com.gauss.kentbank.activities.LocationMapFragment.bundle_key_location_data");
            }
        }

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if(DEBUG) {
            Log.d(getLogTag(), "onMapReady() -> ");
        }

        // Coordinates that already have a marker. LatLng equality makes contains() catch exact
        // repeats, so when several locations share one spot, only the first one's text is shown.
        ArrayList<LatLng> uniqueMarkers = new ArrayList<>();

        for(LocationModel location : locations) {
            if(DEBUG) {
                Log.d(getLogTag(), "latitute: " + location.getDlat() + " longitutde: " + location.getDlong());
            }

            // Skip locations with a zero latitude or longitude
            if ((location.getDlat() > 0 || location.getDlat() < 0) &&
                    (location.getDlong() > 0 || location.getDlong() < 0)) {

                LatLng loc = new LatLng(location.getDlat(), location.getDlong());
                if(!uniqueMarkers.contains(loc)) {
                    uniqueMarkers.add(loc);
                } else {
                    continue;
                }

                if(DEBUG) {
                    Log.d(getLogTag(), "Adding a new marker() -> latitute: " + location.getDlat() + " longitutde: " + location.getDlong());
                }

                MarkerOptions marker = new MarkerOptions();
                marker.position(loc);

                StringBuilder markerText = new StringBuilder();
                // Field order matters, because onInfoWindowClick splits on "&&" and reads index 2
                // as the phone and index 4 as the email. A field containing "&&" shifts these
                // indexes, and a null field becomes the text "null".
                markerText.append(location.getOpis())
                        .append("&&")
                        .append(location.getAdresa())
                        .append("&&")
                        .append(location.getTelefon())
                        .append("&&")
                        .append(location.getFax())
                        .append("&&")
                        .append(location.getEmail());

                marker.title(markerText.toString());
                googleMap.addMarker(marker);
            }
        }

        // Fitting the bounds needs at least two distinct points; with zero or one marker the
        // camera stays where it is. For example, markers at (45.8, 15.9) and (45.3, 14.4) give
        // bounds that span both, padded by the google_maps_offset integer resource.
        if(uniqueMarkers.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng marker : uniqueMarkers) {
                builder.include(marker);
            }

            LatLngBounds bounds = builder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    context.getResources().getInteger(R.integer.google_maps_offset)));
        }

        // The adapter renders the encoded marker titles and also receives the session's current
        // page index.
        googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(context,
                SessionManager.getInstance().getPageIndex()));
        googleMap.setOnInfoWindowClickListener(this);
    }

    @SuppressWarnings("StringSplitter")
    @Override
    public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
        // Recovers the five fields written in onMapReady: 0 is the description, 1 the address, 2
        // the phone, 3 the fax and 4 the email.
        String[] snippets = marker.getTitle().split("&&");
        ArrayList<Intent> intents = new ArrayList<>();

        //Prvo dodajem mail i dodajem ga ako je pustao validna mail adresa
        if (snippets.length >= 5 && snippets[4].contains("@")) {
            // Builds a mailto intent with a preset subject. Because it is added first, the email
            // intent always comes first when both intents exist.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", snippets[4], null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_info));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.add(intent);
        }

        // split() drops trailing empty parts, so the phone part may be missing
        if (snippets.length >= 3 && snippets[2].startsWith("0")) {
            // The phone must start with "0", then separators are stripped. For example, "01/234
            // 5678" becomes "012345678" and passes the digits-only check; a value with "+" or
            // letters fails it, and no dial intent is added.
            String formattedPhone = snippets[2].replaceAll("-", "").replaceAll("/", "").replaceAll(" ", "").trim();
            if (formattedPhone.matches("[0-9]+")) {
                Uri call = Uri.parse("tel:" + formattedPhone);
                Intent intent = new Intent(Intent.ACTION_DIAL, call);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.add(intent);
            }
        }

        // With one intent it is started directly. With two, the email intent is the chooser's
        // target and the dial intent is offered as an extra initial choice.
        if(intents.size() > 0) {
            if(intents.size() == 1) {
                startActivity(intents.get(0));
            } else {
                Intent chooser = Intent.createChooser(intents.get(0),"");

                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intents.get(1)});
                startActivity(chooser);
            }
        }
    }
}
