/*
 * Wraps one ResponseOtgGenModel; only the one-argument constructor is declared, so no no-argument
 * constructor exists for this class.
 */
package com.rensavel.kentbank.models;

public class ResponseOtgGenRootModel {
    private ResponseOtgGenModel ORespResult;

    public ResponseOtgGenRootModel(ResponseOtgGenModel ORespResult) {
        this.ORespResult = ORespResult;
    }

    public ResponseOtgGenModel getORespResult() {
        return ORespResult;
    }

    public void setORespResult(ResponseOtgGenModel ORespResult) {
        this.ORespResult = ORespResult;
    }
}
