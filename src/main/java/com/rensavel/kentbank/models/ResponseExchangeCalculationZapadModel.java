/*
 * Holds ErrorCode, ErrorMsg and rez, all as boxed or reference types, so each reads as null rather
 * than 0 or 0.0 until its setter runs after the implicit empty constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseExchangeCalculationZapadModel {
    private Integer ErrorCode;
    private String ErrorMsg;
    private Double rez;

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public Double getRez() {
        return rez;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setRez(Double rez) {
        this.rez = rez;
    }
}
