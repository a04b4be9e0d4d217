/*
 * Wraps one ResponseCurrencyTypesForeignOrderZapad in ValuteDevRespResult. There is no no-argument
 * constructor, so Java code must supply the inner object up front, though null is accepted and the
 * setter can swap it later.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyTypesForeignOrderZapadRootModel {
    private ResponseCurrencyTypesForeignOrderZapad ValuteDevRespResult;

    public ResponseCurrencyTypesForeignOrderZapadRootModel(ResponseCurrencyTypesForeignOrderZapad responseCurrencyTypesForeignOrderZapad) {
        ValuteDevRespResult = responseCurrencyTypesForeignOrderZapad;
    }

    public ResponseCurrencyTypesForeignOrderZapad getValuteDevRespResult() {
        return ValuteDevRespResult;
    }

    public void setValuteDevRespResult(ResponseCurrencyTypesForeignOrderZapad valuteDevRespResult) {
        ValuteDevRespResult = valuteDevRespResult;
    }
}
