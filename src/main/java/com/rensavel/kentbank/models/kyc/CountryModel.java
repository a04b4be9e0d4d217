/*
 * Read-only holder of ccc, code and name; nothing here assigns them, so a new instance returns
 * null.
 */
package com.rensavel.kentbank.models.kyc;

public class CountryModel {
    private String ccc;
    private String code;
    private String name;

    public String getCcc() {
        return ccc;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
