/*
 * Holds four strings for a parameters request: Prijava, signature, vrsta and id. The only
 * constructor requires all four, and the setters can replace any of them afterwards.
 */
package com.rensavel.kentbank.models;

public class RequestGetParametersModel {

    private String Prijava;
    private String signature;
    private String vrsta;
    private String id;

    /**
     * Every parameter is a String, so the compiler cannot detect arguments passed in the wrong
     * order.
     */
    public RequestGetParametersModel(String prijava, String signature, String vrsta, String id) {
        Prijava = prijava;
        this.signature = signature;
        this.vrsta = vrsta;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public String getVrsta() {
        return vrsta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVrsta(String vrsta) {
        this.vrsta = vrsta;
    }
}
