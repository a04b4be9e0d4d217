package com.microblink.entities.parsers.photopay.hungary.account;

class HungaryAccountParserTemplate {

    /**
     * Template of the parser result holding the account number.
     */
    class Result {

        /**
         * toString returns this field as is, so it yields null while unset.
         */
        String accountNumber;

        /**
         * Returns the account number.
         */
        @Override
        public String toString() {
            return accountNumber;
        }

    }

}
