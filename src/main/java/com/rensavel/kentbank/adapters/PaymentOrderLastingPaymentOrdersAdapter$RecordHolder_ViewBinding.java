/*
 * Binds a lasting payment order row's custom, title and value text views into a
 * PaymentOrderLastingPaymentOrdersAdapter.RecordHolder by resource id and type. unbind nulls them
 * and may run only once.
 */
package com.rensavel.kentbank.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentOrderLastingPaymentOrdersAdapter$RecordHolder_ViewBinding implements Unbinder {
    private PaymentOrderLastingPaymentOrdersAdapter.RecordHolder target;

    public PaymentOrderLastingPaymentOrdersAdapter$RecordHolder_ViewBinding(PaymentOrderLastingPaymentOrdersAdapter.RecordHolder target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view throws, leaving the
        // later fields unbound.
        target.mTextViewItemCustom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemCustom, "field 'mTextViewItemCustom'", TextViewCustom.class);
        target.mTextViewItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemTitle, "field 'mTextViewItemTitle'", TextViewCustom.class);
        target.mTextViewItemValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemValue, "field 'mTextViewItemValue'", TextViewCustom.class);
    }

    @Override
    public void unbind() {
        PaymentOrderLastingPaymentOrdersAdapter.RecordHolder target = this.target;
        // Clearing the target here is what makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewItemCustom = null;
        target.mTextViewItemTitle = null;
        target.mTextViewItemValue = null;
    }
}
