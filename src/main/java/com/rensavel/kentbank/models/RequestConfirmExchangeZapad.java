/*
 * Holds the signature, Prijava and partija strings plus a boxed Integer zahbr, all taken by the
 * single four-argument constructor and replaceable through setters. Because zahbr is an Integer
 * rather than an int, getZahbr can return null, and unboxing that null into an int would then
 * throw a NullPointerException.
 */
package com.rensavel.kentbank.models;

public class RequestConfirmExchangeZapad {
    private String signature;
    private String Prijava;
    private String partija;
    private Integer zahbr;

    public RequestConfirmExchangeZapad(String signature, String prijava, String partija, Integer zahbr) {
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
