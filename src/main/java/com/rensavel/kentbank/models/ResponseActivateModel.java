/*
 * Holds a response's ErrorCode, ErrorMsg, SigKey and udid, each with a getter and setter. The
 * four-argument constructor fills them in declaration order, and the no-argument one leaves the
 * strings null and the code at 0.
 */
package com.rensavel.kentbank.models;

public class ResponseActivateModel {
    private int ErrorCode;
    private String ErrorMsg;
    private String SigKey;
    private String udid;

    public ResponseActivateModel(int errorCode, String errorMsg, String sigKey, String udid) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        SigKey = sigKey;
        this.udid = udid;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getSigKey() {
        return SigKey;
    }

    public String getUdid() {
        return udid;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setSigKey(String sigKey) {
        SigKey = sigKey;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public ResponseActivateModel() {
    }

}
