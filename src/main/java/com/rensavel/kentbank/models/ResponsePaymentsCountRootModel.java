/*
 * Wraps one ResponsePaymentsCountModel under the field NalogCountRespResult, with an empty
 * constructor, a one-argument constructor and accessors; getNalogCountRespResult returns null
 * until a value is set.
 */
package com.rensavel.kentbank.models;

public class ResponsePaymentsCountRootModel {
    private ResponsePaymentsCountModel NalogCountRespResult;

    public ResponsePaymentsCountRootModel() {}

    public ResponsePaymentsCountModel getNalogCountRespResult() {
        return NalogCountRespResult;
    }

    public void setNalogCountRespResult(ResponsePaymentsCountModel nalogCountRespResult) {
        NalogCountRespResult = nalogCountRespResult;
    }

    public ResponsePaymentsCountRootModel(ResponsePaymentsCountModel nalogCountRespResult) {
        NalogCountRespResult = nalogCountRespResult;
    }
}
