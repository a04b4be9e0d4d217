/*
 * Holds the outcome of one call: an error code and message, two ints br and brojtran, and two
 * Strings datzat and partno. Strings are stored as given, with no parsing, and the empty
 * constructor leaves the ints at 0 and the Strings null.
 */
package com.rensavel.kentbank.models;

public class ResponseSetSavingsModel {
    private int ErrorCode;
    private String ErrorMsg;
    private int br;
    private int brojtran;
    private String datzat;
    private String partno;

    public int getBr() {
        return br;
    }

    public int getBrojtran() {
        return brojtran;
    }

    public String getDatzat() {
        return datzat;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getPartno() {
        return partno;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setBrojtran(int brojtran) {
        this.brojtran = brojtran;
    }

    public void setDatzat(String datzat) {
        this.datzat = datzat;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setPartno(String partno) {
        this.partno = partno;
    }

    public ResponseSetSavingsModel() {
    }

    /**
     * Takes br and brojtran as adjacent ints and datzat and partno as adjacent Strings; swapping
     * either pair compiles without error.
     */
    public ResponseSetSavingsModel(int errorCode, String errorMsg, int br, int brojtran, String datzat, String partno) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.br = br;
        this.brojtran = brojtran;
        this.datzat = datzat;
        this.partno = partno;
    }
}
