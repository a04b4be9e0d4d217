/*
 * Holds the Prijava and signature strings, an int rbr_pred and an Integer dev for a template
 * deletion request.
 */
package com.rensavel.kentbank.models;

public class RequestDeleteTemplateModel {

    private String Prijava;
    private int rbr_pred;
    private String signature;
    /**
     * Set only by the four-argument constructor; the no-argument constructor and the setters leave
     * it null.
     */
    private Integer dev;

    /**
     * rbr_pred stays 0 until setRbr_pred runs.
     */
    public RequestDeleteTemplateModel() {
    }

    public String getPrijava() {
        return Prijava;
    }

    public int getRbr_pred() {
        return rbr_pred;
    }

    public String getSignature() {
        return signature;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRbr_pred(int rbr_pred) {
        this.rbr_pred = rbr_pred;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestDeleteTemplateModel(String prijava, int rbr_pred, String signature, Integer dev) {
        Prijava = prijava;
        this.rbr_pred = rbr_pred;
        this.signature = signature;
        this.dev = dev;
    }
}
