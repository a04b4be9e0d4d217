/*
 * Wraps one ResponseLogModel in PregledPrijavaRespResult, which can be set through either
 * constructor or the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseLogRootModel {
    private ResponseLogModel PregledPrijavaRespResult;

    /**
     * With this constructor, getPregledPrijavaRespResult returns null until a value is set.
     */
    public ResponseLogRootModel(){}

    public ResponseLogModel getPregledPrijavaRespResult() {
        return PregledPrijavaRespResult;
    }

    public void setPregledPrijavaRespResult(ResponseLogModel pregledPrijavaRespResult) {
        PregledPrijavaRespResult = pregledPrijavaRespResult;
    }

    public ResponseLogRootModel(ResponseLogModel pregledPrijavaRespResult) {
        PregledPrijavaRespResult = pregledPrijavaRespResult;
    }
}
