/*
 * Mutable data holder for five string request values, Prijava, iban, model, pob and signature,
 * built through the five-argument constructor or through setters after the no-argument
 * constructor, which leaves all of them null.
 */
package com.rensavel.kentbank.models;

public class RequestCheckPOBModel {
    private String Prijava;
    private String iban;
    private String model;
    private String pob;
    private String signature;

    public String getIban() {
        return iban;
    }

    public String getModel() {
        return model;
    }

    public String getPob() {
        return pob;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestCheckPOBModel() {
    }

    /**
     * All five parameters are strings, so only their position ties a value to its field; passing
     * model and pob swapped would compile.
     */
    public RequestCheckPOBModel(String Prijava, String iban, String model, String pob, String signature) {
        this.Prijava = Prijava;
        this.iban = iban;
        this.model = model;
        this.pob = pob;
        this.signature = signature;
    }
}
