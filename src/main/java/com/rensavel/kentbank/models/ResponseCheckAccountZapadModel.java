/*
 * Plain mutable holder for an account check result: an error message, an integer error code and
 * three string fields. Each is exposed by a getter and setter with no validation.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckAccountZapadModel {
    private String ErrorMsg;
    /**
     * This is a primitive int, so an unset error code reads as 0 rather than null, and callers
     * cannot tell it apart from an explicit 0.
     */
    private int ErrorCode;
    private String imeVlasnika;
    private String adresa;
    private String mjesto;

    public String getAdresa() {
        return adresa;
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

    public void setAdresa(String adresa) {
        this.adresa = adresa;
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
}
