package com.rensavel.kentbank.models.kyc;

/**
 * Adds nothing to KycBaseResponse, so only the inherited error code and message carry data.
 */
public class KycEmailRespResult extends KycBaseResponse {
}
