/*
 * Holds a response's ErrorCode, ErrorMsg and a list of StateOrderModel entries named stanje, each
 * with a getter and setter. The no-argument constructor leaves the list null and the code at 0.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseAccountStateModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<StateOrderModel> stanje;

    public ResponseAccountStateModel() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<StateOrderModel> getStanje() {
        return stanje;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setStanje(ArrayList<StateOrderModel> stanje) {
        this.stanje = stanje;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getStanje.
     */
    public ResponseAccountStateModel(int errorCode, String errorMsg, ArrayList<StateOrderModel> stanje) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.stanje = stanje;
    }
}
