/*
 * Holds only a response's int ErrorCode and String ErrorMsg, with getters and setters; when built
 * empty, the code is 0 and the message null.
 */
package com.rensavel.kentbank.models;

public class ResponseCancelOrderModel {
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseCancelOrderModel() {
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

    public ResponseCancelOrderModel(int errorCode, String errorMsg) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
