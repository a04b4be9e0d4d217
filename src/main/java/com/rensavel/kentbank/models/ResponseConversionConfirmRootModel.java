/*
 * Root wrapper holding one ResponseConversionConfirmModel in KonverzijaProvRespResult.
 */
package com.rensavel.kentbank.models;

public class ResponseConversionConfirmRootModel {
    private ResponseConversionConfirmModel KonverzijaProvRespResult;

    public ResponseConversionConfirmRootModel() {
    }

    public ResponseConversionConfirmModel getKonverzijaProvRespResult() {
        return KonverzijaProvRespResult;
    }

    public void setKonverzijaProvRespResult(ResponseConversionConfirmModel konverzijaProvRespResult) {
        KonverzijaProvRespResult = konverzijaProvRespResult;
    }

    /**
     * Stores the given model reference directly. Passing null is accepted, and later getter calls
     * then return null, the same state the no-arg constructor leaves.
     */
    public ResponseConversionConfirmRootModel(ResponseConversionConfirmModel konverzijaProvRespResult) {
        KonverzijaProvRespResult = konverzijaProvRespResult;
    }
}
