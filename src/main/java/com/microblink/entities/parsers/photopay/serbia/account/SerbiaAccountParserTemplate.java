package com.microblink.entities.parsers.photopay.serbia.account;

class SerbiaAccountParserTemplate {

    class Result {

        // account number parsed from the slip
        String accountNumber;

        @Override
        public String toString() {
            // Returns the raw field, so it yields null when no account number was set.
            return accountNumber;
        }
    }
}
