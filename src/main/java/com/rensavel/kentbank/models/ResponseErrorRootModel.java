/*
 * Unlike the other root models here, holds ErrorCode and ErrorMsg directly rather than wrapping an
 * inner result object. The empty constructor leaves ErrorCode at 0 and ErrorMsg null.
 */
package com.rensavel.kentbank.models;

public class ResponseErrorRootModel {

    private int ErrorCode;
    private String ErrorMsg;

    public ResponseErrorRootModel() {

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


    public ResponseErrorRootModel(int errorCode, String errorMsg) {

        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
    }
}
