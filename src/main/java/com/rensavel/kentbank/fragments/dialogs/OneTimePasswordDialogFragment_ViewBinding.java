/*
 * Binds the code text view and OK button of OneTimePasswordDialogFragment and routes OK clicks to
 * onButtonOkClicked. Both lookups are required, so a layout lacking either view throws at bind
 * time instead of leaving a null field.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneTimePasswordDialogFragment_ViewBinding implements Unbinder {
    private OneTimePasswordDialogFragment target;

    private View viewButtonOk;

    public OneTimePasswordDialogFragment_ViewBinding(final OneTimePasswordDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.textViewCode, "field 'mTextViewCode'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.buttonOk, "field 'mButtonOk' and method 'onButtonOkClicked'");
        target.mButtonOk = Utils.castView(view, R.id.buttonOk, "field 'mButtonOk'", ButtonCustom.class);
        // Kept so that unbind can remove the listener. The lookup above is required, so this is
        // never null after construction and unbind clears it without a check.
        viewButtonOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OneTimePasswordDialogFragment target = this.target;
        // A second unbind call throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewCode = null;
        target.mButtonOk = null;

        viewButtonOk.setOnClickListener(null);
        viewButtonOk = null;
    }
}
