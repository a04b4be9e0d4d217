/*
 * Builds the info window for Google Maps markers from one layout inflated at construction. Each
 * call splits the marker title on "&&" and writes the pieces into the title, address, number and
 * contact views. The last two views are coloured with the colour passed in.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class MapInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
    private static final String TAG = MapInfoWindowAdapter.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;

    private View view;
    private int textColor;

    public MapInfoWindowAdapter(Context context, int color) {
        // This single view is shared by all markers, so each call overwrites the text left by the
        // previous marker.
        view = LayoutInflater.from(context).inflate(R.layout.item_info_window,null);
        textColor = color;

    }
    @Override
    public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        if (DEBUG) Log.d(TAG,marker.getTitle());

        // The marker text holds the info fields joined by "&&"
        String[] info = marker.getTitle().split("&&");


        TextView title = (TextViewCustom) view.findViewById(R.id.textViewItemTitle);
        TextView address = (TextViewCustom) view.findViewById(R.id.textViewItemAddress);
        TextView number = (TextViewCustom) view.findViewById(R.id.textViewItemNumber);
        TextView contact = (TextViewCustom) view.findViewById(R.id.textViewItemContact);

        // Example: the title "A&&B&&C&&D&&E" fills the views with A, B, C and E, and the piece at
        // index 3 is skipped. A title with fewer than five pieces throws
        // ArrayIndexOutOfBoundsException when info[4] is read.
        title.setText(info[0]);
       address.setText(info[1]);
        number.setText(info[2]);
        contact.setText(info[4]);
        number.setTextColor(textColor);
        contact.setTextColor(textColor);


        return view;
    }

    @Override
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        // The Maps API falls back to this method only when getInfoWindow returns null, and
        // getInfoWindow here always returns a view.
        return null;
    }

}
