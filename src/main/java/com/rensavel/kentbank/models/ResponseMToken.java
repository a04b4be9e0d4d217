/*
 * Holds ErrorCode, ErrorMsg and the String MtokenPin. With no declared constructor, these start as
 * 0 and null until the setters run.
 */
package com.rensavel.kentbank.models;

public class ResponseMToken {
    private int ErrorCode;
    private String ErrorMsg;
    private String MtokenPin;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the stored String as it is, with no checks; it is null until setMtokenPin is called.
     */
    public String getMtokenPin() {
        return MtokenPin;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setMtokenPin(String mtokenPin) {
        MtokenPin = mtokenPin;
    }
}
