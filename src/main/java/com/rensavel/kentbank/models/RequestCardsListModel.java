/*
 * Mutable data holder for five request values: the Prijava, racun and signature strings plus the
 * status and top integers. It is filled through the five-argument constructor or through setters
 * after the no-argument constructor, which leaves status and top at 0.
 */
package com.rensavel.kentbank.models;

public class RequestCardsListModel {
    private String Prijava;
    private String racun;
    private String signature;
    private int status;
    private int top;

    public String getPrijava() {
        return this.Prijava;
    }

    public String getRacun() {
        return this.racun;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTop() {
        return this.top;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public RequestCardsListModel() {
    }

    /**
     * The three strings come first, then status, then top; the two ints are adjacent, so swapping
     * them is not caught at compile time.
     */
    public RequestCardsListModel(String Prijava, String racun, String signature, int status, int top) {
        this.Prijava = Prijava;
        this.racun = racun;
        this.signature = signature;
        this.status = status;
        this.top = top;
    }
}
