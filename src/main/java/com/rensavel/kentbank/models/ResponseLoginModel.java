/*
 * Holds ErrorCode, ErrorMsg, the String Prijava, seven further int values and a list of
 * LocationModel in poslovnicered. Each field has its own getter and setter. One constructor leaves
 * every field at its default, and the other takes all eleven values at once.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseLoginModel {
    private int ErrorCode;
    private String ErrorMsg;
    private String Prijava;
    private int brdf;
    private int brdp;
    private int maxdays;
    private ArrayList<LocationModel> poslovnicered;
    private int provPOB;
    private int ses_timeout;
    private int user_inactivity;
    private int vrsterac;

    /**
     * Leaves all eight int fields at 0 and the two Strings and the list null, so a 0 read back
     * cannot be told apart from a value that was never set.
     */
    public ResponseLoginModel(){}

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

    /**
     * Returns the stored list reference, not a copy; it is null if the value was never set.
     */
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
     * Eight of the eleven parameters are int, and their order follows the field declarations. An
     * int passed in the wrong position, for example ses_timeout where user_inactivity belongs,
     * still compiles and lands in the other field.
     */
    public ResponseLoginModel(int errorCode, String errorMsg, String prijava, int brdf, int brdp, int maxdays, ArrayList<LocationModel> poslovnicered, int provPOB, int ses_timeout, int user_inactivity, int vrsterac) {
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
