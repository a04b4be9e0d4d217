/*
 * Wraps one ResponseLoginModel in LogRespResult. The value comes from the only constructor and can
 * be replaced through the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseLoginRootModel {

    private ResponseLoginModel LogRespResult;

    public ResponseLoginRootModel(ResponseLoginModel logRespResult) {
        LogRespResult = logRespResult;
    }

    public ResponseLoginModel getLogRespResult() {
        return LogRespResult;
    }

    public void setLogRespResult(ResponseLoginModel logRespResult) {
        LogRespResult = logRespResult;
    }
}
