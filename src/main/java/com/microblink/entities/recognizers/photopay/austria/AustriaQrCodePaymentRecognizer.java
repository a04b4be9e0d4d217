package com.microblink.entities.recognizers.photopay.austria;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.NativeLibrary;

/**
 * <p>
 * This recognizer can be used to recognize Austrian QR Code payment.
 * </p>
 */
public final class AustriaQrCodePaymentRecognizer extends Recognizer<AustriaQrCodePaymentRecognizer,
        AustriaQrCodePaymentRecognizer.Result> {

    static {
        // Loads the native library before any native method of this class or its Result can run.
        NativeLibrary.load();
    }

    /**
     * Recognition result for Austria QR Code
     */
    public static final class Result extends Recognizer.Result<Result> {

        /**
         * Wraps an existing native result handle. The caller decides who created it.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the currency string.
         *
         * @return Currency Currency code
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * <p>
         * Get the name of the recipient.
         * </p>
         *
         * @return Recipient Recipient's name
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * <p>
         * Get the IBAN value.
         * </p>
         *
         * @return IBAN Getting the IBAN value
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * <p>
         * Get the raw amount.
         * </p>
         *
         * @return Amount Raw Amount, without currency
         */
        public final int getAmount() {
            // This is the raw integer from the native layer, and no decimal point is applied here.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Get the purpose code.
         *
         * @return Purpose code
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * <p>
         * Get the description of the payment
         * </p>
         *
         * @return Payment description
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Get the reference string.
         *
         * @return Reference string
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * <p>
         * A formatted string which can be used for viewing the data.
         * </p>
         *
         * @return Formatted String
         */
        public final String getDisplayData() {
            return displayDataNativeGet(getNativeContext());
        }

        /**
         * <p>
         * Get the BIC value.
         * </p>
         *
         * @return BIC Getting the BIC value
         */
        public final String getBic() {
            return bicNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return "Austria Qr Code Payment Recognizer";
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Receives the handle as a parameter, so destruction does not depend on
         * getNativeContext().
         */
        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * The copy gets its own native handle, so changes to either result do not reach the other.
         */
        @Override
        public final Result clone() {
            // trigger copy on native layer
            long nativeContextCopy = nativeCopy(getNativeContext());
            // construct new JAVA instance using copied native handle
            return new Result(nativeContextCopy);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(final Parcel in) {
                // A fresh native result must exist before readFromParcel, because the parcel data
                // is restored into that handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String displayDataNativeGet(long nativeContext);

        private static native String bicNativeGet(long nativeContext);
    }

    /**
     * Main constructor for the recognizer
     */
    public AustriaQrCodePaymentRecognizer() {
        // Each recognizer owns a newly constructed native context.
        this(nativeConstruct());
    }

    private AustriaQrCodePaymentRecognizer(long nativeContext) {
        // The result wraps the handle returned for this recognizer's native context instead of
        // constructing its own, so it reflects whatever that context produces.
        super(nativeContext, new AustriaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustriaQrCodePaymentRecognizer(Parcel in, long nativeContext) {
        // The CREATOR constructs the native context before this runs, so the base class has a
        // handle to restore the parcel state into.
        super(nativeContext, new AustriaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Takes the result from another instance of the same recognizer type into this recognizer's
     * native context.
     */
    @Override
    public final void consumeResultFrom(AustriaQrCodePaymentRecognizer other) {
        // Passing itself would make the native layer read and write the same result, so the call
        // does nothing.
        if (this == other) {
            return;
        }
        // Passes the other recognizer's result handle, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public final AustriaQrCodePaymentRecognizer clone() {
        // Copies the native recognizer, settings included. The new Java instance then wraps the
        // copy's own result handle.
        return new AustriaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Sets whether slower thorough scan is performed during recognition.
     *
     * @param slowerThoroughScan whether slower thorough scan should be performed
     */
    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // The setting lives only in native state, and this class keeps no Java-side copy.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Return whether slower thorough scan is performed during scanning or not
     *
     * @return whether slower thorough scan is performed during scanning or not
     */
    public final boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public static final Parcelable.Creator<AustriaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<AustriaQrCodePaymentRecognizer>() {
        @Override
        public final AustriaQrCodePaymentRecognizer createFromParcel(final Parcel in) {
            // A new native context is built first so the parcel state can be applied to it.
            return new AustriaQrCodePaymentRecognizer(in, nativeConstruct());
        }

        @Override
        public final AustriaQrCodePaymentRecognizer[] newArray(final int size) {
            return new AustriaQrCodePaymentRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    /**
     * The second argument is a result handle, as supplied by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long other);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);
}
