/*
 * Wraps one CheckPinRespResult behind a getter only; nothing here ever assigns the field.
 */
package com.rensavel.kentbank.models;

public class ResponseRootPinCheckModel {

    private CheckPinRespResult CheckPinRespResult;

    public com.rensavel.kentbank.models.CheckPinRespResult getCheckPinRespResult() {
        return CheckPinRespResult;
    }

}
