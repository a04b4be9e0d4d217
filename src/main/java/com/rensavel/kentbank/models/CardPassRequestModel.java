/*
 * Carries a pass value with an optional prijava, signature and kartica, all fixed at construction
 * and exposed through no getters.
 */
package com.rensavel.kentbank.models;

public class CardPassRequestModel {

    private String signature;
    private String prijava;
    private int kartica;
    private String  pass;

    public CardPassRequestModel(String signature, String prijava, int kartica, String pass) {
        this.signature = signature;
        this.prijava = prijava;
        this.kartica = kartica;
        this.pass = pass;
    }

    /**
     * Leaves signature null and kartica at 0.
     */
    public CardPassRequestModel(String prijava, String pass) {
        this.prijava = prijava;
        this.pass = pass;
    }

    /**
     * Sets only pass; prijava and signature stay null and kartica stays 0.
     */
    public CardPassRequestModel(String pass) {
        this.pass = pass;
    }
}
