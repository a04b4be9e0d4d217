/*
 * Looks up the image, title, address, phone, secondary number and contact views of a location row
 * by resource id, and stores them in a LocationsAdapter.RecordHolder. Each view is checked against
 * its expected type. unbind hands the fields back as nulls and can run only once.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class LocationsAdapter$RecordHolder_ViewBinding implements Unbinder {
    private LocationsAdapter.RecordHolder target;

    public LocationsAdapter$RecordHolder_ViewBinding(LocationsAdapter.RecordHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name in its message if the id is
        // missing from the layout or the view has another type. A layout change therefore fails
        // while the holder is built, not later as a null field.
        target.mImageViewItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
        target.mTextViewItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewItemTitle'", TextViewCustom.class);
        target.mTextViewItemAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemAddress, "field 'mTextViewItemAddress'", TextViewCustom.class);
        target.mTextViewItemNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemNumber, "field 'mTextViewItemNumber'", TextViewCustom.class);
        target.mTextViewItemNumberSecondary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemNumberSecondary, "field 'mTextViewItemNumberSecondary'", TextViewCustom.class);
        target.mTextViewItemContact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemContact, "field 'mTextViewItemContact'", TextViewCustom.class);
    }

    @Override
    public void unbind() {
        LocationsAdapter.RecordHolder target = this.target;
        // A second unbind throws IllegalStateException because the target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewItem = null;
        target.mTextViewItemTitle = null;
        target.mTextViewItemAddress = null;
        target.mTextViewItemNumber = null;
        target.mTextViewItemNumberSecondary = null;
        target.mTextViewItemContact = null;
    }
}
