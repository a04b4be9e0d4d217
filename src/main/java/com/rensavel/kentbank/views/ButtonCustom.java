/*
 * Button that takes its typeface from the fontName attribute in its XML layout, resolved through
 * SessionManager.getFont when the button is constructed.
 */
package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

public class ButtonCustom extends Button {
    public ButtonCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadFont(context, attrs);
    }

    private void loadFont(final Context context, final AttributeSet attrs) {
        // In the layout editor preview, the attribute read and the SessionManager call are skipped
        // and the default typeface stays.
        if (isInEditMode()) {
            return;
        }
        final TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonCustom, 0, 0);
        final String fontName = styles.getString(R.styleable.ButtonCustom_fontName);
        final Typeface typeface = SessionManager.getInstance().getFont(context, fontName);
        setTypeface(typeface);
        // Recycled only after the font name string has been read out of the array.
        styles.recycle();
    }
}
