package com.rensavel.kentbank.models.kyc;

/**
 * Holds two email strings and a brand, set only by the constructor, with no getters.
 */
public class RequestKycEmailCheck {
    private String email1, email2, brand;

    public RequestKycEmailCheck(String email1, String email2, String brand) {
        this.email1 = email1;
        this.email2 = email2;
        this.brand = brand;
    }
}
