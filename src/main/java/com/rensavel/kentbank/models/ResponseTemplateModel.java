/*
 * Holds an error code, an error message and a list of TemplateModel entries, set through the full
 * constructor or the setters. Unlike the statistic response models it does not implement
 * Parcelable, so it cannot be written into a Parcel as it is.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseTemplateModel {
    private int ErrorCode;
    private String ErrorMsg;

    private ArrayList<TemplateModel> predloscidata;

    public ResponseTemplateModel(){

    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<TemplateModel> getPredloscidata() {
        return predloscidata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setPredloscidata(ArrayList<TemplateModel> predloscidata) {
        this.predloscidata = predloscidata;
    }

    /**
     * Keeps the list reference as given, without copying it.
     */
    public ResponseTemplateModel(int errorCode, String errorMsg, ArrayList<TemplateModel> predloscidata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.predloscidata = predloscidata;
    }
}
