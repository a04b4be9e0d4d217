/*
 * Wraps one ResponseFillSavingsModel in FillStednjaRespResult, which is null after the empty
 * constructor. The inner model is Parcelable but this wrapper is not, so only the inner object can
 * be passed as a Parcelable.
 */
package com.rensavel.kentbank.models;

public class ResponseFillSavingsRootModel {
    private ResponseFillSavingsModel FillStednjaRespResult;

    public ResponseFillSavingsRootModel() {
    }

    public ResponseFillSavingsModel getFillStednjaRespResult() {
        return FillStednjaRespResult;
    }

    public void setFillStednjaRespResult(ResponseFillSavingsModel fillStednjaRespResult) {
        FillStednjaRespResult = fillStednjaRespResult;
    }

    public ResponseFillSavingsRootModel(ResponseFillSavingsModel fillStednjaRespResult) {
        FillStednjaRespResult = fillStednjaRespResult;
    }
}
