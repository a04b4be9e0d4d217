/*
 * Mutable holder for a conversion result with an int error code, a message and three doubles:
 * tec1, tec2 and iznos.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyConversionModel {
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * These are binary floating-point doubles, so decimal values such as 0.1 are not stored
     * exactly, and sums or equality checks on them can show small rounding differences. Unset
     * values read as 0.0.
     */
    private double tec1;
    private double tec2;
    private double iznos;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public double getIznos() {
        return iznos;
    }

    public double getTec1() {
        return tec1;
    }

    public double getTec2() {
        return tec2;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setTec1(double tec1) {
        this.tec1 = tec1;
    }

    public void setTec2(double tec2) {
        this.tec2 = tec2;
    }
}
