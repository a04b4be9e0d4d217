package com.rensavel.kentbank.models.kyc;

/**
 * Wraps one KycPasswordRespResult in a field named after its type.
 */
public class ResponseKycPasswordCheck {
    private KycPasswordRespResult KycPasswordRespResult;

    public KycPasswordRespResult getKycPasswordRespResult() {
        return KycPasswordRespResult;
    }
}
