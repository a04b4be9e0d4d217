/*
 * Wraps one ResponseSetRatesModel in PodjeliNaRateRespResult without being Parcelable itself, so
 * only the inner model can go into a Parcel; the empty constructor leaves the field null.
 */
package com.rensavel.kentbank.models;

public class ResponseSetRatesRootModel {
    private ResponseSetRatesModel PodjeliNaRateRespResult;

    public ResponseSetRatesModel getPodjeliNaRateRespResult() {
        return PodjeliNaRateRespResult;
    }

    public void setPodjeliNaRateRespResult(ResponseSetRatesModel podjeliNaRateRespResult) {
        PodjeliNaRateRespResult = podjeliNaRateRespResult;
    }

    public ResponseSetRatesRootModel() {

    }

    public ResponseSetRatesRootModel(ResponseSetRatesModel podjeliNaRateRespResult) {
        PodjeliNaRateRespResult = podjeliNaRateRespResult;
    }
}
