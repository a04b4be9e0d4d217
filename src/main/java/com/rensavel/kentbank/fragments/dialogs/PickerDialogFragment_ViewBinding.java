/*
 * Binds the number picker, title and Select button of PickerDialogFragment and routes Select
 * clicks to onclickSelect. All three views are required, so a missing one throws during binding;
 * unbind clears the fields and the listener.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.rensavel.kentbank.views.NumberPickerCustom;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickerDialogFragment_ViewBinding implements Unbinder {
    private PickerDialogFragment target;

    private View viewButtonSelect;

    public PickerDialogFragment_ViewBinding(final PickerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'mNumberPicker'", NumberPickerCustom.class);
        target.pickerTitle = Utils.findRequiredViewAsType(source, R.id.picker_title, "field 'pickerTitle'", TextViewCustom.class);
        view = Utils.findRequiredView(source, R.id.buttonSelect, "method 'onclickSelect'");
        // Stored only so that unbind can detach the listener. The debouncing listener drops a
        // rapid second tap on Select.
        viewButtonSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSelect();
            }
        });
    }

    @Override
    public void unbind() {
        PickerDialogFragment target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNumberPicker = null;
        target.pickerTitle = null;

        viewButtonSelect.setOnClickListener(null);
        viewButtonSelect = null;
    }
}
