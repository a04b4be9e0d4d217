/*
 * Immutable pair of an IBAN and a BIC string, set once by package-local code and printed together
 * by toString.
 */
package com.microblink.entities.recognizers.photopay;

public class IbanBicAccount {

    public final String IBAN;

    public final String BIC;

    IbanBicAccount(String IBAN, String BIC) {
        this.IBAN = IBAN;
        this.BIC = BIC;
    }

    @Override
    public String toString() {
        return "IBAN " + IBAN + " BIC " + BIC;
    }

}
