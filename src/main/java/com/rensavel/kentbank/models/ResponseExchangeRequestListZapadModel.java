/*
 * Pairs ErrorCode and ErrorMsg with a list of ExchangeRequestZapadModel in zahtjevi. With only the
 * implicit empty constructor, all three fields start null and are filled through the setters, each
 * on its own.
 */
package com.rensavel.kentbank.models;

import java.util.ArrayList;

public class ResponseExchangeRequestListZapadModel {
    private Integer ErrorCode;
    private String ErrorMsg;
    private ArrayList<ExchangeRequestZapadModel> zahtjevi;

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<ExchangeRequestZapadModel> getZahtjevi() {
        return zahtjevi;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setZahtjevi(ArrayList<ExchangeRequestZapadModel> zahtjevi) {
        this.zahtjevi = zahtjevi;
    }
}
