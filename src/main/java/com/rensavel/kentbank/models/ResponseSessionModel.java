/*
 * Pairs an int broj with a String vrijeme; the text is stored as given, without parsing, and the
 * empty constructor leaves broj 0 and vrijeme null.
 */
package com.rensavel.kentbank.models;

public class ResponseSessionModel {
    private int broj;
    private String vrijeme;

    public int getBroj() {
        return broj;
    }

    public String getVrijeme() {
        return vrijeme;
    }

    public void setBroj(int broj) {
        this.broj = broj;
    }

    public void setVrijeme(String vrijeme) {
        this.vrijeme = vrijeme;
    }

    public ResponseSessionModel() {
    }

    public ResponseSessionModel(int broj, String vrijeme) {
        this.broj = broj;
        this.vrijeme = vrijeme;
    }
}
