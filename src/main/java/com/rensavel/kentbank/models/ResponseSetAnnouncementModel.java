/*
 * Carries an error code, a message and an int rbr as returned by one call, with no checks on any
 * value.
 */
package com.rensavel.kentbank.models;

public class ResponseSetAnnouncementModel {
    private int ErrorCode;
    private String ErrorMsg;
    private int rbr;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getRbr() {
        return rbr;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    /**
     * Leaves ErrorCode and rbr at 0 and ErrorMsg null, so a caller reading ErrorCode before any
     * setter runs sees 0.
     */
    public ResponseSetAnnouncementModel() {

    }

    public ResponseSetAnnouncementModel(int errorCode, String errorMsg, int rbr) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.rbr = rbr;
    }
}
