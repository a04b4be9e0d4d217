package com.rensavel.kentbank.models.kyc;

/**
 * Wraps one KycEmailRespResult in a field named after its type.
 */
public class ResponseKycEmailCheck {
    private KycEmailRespResult KycEmailRespResult;

    public KycEmailRespResult getKycEmailRespResult() {
        return KycEmailRespResult;
    }
}
