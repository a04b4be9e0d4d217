package com.rensavel.kentbank.models.kyc;

/**
 * Carries only the error code and message inherited from KycBaseResponse.
 */
public class KycOtpEmailRespResult extends KycBaseResponse {
}
