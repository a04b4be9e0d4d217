/*
 * Wraps one ResponseGetParametersModel in the field ParamRestResult, which can be set through the
 * constructor or the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseGetParametersRootModel {
    private ResponseGetParametersModel ParamRestResult;

    /**
     * There is no no-argument constructor, so an instance starts from whatever reference is
     * passed, including null.
     */
    public ResponseGetParametersRootModel(ResponseGetParametersModel paramRestResult) {
        ParamRestResult = paramRestResult;
    }

    public ResponseGetParametersModel getParamRestResult() {
        return ParamRestResult;
    }

    public void setParamRestResult(ResponseGetParametersModel paramRestResult) {
        ParamRestResult = paramRestResult;
    }
}
