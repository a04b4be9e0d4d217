/*
 * Holds three strings, Prijava, signature and partija, set once by the constructor; with no
 * accessors, only reflection can read them back.
 */
package com.rensavel.kentbank.models;

public class RequestCheckAccountZapad {

    private String Prijava;
    private String signature;
    private String partija;

    public RequestCheckAccountZapad(String prijava, String signature, String partija) {
        Prijava = prijava;
        this.signature = signature;
        this.partija = partija;
    }
}
