/*
 * Wraps one ResponsePayModel under the field PotpisiRespResult, with an empty constructor, a
 * one-argument constructor and accessors; the value is null until set.
 */
package com.rensavel.kentbank.models;

public class ResponsePayRootModel {
    private ResponsePayModel PotpisiRespResult;

    public ResponsePayRootModel() {}

    public ResponsePayModel getPotpisiRespResult() {
        return PotpisiRespResult;
    }

    public void setPotpisiRespResult(ResponsePayModel potpisiRespResult) {
        PotpisiRespResult = potpisiRespResult;
    }

    public ResponsePayRootModel(ResponsePayModel potpisiRespResult) {
        PotpisiRespResult = potpisiRespResult;
    }
}
