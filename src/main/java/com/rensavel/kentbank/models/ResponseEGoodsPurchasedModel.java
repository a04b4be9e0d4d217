/*
 * Wraps one EDobraKupljenoRespResultModel in the field EDobraKupljenoRespResult. The only
 * constructor requires it as an argument, and the setter can replace it afterwards.
 */
package com.rensavel.kentbank.models;

public class ResponseEGoodsPurchasedModel {
    private EDobraKupljenoRespResultModel EDobraKupljenoRespResult;

    public ResponseEGoodsPurchasedModel(EDobraKupljenoRespResultModel EDobraKupljenoRespResult) {
        this.EDobraKupljenoRespResult = EDobraKupljenoRespResult;
    }

    public EDobraKupljenoRespResultModel getEDobraKupljenoRespResult() {
        return EDobraKupljenoRespResult;
    }

    public void setEDobraKupljenoRespResult(EDobraKupljenoRespResultModel EDobraKupljenoRespResult) {
        this.EDobraKupljenoRespResult = EDobraKupljenoRespResult;
    }
}
