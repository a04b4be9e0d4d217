/*
 * Wraps one ResponseCurrencyExchangeInputZapadModel in RealTecUnosResult, which stays null under
 * the implicit no-argument constructor until the setter assigns it.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyExchangeInputZapadRootModel {
    private ResponseCurrencyExchangeInputZapadModel RealTecUnosResult;

    public ResponseCurrencyExchangeInputZapadModel getRealTecUnosResult() {
        return RealTecUnosResult;
    }

    public void setRealTecUnosResult(ResponseCurrencyExchangeInputZapadModel realTecUnosResult) {
        RealTecUnosResult = realTecUnosResult;
    }
}
