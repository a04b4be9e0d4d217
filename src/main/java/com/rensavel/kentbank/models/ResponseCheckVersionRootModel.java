/*
 * Root wrapper keeping one ResponseCheckVersionModel in CheckVersionRespResult. The no-arg
 * constructor leaves it null, so callers of getCheckVersionRespResult must handle null before
 * reading the error code.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckVersionRootModel {
    private ResponseCheckVersionModel CheckVersionRespResult;

    public ResponseCheckVersionRootModel() {
    }

    public ResponseCheckVersionModel getCheckVersionRespResult() {
        return CheckVersionRespResult;
    }

    public void setCheckVersionRespResult(ResponseCheckVersionModel checkVersionRespResult) {
        CheckVersionRespResult = checkVersionRespResult;
    }

    public ResponseCheckVersionRootModel(ResponseCheckVersionModel checkVersionRespResult) {
        CheckVersionRespResult = checkVersionRespResult;
    }
}
