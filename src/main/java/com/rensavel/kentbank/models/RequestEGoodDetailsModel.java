/*
 * Holds Prijava, signature and an int fintranbr for an e-goods details request. The only
 * constructor requires all three, and the setters can replace each one afterwards.
 */
package com.rensavel.kentbank.models;

public class RequestEGoodDetailsModel {

    private String Prijava;
    private String signature;
    private int fintranbr;

    /**
     * There is no no-argument constructor, so fintranbr is always given explicitly rather than
     * defaulting to 0.
     */
    public RequestEGoodDetailsModel(String prijava, String signature, int fintranbr) {
        Prijava = prijava;
        this.signature = signature;
        this.fintranbr = fintranbr;
    }

    public int getFintranbr() {
        return fintranbr;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setFintranbr(int fintranbr) {
        this.fintranbr = fintranbr;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
