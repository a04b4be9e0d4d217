/*
 * Holds an int ErrorCode and a message string in the field ErorrMsg, read and written through
 * getErorrMsg and setErorrMsg. ErrorCode stays 0 when the empty constructor is used.
 */
package com.rensavel.kentbank.models;

public class ResponseDeleteTemplateModel {
    private int ErrorCode;
    private String ErorrMsg;

    public ResponseDeleteTemplateModel() {
    }

    public String getErorrMsg() {
        return ErorrMsg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErorrMsg(String erorrMsg) {
        ErorrMsg = erorrMsg;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public ResponseDeleteTemplateModel(int errorCode, String erorrMsg) {

        ErrorCode = errorCode;
        ErorrMsg = erorrMsg;
    }
}
