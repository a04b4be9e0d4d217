/*
 * Holds format, opis, printopis, stanje and valuta as plain fields with getters and setters; it
 * does not implement Parcelable.
 */
package com.rensavel.kentbank.models;

public class StateOrderModel {
    private int format;
    private String opis;
    private String printopis;
    private double stanje;
    private String valuta;

    public StateOrderModel(){

    }

    public int getFormat() {
        return format;
    }

    public String getOpis() {
        return opis;
    }

    public String getPrintopis() {
        return printopis;
    }

    public double getStanje() {
        return stanje;
    }

    public String getValuta() {
        return valuta;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public void setPrintopis(String printopis) {
        this.printopis = printopis;
    }

    public void setStanje(double stanje) {
        this.stanje = stanje;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    /**
     * Sets every field except valuta, which stays null until setValuta is called.
     */
    public StateOrderModel(int format, String opis, String printopis, double stanje) {
        this.format = format;
        this.opis = opis;
        this.printopis = printopis;
        this.stanje = stanje;
    }
}
