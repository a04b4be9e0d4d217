package com.rensavel.kentbank.models.kyc;

/**
 * Bundles an email, two password strings and a brand, all fixed by the constructor; the class
 * exposes no getters.
 */
public class RequestKycPasswordCheck {
    private String email, password1, password2, brand;

    public RequestKycPasswordCheck(String email, String password1, String password2, String brand) {
        this.email = email;
        this.password1 = password1;
        this.password2 = password2;
        this.brand = brand;
    }
}
