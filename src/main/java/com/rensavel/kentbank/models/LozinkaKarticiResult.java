/*
 * Carries an error code and a message. Nothing in its own code sets them past their defaults of 0
 * and null.
 */
package com.rensavel.kentbank.models;

public class LozinkaKarticiResult {
    private int ErrorCode;
    private String ErrorMsg;

    public LozinkaKarticiResult() {
    }
    public int getErrorCode() {
        return ErrorCode;
    }
    public String getErrorMsg() {
        return ErrorMsg;
    }

}
