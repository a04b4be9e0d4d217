/*
 * Pairs nazivDrzave with sifraDrzave, filled either by the two-argument constructor or by the
 * empty constructor followed by the setters.
 */
package com.rensavel.kentbank.models;

public class CountryModel {

    private String nazivDrzave;
    private String sifraDrzave;

    /**
     * Leaves both strings null.
     */
    public CountryModel() {
    }

    public String getNazivDrzave() {
        return nazivDrzave;
    }

    public String getSifraDrzave() {
        return sifraDrzave;
    }

    public void setNazivDrzave(String nazivDrzave) {
        this.nazivDrzave = nazivDrzave;
    }

    public void setSifraDrzave(String sifraDrzave) {
        this.sifraDrzave = sifraDrzave;
    }

    public CountryModel(String nazivDrzave, String sifraDrzave) {
        this.nazivDrzave = nazivDrzave;
        this.sifraDrzave = sifraDrzave;
    }
}
