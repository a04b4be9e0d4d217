/*
 * Wraps one ResponseGetPayeeInfoForeignZapadModel in NalogodavacRespResult. With no declared
 * constructor, the field stays null until setNalogodavacRespResult is called.
 */
package com.rensavel.kentbank.models;

public class ResponseGetPayeeInfoForeignZapadRootModel {
    private ResponseGetPayeeInfoForeignZapadModel NalogodavacRespResult;

    public ResponseGetPayeeInfoForeignZapadModel getNalogodavacRespResult() {
        return NalogodavacRespResult;
    }

    public void setNalogodavacRespResult(ResponseGetPayeeInfoForeignZapadModel nalogodavacRespResult) {
        NalogodavacRespResult = nalogodavacRespResult;
    }
}
