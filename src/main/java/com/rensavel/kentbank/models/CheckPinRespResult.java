package com.rensavel.kentbank.models;

/**
 * Exposes an ErrorCode and an ErrorMsg through getters only; with no constructor or setters
 * declared here, they default to 0 and null.
 */
public class CheckPinRespResult {

    private int ErrorCode;
    private String ErrorMsg;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
