/*
 * Root wrapper for one ResponseConfirmExchangeZapadModel in RealTecProvResult. Its only
 * constructor requires that model, so no no-arg constructor exists, and the field changes
 * afterwards only through the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseConfirmExchangeZapadRootModel {
    private ResponseConfirmExchangeZapadModel RealTecProvResult;

    public ResponseConfirmExchangeZapadRootModel(ResponseConfirmExchangeZapadModel realTecProvResult) {
        RealTecProvResult = realTecProvResult;
    }

    public ResponseConfirmExchangeZapadModel getRealTecProvResult() {
        return RealTecProvResult;
    }

    public void setRealTecProvResult(ResponseConfirmExchangeZapadModel realTecProvResult) {
        RealTecProvResult = realTecProvResult;
    }


}
