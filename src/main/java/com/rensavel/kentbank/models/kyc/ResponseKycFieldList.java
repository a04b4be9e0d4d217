package com.rensavel.kentbank.models.kyc;

/**
 * Wraps a KycFiledsRespResult in the field KycFieldsRespResult, which, unlike the other wrappers
 * here, also has a setter.
 */
public class ResponseKycFieldList {
    private KycFiledsRespResult KycFieldsRespResult;

    public KycFiledsRespResult getKycFieldsRespResult() {
        return KycFieldsRespResult;
    }

    public void setKycFieldsRespResult(KycFiledsRespResult KycFieldsRespResult) {
        this.KycFieldsRespResult = KycFieldsRespResult;
    }
}
