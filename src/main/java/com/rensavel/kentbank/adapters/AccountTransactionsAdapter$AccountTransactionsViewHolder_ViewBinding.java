/*
 * Fills the holder's title, value and date text views and its image view from an inflated
 * transaction row, and clears them on unbind. Each lookup is a required view of the stated type,
 * so a missing id or a wrong type fails at bind time. unbind nulls the fields and the holder
 * reference, so only the first call succeeds and a second throws IllegalStateException.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import hr.abba.kovanica.R;

public class AccountTransactionsAdapter$AccountTransactionsViewHolder_ViewBinding implements Unbinder {
    private AccountTransactionsAdapter.AccountTransactionsViewHolder holder;

    public AccountTransactionsAdapter$AccountTransactionsViewHolder_ViewBinding(AccountTransactionsAdapter.AccountTransactionsViewHolder target, View source) {
        this.holder = target;
        // The title field uses the same textViewItemTitle id as the account-detail row.
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewItemValue = Utils.findRequiredViewAsType(source, R.id.textViewItemValue, "field 'mTextViewItemValue'", TextView.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'mTextViewDate'", TextView.class);
        target.mImageViewItem = Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'mImageViewItem'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountTransactionsAdapter.AccountTransactionsViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.mTextViewTitle = null;
            holder.mTextViewItemValue = null;
            holder.mTextViewDate = null;
            holder.mImageViewItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
