/*
 * Request holder for Prijava, signature and an int valuta, each with a getter and setter, plus a
 * nullable Integer dev that only the four-argument constructor can set and that no getter reads.
 */
package com.rensavel.kentbank.models;

public class RequestTemplatesModel {
    private String Prijava;
    private String signature;
    private int valuta;
    /**
     * dev is a boxed Integer rather than an int, so it can hold null, and the no-argument
     * constructor leaves it null.
     */
    private Integer dev;

    public RequestTemplatesModel() {
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public int getValuta() {
        return valuta;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public RequestTemplatesModel(String prijava, String signature, int valuta, Integer dev) {
        Prijava = prijava;
        this.signature = signature;
        this.valuta = valuta;
        this.dev = dev;
    }
}
