/*
 * Wraps one ResponseOrderSignatureModel under the field NalogPotpisRespResult. The wrapper does no
 * null handling of its own, so getNalogPotpisRespResult returns null until set, while the inner
 * lists are defaulted by the inner getters.
 */
package com.rensavel.kentbank.models;

public class ResponseOrderSignatureRootModel {
    private ResponseOrderSignatureModel NalogPotpisRespResult;

    public ResponseOrderSignatureRootModel() {}

    public ResponseOrderSignatureModel getNalogPotpisRespResult() {
        return NalogPotpisRespResult;
    }

    public void setNalogPotpisRespResult(ResponseOrderSignatureModel nalogPotpisRespResult) {
        NalogPotpisRespResult = nalogPotpisRespResult;
    }

    public ResponseOrderSignatureRootModel(ResponseOrderSignatureModel nalogPotpisRespResult) {
        NalogPotpisRespResult = nalogPotpisRespResult;
    }
}
