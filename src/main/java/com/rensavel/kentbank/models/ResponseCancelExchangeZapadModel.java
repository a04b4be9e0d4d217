/*
 * Holds ErrorCode and ErrorMsg with getters and setters. ErrorCode is a boxed Integer, so it stays
 * null until set, and unboxing it into an int while null throws NullPointerException.
 */
package com.rensavel.kentbank.models;

public class ResponseCancelExchangeZapadModel {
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
