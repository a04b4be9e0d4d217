/*
 * Holds an int error code, a message and an ArrayList of CreditQuestion under pitanje.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseCreditQuestionsModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<CreditQuestion> pitanje;

    public ResponseCreditQuestionsModel() {
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<CreditQuestion> getPitanje() {
        return pitanje;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * The setter and the constructor keep the caller's list itself, and getPitanje hands back that
     * same list. Adding or removing items through either reference therefore changes what this
     * model holds.
     */
    public void setPitanje(ArrayList<CreditQuestion> pitanje) {
        this.pitanje = pitanje;
    }

    public ResponseCreditQuestionsModel(int errorCode, String errorMsg, ArrayList<CreditQuestion> pitanje) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.pitanje = pitanje;
    }
}
