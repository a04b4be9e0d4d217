package com.microblink.entities.recognizers.photopay.czechia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 * Recognizer for Czechia QR code.
 * </p>
 *
 * <p>
 * Result class: {@link Result}
 * </p>
 */
public final class CzechiaQrCodeRecognizer
        extends Recognizer<CzechiaQrCodeRecognizer, CzechiaQrCodeRecognizer.Result> {

    /**
     * <p>
     * Default constructor.
     * </p>
     */
    public CzechiaQrCodeRecognizer() {
        // The native recognizer is allocated first, and the private constructor then looks up its
        // result context from it.
        this(nativeConstruct());
    }

    /**
     * Return whether slower, more thorough scan is performed or not.
     * @return whether to perform slower, more thorough scan or not
     */
    public boolean isSlowerThoroughScan() {
        // The flag is read from native state on each call rather than cached in Java.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Set whether to do slower, more thorough scan or not.
     * @param slowerThoroughScan whether to try to perform slower, more
     *        thorough recognition or not.
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    @Override
    public CzechiaQrCodeRecognizer clone() {
        // The copy gets its own native context from nativeCopy. Its Result is bound to the copy's
        // result context, not to this instance's.
        return new CzechiaQrCodeRecognizer(nativeCopy(getNativeContext()));
    }


    private CzechiaQrCodeRecognizer(long nativeContext) {
        // The Result is bound to the result context looked up from this recognizer's native
        // context, not to a separately constructed one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * This class represents result of {@link CzechiaQrCodeRecognizer}.
     */
    public static final class Result
            extends com.microblink.entities.recognizers.Recognizer.Result<Result> {

        /**
         * Get amount from result.
         */
        public int getAmount() {
            // This is the raw integer amount as held natively. getParsedAmount gives the decimal
            // value.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Get the available bank accounts in list.
         *
         * @return {@link List} of bank accounts that can be used to pay to the given recipient
         */
        public List<IbanBicAccount> getAvailableAccounts() {
            // The list is rebuilt from the native string table on every call, so keep the returned
            // list if one consistent snapshot is needed.
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(getNativeContext()));
        }

        /**
         * Get the preferred bank account for this result, chosen from {@link #getAvailableAccounts()}.
         *
         * @return bank account that is considered to be preferred by the recipient
         */
        public IbanBicAccount getAccount() {
            // This goes through getAvailableAccounts, so each call rebuilds the account list
            // before the default is picked.
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }


        /**
         * Get parsed numeric amount contained within result.
         *
         * @return {@link BigDecimal} value representing parsed amount.
         */
        public BigDecimal getParsedAmount() {
            // The value is derived from getAmount, so both always reflect the same native field.
            return PhotoPayUtils.parseAmount(getAmount());
        }


        /**
         * Get constant symbol (KS) associated with the payment.
         *
         * @return constant symbol string
         */
        public String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        /**
         * Get type of QR code content.
         */
        public String getPaymentType() {
            return paymentTypeNativeGet(getNativeContext());
        }

        /**
         * Get recipient name
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Get reference of the recipient
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Get version of the form of QR code content
         */
        public String getFormVersion() {
            return formVersionNativeGet(getNativeContext());
        }

        /**
         * Get payment description of the QR code content
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Get specific symbol (SS) of the QR code content
         */
        public String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        /**
         * Get variable symbol (VS) of the QR code content
         */
        public String getVariableSymbol() {
            return variableSymbolNativeGet(getNativeContext());
        }

        /**
         * Get due date field of QR code content
         */
        public DateResult getDueDate() {
            return dueDateNativeGet(getNativeContext());
        }

        /**
         * Get currency of the QR code content
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // This is a fixed label and includes no field values of the result.
            return "Czech QR code";
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * These natives shadow the recognizer's natives of the same name. Unqualified
         * nativeConstruct and nativeCopy inside Result (clone, CREATOR) therefore bind to these.
         * Removing them would silently rebind those calls to the recognizer's versions.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long context);

        private static native int amountNativeGet(long nativeContext);
        private static native String[][] availableAccountsNativeGet(long nativeContext);
        private static native String constantSymbolNativeGet(long nativeContext);
        private static native String paymentTypeNativeGet(long nativeContext);
        private static native String formVersionNativeGet(long nativeContext);
        private static native String recipientNameNativeGet(long nativeContext);
        private static native String referenceNativeGet(long nativeContext);
        private static native String paymentDescriptionNativeGet(long nativeContext);
        private static native String specificSymbolNativeGet(long nativeContext);
        private static native String variableSymbolNativeGet(long nativeContext);
        private static native DateResult dueDateNativeGet(long nativeContext);
        private static native String currencyNativeGet(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // This resolves to Result's own nativeCopy, so the copy wraps a separate native
            // result.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel parcel) {
                // No recognizer owns a result being unparcelled, so a standalone native result is
                // constructed first and then filled by readFromParcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };
    }

    private CzechiaQrCodeRecognizer(long nativeContext, Parcel parcel) {
        // The result is bound the same way as in the main constructor. The parcel is passed on to
        // the superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void consumeResultFrom(CzechiaQrCodeRecognizer czechiaQrCodeRecognizer) {
        // no need to consume result if this == czechiaQrCodeRecognizer
        if (this != czechiaQrCodeRecognizer) {
            nativeConsumeResult(getNativeContext(), czechiaQrCodeRecognizer.getResult().getNativeContext());
        }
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
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    public static final Parcelable.Creator<CzechiaQrCodeRecognizer> CREATOR = new Parcelable.Creator<CzechiaQrCodeRecognizer>() {

        @Override
        public CzechiaQrCodeRecognizer createFromParcel(Parcel parcel) {
            // The native recognizer is constructed before the parcel constructor runs, so a native
            // context already exists when the superclass receives the parcel.
            return new CzechiaQrCodeRecognizer(nativeConstruct(), parcel);
        }

        @Override
        public CzechiaQrCodeRecognizer[] newArray(int i) {
            return new CzechiaQrCodeRecognizer[i];
        }
    };

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    private static native long nativeCopy(long context);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);


    private static native boolean slowerThoroughScanNativeGet(long nativeContext);
    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    static {
        // The native library is loaded at class initialisation, before any static native method of
        // this class can run.
        NativeLibrary.load();
    }
}
