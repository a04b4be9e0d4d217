/*
 * Wraps one ResponseRootLogModel in JBRTlogRespResult, which stays null until the setter is
 * called.
 */
package com.rensavel.kentbank.models;

public class ResponseRootLogRootModel {
    private ResponseRootLogModel JBRTlogRespResult;

    public ResponseRootLogModel getJBRTlogRespResult() {
        return JBRTlogRespResult;
    }

    public void setJBRTlogRespResult(ResponseRootLogModel JBRTlogRespResult) {
        this.JBRTlogRespResult = JBRTlogRespResult;
    }
}
