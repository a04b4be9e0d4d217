/*
 * Connects the fragment's two input fields and OK button to the layout, routes OK and Cancel
 * clicks to onClickOk and onClickCancel, and undoes all of it in unbind. The clicked views are
 * kept in fields so unbind can remove their listeners.
 */
package com.rensavel.kentbank.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class TransactionRatesFragment_ViewBinding implements Unbinder {
    private TransactionRatesFragment target;
    private View okButtonView;

    private View cancelButtonView;

    public TransactionRatesFragment_ViewBinding(final TransactionRatesFragment target, View source) {
        this.target = target;

        target.mEditTextRates = Utils.findRequiredViewAsType(source, R.id.editTextRateDelay, "field 'mEditTextRates'", EditTextCustom.class);
        target.mEditTextNumberOfRates = Utils.findRequiredViewAsType(source, R.id.editTextNumberOfRates, "field 'mEditTextNumberOfRates'", EditTextCustom.class);

        // buttonOk is looked up once and serves both as the mButtonOk field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk' and method 'onClickOk'");
        target.mButtonOk = Utils.castView(view, R.id.buttonOk, "field 'mButtonOk'", Button.class);
        okButtonView = view;

        // DebouncingOnClickListener ignores clicks that arrive before the current one is
        // processed, so a quick double tap does not start PIN verification twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOk();
            }
        });

        // Cancel has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onClickCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        TransactionRatesFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextRates = null;
        target.mEditTextNumberOfRates = null;
        target.mButtonOk = null;

        // Removing the listeners drops their references to the fragment, so the fragment is no
        // longer reachable from the buttons.
        okButtonView.setOnClickListener(null);
        okButtonView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
