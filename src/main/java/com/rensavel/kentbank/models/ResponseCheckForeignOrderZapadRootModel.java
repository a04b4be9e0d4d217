/*
 * Root wrapper holding one ResponseCheckForeignOrderZapadModel in NalogDevProvjeraRespResult.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckForeignOrderZapadRootModel {
    private ResponseCheckForeignOrderZapadModel NalogDevProvjeraRespResult;

    /**
     * This is the only constructor, so the wrapper cannot be built without an argument; passing
     * null stores null, and the getter then returns null.
     */
    public ResponseCheckForeignOrderZapadRootModel(ResponseCheckForeignOrderZapadModel nalogDevProvjeraRespResult) {
        NalogDevProvjeraRespResult = nalogDevProvjeraRespResult;
    }

    public ResponseCheckForeignOrderZapadModel getNalogDevProvjeraRespResult() {
        return NalogDevProvjeraRespResult;
    }

    public void setNalogDevProvjeraRespResult(ResponseCheckForeignOrderZapadModel nalogDevProvjeraRespResult) {
        NalogDevProvjeraRespResult = nalogDevProvjeraRespResult;
    }
}
