/*
 * Wrapper holding one ResponseActivateModel in ACTRespResult; it declares only a one-argument
 * constructor, so there is no no-argument constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseActivateRootModel {
    private ResponseActivateModel ACTRespResult;

    public ResponseActivateRootModel(ResponseActivateModel ACTRespResult) {
        this.ACTRespResult = ACTRespResult;
    }

    public ResponseActivateModel getACTRespResult() {
        return ACTRespResult;
    }

    public void setACTRespResult(ResponseActivateModel ACTRespResult) {
        this.ACTRespResult = ACTRespResult;
    }
}
