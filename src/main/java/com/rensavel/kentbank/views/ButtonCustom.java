package com.rensavel.kentbank.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.rensavel.kentbank.StyleableAttrs;
import com.rensavel.kentbank.utils.SessionManager;

/**
 * Button whose typeface comes from the fontName attribute, resolved through SessionManager.
 */
public class ButtonCustom extends Button {
    public ButtonCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadFont(context, attrs);
    }

    private void loadFont(final Context context, final AttributeSet attrs) {
        // The layout editor preview keeps the default font and skips the attribute lookup.
        if (isInEditMode()) {
            return;
        }
        final TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.BUTTON_CUSTOM, 0, 0);
        // Index 0 must match the font attribute's position in StyleableAttrs.BUTTON_CUSTOM.
        final String fontName = styles.getString(0);
        final Typeface typeface = SessionManager.getInstance().getFont(context, fontName);
        setTypeface(typeface);
        styles.recycle();
    }
}
