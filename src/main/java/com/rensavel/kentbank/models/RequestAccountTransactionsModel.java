/*
 * Mutable data holder for twelve request values: seven strings (Prijava, dodat, iban, ime, oddat,
 * racun, signature) and five ints (brojtran, filter, operPreg, saldo, valuta). They are set
 * through the twelve-argument constructor or through the no-argument constructor plus setters, and
 * getters return them unchanged with no validation.
 */
package com.rensavel.kentbank.models;

public class RequestAccountTransactionsModel {
    /**
     * Renaming this capitalised field changes the key produced by any field-name-based serializer,
     * while the getPrijava and setPrijava accessor names would stay the same.
     */
    private String Prijava;
    private int brojtran;
    private String dodat;
    private int filter;
    private String iban;
    private String ime;
    private String oddat;
    private int operPreg;
    private String racun;
    private int saldo;
    private String signature;
    private int valuta;

    public int getBrojtran() {
        return this.brojtran;
    }

    public String getDodat() {
        return this.dodat;
    }

    public int getFilter() {
        return this.filter;
    }

    public String getIban() {
        return this.iban;
    }

    public String getIme() {
        return this.ime;
    }

    public String getOddat() {
        return this.oddat;
    }

    public int getOperPreg() {
        return this.operPreg;
    }

    public String getPrijava() {
        return this.Prijava;
    }

    public String getRacun() {
        return this.racun;
    }

    public int getSaldo() {
        return this.saldo;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getValuta() {
        return this.valuta;
    }

    public void setBrojtran(int brojtran) {
        this.brojtran = brojtran;
    }

    public void setDodat(String dodat) {
        this.dodat = dodat;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setOddat(String oddat) {
        this.oddat = oddat;
    }

    public void setOperPreg(int operPreg) {
        this.operPreg = operPreg;
    }

    public void setPrijava(String Prijava) {
        this.Prijava = Prijava;
    }

    public void setRacun(String racun) {
        this.racun = racun;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    /**
     * Leaves every int at 0 and every string null until the setters run.
     */
    public RequestAccountTransactionsModel() {
    }

    /**
     * Arguments follow field declaration order: Prijava, brojtran, dodat, filter, iban, ime,
     * oddat, operPreg, racun, saldo, signature, valuta. The int and String parameters are
     * interleaved, so swapping two neighbours of the same type compiles without error; for
     * example, iban and ime are adjacent strings.
     */
    public RequestAccountTransactionsModel(String Prijava, int brojtran, String dodat, int filter, String iban, String ime, String oddat, int operPreg, String racun, int saldo, String signature, int valuta) {
        this.Prijava = Prijava;
        this.brojtran = brojtran;
        this.dodat = dodat;
        this.filter = filter;
        this.iban = iban;
        this.ime = ime;
        this.oddat = oddat;
        this.operPreg = operPreg;
        this.racun = racun;
        this.saldo = saldo;
        this.signature = signature;
        this.valuta = valuta;
    }
}
