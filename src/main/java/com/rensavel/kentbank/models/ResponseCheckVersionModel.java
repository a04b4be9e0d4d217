/*
 * Holds an int error code and a string message, settable through either constructor or through the
 * setters.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckVersionModel {
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseCheckVersionModel(int errorCode, String errorMsg) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }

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

    /**
     * Leaves ErrorCode at 0 and ErrorMsg null, so a default instance is indistinguishable from one
     * whose code is explicitly 0.
     */
    public ResponseCheckVersionModel() {
    }
}
