/*
 * Holds two strings, mindatum and maxdatum, which the only constructor sets together and the
 * setters change one at a time; nothing checks their format or that one comes before the other.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyDateForeignOrderZapadModel {
    private String mindatum;
    private String maxdatum;

    public ResponseCurrencyDateForeignOrderZapadModel(String mindatum, String maxdatum) {
        this.mindatum = mindatum;
        this.maxdatum = maxdatum;
    }

    public String getMaxdatum() {
        return maxdatum;
    }

    public String getMindatum() {
        return mindatum;
    }

    public void setMaxdatum(String maxdatum) {
        this.maxdatum = maxdatum;
    }

    public void setMindatum(String mindatum) {
        this.mindatum = mindatum;
    }
}
