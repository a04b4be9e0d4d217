/*
 * Holds two strings, vbdi and partija, supplied together by the only constructor, and the setters
 * can replace either; the constructor takes vbdi first, so swapped arguments compile unnoticed.
 */
package com.rensavel.kentbank.models;

public class RequestCheckControlNumberModel {

    private String vbdi;
    private String partija;

    public RequestCheckControlNumberModel(String vbdi, String partija) {
        this.vbdi = vbdi;
        this.partija = partija;
    }

    public String getPartija() {
        return partija;
    }

    public String getVbdi() {
        return vbdi;
    }

    public void setPartija(String partija) {
        this.partija = partija;
    }

    public void setVbdi(String vbdi) {
        this.vbdi = vbdi;
    }
}
