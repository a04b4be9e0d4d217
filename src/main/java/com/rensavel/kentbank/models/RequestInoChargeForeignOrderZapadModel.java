/*
 * Holds three int values, lang, drzava and valuta, which the constructor requires together and the
 * setters can each replace.
 */
package com.rensavel.kentbank.models;

public class RequestInoChargeForeignOrderZapadModel {

    private int lang;
    private int drzava;
    private int valuta;

    /**
     * All three parameters are int, so arguments in the wrong order compile; the order is lang,
     * drzava, valuta.
     */
    public RequestInoChargeForeignOrderZapadModel(int lang, int drzava, int valuta) {
        this.lang = lang;
        this.drzava = drzava;
        this.valuta = valuta;
    }

    public int getDrzava() {
        return drzava;
    }

    public int getLang() {
        return lang;
    }

    public int getValuta() {
        return valuta;
    }

    public void setDrzava(int drzava) {
        this.drzava = drzava;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }
}
