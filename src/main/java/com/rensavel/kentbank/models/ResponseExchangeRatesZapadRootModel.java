/*
 * Wraps one ResponseExchangeRatesZapadModel in RealTecKonGetResult. The single constructor
 * requires it, though null is accepted, and the setter replaces it.
 */
package com.rensavel.kentbank.models;

public class ResponseExchangeRatesZapadRootModel {
    private ResponseExchangeRatesZapadModel RealTecKonGetResult;

    public ResponseExchangeRatesZapadRootModel(ResponseExchangeRatesZapadModel realTecKonGetResult) {
        RealTecKonGetResult = realTecKonGetResult;
    }

    public ResponseExchangeRatesZapadModel getRealTecKonGetResult() {
        return RealTecKonGetResult;
    }

    public void setRealTecKonGetResult(ResponseExchangeRatesZapadModel realTecKonGetResult) {
        RealTecKonGetResult = realTecKonGetResult;
    }
}
