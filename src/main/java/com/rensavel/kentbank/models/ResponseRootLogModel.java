/*
 * Carries an error code and a message with plain getters and setters; with no constructor
 * declared, a new instance starts with code 0 and message null.
 */
package com.rensavel.kentbank.models;

public class ResponseRootLogModel {
    private int ErrorCode;
    private String ErrorMsg;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
