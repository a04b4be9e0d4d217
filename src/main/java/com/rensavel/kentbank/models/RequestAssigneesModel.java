/*
 * Mutable data holder for three string request values, Prijava, racun and signature, built through
 * the three-argument constructor or through setters after the no-argument constructor, which
 * leaves all three null.
 */
package com.rensavel.kentbank.models;

public class RequestAssigneesModel {
    private String Prijava;
    private String racun;
    private String signature;

    // Getter Methods
    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getSignature() {
        return signature;
    }

    // Setter Methods
    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestAssigneesModel() {
    }

    /**
     * All three parameters are strings, so argument position is the only thing tying each value to
     * its field.
     */
    public RequestAssigneesModel(String Prijava, String racun, String signature) {
        this.Prijava = Prijava;
        this.racun = racun;
        this.signature = signature;
    }
}
