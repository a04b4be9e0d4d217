/*
 * Fills CurrencyExchangeZapadDetailsFragment's bound fields from its layout when ButterKnife.bind
 * creates this class. Confirm clicks are forwarded to onConfirmClick through a debouncing
 * listener.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

/**
 * Binds five inputs by id plus the confirm button and its click. unbind() reverses it once.
 */
public class CurrencyExchangeZapadDetailsFragment_ViewBinding
implements Unbinder {
    /**
     * Set to null by unbind(), which makes a second call throw.
     */
    private CurrencyExchangeZapadDetailsFragment target;
    /**
     * Kept so that unbind() can detach the click listener.
     */
    private View confirmClickView;

    public CurrencyExchangeZapadDetailsFragment_ViewBinding(final CurrencyExchangeZapadDetailsFragment fragment, View view) {
        this.target = fragment;
        // The button view is looked up once, stored in the field, given the click forwarder and
        // kept so unbind() can remove it.
        View view2 = Utils.findRequiredView(view, R.id.buttonConfirm, "field 'confirmExchange' and method 'onConfirmClick'");
        fragment.confirmExchange = Utils.castView(view2, R.id.buttonConfirm, "field 'confirmExchange'", ButtonCustom.class);
        this.confirmClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                fragment.onConfirmClick();
            }
        });
        // Each lookup throws if its id is missing or the view is of another type.
        fragment.fromCurrencyInput = Utils.findRequiredViewAsType(view, R.id.editTextFromAmount, "field 'fromCurrencyInput'", EditTextCustom.class);
        fragment.fromCurrencyTitle = Utils.findRequiredViewAsType(view, R.id.editTextFromCurrency, "field 'fromCurrencyTitle'", EditTextCustom.class);
        fragment.toCurrencyTitle = Utils.findRequiredViewAsType(view, R.id.editTextToCurrency, "field 'toCurrencyTitle'", EditTextCustom.class);
        fragment.toAmount = Utils.findRequiredViewAsType(view, R.id.editTextToAmount, "field 'toAmount'", EditTextCustom.class);
        fragment.descriptionInput = Utils.findRequiredViewAsType(view, R.id.editTextDescription, "field 'descriptionInput'", EditTextCustom.class);
    }

    @Override
    public void unbind() {
        CurrencyExchangeZapadDetailsFragment currencyExchangeZapadDetailsFragment = this.target;
        if (currencyExchangeZapadDetailsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the null check above catches any later call.
        this.target = null;
        currencyExchangeZapadDetailsFragment.confirmExchange = null;
        currencyExchangeZapadDetailsFragment.fromCurrencyInput = null;
        currencyExchangeZapadDetailsFragment.fromCurrencyTitle = null;
        currencyExchangeZapadDetailsFragment.toCurrencyTitle = null;
        currencyExchangeZapadDetailsFragment.toAmount = null;
        currencyExchangeZapadDetailsFragment.descriptionInput = null;
        // Detaching the listener drops the anonymous class that holds the fragment.
        this.confirmClickView.setOnClickListener(null);
        this.confirmClickView = null;
    }

}
