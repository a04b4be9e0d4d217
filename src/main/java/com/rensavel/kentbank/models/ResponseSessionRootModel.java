/*
 * Wraps one ResponseSessionModel in SKRespResult; its only constructor takes that value, so every
 * instance is created with it, possibly null.
 */
package com.rensavel.kentbank.models;

public class ResponseSessionRootModel {
    private ResponseSessionModel SKRespResult;

    public ResponseSessionModel getSKRespResult() {
        return SKRespResult;
    }

    public void setSKRespResult(ResponseSessionModel SKRespResult) {
        this.SKRespResult = SKRespResult;
    }

    public ResponseSessionRootModel(ResponseSessionModel SKRespResult) {
        this.SKRespResult = SKRespResult;
    }
}
