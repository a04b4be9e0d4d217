/*
 * Mutable data holder for five request values: the Prijava, racun and signature strings and the
 * lang and val integers. It is filled either through the five-argument constructor or through the
 * no-argument constructor plus setters, and every getter returns the stored field unchanged.
 */
package com.rensavel.kentbank.models;

public class RequestAccountDetailsModel {
    private int lang;
    private String Prijava;
    private String racun;
    private String signature;
    private int val;

    // Getter Methods
    public int getLang() {
        return lang;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getSignature() {
        return signature;
    }

    public int getVal() {
        return val;
    }

    // Setter Methods
    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVal(int val) {
        this.val = val;
    }

    /**
     * Parameter order differs from field order, with Prijava coming before lang, so callers must
     * pass arguments by this signature.
     */
    public RequestAccountDetailsModel(String Prijava, int lang, String racun, String signature, int val) {
        this.Prijava = Prijava;
        this.lang = lang;
        this.racun = racun;
        this.signature = signature;
        this.val = val;
    }

    public RequestAccountDetailsModel() {
    }
}
