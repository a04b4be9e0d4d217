/*
 * Holds a response's ErrorCode, ErrorMsg and the opunomocenicidata list of AssigneeModel entries,
 * each with a getter and setter. When built empty, the list is null and the code is 0, so callers
 * must check for null before iterating.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseAssigneesModel {
    private ArrayList<AssigneeModel> opunomocenicidata;
    private int ErrorCode;
    private String ErrorMsg;

    public ResponseAssigneesModel() {
    }

    public ArrayList<AssigneeModel> getOpunomocenicidata() {
        return opunomocenicidata;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setOpunomocenicidata(ArrayList<AssigneeModel> opunomocenicidata) {
        this.opunomocenicidata = opunomocenicidata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * The constructor takes the code and message before the list, the reverse of the field
     * declaration order.
     */
    public ResponseAssigneesModel(int errorCode, String errorMsg, ArrayList<AssigneeModel> opunomocenicidata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.opunomocenicidata = opunomocenicidata;
    }
}
