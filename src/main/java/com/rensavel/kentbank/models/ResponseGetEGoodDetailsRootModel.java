/*
 * Wraps one ResponseGetEGoodDetailsModel in EDobraKupljenoDetRespResult, which is null after the
 * empty constructor. The one-argument constructor and the setter store the given reference, using
 * this-qualified assignment because the parameter has the same name as the field.
 */
package com.rensavel.kentbank.models;

public class ResponseGetEGoodDetailsRootModel {
    private ResponseGetEGoodDetailsModel EDobraKupljenoDetRespResult;

    public ResponseGetEGoodDetailsRootModel() {
    }

    public ResponseGetEGoodDetailsModel getEDobraKupljenoDetRespResult() {
        return EDobraKupljenoDetRespResult;
    }

    public void setEDobraKupljenoDetRespResult(ResponseGetEGoodDetailsModel EDobraKupljenoDetRespResult) {
        this.EDobraKupljenoDetRespResult = EDobraKupljenoDetRespResult;
    }

    public ResponseGetEGoodDetailsRootModel(ResponseGetEGoodDetailsModel EDobraKupljenoDetRespResult) {
        this.EDobraKupljenoDetRespResult = EDobraKupljenoDetRespResult;
    }
}
