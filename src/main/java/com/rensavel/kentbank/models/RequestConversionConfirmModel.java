/*
 * Mutable data holder for three request values, the Prijava and signature strings and the int br,
 * built through the three-argument constructor or through setters after the no-argument
 * constructor, which leaves br at 0.
 */
package com.rensavel.kentbank.models;

public class RequestConversionConfirmModel {
    private String Prijava;
    private int br;
    private String signature;

    public int getBr() {
        return this.br;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestConversionConfirmModel() {
    }

    public RequestConversionConfirmModel(String Prijava, int br, String signature) {
        this.Prijava = Prijava;
        this.br = br;
        this.signature = signature;
    }
}
