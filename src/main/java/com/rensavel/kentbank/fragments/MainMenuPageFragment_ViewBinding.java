/*
 * Connects MainMenuPageFragment's list view field and row-click handler to the inflated layout,
 * and unbind undoes both. The constructor finds the required listViewNavigationItems view, casts
 * it to ListView, stores it on the fragment and forwards each tapped row's position to
 * onItemClickMainNavigation.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import hr.abba.kovanica.R;

public class MainMenuPageFragment_ViewBinding implements Unbinder {

	private MainMenuPageFragment target;

	/**
	 * Kept separately so unbind can detach the click listener after the fragment's field is
	 * nulled.
	 */
	private View navigationItemsView;

	public MainMenuPageFragment_ViewBinding(final MainMenuPageFragment target, View source) {
		this.target = target;

		View view;
		view = butterknife.internal.Utils.findRequiredView(source, R.id.listViewNavigationItems, "field 'mListVieNavigationItems' and method 'onItemClickMainNavigation'");
		target.mListVieNavigationItems = butterknife.internal.Utils.castView(view, R.id.listViewNavigationItems, "field 'mListVieNavigationItems'", ListView.class);
		navigationItemsView = view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				target.onItemClickMainNavigation(position);
			}
		});
	}

	@Override
	public void unbind() {
		MainMenuPageFragment target = this.target;
		// A second unbind throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListVieNavigationItems = null;

		((AdapterView<?>) navigationItemsView).setOnItemClickListener(null);
		navigationItemsView = null;
	}
}
