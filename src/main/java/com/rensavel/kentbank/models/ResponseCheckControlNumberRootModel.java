/*
 * Root wrapper for one ResponseCheckControlNumberModel, built only through its one-argument
 * constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckControlNumberRootModel {
    private ResponseCheckControlNumberModel MeBBANcheckDigResult;

    public ResponseCheckControlNumberRootModel(ResponseCheckControlNumberModel meBBANcheckDigResult) {
        MeBBANcheckDigResult = meBBANcheckDigResult;
    }

    /**
     * The accessors carry RespResult in their names while the backing field is
     * MeBBANcheckDigResult, so field and property names differ.
     */
    public ResponseCheckControlNumberModel getMeBBANcheckDigRespResult() {
        return MeBBANcheckDigResult;
    }

    public void setMeBBANcheckDigRespResult(ResponseCheckControlNumberModel meBBANcheckDigResult) {
        MeBBANcheckDigResult = meBBANcheckDigResult;
    }
}
