/*
 * Text view with its parent's font loading that then sets the text color from the textTitleColor
 * resource, replacing any color given in layout.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import hr.abba.kovanica.R;

public class TextViewCustomColored extends TextViewCustom {

    public TextViewCustomColored(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(context);
    }

    private void setColor(Context context) {
        setTextColor(ContextCompat.getColor(context, R.color.textTitleColor));
    }
}
