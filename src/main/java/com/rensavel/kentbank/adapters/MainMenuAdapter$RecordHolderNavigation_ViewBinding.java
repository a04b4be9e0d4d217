/*
 * Fills a MainMenuAdapter.RecordHolderNavigation with the icon and title views of a navigation
 * row, found by resource id and checked for type. A row layout lacking either view fails when the
 * holder is built, not on first use.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import hr.abba.kovanica.R;

public class MainMenuAdapter$RecordHolderNavigation_ViewBinding implements Unbinder {
    private MainMenuAdapter.RecordHolderNavigation target;

    public MainMenuAdapter$RecordHolderNavigation_ViewBinding(MainMenuAdapter.RecordHolderNavigation target, View source) {
        this.target = target;

        target.mImageViewItemNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewItemNavigation, "field 'mImageViewItemNavigation'", ImageView.class);
        target.mTextViewItemNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemNavigation, "field 'mTextViewItemNavigation'", TextView.class);
    }

    @Override
    public void unbind() {
        MainMenuAdapter.RecordHolderNavigation target = this.target;
        // unbind works once: it clears the stored target before nulling the holder's fields, so a
        // later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewItemNavigation = null;
        target.mTextViewItemNavigation = null;
    }
}
