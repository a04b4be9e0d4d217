/*
 * Carries only an error code and message; both constructors and the setters store values
 * unchanged, and an instance from the empty constructor has code 0 and a null message.
 */
package com.rensavel.kentbank.models;

public class ResponseSetRatesConversionModel {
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

    public ResponseSetRatesConversionModel() {

    }

    public ResponseSetRatesConversionModel(int errorCode, String errorMsg) {

        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
