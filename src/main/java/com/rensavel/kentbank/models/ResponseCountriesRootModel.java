/*
 * Root wrapper holding one ResponseCountriesModel in DrzaveRespResult. The no-arg constructor
 * leaves it null, while the other constructor and the setter assign the reference without checks.
 */
package com.rensavel.kentbank.models;

public class ResponseCountriesRootModel {
    private ResponseCountriesModel DrzaveRespResult;

    public ResponseCountriesRootModel() {
    }

    public ResponseCountriesModel getDrzaveRespResult() {
        return DrzaveRespResult;
    }

    public void setDrzaveRespResult(ResponseCountriesModel drzaveRespResult) {
        DrzaveRespResult = drzaveRespResult;
    }

    public ResponseCountriesRootModel(ResponseCountriesModel drzaveRespResult) {
        DrzaveRespResult = drzaveRespResult;
    }
}
