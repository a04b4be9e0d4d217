/*
 * Wraps one ResponseMToken in GetMtokenPinRespResult, which stays null until its setter is called.
 */
package com.rensavel.kentbank.models;

public class ResponseMTokenRoot {
    private ResponseMToken GetMtokenPinRespResult;

    public ResponseMToken getGetMtokenPinRespResult() {
        return GetMtokenPinRespResult;
    }

    public void setGetMtokenPinRespResult(ResponseMToken getMtokenPinRespResult) {
        GetMtokenPinRespResult = getMtokenPinRespResult;
    }
}
