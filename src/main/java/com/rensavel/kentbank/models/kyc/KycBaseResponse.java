/*
 * Shared base of the shown result classes, holding an int error code and a message, both read-only
 * here.
 */
package com.rensavel.kentbank.models.kyc;

public class KycBaseResponse {
    private int ErrorCode;
    private String ErrorMsg;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
