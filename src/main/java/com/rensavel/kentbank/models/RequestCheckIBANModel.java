/*
 * Holds the request values Prijava, iban, signature and the int valuta, all set by the
 * four-argument constructor; bban is not a constructor argument, so it stays null unless setBban
 * is called afterward.
 */
package com.rensavel.kentbank.models;

public class RequestCheckIBANModel {
    private String bban;
    private String Prijava;
    private String iban;
    private String signature;
    private int valuta;

    /**
     * Parameter order is Prijava, iban, signature, valuta, which differs from field declaration
     * order, where bban comes first.
     */
    public RequestCheckIBANModel(String Prijava, String iban, String signature, int valuta) {
        this.Prijava = Prijava;
        this.iban = iban;
        this.signature = signature;
        this.valuta = valuta;
    }

    public String getBban() {
        return bban;
    }

    public String getIban() {
        return iban;
    }

    public String getPrijava() {
        return Prijava;
    }

    public String getSignature() {
        return signature;
    }

    public int getValuta() {
        return valuta;
    }

    public void setBban(String bban) {
        this.bban = bban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }
}
