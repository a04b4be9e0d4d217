/*
 * Request holder whose Prijava field has a getter and setter, while br, brojrata, racun and
 * signature can only be set through the five-argument constructor, since they have no accessors.
 */
package com.rensavel.kentbank.models;

public class RequestSetRatesConversionModel {
    private String Prijava;
    private int br;
    private String racun;
    private String signature;
    private int brojrata;

    public RequestSetRatesConversionModel() {
    }

    public String getPrijava() {
        return Prijava;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    /**
     * The parameter order differs from the field order, and br and brojrata are adjacent ints, so
     * swapping them at a call site still compiles but stores each value in the other's field.
     */
    public RequestSetRatesConversionModel(String prijava, int br, int brojrata, String racun, String signature) {
        Prijava = prijava;
        this.br = br;
        this.racun = racun;
        this.signature = signature;
        this.brojrata = brojrata;
    }
}
