/*
 * Wrapper whose single field, StanjeDetRespResult, holds a ResponseAccountStateModel that can be
 * given at construction or read and replaced through the getter and setter.
 */
package com.rensavel.kentbank.models;

public class ResponseAccountStateRootModel {
    private ResponseAccountStateModel StanjeDetRespResult;

    public ResponseAccountStateRootModel() {
    }

    public ResponseAccountStateModel getStanjeDetRespResult() {
        return StanjeDetRespResult;
    }

    public void setStanjeDetRespResult(ResponseAccountStateModel stanjeDetRespResult) {
        StanjeDetRespResult = stanjeDetRespResult;
    }

    public ResponseAccountStateRootModel(ResponseAccountStateModel stanjeDetRespResult) {
        StanjeDetRespResult = stanjeDetRespResult;
    }
}
