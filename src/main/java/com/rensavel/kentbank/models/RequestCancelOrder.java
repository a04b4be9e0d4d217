/*
 * Mutable data holder for five request values, the Prijava, racun and signature strings and the br
 * and valuta integers, set through the five-argument constructor or through setters after the
 * no-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestCancelOrder {
    private String Prijava;
    private int br;
    private String racun;
    private String signature;
    private int valuta;

    public String getPrijava() {
        return this.Prijava;
    }

    public int getBr() {
        return this.br;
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

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setBr(int br) {
        this.br = br;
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

    public RequestCancelOrder() {
    }

    /**
     * Parameter types run String, int, String, String, int; br and valuta are both ints, so
     * passing them swapped compiles but stores the wrong values.
     */
    public RequestCancelOrder(String Prijava, int br, String racun, String signature, int valuta) {
        this.Prijava = Prijava;
        this.br = br;
        this.racun = racun;
        this.signature = signature;
        this.valuta = valuta;
    }
}
