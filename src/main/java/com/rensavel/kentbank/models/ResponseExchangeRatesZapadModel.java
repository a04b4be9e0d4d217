/*
 * Pairs ErrorCode and ErrorMsg with a list of CurrencyExchangeZapadModel in exrates. Like the
 * message and the list, the boxed ErrorCode is null until set. getExrates returns the stored list
 * itself, so a caller's edits change this object.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseExchangeRatesZapadModel {
    private Integer ErrorCode;
    private String ErrorMsg;
    private ArrayList<CurrencyExchangeZapadModel> exrates;

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<CurrencyExchangeZapadModel> getExrates() {
        return exrates;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setExrates(ArrayList<CurrencyExchangeZapadModel> exrates) {
        this.exrates = exrates;
    }
}
