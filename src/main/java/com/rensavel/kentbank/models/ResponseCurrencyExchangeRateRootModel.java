/*
 * Wraps one ResponseCurrencyExchangeRateModel in TecajnaNaDanRespResult. The no-argument
 * constructor leaves the field null, while the one-argument constructor and the setter store the
 * given object by reference.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyExchangeRateRootModel {
    private ResponseCurrencyExchangeRateModel TecajnaNaDanRespResult;

    public ResponseCurrencyExchangeRateRootModel() {

    }

    public ResponseCurrencyExchangeRateModel getTecajnaNaDanRespResult() {
        return TecajnaNaDanRespResult;
    }

    public void setTecajnaNaDanRespResult(ResponseCurrencyExchangeRateModel tecajnaNaDanRespResult) {
        TecajnaNaDanRespResult = tecajnaNaDanRespResult;
    }

    public ResponseCurrencyExchangeRateRootModel(ResponseCurrencyExchangeRateModel tecajnaNaDanRespResult) {

        TecajnaNaDanRespResult = tecajnaNaDanRespResult;
    }
}
