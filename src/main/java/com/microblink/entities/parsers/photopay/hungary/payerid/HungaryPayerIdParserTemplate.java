package com.microblink.entities.parsers.photopay.hungary.payerid;

class HungaryPayerIdParserTemplate {

    /**
     * Template of the parser result holding the Payer ID.
     */
    class Result {

        /**
         * toString returns this field directly, so it yields null while unset.
         */
        String payerId;

        /**
         * Returns the Payer ID.
         */
        @Override
        public String toString() {
            return payerId;
        }

    }

}
