/*
 * Wrapper holding one ResponseCancelOrderModel in NalogStornoRespResult; the field is set at
 * construction or by the setter and is null when the class is built with no arguments.
 */
package com.rensavel.kentbank.models;

public class ResponseCancelOrderRootModel {
    private ResponseCancelOrderModel NalogStornoRespResult;

    public ResponseCancelOrderRootModel() {
    }

    public ResponseCancelOrderModel getNalogStornoRespResult() {
        return NalogStornoRespResult;
    }

    public void setNalogStornoRespResult(ResponseCancelOrderModel nalogStornoRespResult) {
        NalogStornoRespResult = nalogStornoRespResult;
    }

    public ResponseCancelOrderRootModel(ResponseCancelOrderModel nalogStornoRespResult) {
        NalogStornoRespResult = nalogStornoRespResult;
    }
}
