package com.microblink.entities.parsers.photopay.sweden.amount;

/**
 * JAVADOC TEMPLATE FOR Swedish Amount PARSER
 *
 * Parser which extracts a Swedish amount from the raw string.
 */
class SwedenAmountParserTemplate {

    /**
     * Class which holds the results of Swedish Amount parser.
     */
    class Result {
        /**
         * The extracted amount.
         */
        String amount;

        /**
         * Returns the extracted amount as string.
         * @return extracted amount
         */
        @Override
        public String toString() {
            // Mirrors the real Result, whose toString gives the same text as getAmount.
            return amount;
        }
    }
}
