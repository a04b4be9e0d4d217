/*
 * Holds an error code and message plus four typed lists of OrderWaitingModel,
 * OrderAnnouncementModel, OrderSignatureModel and OrderTransactionModel entries. Unlike the error
 * fields, each list getter replaces a null field with a new empty ArrayList and keeps it, so
 * callers can iterate the result without a null check. Setters and the full constructor store
 * whatever they receive, including null, which the next getter call then turns into an empty list.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseOrderSignatureModel {
    private int ErrorCode;
    private String ErrorMsg;
    private ArrayList<OrderWaitingModel> cekanjereddata;
    private ArrayList<OrderAnnouncementModel> getnajavedata;
    private ArrayList<OrderSignatureModel> nalogpotpisdata;
    private ArrayList<OrderTransactionModel> transakcijedata;

    public ResponseOrderSignatureModel() {}

    public ArrayList<OrderWaitingModel> getCekanjereddata() {
        // The empty list is stored in the field, not just returned, so items a caller adds to the
        // returned list remain in this object and show up on the next call.
        if (cekanjereddata == null) cekanjereddata = new ArrayList<>();
        return cekanjereddata;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<OrderAnnouncementModel> getGetnajavedata() {
        // Same lazy default as the other list getters: first call on a null field creates and
        // keeps an empty list.
        if (getnajavedata == null) getnajavedata = new ArrayList<>();
        return getnajavedata;
    }

    public ArrayList<OrderSignatureModel> getNalogpotpisdata() {
        if (nalogpotpisdata == null) nalogpotpisdata = new ArrayList<>();
        return nalogpotpisdata;
    }

    public ArrayList<OrderTransactionModel> getTransakcijedata() {
        if (transakcijedata == null) transakcijedata = new ArrayList<>();
        return transakcijedata;
    }

    /**
     * Null is accepted here; the next getCekanjereddata call replaces it with a fresh empty list.
     */
    public void setCekanjereddata(ArrayList<OrderWaitingModel> cekanjereddata) {
        this.cekanjereddata = cekanjereddata;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setGetnajavedata(ArrayList<OrderAnnouncementModel> getnajavedata) {
        this.getnajavedata = getnajavedata;
    }

    public void setNalogpotpisdata(ArrayList<OrderSignatureModel> nalogpotpisdata) {
        this.nalogpotpisdata = nalogpotpisdata;
    }

    public void setTransakcijedata(ArrayList<OrderTransactionModel> transakcijedata) {
        this.transakcijedata = transakcijedata;
    }

    /**
     * Null list arguments are kept as null here and only become empty lists when their getter is
     * first called.
     */
    public ResponseOrderSignatureModel(int errorCode, String errorMsg, ArrayList<OrderWaitingModel> cekanjereddata, ArrayList<OrderAnnouncementModel> getnajavedata, ArrayList<OrderSignatureModel> nalogpotpisdata, ArrayList<OrderTransactionModel> transakcijedata) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.cekanjereddata = cekanjereddata;
        this.getnajavedata = getnajavedata;
        this.nalogpotpisdata = nalogpotpisdata;
        this.transakcijedata = transakcijedata;
    }
}
