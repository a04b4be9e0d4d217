/*
 * Binds LocationListFragment's ListView and forwards item clicks to the fragment's onItemClick
 * with only the row position. unbind, allowed once, clears the field and the item-click listener.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class LocationListFragment_ViewBinding implements Unbinder {

    private LocationListFragment target;

    private View viewListContent;

    public LocationListFragment_ViewBinding(final LocationListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.listViewNavigationItems, "field 'mListViewContent' and method 'onItemClick'");
        target.mListViewContent = Utils.castView(view, R.id.listViewNavigationItems, "field 'mListViewContent'", ListView.class);
        viewListContent = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
    }

    @Override public void unbind() {
        LocationListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewContent = null;

        ((AdapterView<?>) viewListContent).setOnItemClickListener(null);
        viewListContent = null;
    }
}
