/*
 * Number picker that sets a fixed text size on every EditText child added through any of the three
 * addView overloads it overrides; other children are left unchanged.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import hr.abba.kovanica.R;

public class NumberPickerCustom extends NumberPicker {
    public NumberPickerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyTextSize(@NonNull View view) {
        // getDimension already returns pixels, so the size is applied in PX units, which avoids a
        // second scaling as sp.
        if (view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.custom_number_picker_text_size));
        }
    }

    @Override
    public void addView(View child) {
        // The child is added first and resized afterwards.
        super.addView(child);

        applyTextSize(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        applyTextSize(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);

        applyTextSize(child);
    }
}
