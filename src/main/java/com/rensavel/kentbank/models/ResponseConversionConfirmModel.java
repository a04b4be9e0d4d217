/*
 * Holds an int error code, a message and an int fintranbr. These are filled either by the
 * three-argument constructor or by the setters after the no-arg constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseConversionConfirmModel {
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * As a primitive int, fintranbr reads as 0 when never set, the same as an explicit 0.
     */
    private int fintranbr;

    public ResponseConversionConfirmModel() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getFintranbr() {
        return fintranbr;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setFintranbr(int fintranbr) {
        this.fintranbr = fintranbr;
    }

    public ResponseConversionConfirmModel(int errorCode, String errorMsg, int fintranbr) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.fintranbr = fintranbr;
    }
}
