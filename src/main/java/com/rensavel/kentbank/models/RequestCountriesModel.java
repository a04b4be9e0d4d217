/*
 * Mutable holder for two int values, lang and valuta, set together through the two-argument
 * constructor or one at a time through the setters.
 */
package com.rensavel.kentbank.models;

public class RequestCountriesModel {

    private int lang;
    private int valuta;

    /**
     * Leaves both fields at 0 until the setters run.
     */
    public RequestCountriesModel() {
    }

    public int getLang() {
        return lang;
    }

    public int getValuta() {
        return valuta;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public RequestCountriesModel(int lang, int valuta) {
        this.lang = lang;
        this.valuta = valuta;
    }
}
