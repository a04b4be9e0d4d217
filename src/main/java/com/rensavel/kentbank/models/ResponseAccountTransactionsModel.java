/*
 * Holds a response's ErrorCode, errorMsg, a double PS and the prometdata list of TransactionModel
 * entries, each with a getter and setter; built empty, the list and message are null and both
 * numbers are zero.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseAccountTransactionsModel {
    private ArrayList<TransactionModel> prometdata;
    private int ErrorCode;
    /**
     * This field is spelled errorMsg, unlike the ErrorMsg used by the sibling response classes,
     * although its getter is still named getErrorMsg.
     */
    private String errorMsg;
    private double PS;

    public ResponseAccountTransactionsModel() {
    }

    public ArrayList<TransactionModel> getPrometdata() {
        return prometdata;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public double getPS() {
        return PS;
    }

    public void setPrometdata(ArrayList<TransactionModel> prometdata) {
        this.prometdata = prometdata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPS(double PS) {
        this.PS = PS;
    }

    /**
     * The constructor takes errorCode, errorMsg, PS, then prometdata, which differs from the field
     * declaration order.
     */
    public ResponseAccountTransactionsModel(int errorCode, String errorMsg, double PS, ArrayList<TransactionModel> prometdata) {
        ErrorCode = errorCode;
        this.errorMsg = errorMsg;
        this.PS = PS;
        this.prometdata = prometdata;
    }
}
