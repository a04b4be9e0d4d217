package com.rensavel.kentbank;

import hr.abba.kovanica.R;

/**
 * Attribute sets the custom views read with obtainStyledAttributes. Each array lists its
 * attributes in id order, and the views read them by these indexes.
 */
public final class StyleableAttrs {

    /** 0: font file name in assets/fonts. */
    public static final int[] TEXT_VIEW_CUSTOM = {R.attr.fontName};

    /** 0: font file name in assets/fonts. */
    public static final int[] BUTTON_CUSTOM = {R.attr.fontName};

    /** 0: draw the tag, 1: unused, 2: font file name in assets/fonts, 3: tag text. */
    public static final int[] EDIT_TEXT_CUSTOM = {R.attr.enableTag, R.attr.enableTagReserved, R.attr.fontName, R.attr.tagText};

    private StyleableAttrs() {
    }
}
