/*
 * Wraps one ResponseInoTaxForeignOrderZapadModel in InoNakRespResult. The value comes from the
 * only constructor and can be replaced through the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseInoTaxForeignOrderZapadRootModel {
    private ResponseInoTaxForeignOrderZapadModel InoNakRespResult;

    public ResponseInoTaxForeignOrderZapadRootModel(ResponseInoTaxForeignOrderZapadModel inoNakRespResult) {
        InoNakRespResult = inoNakRespResult;
    }

    public ResponseInoTaxForeignOrderZapadModel getInoNakRespResult() {
        return InoNakRespResult;
    }

    public void setInoNakRespResult(ResponseInoTaxForeignOrderZapadModel inoNakRespResult) {
        InoNakRespResult = inoNakRespResult;
    }
}
