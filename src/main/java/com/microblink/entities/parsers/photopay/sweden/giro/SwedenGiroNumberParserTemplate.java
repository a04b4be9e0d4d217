package com.microblink.entities.parsers.photopay.sweden.giro;

/**
 * JAVADOC TEMPLATE FOR Swedish Giro Number PARSER
 *
 * Parser which extracts a Swedish giro number from the raw string.
 */
class SwedenGiroNumberParserTemplate {

    /**
     * Class which holds the results of Swedish Giro Number parser.
     */
    class Result {
        /**
         * The extracted giro number.
         */
        String giroNumber;

        /**
         * Returns the extracted giro number as string.
         * @return extracted giro number
         */
        @Override
        public String toString() {
            // Mirrors the real Result, where toString returns the same text as getGiroNumber.
            return giroNumber;
        }
    }
}
