/*
 * Connects a PaymentsFragmentv2 to its inflated layout. The constructor copies five required views
 * into the fragment's fields and sends clicks on both the account row and the arrow row to the
 * same onClickAccount handler. It keeps the two clicked views so that unbind can detach their
 * listeners. unbind clears the fragment's fields and may run only once per binding.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TabLayoutCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class PaymentsFragmentv2_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind; a null value here marks the binding as
     * cleared, so a second unbind throws.
     */
    private PaymentsFragmentv2 target;

    private View accountView;

    private View arrowView;

    public PaymentsFragmentv2_ViewBinding(final PaymentsFragmentv2 paymentsFragmentv2, View view) {
        this.target = paymentsFragmentv2;
        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has a different type, so a layout missing any of these ids cannot be bound.
        paymentsFragmentv2.mTextViewToolbarOwner = Utils.findRequiredViewAsType(view, R.id.textViewToolbarOwner, "field 'mTextViewToolbarOwner'", TextViewCustom.class);
        paymentsFragmentv2.mTextViewToolbarIBAN = Utils.findRequiredViewAsType(view, R.id.textViewToolbarIBAN, "field 'mTextViewToolbarIBAN'", TextViewCustom.class);
        paymentsFragmentv2.mTabLayoutCurrency = Utils.findRequiredViewAsType(view, R.id.tabLayoutCurrency, "field 'mTabLayoutCurrency'", TabLayoutCustom.class);
        paymentsFragmentv2.mLinearLayoutContent = Utils.findRequiredViewAsType(view, R.id.linearLayoutContent, "field 'mLinearLayoutContent'", LinearLayout.class);
        paymentsFragmentv2.mImageViewAccount = Utils.findRequiredViewAsType(view, R.id.imageViewAccount, "field 'mImageViewAccount'", ImageView.class);
        View foundAccountView = Utils.findRequiredView(view, R.id.linearLayoutAccount, "method 'onClickAccount'");
        this.accountView = foundAccountView;
        foundAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentsFragmentv2.onClickAccount();
            }
        });
        // The arrow row is a second tap target for the same handler, so both rows trigger
        // onClickAccount; the debouncing listener drops rapid repeat taps.
        View foundArrowView = Utils.findRequiredView(view, R.id.linearLayoutArrow, "method 'onClickAccount'");
        this.arrowView = foundArrowView;
        foundArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                paymentsFragmentv2.onClickAccount();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentsFragmentv2 paymentsFragmentv2 = this.target;
        if (paymentsFragmentv2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paymentsFragmentv2.mTextViewToolbarOwner = null;
        paymentsFragmentv2.mTextViewToolbarIBAN = null;
        paymentsFragmentv2.mTabLayoutCurrency = null;
        paymentsFragmentv2.mLinearLayoutContent = null;
        paymentsFragmentv2.mImageViewAccount = null;
        // Listeners are detached before the references are dropped, so the views no longer call
        // into the released fragment.
        this.accountView.setOnClickListener(null);
        this.accountView = null;
        this.arrowView.setOnClickListener(null);
        this.arrowView = null;
    }
}
