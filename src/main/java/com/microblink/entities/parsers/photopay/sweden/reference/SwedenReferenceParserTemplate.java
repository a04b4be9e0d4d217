package com.microblink.entities.parsers.photopay.sweden.reference;

/**
 * Template of the result fields of SwedenReferenceParser.
 */
@SuppressWarnings("unused")
class SwedenReferenceParserTemplate {

    /**
     * Mirrors the single field exposed by Result.getReference.
     */
    @SuppressWarnings("unused")
    class Result {

        /**
         * Swedish reference.
         */
        String reference;

        @Override
        public String toString() {
            return reference;
        }
    }
}
