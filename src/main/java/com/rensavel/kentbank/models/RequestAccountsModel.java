/*
 * Mutable data holder for four request values, the Prijava and signature strings and the tip and
 * podtip integers, set through the four-argument constructor or through setters after the
 * no-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestAccountsModel {
    private String Prijava;
    private int podtip;
    private String signature;
    private int tip;

    public int getPodtip() {
        return this.podtip;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getTip() {
        return this.tip;
    }

    public void setPodtip(int podtip) {
        this.podtip = podtip;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public RequestAccountsModel() {
    }

    /**
     * Argument order is Prijava, podtip, signature, tip; podtip and tip are both ints, so swapping
     * them compiles but stores the wrong values.
     */
    public RequestAccountsModel(String Prijava, int podtip, String signature, int tip) {
        this.Prijava = Prijava;
        this.podtip = podtip;
        this.signature = signature;
        this.tip = tip;
    }
}
