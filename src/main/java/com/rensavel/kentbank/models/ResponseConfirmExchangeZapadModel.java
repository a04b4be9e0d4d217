/*
 * Holds a boxed Integer error code and a message; with only the implicit constructor both start
 * null, and unboxing the code before it is set throws NullPointerException.
 */
package com.rensavel.kentbank.models;

public class ResponseConfirmExchangeZapadModel {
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
