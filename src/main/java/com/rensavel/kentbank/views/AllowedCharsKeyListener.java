/*
 * Key listener that accepts only the characters of a string given once at creation. It reports a
 * plain text input type without suggestions, so the soft keyboard can offer letters and not only a
 * number pad.
 */
package com.rensavel.kentbank.views;

import android.text.InputType;
import android.text.method.NumberKeyListener;

public class AllowedCharsKeyListener extends NumberKeyListener {

    private char[] acceptedChars;

    public static AllowedCharsKeyListener of(String acceptedNumberPadChars) {
        AllowedCharsKeyListener listener = new AllowedCharsKeyListener();
        listener.acceptedChars = new char[acceptedNumberPadChars.length()];
        acceptedNumberPadChars.getChars(0, acceptedNumberPadChars.length(), listener.acceptedChars, 0);
        return listener;
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT;
    }
}
