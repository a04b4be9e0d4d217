/*
 * Root wrapper holding one ResponseConversionModel in KonverzijaRespResult. This wrapper is not
 * Parcelable itself, so only the inner model can be written to a Parcel.
 */
package com.rensavel.kentbank.models;

public class ResponseConversionRootModel {
    private ResponseConversionModel KonverzijaRespResult;

    public ResponseConversionRootModel() {
    }

    public ResponseConversionModel getKonverzijaRespResult() {
        return KonverzijaRespResult;
    }

    public void setKonverzijaRespResult(ResponseConversionModel konverzijaRespResult) {
        KonverzijaRespResult = konverzijaRespResult;
    }

    public ResponseConversionRootModel(ResponseConversionModel konverzijaRespResult) {
        KonverzijaRespResult = konverzijaRespResult;
    }
}
