package com.rensavel.kentbank.models.kyc;

/**
 * Read-only pair of a name and an int code, with no setters or constructor arguments.
 */
public class KycFieldOption {
    private String name;
    private int code;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
