/*
 * Wraps one ResponseMessageReadModel in UpdateObavijestiRespResult, which can be set through
 * either constructor or the setter.
 */
package com.rensavel.kentbank.models;

public class ResponseMessageReadRootModel {
    private ResponseMessageReadModel UpdateObavijestiRespResult;

    /**
     * Leaves the field null, so getUpdateObavijestiRespResult returns null until a value is
     * supplied by setUpdateObavijestiRespResult.
     */
    public ResponseMessageReadRootModel(){}

    public ResponseMessageReadModel getUpdateObavijestiRespResult() {
        return UpdateObavijestiRespResult;
    }

    public void setUpdateObavijestiRespResult(ResponseMessageReadModel updateObavijestiRespResult) {
        UpdateObavijestiRespResult = updateObavijestiRespResult;
    }

    public ResponseMessageReadRootModel(ResponseMessageReadModel updateObavijestiRespResult) {
        UpdateObavijestiRespResult = updateObavijestiRespResult;
    }
}
