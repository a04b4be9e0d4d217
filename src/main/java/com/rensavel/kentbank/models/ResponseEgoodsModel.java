/*
 * Pairs an int ErrorCode and an ErrorMsg string with a list of EGoodModel in edobred. It can be
 * built empty, which leaves ErrorCode at 0 and the other two fields null, or filled in one step by
 * the three-argument constructor. Each setter then changes one field on its own.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseEgoodsModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<EGoodModel> edobred;

    public ResponseEgoodsModel() {

    }

    public ArrayList<EGoodModel> getEdobred() {
        return edobred;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setEdobred(ArrayList<EGoodModel> edobred) {
        this.edobred = edobred;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public ResponseEgoodsModel(int errorCode, String errorMsg, ArrayList<EGoodModel> edobred) {

        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.edobred = edobred;
    }
}
