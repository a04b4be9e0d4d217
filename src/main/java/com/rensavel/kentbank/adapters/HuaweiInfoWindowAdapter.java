/*
 * Supplies a custom info window for markers on a Huawei map, and reuses one inflated layout for
 * every marker. Each call splits the marker title on "&&" and puts the pieces into four text
 * views. The number and contact lines take the colour given at construction.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.views.TextViewCustom;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

import hr.abba.kovanica.R;

public class HuaweiInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
    private static final String TAG = MapInfoWindowAdapter.class.getSimpleName();
    private static final boolean DEBUG = KentBank.debug;

    private View view;
    private int textColor;

    public HuaweiInfoWindowAdapter(Context context, int color) {
        // The layout is inflated once with no parent, and each getInfoWindow call refills and
        // returns this same view.
        view = LayoutInflater.from(context).inflate(R.layout.item_info_window,null);
        textColor = color;

    }
    @Override
    public View getInfoWindow(Marker marker) {
        if (DEBUG) Log.d(TAG,marker.getTitle());

        // The marker title holds the info fields joined by "&&"
        String[] info = marker.getTitle().split("&&");


        TextView title = (TextViewCustom) view.findViewById(R.id.textViewItemTitle);
        TextView address = (TextViewCustom) view.findViewById(R.id.textViewItemAddress);
        TextView number = (TextViewCustom) view.findViewById(R.id.textViewItemNumber);
        TextView contact = (TextViewCustom) view.findViewById(R.id.textViewItemContact);

        // The title must split into at least five pieces, because index 4 is read; the piece at
        // index 3 is not shown. Example: "A&&B&&C&&D&&E" shows title A, address B, number C and
        // contact E.
        title.setText(info[0]);
        address.setText(info[1]);
        number.setText(info[2]);
        contact.setText(info[4]);
        number.setTextColor(textColor);
        contact.setTextColor(textColor);


        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map uses getInfoContents only when getInfoWindow returns null, and getInfoWindow
        // here always returns the shared view.
        return null;
    }

}
