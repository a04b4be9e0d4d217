package com.microblink.entities.parsers.photopay.bih.account;

/**
 * Describes the result fields of the Bosnia and Herzegovina account parser.
 */
class BosniaAndHerzegovinaAccountParserTemplate {

    /**
     * Contains the information that was parsed from Bank Account field.
     */
    class Result {

        String account;

        /**
         * This returns the field unchanged, the same way the public Result's toString returns
         * getAccount().
         */
        @Override
        public String toString() {
            return account;
        }

    }

}
