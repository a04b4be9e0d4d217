/*
 * Wraps one ResponseTransactionTypesForeignOrderZapadModel; its only constructor requires that
 * value, which may be null, and the setter can replace it later.
 */
package com.rensavel.kentbank.models;

public class ResponseTransactionTypesForeignOrderZapadRootModel {
    private ResponseTransactionTypesForeignOrderZapadModel VrsteTranRespResult;

    public ResponseTransactionTypesForeignOrderZapadRootModel(ResponseTransactionTypesForeignOrderZapadModel vrsteTranRespResult) {
        VrsteTranRespResult = vrsteTranRespResult;
    }

    public ResponseTransactionTypesForeignOrderZapadModel getVrsteTranRespResult() {
        return VrsteTranRespResult;
    }

    public void setVrsteTranRespResult(ResponseTransactionTypesForeignOrderZapadModel vrsteTranRespResult) {
        VrsteTranRespResult = vrsteTranRespResult;
    }
}
