package com.rensavel.kentbank.models;

/**
 * Wraps a single EDobraKnjiziRespResult. It stays null after the no-argument constructor until it
 * is set.
 */
public class ResponseEgoodPayRootModel {
    private ResponseEgoodPayModel EDobraKnjiziRespResult;

    public ResponseEgoodPayRootModel() {
    }

    public ResponseEgoodPayModel getEDobraKnjiziRespResult() {
        return EDobraKnjiziRespResult;
    }

    public void setEDobraKnjiziRespResult(ResponseEgoodPayModel eDobraKnjiziRespResult) {
        EDobraKnjiziRespResult = eDobraKnjiziRespResult;
    }

    public ResponseEgoodPayRootModel(ResponseEgoodPayModel eDobraKnjiziRespResult) {

        EDobraKnjiziRespResult = eDobraKnjiziRespResult;
    }
}
