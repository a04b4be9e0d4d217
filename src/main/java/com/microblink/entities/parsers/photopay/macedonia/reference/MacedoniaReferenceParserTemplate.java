package com.microblink.entities.parsers.photopay.macedonia.reference;

/**
 * Describes the fields supported by {@link MacedoniaReferenceParser}.
 *
 * <p><b>Supported fields are described in the {@link MacedoniaReferenceParser.Result} class</b>.</p>
 */
class MacedoniaReferenceParserTemplate {
    /**
     * Results for {@link MacedoniaReferenceParser}.
     */
    class Result {
        /**
         * Reference number read from the Macedonia pay slip.
         */
         String reference;

        /**
         * @return reference number.
         */
        @Override
        public String toString() {
            // Mirrors getReference() on the real Result, whose toString also yields just the
            // reference number.
            return reference;
        }
    }
}
