/*
 * Mutable pair of a datum string and an int lang, built either empty and filled with setters or in
 * one step through the two-argument constructor. Until set, lang stays 0 and datum stays null.
 */
package com.rensavel.kentbank.models;

public class RequestCurrencyExchangeRateModel {

    private String datum;
    private int lang;

    public RequestCurrencyExchangeRateModel() {
    }

    public String getDatum() {
        return datum;
    }

    public int getLang() {
        return lang;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public RequestCurrencyExchangeRateModel(String datum, int lang) {
        this.datum = datum;
        this.lang = lang;
    }
}
