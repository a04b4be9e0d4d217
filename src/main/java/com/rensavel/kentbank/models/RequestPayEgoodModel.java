/*
 * Holds six request values: the constructor needs all of them, and a setter can replace each one.
 * With no getters, code outside this class can read the private fields only through reflection.
 */
package com.rensavel.kentbank.models;

public class RequestPayEgoodModel {
    private String Prijava;
    private String racun;
    private int denominacija;
    private int eDobroID;
    private String operater;
    private String signature;

    /**
     * This is the only constructor, so every instance starts with all six values given.
     * denominacija and eDobroID are ints and cannot be null.
     */
    public RequestPayEgoodModel(String prijava, String racun, int denominacija, int eDobroID, String operater, String signature) {
        this.Prijava = prijava;
        this.racun = racun;
        this.denominacija = denominacija;
        this.eDobroID = eDobroID;
        this.operater = operater;
        this.signature = signature;
    }

    public void setDenominacija(int denominacija) {
        this.denominacija = denominacija;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }

    public void setPrijava(String prijava) {
        this.Prijava = prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void seteDobroID(int eDobroID) {
        this.eDobroID = eDobroID;
    }
}
