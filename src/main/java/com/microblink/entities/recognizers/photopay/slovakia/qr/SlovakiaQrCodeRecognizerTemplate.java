/*
 * A minimal QR result that holds a native result handle and builds payment objects from the
 * handles the native side returns, each owned by the result.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

import java.util.ArrayList;
import java.util.List;

class SlovakiaQrCodeRecognizerTemplate {

    static class Result {

        /**
         * Set once in the constructor and passed to every native call.
         */
        private final long nativeContext;

        Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        private static native long[] paymentInformationListNativeGet(long nativeContext);

        public List<SlovakiaQrPaymentInformation> getPaymentInformationList() {
            long[] nativeInstances = paymentInformationListNativeGet(nativeContext);
            List<SlovakiaQrPaymentInformation> pis = new ArrayList<>(nativeInstances.length);
            for (long nativeInstance : nativeInstances) {
                // This template result is the owner, so it stays reachable while the payment
                // objects are in use.
                pis.add(new SlovakiaQrPaymentInformation(nativeInstance, this));
            }
            return pis;
        }

        @Override
        public String toString() {
            return "Slovak QR code";
        }
    }
}
