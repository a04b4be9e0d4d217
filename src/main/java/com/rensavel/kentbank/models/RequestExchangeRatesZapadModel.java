/*
 * Holds signature and Prijava, fixed at construction because the class declares no getters or
 * setters.
 */
package com.rensavel.kentbank.models;

public class RequestExchangeRatesZapadModel {


    private String signature;
    private String Prijava;

    public RequestExchangeRatesZapadModel(String signature, String prijava) {
        this.signature = signature;
        Prijava = prijava;
    }
}
