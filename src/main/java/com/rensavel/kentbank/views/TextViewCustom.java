/*
 * Text view whose typeface comes from its fontName layout attribute, resolved through
 * SessionManager.getFont during construction. Subclasses inherit this font loading.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class TextViewCustom extends TextView {

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFont(context, attrs);
    }

    private void loadFont(Context context, AttributeSet attrs) {
        // The custom font is not loaded in the layout editor preview
        if (isInEditMode()) {
            return;
        }

        // Reads the TextViewCustom styleable from the layout attributes; the array is recycled
        // only after the name is read.
        TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewCustom, 0, 0);
        final String fontName = styles.getString(R.styleable.TextViewCustom_fontName);
        final Typeface typeface = SessionManager.getInstance().getFont(context, fontName);
      
        setTypeface(typeface);
        styles.recycle();
    }
}
