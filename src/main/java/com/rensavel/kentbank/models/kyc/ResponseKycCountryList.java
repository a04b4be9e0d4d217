package com.rensavel.kentbank.models.kyc;

/**
 * Wraps one KycCountriesRespResult in a field of the same name, which nothing in this class
 * assigns.
 */
public class ResponseKycCountryList {
    private KycCountriesRespResult KycCountriesRespResult;

    public KycCountriesRespResult getKycCountriesRespResult() {
        return KycCountriesRespResult;
    }
}
