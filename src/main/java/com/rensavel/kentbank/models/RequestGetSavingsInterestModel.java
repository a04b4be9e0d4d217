/*
 * Holds the seven values of a savings interest request: the Prijava, racun and signature strings,
 * the ints valuta, sted_br and stedrok_br, and a double iznos. It can be created empty and filled
 * through setters, in which case the numbers stay 0 and the strings null until set. It can also be
 * built in one step through the seven-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestGetSavingsInterestModel {

    private String Prijava;
    private String racun;
    private String signature;
    private int valuta;
    private int sted_br;
    private int stedrok_br;
    private double iznos;


    public RequestGetSavingsInterestModel() {
    }


    public double getIznos() {
        return iznos;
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

    public int getSted_br() {
        return sted_br;
    }

    public int getStedrok_br() {
        return stedrok_br;
    }

    public int getValuta() {
        return valuta;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSted_br(int sted_br) {
        this.sted_br = sted_br;
    }

    public void setStedrok_br(int stedrok_br) {
        this.stedrok_br = stedrok_br;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * Arguments run prijava, racun, signature, then valuta, sted_br, stedrok_br and iznos. The
     * three int parameters sit next to each other, so swapping them compiles.
     */
    public RequestGetSavingsInterestModel(String prijava, String racun, String signature, int valuta, int sted_br, int stedrok_br, double iznos) {
        Prijava = prijava;
        this.racun = racun;
        this.signature = signature;
        this.valuta = valuta;
        this.sted_br = sted_br;
        this.stedrok_br = stedrok_br;
        this.iznos = iznos;
    }
}
