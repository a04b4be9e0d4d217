/*
 * Carries ErrorCode and ErrorMsg; ErrorCode is a boxed Integer, so it stays null rather than zero
 * until set, and callers unboxing it must allow for that.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyExchangeInputZapadModel {
    private Integer ErrorCode;
    private String ErrorMsg;

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
