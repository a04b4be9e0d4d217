/*
 * Holds the two strings Prijava and signature. They are set by the two-argument constructor or by
 * the setters. The no-argument constructor leaves both null until they are set.
 */
package com.rensavel.kentbank.models;

public class RequestMessagesModel {
    private String Prijava;
    private String signature;

    public RequestMessagesModel() { }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setPrijava(String prijava) {
        this.Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestMessagesModel(String prijava, String signature) {
        this.Prijava = prijava;
        this.signature = signature;
    }
}
