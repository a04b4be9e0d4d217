/*
 * Carries Prijava, datum, poslovnica, signature and vrijeme for one request, with a getter and
 * setter per field. The five-argument constructor fills all of them, and the no-argument one
 * leaves them null or 0.
 */
package com.rensavel.kentbank.models;

public class RequestSetMeetingModel {

    private String Prijava;
    /**
     * datum and vrijeme are plain Strings stored as given. Nothing here parses or checks their
     * format, so the caller decides what they contain.
     */
    private String datum;
    private int poslovnica;
    private String signature;
    private String vrijeme;

    public RequestSetMeetingModel(String prijava, String datum, int poslovnica, String signature, String vrijeme) {
        Prijava = prijava;
        this.datum = datum;
        this.poslovnica = poslovnica;
        this.signature = signature;
        this.vrijeme = vrijeme;
    }

    public String getDatum() {
        return datum;
    }

    public int getPoslovnica() {
        return poslovnica;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public String getVrijeme() {
        return vrijeme;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setPoslovnica(int poslovnica) {
        this.poslovnica = poslovnica;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVrijeme(String vrijeme) {
        this.vrijeme = vrijeme;
    }

    public RequestSetMeetingModel() {
    }
}
