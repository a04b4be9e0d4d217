/*
 * Binds the price and account text views of an EGoodsNewPurchaseCompleteFragment and wires clicks
 * on the buy button and the account-state layout to onBuyButtonClick and onClickAccount. Each
 * required lookup throws when its id is missing from the given tree. unbind nulls the four view
 * fields, detaches both click listeners and fails if called a second time.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class EGoodsNewPurchaseCompleteFragment_ViewBinding implements Unbinder {
    private EGoodsNewPurchaseCompleteFragment target;
    /**
     * Neither clickable view is stored in a fragment field, so the binding keeps both to detach
     * their listeners on unbind.
     */
    private View viewBuyButton;
    private android.view.View viewAccountState;

    public EGoodsNewPurchaseCompleteFragment_ViewBinding(final EGoodsNewPurchaseCompleteFragment target, View source) {
        this.target = target;

        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'mPriceTextView'", TextViewCustom.class);
        target.mAccountTypeTextView = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mAccountTypeTextView'", TextViewCustom.class);
        target.mAccountNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mAccountNameTextView'", TextViewCustom.class);
        target.mAccountIbanTextView = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mAccountIbanTextView'", TextViewCustom.class);
        View view;
        // The buy button has no field of its own; only its click is bound.
        view = Utils.findRequiredView(source, R.id.buyButton, "method 'onBuyButtonClick'");
        viewBuyButton = view;
        // Debouncing drops extra clicks in the same frame, so a double tap does not start two PIN
        // verifications.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyButtonClick();
            }
        });
        // The local variable is reused, so viewBuyButton must be stored before this reassignment.
        view = Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccount'");
        viewAccountState = view;
        // Taps on the account area open the account picker through onClickAccount.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClickAccount();
            }
        });
    }

    @Override
    public void unbind() {
        EGoodsNewPurchaseCompleteFragment target = this.target;
        // A cleared target marks this binding as already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceTextView = null;
        target.mAccountTypeTextView = null;
        target.mAccountNameTextView = null;
        target.mAccountIbanTextView = null;

        // Removing both listeners drops their references to the fragment.
        viewBuyButton.setOnClickListener(null);
        viewBuyButton = null;
        viewAccountState.setOnClickListener(null);
        viewAccountState = null;
    }
}
