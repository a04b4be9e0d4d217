/*
 * Carries four values, Prijava, Tip, Html and Racun, as mutable fields with a getter and setter
 * each. The four-argument constructor fills all of them, and the no-argument one leaves the
 * Strings null and Tip at 0.
 */
package com.rensavel.kentbank.models;

public class RequestSendHtml {

    private String Prijava;
    private int Tip;
    private String Html;
    private String Racun;

    public RequestSendHtml(String prijava, int tip, String html, String racun) {
        Prijava = prijava;
        Tip = tip;
        Html = html;
        Racun = racun;
    }

    public RequestSendHtml() {
    }

    public String getHtml() {
        return Html;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return Racun;
    }

    public int getTip() {
        return Tip;
    }

    public void setHtml(String html) {
        Html = html;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        Racun = racun;
    }

    public void setTip(int tip) {
        Tip = tip;
    }
}
