/*
 * An input filter that lets an edit through only when the whole resulting text parses as an int
 * within the two bounds, inclusive and given in either order.
 */
package com.rensavel.kentbank.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class IntRangeInputFilter implements InputFilter {

    private int minValue;
    private int maxValue;

    public IntRangeInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String newVal = dest.toString();

            // Put the new text in place of the replaced range of the current value
            newVal = newVal.substring(0, dstart) + source.subSequence(start, end).toString() + newVal.substring(dend);

            // With dest "12", bounds 1 to 100 and "3" typed at the end, the text becomes "123" and
            // the edit is refused.
            int input = Integer.parseInt(newVal);
            if (isInRange(minValue, maxValue, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Returning "" drops only inserted text; a pure deletion still happens, so deleting the
        // "1" from "15" with minimum 10 leaves "5".
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
