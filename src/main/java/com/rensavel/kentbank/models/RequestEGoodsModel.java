/*
 * Holds the Prijava and signature strings for an e-goods request. It is built either empty and
 * filled through setters, or in one step through the two-argument constructor; unset fields remain
 * null.
 */
package com.rensavel.kentbank.models;

public class RequestEGoodsModel {

    private String Prijava;
    private String signature;

    public RequestEGoodsModel() {
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestEGoodsModel(String prijava, String signature) {
        Prijava = prijava;
        this.signature = signature;
    }
}
