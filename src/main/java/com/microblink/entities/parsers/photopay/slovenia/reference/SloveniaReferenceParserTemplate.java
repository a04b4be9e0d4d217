package com.microblink.entities.parsers.photopay.slovenia.reference;

/**
 * JAVADOC TEMPLATE FOR Slovenian REFERENCE PARSER
 *
 * Parser which extracts a Slovenian reference from the raw string.
 */
class SloveniaReferenceParserTemplate {

    /**
     * Class which holds the results of Slovenian reference parser.
     */
    class Result {
        /**
         * The extracted reference.
         */
        String reference;

        /**
         * Returns the extracted reference.
         * @return extracted reference
         */
        @Override
        public String toString() {
            // Mirrors the real Result, where toString returns the same text as getReference.
            return reference;
        }
    }
}
