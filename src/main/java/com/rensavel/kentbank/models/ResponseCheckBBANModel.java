/*
 * Holds a BBAN check result: an error message and code, three string fields and a Boolean flag,
 * all mutable through plain getters and setters.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckBBANModel {
    private String imeVlasnika;
    private String adresa;
    private String mjesto;
    private String ErrorMsg;
    /**
     * ErrorCode and isCheck are boxed types, so either can be null; unboxing an unset value into
     * int or boolean throws NullPointerException.
     */
    private Integer ErrorCode;
    private Boolean isCheck;

    /**
     * This is the only constructor and it takes the error pair, so there is no no-arg constructor;
     * the three string fields and isCheck start null.
     */
    public ResponseCheckBBANModel(String errorMsg, Integer errorCode) {
        ErrorMsg = errorMsg;
        ErrorCode = errorCode;
    }

    public String getAdresa() {
        return adresa;
    }

    /**
     * The accessor pair is named getCheck and setCheck, while the field is isCheck.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public Integer getErrorCode() {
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

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public void setErrorCode(Integer errorCode) {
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
