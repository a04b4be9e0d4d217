/*
 * Wraps one ResponseTemplateModel; the no-argument constructor leaves it null until the setter or
 * the one-argument constructor supplies it.
 */
package com.rensavel.kentbank.models;

public class ResponseTemplatesRootModel {

    private ResponseTemplateModel PredlosciRespResult;

    public ResponseTemplatesRootModel(){

    }

    public ResponseTemplateModel getPredlosciRespResult() {
        return PredlosciRespResult;
    }

    public void setPredlosciRespResult(ResponseTemplateModel predlosciRespResult) {
        PredlosciRespResult = predlosciRespResult;
    }

    public ResponseTemplatesRootModel(ResponseTemplateModel predlosciRespResult) {
        PredlosciRespResult = predlosciRespResult;
    }
}
