/*
 * Holds the Signature and Prijava strings, both set by the constructor and replaceable through
 * setters.
 */
package com.rensavel.kentbank.models;

public class RequestMToken {

    private String Signature;
    private String Prijava;

    /**
     * Signature comes first; both are String, so reversed arguments compile.
     */
    public RequestMToken(String signature, String prijava) {
        Signature = signature;
        Prijava = prijava;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return Signature;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

}
