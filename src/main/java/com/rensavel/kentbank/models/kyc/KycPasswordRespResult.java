package com.rensavel.kentbank.models.kyc;

/**
 * Adds one int, pinTEST, to the inherited error code and message.
 */
public class KycPasswordRespResult extends KycBaseResponse {
    private int pinTEST;

    public int getPinTEST() {
        return pinTEST;
    }
}
