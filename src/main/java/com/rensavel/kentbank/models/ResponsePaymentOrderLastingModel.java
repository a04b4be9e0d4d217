/*
 * Holds an error code and message and a list of PaymentOrderLastingModel entries named
 * trajninalozi, with accessors, an empty constructor and a full constructor.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponsePaymentOrderLastingModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<PaymentOrderLastingModel> trajninalozi;

    public ResponsePaymentOrderLastingModel() {}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Unlike the lazy list getters of ResponseOrderSignatureModel, this returns the field as is,
     * so it is null until set and callers must check before iterating.
     */
    public ArrayList<PaymentOrderLastingModel> getTrajninalozi() {
        return trajninalozi;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setTrajninalozi(ArrayList<PaymentOrderLastingModel> trajninalozi) {
        this.trajninalozi = trajninalozi;
    }

    public ResponsePaymentOrderLastingModel(int errorCode, String errorMsg, ArrayList<PaymentOrderLastingModel> trajninalozi) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.trajninalozi = trajninalozi;
    }
}
