/*
 * Wraps one ResponseExchangeCalculationZapadModel in RealTecKonIzracunResult. The only constructor
 * takes that object, so Java code supplies it at creation, and the setter may replace it later;
 * null is accepted either way.
 */
package com.rensavel.kentbank.models;

public class ResponseExchangeCalculationZapadRootModel {
    private ResponseExchangeCalculationZapadModel RealTecKonIzracunResult;

    public ResponseExchangeCalculationZapadRootModel(ResponseExchangeCalculationZapadModel realTecKonIzracunResult) {
        RealTecKonIzracunResult = realTecKonIzracunResult;
    }

    public ResponseExchangeCalculationZapadModel getRealTecKonIzracunResult() {
        return RealTecKonIzracunResult;
    }

    public void setRealTecKonIzracunResult(ResponseExchangeCalculationZapadModel realTecKonIzracunResult) {
        RealTecKonIzracunResult = realTecKonIzracunResult;
    }
}
