/*
 * Keeps an EUDL country on the native side, sending it across as the enum's ordinal and mapping
 * the returned integer back through EudlCountry.values(); the nested Result reads a country the
 * same way from its own native context.
 */
package com.microblink.entities.recognizers.blinkid.eudl;

class EudlRecognizerTemplate {

    public EudlRecognizerTemplate(EudlCountry aCountry) {
        this();
        setCountry(aCountry);
    }

    public EudlCountry getCountry() {
        // The native side returns an ordinal, so a result of 2 yields the third EudlCountry
        // constant.
        int result = countryNativeGet(0);
        EudlCountry[] values = EudlCountry.values();
        return values[result];
    }

    public void setCountry(EudlCountry aCountry) {
        // Only the ordinal crosses over, so reordering EudlCountry constants changes which country
        // the native side sees.
        countryNativeSet(0, aCountry.ordinal());
    }

    private EudlRecognizerTemplate() {

    }

    /* Native methods */
    private static native int countryNativeGet(long handle);

    private static native void countryNativeSet(long handle, int country);

    static class Result {
        /**
         * Handle passed to each native read made by this result.
         */
        private final long nativeContext;

        Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public EudlCountry getCountry() {
            int result = countryNativeGet(nativeContext);
            // The value -1 means no country and is reported as null instead of indexing values().
            if (result == -1) return null;
            EudlCountry[] values = EudlCountry.values();
            return values[result];
        }

        /**
         * Get a textual representation of this EUDL. It is always equal to "EUDL".
         *
         * @return "EUDL"
         */
        @Override
        public String toString() {
            return "EUDL";
        }

        /* Native methods */
        private static native int countryNativeGet(long handle);

    }
}
