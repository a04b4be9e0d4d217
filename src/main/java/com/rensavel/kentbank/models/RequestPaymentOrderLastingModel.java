/*
 * Mutable holder of three strings and an int valuta. It is filled by the four-argument constructor
 * or by setters after the empty constructor, and no method checks the values.
 */
package com.rensavel.kentbank.models;

public class RequestPaymentOrderLastingModel {
    private String Prijava;
    private String racun;
    private String signature;
    /**
     * valuta is an int here, so left unset it is 0. A String valuta, as in
     * RequestOrderSignatureModel, cannot be passed without converting it first.
     */
    private int valuta;

    public RequestPaymentOrderLastingModel() {
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getRacun() {
        return this.racun;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getValuta() {
        return this.valuta;
    }

    public void setPrijava(String prijava) {
        this.Prijava = prijava;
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

    public RequestPaymentOrderLastingModel(String prijava, String racun, String signature, int valuta) {
        this.Prijava = prijava;
        this.racun = racun;
        this.signature = signature;
        this.valuta = valuta;
    }
}
