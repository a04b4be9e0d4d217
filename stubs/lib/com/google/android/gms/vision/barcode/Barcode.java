// Stand-in for Google Mobile Vision's Barcode: one decoded barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int TEXT = 7;
    public static final int PDF417 = 2048;

    public int format;
    public String rawValue;
    public String displayValue;
    public int valueFormat;

    /**
     * This stub keeps no corner points, unlike the library's Barcode.
     */
    public Barcode(int format, String rawValue, String displayValue, int valueFormat) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.valueFormat = valueFormat;
    }
}
