/*
 * Wraps one ResponsePaymentOrderLastingModel under the field PregledTNRespResult, with an empty
 * constructor, a one-argument constructor and accessors; getPregledTNRespResult returns null until
 * a value is set.
 */
package com.rensavel.kentbank.models;

public class ResponsePaymentOrderLastingRootModel {
    private ResponsePaymentOrderLastingModel PregledTNRespResult;

    public ResponsePaymentOrderLastingRootModel() {}

    public ResponsePaymentOrderLastingModel getPregledTNRespResult() {
        return PregledTNRespResult;
    }

    public void setPregledTNRespResult(ResponsePaymentOrderLastingModel pregledTNRespResult) {
        PregledTNRespResult = pregledTNRespResult;
    }

    public ResponsePaymentOrderLastingRootModel(ResponsePaymentOrderLastingModel pregledTNRespResult) {
        PregledTNRespResult = pregledTNRespResult;
    }
}
