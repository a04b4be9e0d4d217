package com.rensavel.kentbank.models.kyc;

/**
 * Adds one string, otmID, to the inherited error code and message.
 */
public class KycPersonalDataRespResult extends KycBaseResponse {
    private String otmID;

    public String getOtmID() {
        return otmID;
    }
}
