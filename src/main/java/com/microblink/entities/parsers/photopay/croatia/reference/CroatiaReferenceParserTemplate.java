/*
 * Declares a plain Result holding the recognized reference string, whose toString returns that
 * field.
 */
package com.microblink.entities.parsers.photopay.croatia.reference;

class CroatiaReferenceParserTemplate {

    @SuppressWarnings("WeakerAccess")
    class Result {

        /**
         * Recognized reference
         */
        String reference;

        public String toString() { return reference; }
    }
}
