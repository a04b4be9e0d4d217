/*
 * Holds the Prijava and signature strings; only Prijava has a getter and setter, so signature can
 * be set only through the two-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestCheckPin {

    private String Prijava;
    private String signature;

    public String getPrijava() {
        return Prijava;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public RequestCheckPin(String prijava, String signature) {
        Prijava = prijava;
        this.signature = signature;
    }

    public RequestCheckPin() {
    }
}
