/*
 * Wraps one ResponseOrderModel under the field NalogRespResult, with an empty constructor, a
 * one-argument constructor and accessors; the wrapped value is null until set.
 */
package com.rensavel.kentbank.models;

public class ResponseOrderRootModel {
    private ResponseOrderModel NalogRespResult;

    public ResponseOrderRootModel() {}

    public ResponseOrderModel getNalogRespResult() {
        return NalogRespResult;
    }

    public void setNalogRespResult(ResponseOrderModel nalogRespResult) {
        NalogRespResult = nalogRespResult;
    }

    public ResponseOrderRootModel(ResponseOrderModel nalogRespResult) {
        NalogRespResult = nalogRespResult;
    }
}
