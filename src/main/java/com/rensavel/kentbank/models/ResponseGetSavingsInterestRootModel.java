/*
 * Wraps one ResponseGetSavingsInterestModel in StednjaKamateRespResult, which can be set through
 * either constructor or the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseGetSavingsInterestRootModel {

    private ResponseGetSavingsInterestModel StednjaKamateRespResult;

    /**
     * The no-argument constructor leaves the field null, so getStednjaKamateRespResult returns
     * null until a value is supplied.
     */
    public ResponseGetSavingsInterestRootModel(){}

    public ResponseGetSavingsInterestModel getStednjaKamateRespResult() {
        return StednjaKamateRespResult;
    }

    public void setStednjaKamateRespResult(ResponseGetSavingsInterestModel stednjaKamateRespResult) {
        StednjaKamateRespResult = stednjaKamateRespResult;
    }

    public ResponseGetSavingsInterestRootModel(ResponseGetSavingsInterestModel stednjaKamateRespResult) {
        StednjaKamateRespResult = stednjaKamateRespResult;
    }
}
