/*
 * Wrapper that holds one ResponseAccountDetailsModel in RacunDataRespResult; the field is set
 * through the constructor or setter and is null when the class is built empty.
 */
package com.rensavel.kentbank.models;

public class ResponseAccountDetailsRootModel {
    private ResponseAccountDetailsModel RacunDataRespResult;

    public ResponseAccountDetailsRootModel() {
    }

    public ResponseAccountDetailsModel getRacunDataRespResult() {
        return RacunDataRespResult;
    }

    public void setRacunDataRespResult(ResponseAccountDetailsModel racunDataRespResult) {
        RacunDataRespResult = racunDataRespResult;
    }

    public ResponseAccountDetailsRootModel(ResponseAccountDetailsModel racunDataRespResult) {
        RacunDataRespResult = racunDataRespResult;
    }
}
