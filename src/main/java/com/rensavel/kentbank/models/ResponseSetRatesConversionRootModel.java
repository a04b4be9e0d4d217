/*
 * Wraps one ResponseSetRatesConversionModel under ProvediNaRateRespResult, set by constructor or
 * setter; the getter returns that instance itself, or null when nothing was set after the empty
 * constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseSetRatesConversionRootModel {
    private ResponseSetRatesConversionModel ProvediNaRateRespResult;

    public ResponseSetRatesConversionModel getProvediNaRateRespResult() {
        return ProvediNaRateRespResult;
    }

    public void setProvediNaRateRespResult(ResponseSetRatesConversionModel provediNaRateRespResult) {
        ProvediNaRateRespResult = provediNaRateRespResult;
    }

    public ResponseSetRatesConversionRootModel() {

    }

    public ResponseSetRatesConversionRootModel(ResponseSetRatesConversionModel provediNaRateRespResult) {

        ProvediNaRateRespResult = provediNaRateRespResult;
    }
}
