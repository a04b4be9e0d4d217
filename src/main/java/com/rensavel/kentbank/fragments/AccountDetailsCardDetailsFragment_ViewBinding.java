/*
 * Connects the card-details fragment to its layout: the constructor looks up linearLayoutContent
 * in the source view and assigns it to mLinearLayoutContent, and Utils.findRequiredViewAsType
 * fails if that view is absent or of another type. unbind nulls the field and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountDetailsCardDetailsFragment_ViewBinding implements Unbinder {
    private AccountDetailsCardDetailsFragment target;

    public AccountDetailsCardDetailsFragment_ViewBinding(AccountDetailsCardDetailsFragment target, View source) {
        this.target = target;

        target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountDetailsCardDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayoutContent = null;
    }
}
