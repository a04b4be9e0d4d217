/*
 * Wraps one ResponseStatisticCardsModel in a single field with a getter and setter; the
 * no-argument constructor leaves it null until set.
 */
package com.rensavel.kentbank.models;

public class ResponseStatisticCardsRootModel {
    private ResponseStatisticCardsModel AnalizaKRespResult;

    public ResponseStatisticCardsRootModel(){

    }

    public ResponseStatisticCardsModel getAnalizaKRespResult() {
        return AnalizaKRespResult;
    }

    public void setAnalizaKRespResult(ResponseStatisticCardsModel analizaKRespResult) {
        AnalizaKRespResult = analizaKRespResult;
    }

    public ResponseStatisticCardsRootModel(ResponseStatisticCardsModel analizaKRespResult) {
        AnalizaKRespResult = analizaKRespResult;
    }
}
