/*
 * Wraps one ResponseSignOutModel in OdjavaRespResult, which the empty constructor leaves null and
 * the one-argument constructor or setter fills.
 */
package com.rensavel.kentbank.models;

public class ResponseSignOutRootModel {
    private ResponseSignOutModel OdjavaRespResult;

    public ResponseSignOutModel getOdjavaRespResult() {
        return OdjavaRespResult;
    }

    public void setOdjavaRespResult(ResponseSignOutModel odjavaRespResult) {
        OdjavaRespResult = odjavaRespResult;
    }

    public ResponseSignOutRootModel() {
    }

    public ResponseSignOutRootModel(ResponseSignOutModel odjavaRespResult) {
        OdjavaRespResult = odjavaRespResult;
    }
}
