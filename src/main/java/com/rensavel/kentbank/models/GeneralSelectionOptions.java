/*
 * Pairs a text, opis, with an int vrijednost. Both are set either through the two-argument
 * constructor or through the setters after the no-argument one; unset fields stay null and 0.
 */
package com.rensavel.kentbank.models;

public class GeneralSelectionOptions {

    private String opis;
    private int vrijednost;

    public GeneralSelectionOptions() {

    }

    public String getOpis() {
        return opis;
    }

    public int getVrijednost() {
        return vrijednost;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setVrijednost(int vrijednost) {
        this.vrijednost = vrijednost;
    }

    public GeneralSelectionOptions(String opis, int vrijednost) {
        this.opis = opis;
        this.vrijednost = vrijednost;
    }
}
