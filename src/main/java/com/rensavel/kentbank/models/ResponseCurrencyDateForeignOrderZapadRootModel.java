/*
 * Wraps one ResponseCurrencyDateForeignOrderZapadModel in DatValRespResult; since no constructor
 * is declared, Java supplies a no-argument one, and the field starts null until the setter assigns
 * it.
 */
package com.rensavel.kentbank.models;

public class ResponseCurrencyDateForeignOrderZapadRootModel {
    private ResponseCurrencyDateForeignOrderZapadModel DatValRespResult;

    public ResponseCurrencyDateForeignOrderZapadModel getDatValRespResult() {
        return DatValRespResult;
    }

    public void setDatValRespResult(ResponseCurrencyDateForeignOrderZapadModel datValRespResult) {
        DatValRespResult = datValRespResult;
    }
}
