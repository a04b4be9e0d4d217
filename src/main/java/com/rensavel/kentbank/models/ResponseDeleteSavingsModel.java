/*
 * Holds an int ErrorCode and an ErrorMsg string. The no-argument constructor leaves ErrorCode at 0
 * and ErrorMsg null, while the two-argument constructor sets both at once.
 */
package com.rensavel.kentbank.models;

public class ResponseDeleteSavingsModel {
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseDeleteSavingsModel() {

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

    public ResponseDeleteSavingsModel(int errorCode, String errorMsg) {

        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
