/*
 * Holds one response with eleven values: an error code and message, a text value Prijava, several
 * ints, and a list of LocationModel entries. It can be built from a ResponseLoginModel, where each
 * value is read from the matching getter and carried over unchanged, or from eleven explicit
 * arguments. Getters and setters then read and replace single fields; no field is checked or
 * derived.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponsePinModel {
private int ErrorCode;
private String ErrorMsg;
private String Prijava;
private int brdf;
private int brdp;
private int maxdays;
/**
 * The setter and the eleven-argument constructor store the caller's list itself, not a copy, so
 * later changes the caller makes to that list show through getPoslovnicered.
 */
private ArrayList<LocationModel> poslovnicered;
private int provPOB;
private int ses_timeout;
private int user_inactivity;
private int vrsterac;

    /**
     * Calls one getter of responseLoginModel per field; a null argument fails with
     * NullPointerException at the first call, before any field is set.
     */
    public ResponsePinModel(ResponseLoginModel responseLoginModel) {
        ErrorCode = responseLoginModel.getErrorCode();
        ErrorMsg = responseLoginModel.getErrorMsg();
        Prijava = responseLoginModel.getPrijava();
        brdf = responseLoginModel.getBrdf();
        brdp = responseLoginModel.getBrdp();
        maxdays = responseLoginModel.getMaxdays();
        poslovnicered = responseLoginModel.getPoslovnicered();
        provPOB = responseLoginModel.getProvPOB();
        user_inactivity = responseLoginModel.getUser_inactivity();
        ses_timeout = responseLoginModel.getSes_timeout();
        vrsterac = responseLoginModel.getVrsterac();
    }

    public int getBrdf() {
        return brdf;
    }

    public int getBrdp() {
        return brdp;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getMaxdays() {
        return maxdays;
    }

    public ArrayList<LocationModel> getPoslovnicered() {
        return poslovnicered;
    }

    public String getPrijava() {
        return Prijava;
    }

    public int getProvPOB() {
        return provPOB;
    }

    public int getSes_timeout() {
        return ses_timeout;
    }

    public int getUser_inactivity() {
        return user_inactivity;
    }

    public int getVrsterac() {
        return vrsterac;
    }

    public void setBrdf(int brdf) {
        this.brdf = brdf;
    }

    public void setBrdp(int brdp) {
        this.brdp = brdp;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setMaxdays(int maxdays) {
        this.maxdays = maxdays;
    }

    public void setPoslovnicered(ArrayList<LocationModel> poslovnicered) {
        this.poslovnicered = poslovnicered;
    }

    public void setPrijava(String prijava) {
        Prijava = prijava;
    }

    public void setProvPOB(int provPOB) {
        this.provPOB = provPOB;
    }

    public void setSes_timeout(int ses_timeout) {
        this.ses_timeout = ses_timeout;
    }

    public void setUser_inactivity(int user_inactivity) {
        this.user_inactivity = user_inactivity;
    }

    public void setVrsterac(int vrsterac) {
        this.vrsterac = vrsterac;
    }

    /**
     * Arguments follow field order, with ses_timeout just before user_inactivity. Both are int, so
     * a swapped pair still compiles: (…, 900, 300, …) stores 900 as ses_timeout and 300 as
     * user_inactivity.
     */
    public ResponsePinModel(int errorCode, String errorMsg, String prijava, int brdf, int brdp, int maxdays, ArrayList<LocationModel> poslovnicered, int provPOB, int ses_timeout, int user_inactivity, int vrsterac) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        Prijava = prijava;
        this.brdf = brdf;
        this.brdp = brdp;
        this.maxdays = maxdays;
        this.poslovnicered = poslovnicered;
        this.provPOB = provPOB;
        this.ses_timeout = ses_timeout;
        this.user_inactivity = user_inactivity;
        this.vrsterac = vrsterac;
    }
}
