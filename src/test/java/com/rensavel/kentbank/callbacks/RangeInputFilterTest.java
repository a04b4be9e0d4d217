/*
 * Calls RangeInputFilter.filter the way one keystroke at the end of the field's text would, and
 * reads the result: null keeps the typed text, and an empty string drops it.
 */
package com.rensavel.kentbank.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;

/** The bounds that the payment order's model field (00-99) and the instalment fields rest on. */
public class RangeInputFilterTest {

    /**
     * Start and end are both the current length, so the typed text is appended. For example, "6"
     * after "1" proposes 16.
     */
    private static CharSequence type(RangeInputFilter filter, String typed, String current) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(current), current.length(), current.length());
    }

    @Test
    public void acceptsDigitsThatStayInsideTheBounds() {
        // With bounds 0 and 15, "1" then "5" gives 15 and is kept. "6" gives 16, above 15, so it
        // is dropped. A letter is dropped too.
        RangeInputFilter rates = new RangeInputFilter("0", "15");
        assertNull(type(rates, "1", ""));
        assertNull(type(rates, "5", "1"));
        assertEquals("", type(rates, "6", "1"));
        assertEquals("", type(rates, "x", "1"));
    }

    @Test
    public void boundsMayComeInEitherOrder() {
        // Bounds 31 and 1 in reverse order: "2" then "8" gives 28, which is inside; "35" is not.
        RangeInputFilter days = new RangeInputFilter(31, 1);
        assertNull(type(days, "8", "2"));
        assertEquals("", type(days, "5", "3"));
    }

    @Test
    public void aTwoDigitValueStartingWithZeroTakesNoMore() {
        // "05" and "151" are kept, but "051" and "000" are dropped, even though 51 and 0 both lie
        // within 0 to 999.
        RangeInputFilter filter = new RangeInputFilter(0, 999);
        assertNull(type(filter, "5", "0"));
        assertNull(type(filter, "1", "15"));
        assertEquals("", type(filter, "1", "05"));
        assertEquals("", type(filter, "0", "00"));
    }
}
