package com.microblink.entities.parsers.photopay.sweden.slipcode;

/**
 * Template of the result fields of SwedenSlipCodeParser.
 */
@SuppressWarnings("unused")
class SwedenSlipCodeParserTemplate {

    /**
     * Mirrors the single field exposed by Result.getSlipCode.
     */
    @SuppressWarnings("unused")
    class Result {

        /**
         * Swedish slip code.
         */
        String slipCode;

        @Override
        public String toString() {
            return slipCode;
        }
    }
}
