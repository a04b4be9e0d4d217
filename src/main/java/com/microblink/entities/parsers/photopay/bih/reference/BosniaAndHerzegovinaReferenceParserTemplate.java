package com.microblink.entities.parsers.photopay.bih.reference;

/**
 * Describes the result fields of the Bosnia and Herzegovina reference parser.
 */
class BosniaAndHerzegovinaReferenceParserTemplate {

    /**
     * Contains the information that was parsed from reference number.
     */
    class Result {

        String reference;

        @Override
        public String toString() {
            // This returns the field unchanged, matching the public Result's toString().
            return reference;
        }

    }

}
