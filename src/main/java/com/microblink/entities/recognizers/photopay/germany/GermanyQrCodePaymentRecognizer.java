/*
 * Exposes a German QR-code payment recognizer whose state lives entirely in a native object
 * addressed by a long handle. Every configuration getter and setter, lifecycle operation and
 * result field forwards that handle to a static native method, so the Java side keeps no copies of
 * values. The nested Result wraps a second handle derived from the recognizer's handle, and each
 * getter reads from native memory on every call. The static block loads the native library before
 * building the Parcelable creators, which themselves allocate native objects.
 */
package com.microblink.entities.recognizers.photopay.germany;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.NativeLibrary;

public final class GermanyQrCodePaymentRecognizer extends Recognizer<GermanyQrCodePaymentRecognizer, GermanyQrCodePaymentRecognizer.Result> {

    /**
     * Assigned in the static block only after the native library is loaded, because
     * createFromParcel calls nativeConstruct.
     */
    public static final Parcelable.Creator<GermanyQrCodePaymentRecognizer> CREATOR;

    /**
     * The flag is not cached in Java; each call queries the native object, so it reflects the
     * latest value passed to setSlowerThoroughScan.
     */
    public final boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public final void setSlowerThoroughScan(boolean set) {
        slowerThoroughScanNativeSet(getNativeContext(), set);
    }


    /**
     * Allocates a fresh native recognizer with default settings and hands its handle to the
     * private constructor, which also builds the matching Result.
     */
    public GermanyQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(GermanyQrCodePaymentRecognizer germanyQrCodePaymentRecognizer) {
        // Skips the native call when the source is this same instance, so a recognizer never
        // consumes its own result.
        if (this != germanyQrCodePaymentRecognizer) {
            // Passes this recognizer's handle together with the other recognizer's result handle,
            // not the other recognizer's own handle.
            nativeConsumeResult(getNativeContext(), germanyQrCodePaymentRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private GermanyQrCodePaymentRecognizer(long nativeContext) {
        // The Result is built on the handle derived from this recognizer's handle rather than on a
        // separately constructed native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final GermanyQrCodePaymentRecognizer clone() {
        // Copies the native object into a new handle, so the clone gets its own native state and
        // its own derived Result instead of sharing this one's.
        return new GermanyQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final byte[] serialize() {
        // Returns the bytes produced by native code; deserialize accepts the same format.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Used only by CREATOR: the caller has already allocated a default native object, and the
     * parcel is handed to the superclass constructor along with it.
     */
    private GermanyQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected final void deserialize(byte[] serializedData) {
        // Writes the bytes into the existing native object rather than creating a new handle.
        nativeDeserialize(getNativeContext(), serializedData);
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean value);

    static {
        // Must run before any native method in this class, including the nativeConstruct call
        // inside CREATOR.
        NativeLibrary.load();
        CREATOR = new Parcelable.Creator<GermanyQrCodePaymentRecognizer>() {
            @Override
            public final GermanyQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
                // A default native recognizer is created first, and the parcel contents are then
                // applied through the superclass constructor.
                return new GermanyQrCodePaymentRecognizer(parcel, GermanyQrCodePaymentRecognizer.nativeConstruct());
            }

            @Override
            public final GermanyQrCodePaymentRecognizer[] newArray(int i) {
                // The returned array holds only nulls; no native objects are allocated.
                return new GermanyQrCodePaymentRecognizer[i];
            }
        };
    }

    /**
     * Read-only view over the native result handle; every getter queries native code on each call,
     * so values change whenever the native result is updated, for example by consumeResultFrom.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> {

        public static final Parcelable.Creator<Result> CREATOR;

        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Returned as a plain int from native code, not as a parsed decimal value.
         */
        public final int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public final String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        public final String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        public final String getBic() {
            return bicNativeGet(getNativeContext());
        }

        public final String getCreditorId() {
            return creditorIdNativeGet(getNativeContext());
        }

        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        public final String getDateOfSignature() {
            return dateOfSignatureNativeGet(getNativeContext());
        }

        public final String getDisplayData() {
            return displayDataNativeGet(getNativeContext());
        }

        public final String getExecutionDate() {
            return executionDateNativeGet(getNativeContext());
        }

        public final String getFormFunction() {
            return formFunctionNativeGet(getNativeContext());
        }

        public final String getFormType() {
            return formTypeNativeGet(getNativeContext());
        }

        public final String getFormVersion() {
            return formVersionNativeGet(getNativeContext());
        }

        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public final String getMandateId() {
            return mandateIdNativeGet(getNativeContext());
        }

        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        public final String getPeriodicFirstExecutionDate() {
            return periodicFirstExecutionDateNativeGet(getNativeContext());
        }

        public final String getPeriodicLastExecutionDate() {
            return periodicLastExecutionDateNativeGet(getNativeContext());
        }

        public final String getPeriodicTimeUnit() {
            return periodicTimeUnitNativeGet(getNativeContext());
        }

        /**
         * Unlike its neighbours this value comes back as an int, not a String.
         */
        public final int getPeriodicTimeUnitRotation() {
            return periodicTimeUnitRotationNativeGet(getNativeContext());
        }

        public final String getPostingKey() {
            return postingKeyNativeGet(getNativeContext());
        }

        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        public final String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        private static native String accountNumberNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native String bankCodeNativeGet(long nativeContext);

        private static native String bicNativeGet(long nativeContext);

        private static native String creditorIdNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String dateOfSignatureNativeGet(long nativeContext);

        private static native String displayDataNativeGet(long nativeContext);

        private static native String executionDateNativeGet(long nativeContext);

        private static native String formFunctionNativeGet(long nativeContext);

        private static native String formTypeNativeGet(long nativeContext);

        private static native String formVersionNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String mandateIdNativeGet(long nativeContext);

        /**
         * Called only by this class's CREATOR to give a parcel-restored Result a handle of its
         * own.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String periodicFirstExecutionDateNativeGet(long nativeContext);

        private static native String periodicLastExecutionDateNativeGet(long nativeContext);

        private static native String periodicTimeUnitNativeGet(long nativeContext);

        private static native int periodicTimeUnitRotationNativeGet(long nativeContext);

        private static native String postingKeyNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native String rawResultNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Copies the native result into a new handle, so the clone does not follow later
            // changes to this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public final String toString() {
            // Returns a fixed label and includes none of the field values.
            return "Germany Qr Code Payment Recognizer";
        }

        /**
         * Wraps an existing handle without allocating one; the recognizer passes in the handle
         * derived from its own.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public final Result createFromParcel(Parcel parcel) {
                    // The native result must exist before readFromParcel runs, so the fresh handle
                    // is created first and the parcel data is then read into it.
                    Result result = new Result(Result.nativeConstruct());
                    result.readFromParcel(parcel);
                    return result;
                }

                @Override
                public final Result[] newArray(int i) {
                    // Allocates only the Java array; its elements stay null.
                    return new Result[i];
                }
            };
        }
    }

}
