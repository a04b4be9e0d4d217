/*
 * Holds an error code, an error message and a list of ParamKnizenjeModel entries. Each value is
 * read and written through its own getter and setter, with no checks on what is stored.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseGetParametersModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<ParamKnizenjeModel> param;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up here; it is
     * null until setParam is called.
     */
    public ArrayList<ParamKnizenjeModel> getParam() {
        return param;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setParam(ArrayList<ParamKnizenjeModel> param) {
        this.param = param;
    }
}
