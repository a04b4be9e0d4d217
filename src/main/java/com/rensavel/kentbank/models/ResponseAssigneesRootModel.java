/*
 * Wrapper holding one ResponseAssigneesModel in OpunomoceniciRespResult; the field is supplied at
 * construction or through the setter and is null if the class is built with the no-argument
 * constructor.
 */
package com.rensavel.kentbank.models;

public class ResponseAssigneesRootModel {
    private ResponseAssigneesModel OpunomoceniciRespResult;

    public ResponseAssigneesRootModel() {
    }

    public ResponseAssigneesModel getOpunomoceniciRespResult() {
        return OpunomoceniciRespResult;
    }

    public void setOpunomoceniciRespResult(ResponseAssigneesModel opunomoceniciRespResult) {
        OpunomoceniciRespResult = opunomoceniciRespResult;
    }

    public ResponseAssigneesRootModel(ResponseAssigneesModel opunomoceniciRespResult) {
        OpunomoceniciRespResult = opunomoceniciRespResult;
    }
}
