/*
 * Carries an error code and message, the ints NKSpripBr, naplata and valnak, a double iznak and a
 * list of OrderSignatureModel entries, each with a getter and setter, plus an empty and a full
 * constructor. No field is validated or defaulted beyond Java's own 0 and null.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseOrderModel {
    private int ErrorCode;
    private String ErrorMsg;
    private int NKSpripBr;
    /**
     * iznak is a double, so decimal values may carry binary rounding error; for example 0.1 + 0.2
     * is not exactly 0.3, which matters when comparing or formatting it.
     */
    private double iznak;
    /**
     * The getter returns this same list object rather than a copy, so changes a caller makes are
     * seen by every other holder of this model; it stays null unless set.
     */
    private ArrayList<OrderSignatureModel> nalogpotpisdata;
    private int naplata;
    private int valnak;

    public ResponseOrderModel() {}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public double getIznak() {
        return iznak;
    }

    public int getNKSpripBr() {
        return NKSpripBr;
    }

    public ArrayList<OrderSignatureModel> getNalogpotpisdata() {
        return nalogpotpisdata;
    }

    public int getNaplata() {
        return naplata;
    }

    public int getValnak() {
        return valnak;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setIznak(double iznak) {
        this.iznak = iznak;
    }

    public void setNKSpripBr(int NKSpripBr) {
        this.NKSpripBr = NKSpripBr;
    }

    public void setNalogpotpisdata(ArrayList<OrderSignatureModel> nalogpotpisdata) {
        this.nalogpotpisdata = nalogpotpisdata;
    }

    public void setNaplata(int naplata) {
        this.naplata = naplata;
    }

    public void setValnak(int valnak) {
        this.valnak = valnak;
    }

    /**
     * The four int parameters are easy to confuse: passing NKSpripBr, naplata and valnak in the
     * wrong order compiles silently, so check against the field list when calling.
     */
    public ResponseOrderModel(int errorCode, String errorMsg, int NKSpripBr, double iznak, ArrayList<OrderSignatureModel> nalogpotpisdata, int naplata, int valnak) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.NKSpripBr = NKSpripBr;
        this.iznak = iznak;
        this.nalogpotpisdata = nalogpotpisdata;
        this.naplata = naplata;
        this.valnak = valnak;
    }
}
