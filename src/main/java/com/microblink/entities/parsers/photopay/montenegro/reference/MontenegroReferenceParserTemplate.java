/*
 * Models the parsed result as a Result holding one reference string.
 */
package com.microblink.entities.parsers.photopay.montenegro.reference;

class MontenegroReferenceParserTemplate {

    class Result {

        // reference parsed from the slip
        String reference;

        @Override
        public String toString() {
            // Null when reference was never set.
            return reference;
        }
    }
}
