/*
 * Holds the bank account number string, which toString returns unchanged as its text.
 */
package com.microblink.entities.parsers.photopay.australia.bankdetails.account;

class AustraliaAccountParserTemplate {
    class Result {
        /**
         * Australian bank account number.
         */
        String accountNumber;

        @Override
        public String toString() {
            return accountNumber;
        }
    }
}
