/*
 * Holds an error code and message, an int array potpisani and two int fields, uspjesno and ukupno,
 * with accessors and an empty and a full constructor. The ints default to 0 and the array and
 * message to null.
 */
package com.rensavel.kentbank.models;

public class ResponsePayModel {
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * The array is stored and handed back by reference in the constructor, setter and getter, so
     * writing into the returned array changes this object's contents; it is null until set.
     */
    private int[] potpisani;
    private int uspjesno;
    private int ukupno;

    public ResponsePayModel() {}

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int[] getPotpisani() {
        return potpisani;
    }

    public int getUkupno() {
        return ukupno;
    }

    public int getUspjesno() {
        return uspjesno;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setPotpisani(int[] potpisani) {
        this.potpisani = potpisani;
    }

    public void setUkupno(int ukupno) {
        this.ukupno = ukupno;
    }

    public void setUspjesno(int uspjesno) {
        this.uspjesno = uspjesno;
    }

    public ResponsePayModel(int errorCode, String errorMsg, int[] potpisani, int uspjesno, int ukupno) {
        ErrorCode = errorCode;
        ErrorMsg = errorMsg;
        this.potpisani = potpisani;
        this.uspjesno = uspjesno;
        this.ukupno = ukupno;
    }
}
