package com.rensavel.kentbank.models.kyc;

/**
 * Wraps a single country string that is set only by the constructor.
 */
public class RequestListFields {
    private String country;

    public RequestListFields(String country) {
        this.country = country;
    }
}
