/*
 * Wraps a single ResponseSaveTemplateModel in SpremiPredlozakRespResult; the empty constructor
 * leaves it null, so callers of getSpremiPredlozakRespResult must handle null before reading its
 * error code or rbr.
 */
package com.rensavel.kentbank.models;

public class ResponseSaveTemplateRootModel {
    private ResponseSaveTemplateModel SpremiPredlozakRespResult;

    public ResponseSaveTemplateModel getSpremiPredlozakRespResult() {
        return SpremiPredlozakRespResult;
    }

    public void setSpremiPredlozakRespResult(ResponseSaveTemplateModel spremiPredlozakRespResult) {
        SpremiPredlozakRespResult = spremiPredlozakRespResult;
    }

    public ResponseSaveTemplateRootModel() {

    }

    public ResponseSaveTemplateRootModel(ResponseSaveTemplateModel spremiPredlozakRespResult) {
        SpremiPredlozakRespResult = spremiPredlozakRespResult;
    }
}
