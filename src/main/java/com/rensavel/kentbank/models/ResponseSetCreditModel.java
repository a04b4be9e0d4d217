/*
 * Stores an error code and a message and nothing else; values pass through constructor and setters
 * unchanged, and a default instance reports code 0 with a null message.
 */
package com.rensavel.kentbank.models;

public class ResponseSetCreditModel {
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

    public ResponseSetCreditModel() {

    }

    public ResponseSetCreditModel(int errorCode, String errorMsg) {

        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
