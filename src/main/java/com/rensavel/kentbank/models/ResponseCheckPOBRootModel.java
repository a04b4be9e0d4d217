/*
 * Root wrapper holding one ResponseCheckPOBModel in CheckPOBRespResult. The no-arg constructor
 * leaves it null, while the other constructor and the setter store the given reference as is.
 */
package com.rensavel.kentbank.models;

public class ResponseCheckPOBRootModel {
    private ResponseCheckPOBModel CheckPOBRespResult;

    public ResponseCheckPOBRootModel() {
    }

    public ResponseCheckPOBModel getCheckPOBRespResult() {
        return CheckPOBRespResult;
    }

    public void setCheckPOBRespResult(ResponseCheckPOBModel checkPOBRespResult) {
        CheckPOBRespResult = checkPOBRespResult;
    }

    public ResponseCheckPOBRootModel(ResponseCheckPOBModel checkPOBRespResult) {
        CheckPOBRespResult = checkPOBRespResult;
    }
}
