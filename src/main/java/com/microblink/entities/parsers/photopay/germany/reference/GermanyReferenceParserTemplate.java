package com.microblink.entities.parsers.photopay.germany.reference;

class GermanyReferenceParserTemplate {

    /**
     * Template of the parser result holding the reference number.
     */
    class Result {

        /**
         * toString returns this field as is, so it yields null while unset.
         */
        String reference;

        /**
         * Returns the reference number.
         */
        @Override
        public String toString() {
            return reference;
        }

    }

}
