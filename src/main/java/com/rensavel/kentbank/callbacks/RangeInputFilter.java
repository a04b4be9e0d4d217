/*
 * Input filter that keeps an edit only if the resulting text parses to an integer between two
 * bounds.
 */
package com.rensavel.kentbank.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private int min, max;

    public RangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;

    }

    public RangeInputFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);

    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Rebuilds the text as it would read after the edit. For example, with bounds 1 and
            // 12, typing 3 after 1 gives 13, which is out of range and dropped. Text that does not
            // parse falls through to the empty return.
            int input = Integer.parseInt(dest.toString().substring(0, dstart) + src.subSequence(start, end) + dest.toString().substring(dend));
            // Blocks further input while the field already holds two characters starting with 0,
            // such as 05 or 00.
            if (dest.toString().equals("00") || (dest.toString().length() == 2 && dest.toString().startsWith("0"))) {

                return "";
            } else if (inRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean inRange(int a, int b, int c) {
        // Bounds may be given in either order; (12, 1) behaves like (1, 12).
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
