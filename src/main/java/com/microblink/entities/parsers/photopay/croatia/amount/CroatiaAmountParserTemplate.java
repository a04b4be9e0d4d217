package com.microblink.entities.parsers.photopay.croatia.amount;

/**
 * Describes the result fields of the Croatia amount parser.
 */
class CroatiaAmountParserTemplate {

    /**
     * Contains the information that was parsed from Amount field.
     */
    class Result {

        String amount;

        @Override
        public String toString() {
            // This returns the field as is, like the public Result's toString() returns
            // getAmount().
            return amount;
        }

    }

}
