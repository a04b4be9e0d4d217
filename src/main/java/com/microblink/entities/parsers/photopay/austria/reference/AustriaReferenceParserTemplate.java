/*
 * Declares a plain holder whose toString returns its one reference field.
 */
package com.microblink.entities.parsers.photopay.austria.reference;

class AustriaReferenceParserTemplate {
    class Result {
        String reference;

        @Override
        public String toString() {
            return reference;
        }
    }
}
