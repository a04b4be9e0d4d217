/*
 * Wraps one ResponseUserCountriesForeignOrderZapadModel; with no declared constructor, Java's
 * default one leaves the field null until the setter runs.
 */
package com.rensavel.kentbank.models;

public class ResponseUserCountriesForeignOrderZapadRootModel {
    private ResponseUserCountriesForeignOrderZapadModel DrzaveDevRespResult;

   public ResponseUserCountriesForeignOrderZapadModel getDrzaveDevRespResult() {
        return DrzaveDevRespResult;
    }

    public void setDrzaveDevRespResult(ResponseUserCountriesForeignOrderZapadModel drzaveDevRespResult) {
        DrzaveDevRespResult = drzaveDevRespResult;
    }
}
