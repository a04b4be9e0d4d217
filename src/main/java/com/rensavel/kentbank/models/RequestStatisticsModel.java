/*
 * Mutable holder for five strings (Prijava, dodat, oddat, racun and signature) plus the int vrsta,
 * each with a getter and setter. An empty instance has null strings and vrsta 0.
 */
package com.rensavel.kentbank.models;

public class RequestStatisticsModel {
    private String Prijava;
    /**
     * dodat and oddat are kept as plain strings, so nothing here checks their format or that one
     * comes before the other; callers must supply them in whatever form the receiver expects.
     */
    private String dodat;
    private String oddat;
    private String racun;
    private String signature;
    private int vrsta;

    public RequestStatisticsModel() {

    }

    public String getDodat() {
        return dodat;
    }

    public String getOddat() {
        return oddat;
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

    public int getVrsta() {
        return vrsta;
    }

    public void setDodat(String dodat) {
        this.dodat = dodat;
    }
    public void setOddat(String oddat) {
        this.oddat = oddat;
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

    public void setVrsta(int vrsta) {
        this.vrsta = vrsta;
    }

    public RequestStatisticsModel(String prijava, String dodat, String oddat, String racun, String signature, int vrsta) {
        Prijava = prijava;
        this.dodat = dodat;
        this.oddat = oddat;
        this.racun = racun;
        this.signature = signature;
        this.vrsta = vrsta;
    }
}
