/*
 * Declares a plain holder whose toString returns its single string field.
 */
package com.microblink.entities.parsers.photopay.australia.bpay.biller;

class AustraliaBillerParserTemplate {
    class Result {
        String billerCode;

        @Override
        public String toString() {
            return billerCode;
        }
    }
}
