/*
 * Binds the list view, empty view and empty-text view of an EGoodsMainMenuFragment and forwards
 * list item clicks to its onEGoodsItemClicked. The constructor throws if any of the three views is
 * missing from the given tree. unbind nulls the fields, clears the item-click listener and may run
 * only once.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class EGoodsMainMenuFragment_ViewBinding implements Unbinder {
    private EGoodsMainMenuFragment target;
    /**
     * Kept so unbind can clear the item-click listener on the same list view.
     */
    private android.view.View listViewItemsView;

    public EGoodsMainMenuFragment_ViewBinding(final EGoodsMainMenuFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.listViewEGoodsItems, "field 'mListViewEGoodsItems' and method 'onEGoodsItemClicked'");
        target.mListViewEGoodsItems = Utils.castView(view, R.id.listViewEGoodsItems, "field 'mListViewEGoodsItems'", ListView.class);
        listViewItemsView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                // Only the clicked position is forwarded; the parent, row view and row id are
                // dropped.
                target.onEGoodsItemClicked(p2);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.mTVempty = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mTVempty'", TextView.class);
    }

    @Override
    public void unbind() {
        EGoodsMainMenuFragment target = this.target;
        // A repeated unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewEGoodsItems = null;
        target.emptyView = null;
        target.mTVempty = null;

        ((AdapterView<?>) listViewItemsView).setOnItemClickListener(null);
        listViewItemsView = null;
    }
}
