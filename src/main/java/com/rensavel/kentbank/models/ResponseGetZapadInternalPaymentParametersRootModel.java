/*
 * Wraps one ResponseGetZapadInternalPaymentParametersModel in ParamRestResult, which starts null.
 */
package com.rensavel.kentbank.models;

public class ResponseGetZapadInternalPaymentParametersRootModel {

    /**
     * The field has no access modifier, so any class in com.rensavel.kentbank.models can change it
     * directly without calling the setter.
     */
    ResponseGetZapadInternalPaymentParametersModel ParamRestResult;

    public ResponseGetZapadInternalPaymentParametersRootModel(){}

    public ResponseGetZapadInternalPaymentParametersModel getParamRestResult() {
        return ParamRestResult;
    }

    public void setParamRestResult(ResponseGetZapadInternalPaymentParametersModel paramRestResult) {
        ParamRestResult = paramRestResult;
    }
}
