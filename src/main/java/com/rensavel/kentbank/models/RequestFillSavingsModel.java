/*
 * Holds Prijava, racun, signature and an int valuta for a savings fill request. It can start empty
 * and be filled through setters, or be built in one step through the four-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestFillSavingsModel {

    private String Prijava;
    private String racun;
    private String signature;
    private int valuta;

    public RequestFillSavingsModel() {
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

    public int getValuta() {
        return valuta;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * Parameter order matches the field order, with the three strings first. Swapping prijava,
     * racun or signature compiles without error.
     */
    public RequestFillSavingsModel(String prijava, String racun, String signature, int valuta) {
        Prijava = prijava;
        this.racun = racun;
        this.signature = signature;
        this.valuta = valuta;
    }
}
