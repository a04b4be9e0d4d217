/*
 * Root wrapper whose field name, CheckIBANRespResult, matches the one in
 * ResponseCheckIBANRootModel, but here it is typed as ResponseOnPayCheckIbanModel. The two roots
 * are therefore not interchangeable even though their accessors share names.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckIbanOnPayRootModel {
    private ResponseOnPayCheckIbanModel CheckIBANRespResult;

    public ResponseCheckIbanOnPayRootModel() {
    }

    public ResponseOnPayCheckIbanModel getCheckIBANRespResult() {
        return CheckIBANRespResult;
    }

    public void setCheckIBANRespResult(ResponseOnPayCheckIbanModel checkIBANRespResult) {
        CheckIBANRespResult = checkIBANRespResult;
    }

    public ResponseCheckIbanOnPayRootModel(ResponseOnPayCheckIbanModel checkIBANRespResult) {
        CheckIBANRespResult = checkIBANRespResult;
    }
}
