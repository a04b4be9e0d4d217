/*
 * Holds an error code and message plus nine int fields, each with a getter and setter, and an
 * empty and a full constructor. Every one of the nine is an int that defaults to 0, so an instance
 * built with the empty constructor reports 0 for all of them, and a 0 cannot be told apart from a
 * value that was never set. Nothing here sums these values or checks them for negative numbers.
 */
package com.rensavel.kentbank.models;

public class ResponsePaymentsCountModel {
    private int ErrorCode;
    private String ErrorMsg;
    private int cekpot;
    private int najave;
    private int nalcnt;
    private int nalpripcnt;
    private int odobrenja;
    private int potdatval;
    private int pregkonv;
    private int pregzah;
    private int proved;

    /**
     * Leaves ErrorMsg null and every int, ErrorCode included, at 0.
     */
    public ResponsePaymentsCountModel() {}

    public int getCekpot() {
        return cekpot;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getNajave() {
        return najave;
    }

    public int getNalcnt() {
        return nalcnt;
    }

    public int getNalpripcnt() {
        return nalpripcnt;
    }

    public int getOdobrenja() {
        return odobrenja;
    }

    public int getPotdatval() {
        return potdatval;
    }

    public int getPregkonv() {
        return pregkonv;
    }

    public int getPregzah() {
        return pregzah;
    }

    public int getProved() {
        return proved;
    }

    public void setCekpot(int cekpot) {
        this.cekpot = cekpot;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setNajave(int najave) {
        this.najave = najave;
    }

    public void setNalcnt(int nalcnt) {
        this.nalcnt = nalcnt;
    }

    public void setNalpripcnt(int nalpripcnt) {
        this.nalpripcnt = nalpripcnt;
    }

    public void setOdobrenja(int odobrenja) {
        this.odobrenja = odobrenja;
    }

    public void setPotdatval(int potdatval) {
        this.potdatval = potdatval;
    }

    public void setPregkonv(int pregkonv) {
        this.pregkonv = pregkonv;
    }

    public void setPregzah(int pregzah) {
        this.pregzah = pregzah;
    }

    public void setProved(int proved) {
        this.proved = proved;
    }

    /**
     * Eleven parameters, ten of them ints, in the same order as the field declarations; swapping
     * two int arguments compiles without error and silently moves a value into the wrong field, so
     * match the call against the field list.
     */
    public ResponsePaymentsCountModel(int errorCode, String errorMsg, int cekpot, int najave, int nalcnt, int nalpripcnt, int odobrenja, int potdatval, int pregkonv, int pregzah, int proved) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.cekpot = cekpot;
        this.najave = najave;
        this.nalcnt = nalcnt;
        this.nalpripcnt = nalpripcnt;
        this.odobrenja = odobrenja;
        this.potdatval = potdatval;
        this.pregkonv = pregkonv;
        this.pregzah = pregzah;
        this.proved = proved;
    }
}
