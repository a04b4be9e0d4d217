/*
 * Carries the result of one call as an error code, a message and an int rbr, each stored and
 * returned unchanged.
 */
package com.rensavel.kentbank.models;

public class ResponseSaveTemplateModel {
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
     * Leaves ErrorCode and rbr at 0 and ErrorMsg null until setters run.
     */
    public ResponseSaveTemplateModel() {

    }

    public ResponseSaveTemplateModel(int errorCode, String errorMsg, int rbr) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.rbr = rbr;
    }
}
