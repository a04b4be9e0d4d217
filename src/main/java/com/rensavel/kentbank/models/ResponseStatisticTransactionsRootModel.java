/*
 * Wraps one ResponseStatisticTransactionsModel in a single field; the no-argument constructor
 * leaves it null, and the setter or the one-argument constructor fills it.
 */
package com.rensavel.kentbank.models;

public class ResponseStatisticTransactionsRootModel {
    private ResponseStatisticTransactionsModel AnalizaTRespResult;

    public ResponseStatisticTransactionsRootModel(){

    }

    public ResponseStatisticTransactionsModel getAnalizaTRespResult() {
        return AnalizaTRespResult;
    }

    public void setAnalizaTRespResult(ResponseStatisticTransactionsModel analizaTRespResult) {
        AnalizaTRespResult = analizaTRespResult;
    }

    public ResponseStatisticTransactionsRootModel(ResponseStatisticTransactionsModel analizaTRespResult) {
        AnalizaTRespResult = analizaTRespResult;
    }
}
