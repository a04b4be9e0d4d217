/*
 * Holds the ABN string, which toString returns unchanged.
 */
package com.microblink.entities.parsers.photopay.australia.abn;

class AustraliaAbnParserTemplate {
    class Result {
        /**
         * Australian Business Number (ABN).
         */
        String abn;

        @Override
        public String toString() {
            return abn;
        }
    }
}
