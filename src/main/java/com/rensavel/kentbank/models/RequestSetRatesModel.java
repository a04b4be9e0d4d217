/*
 * Plain holder for three request strings, Prijava, racun and signature, each with a getter and
 * setter. The no-argument constructor leaves all three null until they are set, and the
 * three-argument one fills them in parameter order.
 */
package com.rensavel.kentbank.models;

public class RequestSetRatesModel {
    private String Prijava;
    private String racun;
    private String signature;

    public RequestSetRatesModel() {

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

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestSetRatesModel(String prijava, String racun, String signature) {
        Prijava = prijava;
        this.racun = racun;
        this.signature = signature;
    }
}
