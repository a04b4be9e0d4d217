/*
 * Holds one boolean fixed at construction, since there is no setter.
 */
package com.rensavel.kentbank.models;

public class Secure3DEnabled {
    public boolean isEnabled() {
        return isEnabled;
    }

    private boolean isEnabled;

    public Secure3DEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
