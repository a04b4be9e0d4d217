/*
 * Binds the views of an inflated currency-exchange layout into a CurrencyExchangeZapadFragment's
 * fields and routes taps on the account-state layout to the fragment's onClickAccounts. The
 * constructor must receive a view tree that contains every referenced id, because ButterKnife's
 * required lookups throw when a view is absent or of the wrong type. unbind reverses the work: it
 * nulls the fragment's view fields and detaches the click listener, and it may run only once per
 * binding.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

public class CurrencyExchangeZapadFragment_ViewBinding implements Unbinder {
    private CurrencyExchangeZapadFragment target;
    /**
     * Kept so unbind can detach the click listener that the constructor installed on this view.
     */
    private View viewAccountState;

    public CurrencyExchangeZapadFragment_ViewBinding(final CurrencyExchangeZapadFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.exchangeRatesRecycler, "field 'recyclerView'", RecyclerView.class);
        target.mTextViewFromAccountType = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountType, "field 'mTextViewFromAccountType'", TextViewCustom.class);
        target.mTextViewFromAccountName = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountName, "field 'mTextViewFromAccountName'", TextViewCustom.class);
        target.mTextViewFromAccountIBAN = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountIBAN, "field 'mTextViewFromAccountIBAN'", TextViewCustom.class);
        target.fromAccountTitle = Utils.findRequiredViewAsType(source, R.id.textViewFromAccountTitle, "field 'fromAccountTitle'", TextViewCustom.class);
        View view;
        // The view is not stored in a fragment field; only the click is bound, so the binding
        // keeps its own reference to it.
        view = Utils.findRequiredView(source, R.id.relativeLayoutAccountState, "method 'onClickAccounts'");
        viewAccountState = view;
        // The debouncing listener drops further clicks that arrive in the same frame, so a quick
        // double tap calls onClickAccounts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccounts();
            }
        });
    }

    @Override
    public void unbind() {
        CurrencyExchangeZapadFragment target = this.target;
        // A cleared target marks this binding as already unbound, so a second call fails instead
        // of silently touching a stale fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mTextViewFromAccountType = null;
        target.mTextViewFromAccountName = null;
        target.mTextViewFromAccountIBAN = null;
        target.fromAccountTitle = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds on to the fragment after unbinding.
        viewAccountState.setOnClickListener(null);
        viewAccountState = null;
    }
}
