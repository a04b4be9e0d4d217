/*
 * Groups a list of EdobradataredItemModel with an ErrorCode and an ErrorMsg, all read and replaced
 * through getters and setters. No constructor is declared, so the list and message start null and
 * ErrorCode starts at 0. The list setter stores the caller's list itself rather than a copy.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class EDobraKupljenoRespResultModel {

    private ArrayList<EdobradataredItemModel> edobradatared;
    private int ErrorCode;
    private String ErrorMsg;

    public ArrayList<EdobradataredItemModel> getEdobradatared() {
        return edobradatared;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setEdobradatared(ArrayList<EdobradataredItemModel> edobradatared) {
        this.edobradatared = edobradatared;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
