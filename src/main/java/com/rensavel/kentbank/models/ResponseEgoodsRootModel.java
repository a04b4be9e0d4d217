/*
 * Wraps one ResponseEgoodsModel in EDobraRespResult, which is null after the empty constructor and
 * otherwise holds whatever the one-argument constructor or the setter last stored.
 */
package com.rensavel.kentbank.models;

public class ResponseEgoodsRootModel {
    private ResponseEgoodsModel EDobraRespResult;

    public ResponseEgoodsRootModel() {
    }

    public ResponseEgoodsModel getEDobraRespResult() {
        return EDobraRespResult;
    }

    public void setEDobraRespResult(ResponseEgoodsModel eDobraRespResult) {
        EDobraRespResult = eDobraRespResult;
    }

    public ResponseEgoodsRootModel(ResponseEgoodsModel eDobraRespResult) {
        EDobraRespResult = eDobraRespResult;
    }
}
