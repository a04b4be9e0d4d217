/*
 * Fills the account row holder's fields (two TextView, three TextViewCustom and three
 * LinearLayout) from an inflated account row, and clears them on unbind. Every lookup is a
 * required view of the stated type, so a missing id or a mismatched type fails at bind time.
 * unbind nulls the fields and the holder reference, so a second call throws IllegalStateException.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class AccountsAdapter$AccountsViewHolder_ViewBinding implements Unbinder {
    private AccountsAdapter.AccountsViewHolder holder;

    public AccountsAdapter$AccountsViewHolder_ViewBinding(AccountsAdapter.AccountsViewHolder target, View source) {
        this.holder = target;
        // Field and id names differ here: mTextViewTitle takes the section view and
        // mTextViewCustomName takes the item title view.
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewSection, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewCustomName = Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewCustomName'", TextViewCustom.class);
        // The value view and the IBAN label view have separate ids; AccountsAdapter writes the
        // number into the first and the iban, ban or account-number label into the second.
        target.mTextViewIbanValue = Utils.findRequiredViewAsType(source, R.id.textViewItemIBANValue, "field 'mTextViewIbanValue'", TextView.class);
        target.mLinearLayoutStatus = Utils.findRequiredViewAsType(source, R.id.linearLayoutStatus, "field 'mLinearLayoutStatus'", LinearLayout.class);
        target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
        target.mLinearLayoutCurrency = Utils.findRequiredViewAsType(source, R.id.linearLayoutCurrency, "field 'mLinearLayoutCurrency'", LinearLayout.class);
        target.mTextViewCustomStatusValue = Utils.findRequiredViewAsType(source, R.id.textViewItemStatusValue, "field 'mTextViewCustomStatusValue'", TextViewCustom.class);
        target.mTextViewCustomItemIBAN = Utils.findRequiredViewAsType(source, R.id.textViewItemIBAN, "field 'mTextViewCustomItemIBAN'", TextViewCustom.class);
    }

    @Override
    public void unbind() {
        AccountsAdapter.AccountsViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.mTextViewTitle = null;
            holder.mTextViewCustomName = null;
            holder.mTextViewIbanValue = null;
            holder.mLinearLayoutStatus = null;
            holder.mLinearLayoutContent = null;
            holder.mLinearLayoutCurrency = null;
            holder.mTextViewCustomStatusValue = null;
            holder.mTextViewCustomItemIBAN = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
