/*
 * Wrapper holding one ResponseAccountModel in RacRespResult; the field can be set at construction
 * or through the setter and is null when the class is built empty.
 */
package com.rensavel.kentbank.models;

public class ResponseAccountsRootModel {
    private ResponseAccountModel RacRespResult;

    public ResponseAccountsRootModel() {
    }

    public ResponseAccountModel getRacRespResult() {
        return RacRespResult;
    }

    public void setRacRespResult(ResponseAccountModel racRespResult) {
        RacRespResult = racRespResult;
    }

    public ResponseAccountsRootModel(ResponseAccountModel racRespResult) {
        RacRespResult = racRespResult;
    }
}
