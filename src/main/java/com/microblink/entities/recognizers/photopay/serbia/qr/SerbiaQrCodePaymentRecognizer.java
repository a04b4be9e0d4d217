/*
 * Wraps a native recognizer for Serbian payment QR codes together with its native result object.
 * Each recognizer constructor creates a native context, asks Entity for the result context inside
 * it and wraps that in a Result, so the result is tied to the recognizer's own native context.
 * Every Result getter passes the current native context to a static native accessor, so values are
 * read from the native side at call time. Both classes can be rebuilt from a Parcel through their
 * CREATOR fields. Results can be copied through clone or moved between recognizers through
 * consumeResultFrom.
 */
package com.microblink.entities.recognizers.photopay.serbia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.recognition.NativeLibrary;

import java.math.BigDecimal;

/**
 * Recognizes Serbian payment QR codes.
 */
public final class SerbiaQrCodePaymentRecognizer extends Recognizer<SerbiaQrCodePaymentRecognizer, SerbiaQrCodePaymentRecognizer.Result> {

    /**
     * Receives this recognizer's native context and another recognizer's result context;
     * consumeResultFrom is its only caller here.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeEntityContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    static {
        // Java runs this static initializer before any static method of the class is first
        // invoked, so the library is loaded before the native methods below are called.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SerbiaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<SerbiaQrCodePaymentRecognizer>() {
        @Override
        public SerbiaQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
            // A fresh native context is made first, and the parcel is then handed to the
            // superclass constructor along with a Result wrapping that context's result.
            return new SerbiaQrCodePaymentRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SerbiaQrCodePaymentRecognizer[] newArray(int i) {
            return new SerbiaQrCodePaymentRecognizer[i];
        }
    };


    /**
     * Holds only a native context; each getter calls into native code on every invocation instead
     * of caching values on the Java side.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> {

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);


        /**
         * Amount comes back as a plain int, and getParsedAmount turns it into a BigDecimal.
         */
        private static native int amountNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String payerAccountNumberNativeGet(long nativeContext);

        private static native String payerNameNativeGet(long nativeContext);

        private static native String payerAddressNativeGet(long nativeContext);

        private static native String payerDetailedAddressNativeGet(long nativeContext);

        private static native String recipientAccountNumberNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String recipientAddressNativeGet(long nativeContext);

        private static native String recipientDetailedAddressNativeGet(long nativeContext);

        private static native String paymentCodeNativeGet(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String merchantCodeCategoryNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native String referenceModelNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String optionalDataNativeGet(long nativeContext);

        private static native String merchantReferenceNativeGet(long nativeContext);

        private static native String identificationCodeNativeGet(long nativeContext);

        private static native String oneTimePaymentCodeNativeGet(long nativeContext);

        private static native String rawBarcodeDataNativeGet(long nativeContext);

        private static native boolean uncertainNativeGet(long nativeContext);


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Creates an empty native result first so that readFromParcel has a native context
                // to work on.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };


        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }


        @Override
        public String toString() {
            // Returns a fixed label, not any of the recognized field values.
            return "Serbia QR code payment recognizer";
        }

        @Override
        public Result clone() {
            // Gives the clone a new native context made by nativeCopy of this one, instead of
            // sharing this context.
            return new Result(nativeCopy(getNativeContext()));
        }

        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public BigDecimal getParsedAmount() {
            // Delegates to PhotoPayUtils.parseAmount with the raw integer from getAmount; the
            // scale applied is decided there.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        public String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        public String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        public String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        public String getRecipientAccountNumber() {
            return recipientAccountNumberNativeGet(getNativeContext());
        }

        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        public String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        public String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        public String getPaymentCode() {
            return paymentCodeNativeGet(getNativeContext());
        }

        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        public String getMerchantCodeCategory() {
            return merchantCodeCategoryNativeGet(getNativeContext());
        }

        public String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        public String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        public String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }


        public String getMerchantReference() {
            return merchantReferenceNativeGet(getNativeContext());
        }

        public String getIdentificationCode() {
            return identificationCodeNativeGet(getNativeContext());
        }

        public String getOneTimePaymentCode() {
            return oneTimePaymentCodeNativeGet(getNativeContext());
        }

        public String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        public boolean isUncertain() {
            return uncertainNativeGet(getNativeContext());
        }
    }


    /**
     * Constructs Serbia QR Code Payment Recognizer.
     */
    public SerbiaQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    private SerbiaQrCodePaymentRecognizer(long nativeContext) {
        // The Result wraps the result context that Entity extracts from the new recognizer's
        // native context, so the native recognizer must exist before its result can be wrapped.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected void deserialize(byte[] bytes) {
    }

    @Override
    protected byte[] serialize() {
        // Returns null, and deserialize ignores its bytes, so this class writes and reads no
        // recognizer-level data of its own.
        return null;
    }


    @Override
    public SerbiaQrCodePaymentRecognizer clone() {
        // Builds a new native recognizer instead of copying this one, so nothing from this
        // recognizer's native state, including its result, is carried over by this call.
        return new SerbiaQrCodePaymentRecognizer(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(SerbiaQrCodePaymentRecognizer other) {
        // Skips consuming from itself; otherwise, for a.consumeResultFrom(b), the native side gets
        // a's recognizer context and b's result context.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }
}
