package com.microblink.entities.parsers.vin;

class VinParserTemplate {
    /**
     * Result of VIN parser Entity. It contains:
     * <ul>
     * <li> parsed VIN string.
     * </ul>
     */
    class Result {
        /**
         * VIN string found in raw input.
         */
        String vin;

        @Override
        public String toString() {
            // toString yields only the VIN string, as VinParser.Result does.
            return vin;
        }
    }
}
