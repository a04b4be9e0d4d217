/*
 * Root wrapper for one ResponseCheckBicForeignOrderZapadModel; the only constructor takes that
 * model, so there is no no-arg constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckBicForeignOrderZapadRootModel {
    private ResponseCheckBicForeignOrderZapadModel CheckBICResult;

    public ResponseCheckBicForeignOrderZapadRootModel(ResponseCheckBicForeignOrderZapadModel checkBICResult) {
        CheckBICResult = checkBICResult;
    }

    /**
     * The accessors are named CheckBICRespResult while the field is CheckBICResult.
     */
    public ResponseCheckBicForeignOrderZapadModel getCheckBICRespResult() {
        return CheckBICResult;
    }

    public void setCheckBICRespResult(ResponseCheckBicForeignOrderZapadModel checkBICResult) {
        CheckBICResult = checkBICResult;
    }
}
