/*
 * Wraps a single ResponseCurrencyConversionModel in the field KonvIzracunRespResult, which the
 * constructor sets and the getter and setter read and replace; the class adds no logic of its own.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyConversionRootModel {

    private ResponseCurrencyConversionModel KonvIzracunRespResult;

    public ResponseCurrencyConversionRootModel(ResponseCurrencyConversionModel konvIzracunRespResult) {
        KonvIzracunRespResult = konvIzracunRespResult;
    }

    public ResponseCurrencyConversionModel getKonvIzracunRespResult() {
        return KonvIzracunRespResult;
    }

    public void setKonvIzracunRespResult(ResponseCurrencyConversionModel konvIzracunRespResult) {
        KonvIzracunRespResult = konvIzracunRespResult;
    }
}
