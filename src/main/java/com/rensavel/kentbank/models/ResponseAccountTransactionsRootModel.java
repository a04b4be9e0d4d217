/*
 * Wrapper holding one ResponseAccountTransactionsModel in PrometRespResult, set either by the
 * one-argument constructor or by the setter after the class is built empty.
 */
package com.rensavel.kentbank.models;

public class ResponseAccountTransactionsRootModel {
    private ResponseAccountTransactionsModel PrometRespResult;

    public ResponseAccountTransactionsRootModel() {
    }

    public ResponseAccountTransactionsModel getPrometRespResult() {
        return PrometRespResult;
    }

    public void setPrometRespResult(ResponseAccountTransactionsModel prometRespResult) {
        PrometRespResult = prometRespResult;
    }

    public ResponseAccountTransactionsRootModel(ResponseAccountTransactionsModel prometRespResult) {
        PrometRespResult = prometRespResult;
    }
}
