/*
 * Holds an int ID with the Prijava and signature strings for a message read request. It can be
 * built empty and filled through setters, or in one step through the three-argument constructor.
 */
package com.rensavel.kentbank.models;

public class RequestMessageReadModel {

    private int ID;
    private String Prijava;
    private String signature;

    /**
     * ID stays 0 until setID runs.
     */
    public RequestMessageReadModel() {
    }

    public int getID() {
        return ID;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public RequestMessageReadModel(int ID, String prijava, String signature) {
        this.ID = ID;
        Prijava = prijava;
        this.signature = signature;
    }
}
