/*
 * Mutable holder for an IBAN check result with BIC, an error code and message, adresa, banka,
 * drzava, imeVlasnika, mjesto and an int stat. It can be built empty and filled through setters,
 * or filled at once by the nine-argument constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckIBANModel {
    private String BIC;
    /**
     * ErrorCode and stat are primitive ints, so they stay 0 when an instance comes from the no-arg
     * constructor and is never set.
     */
    private int ErrorCode;
    private String ErrorMsg;
    private String adresa;
    private String banka;
    private String drzava;
    private String imeVlasnika;
    private String mjesto;
    private int stat;

    /**
     * Leaves every String null and both ints at 0.
     */
    public ResponseCheckIBANModel() {
    }

    /**
     * The arguments follow the field declaration order: BIC, errorCode, errorMsg, adresa, banka,
     * drzava, imeVlasnika, mjesto, stat. The six String parameters in a row can be swapped without
     * a compile error.
     */
    public ResponseCheckIBANModel(String BIC, int errorCode, String errorMsg, String adresa, String banka, String drzava, String imeVlasnika, String mjesto, int stat) {
        this.BIC = BIC;
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.adresa = adresa;
        this.banka = banka;
        this.drzava = drzava;
        this.imeVlasnika = imeVlasnika;
        this.mjesto = mjesto;
        this.stat = stat;
    }

    public String getAdresa() {
        return adresa;
    }

    public String getBIC() {
        return BIC;
    }

    public String getBanka() {
        return banka;
    }

    public String getDrzava() {
        return drzava;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getImeVlasnika() {
        return imeVlasnika;
    }

    public String getMjesto() {
        return mjesto;
    }

    public int getStat() {
        return stat;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setBIC(String BIC) {
        this.BIC = BIC;
    }

    public void setBanka(String banka) {
        this.banka = banka;
    }

    public void setDrzava(String drzava) {
        this.drzava = drzava;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setImeVlasnika(String imeVlasnika) {
        this.imeVlasnika = imeVlasnika;
    }

    public void setMjesto(String mjesto) {
        this.mjesto = mjesto;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
