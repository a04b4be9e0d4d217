/*
 * Pairs an int ErrorCode and an ErrorMsg string with a list of EGoodDetailsModel in
 * edobradetaljired. With only the implicit empty constructor, ErrorCode starts at 0 and the
 * message and list start null until their setters run. The getter returns the stored list itself,
 * not a copy.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseGetEGoodDetailsModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<EGoodDetailsModel> edobradetaljired;

    public ArrayList<EGoodDetailsModel> getEdobradetaljired() {
        return edobradetaljired;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setEdobradetaljired(ArrayList<EGoodDetailsModel> edobradetaljired) {
        this.edobradetaljired = edobradetaljired;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
