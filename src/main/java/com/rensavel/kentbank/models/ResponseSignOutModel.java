/*
 * Holds an error code and a message from one call; both constructors and setters store them as
 * given, and a default instance has code 0 and message null.
 */
package com.rensavel.kentbank.models;

public class ResponseSignOutModel {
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

    public ResponseSignOutModel() {

    }

    public ResponseSignOutModel(int errorCode, String errorMsg) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
