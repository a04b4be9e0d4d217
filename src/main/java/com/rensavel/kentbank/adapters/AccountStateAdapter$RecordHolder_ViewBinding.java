/*
 * Fills the three text-view fields of an account-detail row holder from an inflated row, and
 * clears them again. The constructor looks up each view by id as a required view of the stated
 * type. unbind nulls the fields and its own holder reference, so it works once and a second call
 * throws.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountStateAdapter$RecordHolder_ViewBinding implements Unbinder {
    private AccountStateAdapter.RecordHolder holder;

    public AccountStateAdapter$RecordHolder_ViewBinding(AccountStateAdapter.RecordHolder target, View source) {
        this.holder = target;
        target.mTextViewItemTitle = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewItemTitle'", TextView.class);
        target.mTextViewItemValue = Utils.findRequiredViewAsType(source, R.id.textViewItemValue, "field 'mTextViewItemValue'", TextView.class);
        // The field named for a delimiter is bound to the textViewItemCustom id.
        target.mTextViewDelimiter = Utils.findRequiredViewAsType(source, R.id.textViewItemCustom, "field 'mTextViewDelimiter'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountStateAdapter.RecordHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.mTextViewItemTitle = null;
            holder.mTextViewItemValue = null;
            holder.mTextViewDelimiter = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
