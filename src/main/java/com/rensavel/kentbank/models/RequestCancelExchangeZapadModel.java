/*
 * Holds the four values of a request: the signature, Prijava and partija strings plus a boxed
 * Integer zahbr. Each instance starts from four arguments given to the only constructor, and the
 * setters may replace them later; zahbr can be null because it is boxed.
 */
package com.rensavel.kentbank.models;

public class RequestCancelExchangeZapadModel {
    private String signature;
    private String Prijava;
    private String partija;
    private Integer zahbr;

    public RequestCancelExchangeZapadModel(String signature, String prijava, String partija, Integer zahbr) {
        this.signature = signature;
        Prijava = prijava;
        this.partija = partija;
        this.zahbr = zahbr;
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

    public Integer getZahbr() {
        return zahbr;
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

    public void setZahbr(Integer zahbr) {
        this.zahbr = zahbr;
    }
}
