package com.rensavel.kentbank.models.kyc;

/**
 * Holds a pin, an email and a brand, assigned once in the constructor.
 */
public class RequestOtmEmailCheck {
    private String pin, email, brand;

    public RequestOtmEmailCheck(String pin, String email, String brand) {
        this.pin = pin;
        this.email = email;
        this.brand = brand;
    }
}
