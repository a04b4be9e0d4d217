/*
 * Root wrapper storing one ResponseCheckIBANModel in CheckIBANRespResult. Both constructors and
 * the setter only assign the reference, and the no-arg constructor leaves it null.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckIBANRootModel {
    private ResponseCheckIBANModel CheckIBANRespResult;

    public ResponseCheckIBANRootModel() {
    }

    public ResponseCheckIBANModel getCheckIBANRespResult() {
        return CheckIBANRespResult;
    }

    public void setCheckIBANRespResult(ResponseCheckIBANModel checkIBANRespResult) {
        CheckIBANRespResult = checkIBANRespResult;
    }

    public ResponseCheckIBANRootModel(ResponseCheckIBANModel checkIBANRespResult) {
        CheckIBANRespResult = checkIBANRespResult;
    }
}
