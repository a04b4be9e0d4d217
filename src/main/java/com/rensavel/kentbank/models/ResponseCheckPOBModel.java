/*
 * Holds an error code and a message, both as String, unlike the sibling models that keep ErrorCode
 * as an int.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckPOBModel {
    /**
     * Because the code is a String, it must be compared with equals rather than ==, and it is null
     * when never set.
     */
    private String ErrorCode;
    private String ErrorMsg;

    public ResponseCheckPOBModel() {
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public ResponseCheckPOBModel(String errorCode, String errorMsg) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
