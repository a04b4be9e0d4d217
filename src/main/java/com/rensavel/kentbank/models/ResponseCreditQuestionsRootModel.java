/*
 * Root wrapper holding one ResponseCreditQuestionsModel, with a no-arg constructor that leaves it
 * null.
 */
package com.rensavel.kentbank.models;

public class ResponseCreditQuestionsRootModel {
    private ResponseCreditQuestionsModel KredZahRespResult;

    public ResponseCreditQuestionsRootModel() {
    }

    /**
     * The accessors are named KredZahRespResponse while the field is KredZahRespResult, so
     * field-based and property-based mappings see different names.
     */
    public ResponseCreditQuestionsModel getKredZahRespResponse() {
        return KredZahRespResult;
    }

    public void setKredZahRespResponse(ResponseCreditQuestionsModel kredZahRespResponse) {
        KredZahRespResult = kredZahRespResponse;
    }

    public ResponseCreditQuestionsRootModel(ResponseCreditQuestionsModel kredZahRespResponse) {
        KredZahRespResult = kredZahRespResponse;
    }
}
