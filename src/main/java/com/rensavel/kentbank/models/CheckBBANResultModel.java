/*
 * Pairs an ErrorMsg with an ErrorCode, set by the only constructor and changeable through setters;
 * ErrorCode is a boxed Integer, so unlike an int it may hold null.
 */
package com.rensavel.kentbank.models;

public class CheckBBANResultModel {
    private String ErrorMsg;
    private Integer ErrorCode;

    public CheckBBANResultModel(String errorMsg, Integer errorCode) {
        ErrorMsg = errorMsg;
        ErrorCode = errorCode;
    }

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
