package com.microblink.entities.recognizers.blinkcard;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * Recognizer that performs scanning of financial cards and extracting fields from them.
 */
class BlinkCardRecognizerTemplate {
    /**
     * Object used for holding results of BlinkCardRecognizer
     */
    static class Result {
        private final long nativeContext;

        Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        private static native int issuerNativeGet(long nativeContext);

        /**
         * Returns card issuer
         *
         * @return card issuer
         */
        public CardIssuer getIssuer() {
            int retval = issuerNativeGet(nativeContext);
            if (retval == -1) {
                return null;
            }
            // -1 maps to null; other values are CardIssuer ordinals.
            return CardIssuer.values()[retval];
        }

        @Override
        public String toString() {
            return "BlinkCard Combined Recognizer";
        }
    }

    /**
     * Returns the combined result; always null here.
     *
     * @return combined result
     */
    public CombinedResult getCombinedResult() {
        // Always returns null.
        return null;
    }
}
