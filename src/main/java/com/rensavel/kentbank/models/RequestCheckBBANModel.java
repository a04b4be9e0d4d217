/*
 * Holds three strings, signature, Prijava and bban, all supplied by the only constructor and
 * replaceable through setters.
 */
package com.rensavel.kentbank.models;

public class RequestCheckBBANModel {
    private String signature;
    private String Prijava;
    private String bban;

    /**
     * The order is signature, prijava, bban, which differs from the Prijava-first order of several
     * sibling request classes; all three are strings, so a mix-up compiles.
     */
    public RequestCheckBBANModel(String signature, String prijava, String bban) {
        this.signature = signature;
        Prijava = prijava;
        this.bban = bban;
    }

    public String getBban() {
        return bban;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setBban(String bban) {
        this.bban = bban;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
