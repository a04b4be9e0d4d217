package com.microblink.entities.parsers.photopay.australia.bankdetails.bsb;

class AustraliaBsbParserTemplate {
    class Result {
        /**
         * Australian BSB (Bank State Branch) number.
         */
        String bsb;

        /**
         * toString returns the field unchanged, so null when never set.
         */
        @Override
        public String toString() {
            return bsb;
        }
    }
}
