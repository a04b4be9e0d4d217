/*
 * Holds the Prijava, datkra, datpoc and signature strings for a logs request. It can be built
 * empty and filled through setters, or in one step through the four-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestLogsModel {

    private String Prijava;
    private String datkra;
    private String datpoc;
    private String signature;

    public RequestLogsModel() {
    }

    public String getDatkra() {
        return datkra;
    }

    public String getDatpoc() {
        return datpoc;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setDatkra(String datkra) {
        this.datkra = datkra;
    }

    public void setDatpoc(String datpoc) {
        this.datpoc = datpoc;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * datkra is the second argument and datpoc the third, the reverse of
     * RequestGetExchangeListZapadModel. Both are String, so swapping them compiles.
     */
    public RequestLogsModel(String prijava, String datkra, String datpoc, String signature) {
        Prijava = prijava;
        this.datkra = datkra;
        this.datpoc = datpoc;
        this.signature = signature;
    }
}
