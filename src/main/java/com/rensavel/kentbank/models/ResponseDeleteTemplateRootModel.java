/*
 * Wraps one ResponseDeleteTemplateModel in BrisiPredlozakRespResult. The empty constructor leaves
 * it null, and both the one-argument constructor and the setter simply store the reference they
 * are given, null included.
 */
package com.rensavel.kentbank.models;

public class ResponseDeleteTemplateRootModel {
    private ResponseDeleteTemplateModel BrisiPredlozakRespResult;

    public ResponseDeleteTemplateRootModel() {
    }

    public ResponseDeleteTemplateModel getBrisiPredlozakRespResult() {
        return BrisiPredlozakRespResult;
    }

    public void setBrisiPredlozakRespResult(ResponseDeleteTemplateModel brisiPredlozakRespResult) {
        BrisiPredlozakRespResult = brisiPredlozakRespResult;
    }

    public ResponseDeleteTemplateRootModel(ResponseDeleteTemplateModel brisiPredlozakRespResult) {

        BrisiPredlozakRespResult = brisiPredlozakRespResult;
    }
}
