/*
 * Declares a plain Result holding the recognized account number, returned by its toString.
 */
package com.microblink.entities.parsers.photopay.czechia.account;

class CzechiaAccountParserTemplate {

    @SuppressWarnings("WeakerAccess")
    class Result {

        /**
         * Recognized account number
         */
        String account;

        public String toString() { return account; }
    }
}
