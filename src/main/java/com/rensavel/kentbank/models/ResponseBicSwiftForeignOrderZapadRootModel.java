/*
 * Wrapper holding one ResponseBicSwiftForeignOrderZapadModel in BICSwiftRespResult, with only a
 * one-argument constructor plus a getter and setter for that field.
 */
package com.rensavel.kentbank.models;

public class ResponseBicSwiftForeignOrderZapadRootModel {
    private ResponseBicSwiftForeignOrderZapadModel BICSwiftRespResult;

    public ResponseBicSwiftForeignOrderZapadRootModel(ResponseBicSwiftForeignOrderZapadModel BICSwiftRespResult) {
        this.BICSwiftRespResult = BICSwiftRespResult;
    }

    public ResponseBicSwiftForeignOrderZapadModel getBICSwiftRespResult() {
        return BICSwiftRespResult;
    }

    public void setBICSwiftRespResult(ResponseBicSwiftForeignOrderZapadModel BICSwiftRespResult) {
        this.BICSwiftRespResult = BICSwiftRespResult;
    }
}
