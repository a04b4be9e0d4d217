/*
 * Mutable data holder for ten request values: the Prijava, napomena, racun and signature strings,
 * the doubles iznos, iznos2, tecaj and tecaj2, and the ints valuta and valuta2. Values come from
 * the ten-argument constructor or from setters after the no-argument constructor, which leaves the
 * doubles at 0.0 and the strings null. No method relates the numbered pairs to each other, so any
 * consistency among them is left to the caller.
 */
package com.rensavel.kentbank.models;

public class RequestConversionModel {
    private String Prijava;
    private double iznos;
    private double iznos2;
    private String napomena;
    private String racun;
    private String signature;
    private double tecaj;
    private double tecaj2;
    private int valuta;
    private int valuta2;

    public double getIznos() {
        return iznos;
    }

    public double getIznos2() {
        return iznos2;
    }

    public String getNapomena() {
        return napomena;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getRacun() {
        return racun;
    }

    public String getSignature() {
        return signature;
    }

    public double getTecaj() {
        return tecaj;
    }

    public double getTecaj2() {
        return tecaj2;
    }

    public int getValuta() {
        return valuta;
    }

    public int getValuta2() {
        return valuta2;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setIznos2(double iznos2) {
        this.iznos2 = iznos2;
    }

    public void setNapomena(String napomena) {
        this.napomena = napomena;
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

    public void setTecaj(double tecaj) {
        this.tecaj = tecaj;
    }

    public void setTecaj2(double tecaj2) {
        this.tecaj2 = tecaj2;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public void setValuta2(int valuta2) {
        this.valuta2 = valuta2;
    }

    public RequestConversionModel() {
    }

    /**
     * Parameters follow field order; iznos, iznos2, tecaj and tecaj2 form a run of four doubles
     * and valuta and valuta2 a run of two ints, so a swap within either run compiles but stores
     * mismatched values.
     */
    public RequestConversionModel(String Prijava, double iznos, double iznos2, String napomena, String racun, String signature, double tecaj, double tecaj2, int valuta, int valuta2) {
        this.Prijava = Prijava;
        this.iznos = iznos;
        this.iznos2 = iznos2;
        this.napomena = napomena;
        this.racun = racun;
        this.signature = signature;
        this.tecaj = tecaj;
        this.tecaj2 = tecaj2;
        this.valuta = valuta;
        this.valuta2 = valuta2;
    }
}
