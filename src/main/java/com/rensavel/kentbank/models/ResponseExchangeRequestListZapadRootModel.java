/*
 * Wraps one ResponseExchangeRequestListZapadModel in RealTecPregZahResult, which the only
 * constructor sets and the setter can replace; neither checks for null.
 */
package com.rensavel.kentbank.models;

public class ResponseExchangeRequestListZapadRootModel {
    private ResponseExchangeRequestListZapadModel RealTecPregZahResult;

    public ResponseExchangeRequestListZapadRootModel(ResponseExchangeRequestListZapadModel realTecPregZahResult) {
        RealTecPregZahResult = realTecPregZahResult;
    }

    public ResponseExchangeRequestListZapadModel getRealTecPregZahResult() {
        return RealTecPregZahResult;
    }

    public void setRealTecPregZahResult(ResponseExchangeRequestListZapadModel realTecPregZahResult) {
        RealTecPregZahResult = realTecPregZahResult;
    }
}
