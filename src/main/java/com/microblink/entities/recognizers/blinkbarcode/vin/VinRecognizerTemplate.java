package com.microblink.entities.recognizers.blinkbarcode.vin;

class VinRecognizerTemplate {

    /**
     * Result of VIN recognizer Entity. It contains
     * <ul>
     * <li> VIN text.
     * </ul>
     */
    class Result {

        /** VIN as a string. */
        String vin;

        @Override
        public String toString() {
            // Printing a result shows just the VIN text.
            return vin;
        }

    }
}
