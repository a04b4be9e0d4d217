/*
 * Declares a plain holder whose toString returns its single reference field.
 */
package com.microblink.entities.parsers.photopay.australia.bpay.reference;

class AustraliaReferenceParserTemplate {
    class Result {
        String reference;

        @Override
        public String toString() {
            return reference;
        }
    }
}
