/*
 * Holds signature, Prijava, partija, an Integer vrsta and the datpoc and datkra strings for an
 * exchange list request. Every instance comes from the six-argument constructor; each field then
 * has its own getter and setter.
 */
package com.rensavel.kentbank.models;

public class RequestGetExchangeListZapadModel {


    private String signature;
    private String Prijava;
    private String partija;
    /**
     * Boxed, so it may be null; getVrsta returns it without unboxing.
     */
    private Integer vrsta;
    private String datpoc;
    private String datkra;

    /**
     * signature comes before prijava, and datpoc before datkra. Five of the six parameters are
     * String, so a swapped argument compiles.
     */
    public RequestGetExchangeListZapadModel(String signature, String prijava, String partija, Integer vrsta, String datpoc, String datkra) {
        this.signature = signature;
        Prijava = prijava;
        this.partija = partija;
        this.vrsta = vrsta;
        this.datpoc = datpoc;
        this.datkra = datkra;
    }

    public String getDatkra() {
        return datkra;
    }

    public String getDatpoc() {
        return datpoc;
    }

    public String getPartija() {
        return partija;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getVrsta() {
        return vrsta;
    }

    public void setDatkra(String datkra) {
        this.datkra = datkra;
    }

    public void setDatpoc(String datpoc) {
        this.datpoc = datpoc;
    }

    public void setPartija(String partija) {
        this.partija = partija;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVrsta(Integer vrsta) {
        this.vrsta = vrsta;
    }
}
