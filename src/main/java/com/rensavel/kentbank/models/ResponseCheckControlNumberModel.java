/*
 * Holds a single string CheckDig, set by the one-argument constructor or by the setter; no no-arg
 * constructor exists.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckControlNumberModel {
    private String CheckDig;

    public ResponseCheckControlNumberModel(String checkDig) {
        CheckDig = checkDig;
    }

    public String getCheckDig() {
        return CheckDig;
    }

    public void setCheckDig(String checkDig) {
        CheckDig = checkDig;
    }
}
