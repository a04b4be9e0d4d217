/*
 * Root wrapper for one ResponseCheckBBANModel stored in CheckBBANResult.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckBBANRootModel {
    private ResponseCheckBBANModel CheckBBANResult;

    public ResponseCheckBBANRootModel(ResponseCheckBBANModel checkBBANRespResult) {
        CheckBBANResult = checkBBANRespResult;
    }


    /**
     * The accessor names say CheckBBANRespResult but read and write the CheckBBANResult field, so
     * field-based and property-based mappings see different names.
     */
    public ResponseCheckBBANModel getCheckBBANRespResult() {
        return CheckBBANResult;
    }

    public void setCheckBBANRespResult(ResponseCheckBBANModel checkBBANRespResult) {
        CheckBBANResult = checkBBANRespResult;
    }

    public ResponseCheckBBANRootModel() {
    }
}
