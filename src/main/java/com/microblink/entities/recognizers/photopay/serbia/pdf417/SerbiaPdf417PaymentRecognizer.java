package com.microblink.entities.recognizers.photopay.serbia.pdf417;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.recognition.NativeLibrary;

import java.math.BigDecimal;

/**
 * Recognizer that extracts payment information from Serbian PDF417 payment barcodes.
 *
 * Although this recognizer does not have settings instance, it has internal
 * boolean that can be set to enable uncertain decoding.
 */
public final class SerbiaPdf417PaymentRecognizer
        extends Recognizer<SerbiaPdf417PaymentRecognizer, SerbiaPdf417PaymentRecognizer.Result> {

    /**
     * @return whether uncertain decoding is enabled
     */
    public final boolean isUncertainDecoding() {
        // The flag lives in the native recognizer state, not in a Java settings field, so it is
        // read from the native context on every call.
        return uncertainDecodingNativeGet(getNativeContext());
    }

    /**
     * Should we enable uncertain decoding.
     *
     * @param uncertainDecoding new value of uncertain decoding check
     */
    public final void setUncertainDecoding(boolean uncertainDecoding) {
        // Writes into the native recognizer directly, and no Java-side copy of the flag is kept.
        uncertainDecodingNativeSet(getNativeContext(), uncertainDecoding);
    }


    /**
     * Each unmarshalled recognizer gets a freshly constructed native recognizer, and its state is
     * then restored from the parcel into that context.
     */
    public static final Parcelable.Creator<SerbiaPdf417PaymentRecognizer> CREATOR = new Parcelable.Creator<SerbiaPdf417PaymentRecognizer>() {
        @Override
        public final SerbiaPdf417PaymentRecognizer createFromParcel(Parcel source) {
            // The native context must exist before the super constructor restores the parceled
            // state into it.
            return new SerbiaPdf417PaymentRecognizer(source, nativeConstruct());
        }

        @Override
        public final SerbiaPdf417PaymentRecognizer[] newArray(int size) {
            return new SerbiaPdf417PaymentRecognizer[size];
        }
    };

    /**
     * Create new SerbiaPdf417PaymentRecognizer.
     * Result of this recognizer will be {@link Result}
     */
    public SerbiaPdf417PaymentRecognizer (){
        // The recognizer has no settings object, so construction needs only a new native context.
        this(nativeConstruct());
    }



    private SerbiaPdf417PaymentRecognizer(long nativeCtx) {
        // The Result wraps the result context owned by this native recognizer, not a separate
        // copy.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    private SerbiaPdf417PaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }


    @Override
    public final SerbiaPdf417PaymentRecognizer clone() {
        // Unlike the settings-based recognizers, the clone copies the whole native recognizer, and
        // the Result is then bound to the copy's own result context.
        return new SerbiaPdf417PaymentRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(SerbiaPdf417PaymentRecognizer other) {
        // copy result
        if (this != other) {
            // Consuming from itself is skipped, and otherwise other's native result is passed
            // together with this recognizer's native context.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected final byte[] serialize() {
        // The serialized bytes come entirely from the native recognizer state.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] state) {
        // Deserializes into the existing native context, so that context must have been
        // constructed before this runs.
        nativeDeserialize(getNativeContext(), state);
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the context passed in, which the caller supplies rather than this reading its own.
        nativeDestruct(nativeContext);
    }



    public static final class Result extends Recognizer.Result<SerbiaPdf417PaymentRecognizer.Result> {

        /**
         * The amount to be paid
         * @return amount
         */
        public final int getAmount() {
            // The amount is the raw integer from the native result, and getParsedAmount converts
            // it.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns the amount field parsed as BigDecimal.
         * @return parsed amount
         */
        public final BigDecimal getParsedAmount() {
            // Recomputed from getAmount on every call, and no parsed value is cached.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Currency of the payment.
         * @return currency
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Name of the Payer.
         * @return payer name
         */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Address of the Payer.
         * @return payer address
         */
        public final String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Detailed address of the Payer.
         * @return payer detailed address
         */
        public final String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Account from which the payment is made.
         * @return payer account number
         */
        public final String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Name of the Recipient.
         * @return recipient name
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Address of the Recipient.
         * @return recipient address
         */
        public final String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /**
         * Detailed address of the Recipient.
         * @return detailed address of the recipient.
         */
        public final String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Account to which the payment is made.
         * @return recipient account number
         */
        public final String getRecipientAccountNumber() {
            return recipientAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Payment code
         * @return payment code
         */
        public final String getPaymentCode() {
            return paymentCodeNativeGet(getNativeContext());
        }

        /**
         * Reference string
         * @return reference string
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Payment model of the reference
         * @return payment model
         */
        public final String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /**
         * Purpose code of the payment
         * @return purpose code
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Description of the payment
         * @return description of the payment
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * One-Time Payment Code.
         * @return one time payment code
         */
        public final String getOneTimePaymentCode() {
            return oneTimePaymentCodeNativeGet(getNativeContext());
        }

        /**
         * Optional details of the payment.
         * @return optional details
         */
        public final String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Identification code
         * @return identification code
         */
        public final String getIdentificationCode() {
            return identificationCodeNativeGet(getNativeContext());
        }

        /**
         * Merchant reference
         * @return merchant reference
         */
        public final String getMerchantReference() {
            return merchantReferenceNativeGet(getNativeContext());
        }

        /**
         * Merchant code category
         * @return merchant code category
         */
        public final String getMerchantCodeCategory() {
            return merchantCodeCategoryNativeGet(getNativeContext());
        }


        /**
         * Raw barcode data, it contains the document info in raw form.
         * @return raw barcode data
         */
        public final String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /**
         * Has the document been recognized as uncertain.
         * @return uncertain
         */
        public final boolean isUncertain() {
            // Reports whether this result was decoded as uncertain.
            return uncertainNativeGet(getNativeContext());
        }


        /** Construct new Result object for the given native context */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final SerbiaPdf417PaymentRecognizer.Result clone() {
            // The clone owns a native copy of this result's context.
            return new SerbiaPdf417PaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] state) {
            // Writes the bytes into the existing native result context, which must already be
            // constructed.
            nativeDeserialize(getNativeContext(), state);
        }

        @Override
        public final String toString() {
            // A fixed label is returned whatever the result holds.
            return "Serbia pdf417 payment recognizer";
        }

        public static final Creator<SerbiaPdf417PaymentRecognizer.Result> CREATOR = new Creator<SerbiaPdf417PaymentRecognizer.Result>() {
            @Override
            public final SerbiaPdf417PaymentRecognizer.Result createFromParcel(Parcel source) {
                // A real native result is constructed before readFromParcel, because deserialize
                // deserializes into getNativeContext().
                final SerbiaPdf417PaymentRecognizer.Result result = new SerbiaPdf417PaymentRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public final SerbiaPdf417PaymentRecognizer.Result[] newArray(int size) {
                return new SerbiaPdf417PaymentRecognizer.Result[size];
            }
        };

        /**
         * These natives work on result contexts and are separate from the recognizer natives of
         * the same name below.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native int amountNativeGet(long nativeContext);
        private static native String paymentCodeNativeGet(long nativeContext);
        private static native String identificationCodeNativeGet(long nativeContext);
        private static native String currencyNativeGet(long nativeContext);
        private static native String payerNameNativeGet(long nativeContext);
        private static native String payerAddressNativeGet(long nativeContext);
        private static native String payerDetailedAddressNativeGet(long nativeContext);
        private static native String payerAccountNumberNativeGet(long nativeContext);
        private static native String recipientNameNativeGet(long nativeContext);
        private static native String recipientAddressNativeGet(long nativeContext);
        private static native String recipientDetailedAddressNativeGet(long nativeContext);
        private static native String recipientAccountNumberNativeGet(long nativeContext);
        private static native String referenceNativeGet(long nativeContext);
        private static native String referenceModelNativeGet(long nativeContext);
        private static native String paymentDescriptionNativeGet(long nativeContext);
        private static native String purposeCodeNativeGet(long nativeContext);
        private static native String oneTimePaymentCodeNativeGet(long nativeContext);
        private static native String optionalDataNativeGet(long nativeContext);
        private static native String merchantReferenceNativeGet(long nativeContext);
        private static native String merchantCodeCategoryNativeGet(long nativeContext);
        private static native String rawBarcodeDataNativeGet(long nativeContext);
        private static native boolean uncertainNativeGet(long nativeContext);


    }

    /**
     * These natives work on recognizer contexts, while the Result class declares its own set.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    /**
     * The first argument is this recognizer's context, and the second is the other recognizer's
     * result context.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeCtx);

    private static native boolean uncertainDecodingNativeGet(long nativeContext);

    private static native void uncertainDecodingNativeSet(long nativeContext, boolean uncertainDecoding);

    static {
        // Loads the native library on first use of the class, before any native method can be
        // called.
        NativeLibrary.load();
    }
}
