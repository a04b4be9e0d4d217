/*
 * Wraps one ResponseSetOrderModel in NalogProvediRespResult; after the empty constructor the field
 * stays null until setNalogProvediRespResult is called, so callers must check for null before
 * reading transkey or the error code.
 */
package com.rensavel.kentbank.models;

public class ResponseSetOrderRootModel {
    private ResponseSetOrderModel NalogProvediRespResult;

    public ResponseSetOrderModel getNalogProvediRespResult() {
        return NalogProvediRespResult;
    }

    public void setNalogProvediRespResult(ResponseSetOrderModel nalogProvediRespResult) {
        NalogProvediRespResult = nalogProvediRespResult;
    }

    public ResponseSetOrderRootModel() {

    }

    public ResponseSetOrderRootModel(ResponseSetOrderModel nalogProvediRespResult) {
        NalogProvediRespResult = nalogProvediRespResult;
    }
}
