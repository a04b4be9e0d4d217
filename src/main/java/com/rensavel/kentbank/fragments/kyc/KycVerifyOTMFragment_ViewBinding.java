/*
 * Connects KycVerifyOTMFragment's code input and confirm button to the inflated layout and sends
 * confirm clicks to onViewClicked. Both views are required lookups, so a layout missing either id
 * fails when the binding is created. unbind nulls the fields and removes the button listener, and
 * throws if it is called a second time.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;
import com.rensavel.kentbank.views.EditTextCustom;

import hr.abba.kovanica.R;

public class KycVerifyOTMFragment_ViewBinding implements Unbinder {
    private KycVerifyOTMFragment target;

    private View buttonConfirmView;

    public KycVerifyOTMFragment_ViewBinding(final KycVerifyOTMFragment target, View source) {
        this.target = target;

        View view;
        // The input view gets only a field; its text watcher is added by the fragment in onResume.
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextCustom.class);
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
        buttonConfirmView = view;
        // The debouncing listener suppresses rapid repeat taps, which limits duplicate OTP checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KycVerifyOTMFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.editTextEmail = null;
        target.buttonConfirm = null;

        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
    }
}
