/*
 * Holds the outcome of one call: an error code and message, three ints brIraMat, brojtrans and
 * finbrNak, and a String transkey. Values are stored and returned as given, with no checks or
 * derived fields.
 */
package com.rensavel.kentbank.models;

public class ResponseSetOrderModel {
    private int ErrorCode;
    private String ErrorMsg;
    private int brIraMat;
    private int brojtrans;
    private int finbrNak;
    private String transkey;

    public int getBrIraMat() {
        return brIraMat;
    }

    public int getBrojtrans() {
        return brojtrans;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getFinbrNak() {
        return finbrNak;
    }

    public String getTranskey() {
        return transkey;
    }

    public void setBrIraMat(int brIraMat) {
        this.brIraMat = brIraMat;
    }

    public void setBrojtrans(int brojtrans) {
        this.brojtrans = brojtrans;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setFinbrNak(int finbrNak) {
        this.finbrNak = finbrNak;
    }

    public void setTranskey(String transkey) {
        this.transkey = transkey;
    }

    public ResponseSetOrderModel() {

    }

    /**
     * Takes brIraMat, brojtrans and finbrNak as three adjacent ints in that order; passing them in
     * another order compiles and silently stores each value in the wrong field.
     */
    public ResponseSetOrderModel(int errorCode, String errorMsg, int brIraMat, int brojtrans, int finbrNak, String transkey) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.brIraMat = brIraMat;
        this.brojtrans = brojtrans;
        this.finbrNak = finbrNak;
        this.transkey = transkey;
    }
}
