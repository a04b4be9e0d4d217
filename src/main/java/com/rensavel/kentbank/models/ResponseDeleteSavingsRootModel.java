/*
 * Wraps one ResponseDeleteSavingsModel in RazrocenjeRespResult, which stays null after the
 * no-argument constructor and is otherwise set, unchecked, by the one-argument constructor or the
 * setter.
 */
package com.rensavel.kentbank.models;

public class ResponseDeleteSavingsRootModel {
    private ResponseDeleteSavingsModel RazrocenjeRespResult;

    public ResponseDeleteSavingsRootModel() {

    }

    public ResponseDeleteSavingsModel getRazrocenjeRespResult() {
        return RazrocenjeRespResult;
    }

    public void setRazrocenjeRespResult(ResponseDeleteSavingsModel razrocenjeRespResult) {
        RazrocenjeRespResult = razrocenjeRespResult;
    }

    public ResponseDeleteSavingsRootModel(ResponseDeleteSavingsModel razrocenjeRespResult) {

        RazrocenjeRespResult = razrocenjeRespResult;
    }
}
