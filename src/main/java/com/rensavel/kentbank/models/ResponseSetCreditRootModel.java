/*
 * Wraps a single ResponseSetCreditModel under UgovKredRespResult; the getter returns that same
 * instance, or null when the empty constructor was used and no setter called.
 */
package com.rensavel.kentbank.models;

public class ResponseSetCreditRootModel {

    private ResponseSetCreditModel UgovKredRespResult;

    public ResponseSetCreditModel getUgovKredRespResult() {
        return UgovKredRespResult;
    }

    public void setUgovKredRespResult(ResponseSetCreditModel ugovKredRespResult) {
        UgovKredRespResult = ugovKredRespResult;
    }

    public ResponseSetCreditRootModel() {

    }

    public ResponseSetCreditRootModel(ResponseSetCreditModel ugovKredRespResult) {

        UgovKredRespResult = ugovKredRespResult;
    }
}
