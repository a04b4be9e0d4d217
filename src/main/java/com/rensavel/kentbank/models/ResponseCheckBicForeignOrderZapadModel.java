/*
 * Mutable holder for a BIC check result: an int code ec with message ecmsg, plus naziv, drzava,
 * mjesto and adresa. Each sits behind a plain getter and setter, and there is no constructor
 * beyond the implicit one.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckBicForeignOrderZapadModel {
    /**
     * ec and drzava are primitive ints, so when never set they read as 0, not null.
     */
    private int ec;
    private String ecmsg;
    private String naziv;
    private int drzava;
    private String mjesto;
    private String adresa;

    public String getAdresa() {
        return adresa;
    }

    public int getDrzava() {
        return drzava;
    }

    public int getEc() {
        return ec;
    }

    public String getEcmsg() {
        return ecmsg;
    }

    public String getMjesto() {
        return mjesto;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setDrzava(int drzava) {
        this.drzava = drzava;
    }

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setEcmsg(String ecmsg) {
        this.ecmsg = ecmsg;
    }

    public void setMjesto(String mjesto) {
        this.mjesto = mjesto;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }
}
