/*
 * Plain data holder for an error code and message, an int stat, a BIC string and five more text
 * fields, with a getter and setter for each, an empty constructor and a full constructor. It has
 * no behavior of its own: no field is checked, trimmed or normalized, so nulls and empty strings
 * pass through unchanged and callers read whichever fields were filled.
 */
package com.rensavel.kentbank.models;

public class ResponseOnPayCheckIbanModel {
    private String BIC;
    /**
     * ErrorCode and stat are ints and default to 0 when never set, so a 0 read back cannot be told
     * apart from a value that was never filled.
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
     * Leaves all seven strings null and both ints at 0.
     */
    public ResponseOnPayCheckIbanModel() {}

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

    /**
     * Parameters follow the field declaration order; seven of the nine are Strings, so swapping
     * two string arguments compiles without warning and puts text in the wrong field.
     */
    public ResponseOnPayCheckIbanModel(String BIC, int errorCode, String errorMsg, String adresa, String banka, String drzava, String imeVlasnika, String mjesto, int stat) {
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
}
