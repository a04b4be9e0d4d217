/*
 * Holds an error code, an error message and a list of ParamKnizenjeModel entries, with a getter
 * and setter for each and an explicit no-argument constructor.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseGetZapadInternalPaymentParametersModel {

    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<ParamKnizenjeModel> param;

    /**
     * Leaves ErrorCode at 0 and both references null until the setters run.
     */
    public ResponseGetZapadInternalPaymentParametersModel(){}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it also change this object.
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
