/*
 * Connects KycFormFragment's button and list fields to the inflated layout and sends confirm
 * clicks to onViewClicked. Both lookups are required and fail with an exception if an id is
 * missing. unbind clears the fields and the button listener and may be called only once.
 */
package com.rensavel.kentbank.fragments.kyc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class KycFormFragment_ViewBinding implements Unbinder {
    private KycFormFragment target;

    private View buttonConfirmView;

    /**
     * Created by ButterKnife.bind in the fragment's onCreateView; the matching unbind is in
     * onDestroyView.
     */
    public KycFormFragment_ViewBinding(final KycFormFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onViewClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", ButtonCustom.class);
        buttonConfirmView = view;
        // The debouncing listener suppresses rapid repeat taps on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.rvForm = Utils.findRequiredViewAsType(source, R.id.rvForm, "field 'rvForm'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KycFormFragment target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonConfirm = null;
        target.rvForm = null;

        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
    }
}
