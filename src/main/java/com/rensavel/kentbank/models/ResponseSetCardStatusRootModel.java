/*
 * Wraps one ResponseSetCardStatusModel in BlokKartRespResult, set through the constructor or the
 * setter; reading its code or message needs a null check, since the empty constructor leaves the
 * field null.
 */
package com.rensavel.kentbank.models;

public class ResponseSetCardStatusRootModel {
    private ResponseSetCardStatusModel BlokKartRespResult;

    public ResponseSetCardStatusModel getBlokKartRespResult() {
        return BlokKartRespResult;
    }

    public void setBlokKartRespResult(ResponseSetCardStatusModel blokKartRespResult) {
        BlokKartRespResult = blokKartRespResult;
    }

    public ResponseSetCardStatusRootModel() {

    }

    public ResponseSetCardStatusRootModel(ResponseSetCardStatusModel blokKartRespResult) {

        BlokKartRespResult = blokKartRespResult;
    }
}
