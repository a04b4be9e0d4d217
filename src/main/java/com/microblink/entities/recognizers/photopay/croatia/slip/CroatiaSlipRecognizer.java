package com.microblink.entities.recognizers.photopay.croatia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;
import com.microblink.recognizers.photopay.croatia.slip.CroatianSlipRecognitionResult;
import com.microblink.recognizers.photopay.croatia.slip.CroatianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Croatia slip.
 */
public class CroatiaSlipRecognizer extends BaseLegacyRecognizerWrapper<CroatianSlipRecognizerSettings, CroatiaSlipRecognizer.Result> {
    /**
     * Parcelable creator
     */
    public static final Creator<CroatiaSlipRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Recognizer.Result of the {@link CroatiaSlipRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CroatianSlipRecognitionResult> {

        /**
         * Returns the account number
         *
         * @return account number read from the slip
         */
        public final String getAccountNumber() {
            // Each getter returns null when no legacy result is attached, so callers must check
            // every field for null.
            if (getLegacyResult() != null)
                return getLegacyResult().getAccountNumber();
            return null;
        }

        /**
         * Returns payment amount
         *
         * @return payment amount defined by the slip
         */
        public final int getAmount() {
            // This falls back to 0 with no legacy result, just like a read zero amount; a null
            // getSlipID marks the missing-result case.
            if (getLegacyResult() != null)
                return getLegacyResult().getAmount();
            return 0;
        }

        /**
         * Returns bank code of the recipient's bank
         *
         * @return Bank code on the slip
         */
        public final String getBankCode() {
            if (getLegacyResult() != null)
                return getLegacyResult().getBankCode();
            return null;
        }

        /**
         * Returns currency of the payment
         *
         * @return currency of the payment
         */
        public final String getCurrency() {
            if (getLegacyResult() != null)
                return getLegacyResult().getCurrency();
            return null;
        }

        /**
         * Returns the recipient's IBAN
         *
         * @return IBAN of the recipient
         */
        public final String getIBAN() {
            if (getLegacyResult() != null)
                return getLegacyResult().getIBAN();
            return null;
        }

        /**
         * Returns parsed payment amount
         *
         * @return Payment amount defined by the slip as a BigDecimal
         */
        public final BigDecimal getParsedAmount() {
            // Unlike getAmount, this gives null, not 0, when no legacy result is attached.
            if (getLegacyResult() != null)
                return getLegacyResult().getParsedAmount();
            return null;
        }

        /**
         * Payer account number
         *
         * @return Payer account number read from the slip
         */
        public final String getPayerAccountNumber() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerAccountNumber();
            return null;
        }

        /**
         * Bank code of the payer's bank
         *
         * @return Bank code of the payer's bank read from the slip
         */
        public final String getPayerBankCode() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerBankCode();
            return null;
        }

        /**
         * Payer IBAN
         *
         * @return Payer IBAN read from the slip
         */
        public final String getPayerIBAN() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerIBAN();
            return null;
        }

        /**
         * Payer name
         *
         * @return Payer name read from the slip
         */
        public final String getPayerName() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerName();
            return null;
        }

        /**
         * Payer reference model
         *
         * @return Payer reference model
         */
        public final String getPayerReferenceModel() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerReferenceModel();
            return null;
        }

        /**
         * Payer reference number
         *
         * @return Payer reference number
         */
        public final String getPayerReferenceNumber() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerReferenceNumber();
            return null;
        }

        /**
         * Detailed information about payment
         *
         * @return Payment description.
         */
        public final String getPaymentDescription() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPaymentDescription();
            return null;
        }

        /**
         * Payment description code
         *
         * @return Payment description code.
         */
        public final String getPaymentDescriptionCode() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPaymentDescriptionCode();
            return null;
        }

        /**
         * Purpose code value
         *
         * @return Purpose code.
         */
        public final String getPurposeCode() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPurposeCode();
            return null;
        }

        /**
         * Recipient reference model
         *
         * @return Recipient reference model
         */
        public final String getReferenceModel() {
            if (getLegacyResult() != null)
                return getLegacyResult().getReferenceModel();
            return null;
        }

        /**
         * Recipient reference number
         *
         * @return Recipient reference number
         */
        public final String getReferenceNumber() {
            if (getLegacyResult() != null)
                return getLegacyResult().getReferenceNumber();
            return null;
        }

        /**
         * Returns the {@link CroatianSlipId} describing the slip type
         *
         * @return Slip type
         */
        public final CroatianSlipId getSlipID() {
            if (getLegacyResult() != null)
                return getLegacyResult().getSlipID();
            return null;
        }

        /**
         * This wraps a native result context supplied by a recognizer constructor or by clone.
         */
        protected Result(long resultContext) {
            super(resultContext);
        }

        /**
         * Only ResultCreator calls this, when rebuilding a result from a parcel.
         */
        private Result(Parcel p) {
            // -1 stands in until readFromParcel restores the parcelled state into this result.
            super(-1);
            readFromParcel(p);
        }

        /**
         * The clone wraps its own context from nativeCopy instead of sharing this result's
         * context.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            long resultCopyContext = nativeCopy(getNativeContext());
            return new CroatiaSlipRecognizer.Result(resultCopyContext);
        }

        /**
         * Unparcelling needs this public static CREATOR field, which Android finds by name.
         */
        public static final Creator<Result> CREATOR = new ResultCreator();
    }

    /**
     * Returns whether to read payer name
     *
     * @return Whether to read payer name.
     */
    @SuppressWarnings("unused")
    public boolean shouldReadPayerName() {
        return settings.shouldReadPayerName();
    }

    /**
     * Whether to read payer name
     *
     * @param readPayerName
     *            Whether to read payer name.
     */
    @SuppressWarnings("unused")
    public void setReadPayerName(boolean readPayerName) {
        // This writes through to the settings object this recognizer holds; recognizers from
        // clone() hold a separate copy.
        settings.setReadPayerName(readPayerName);
    }

    /**
     * Returns whether to read payment description
     *
     * @return Whether to read payment description.
     */
    @SuppressWarnings("unused")
    public boolean shouldReadPaymentDescription() {
        return settings.shouldReadPaymentDescription();
    }

    /**
     * Whether to read payment description
     *
     * @param readPaymentDescription
     *            Whether to read payment description.
     */
    @SuppressWarnings("unused")
    public void setReadPaymentDescription(boolean readPaymentDescription) {
        settings.setReadPaymentDescription(readPaymentDescription);
    }

    /**
     * Sets whether data sanitization is used
     *
     * @param sanitize
     *            Whether to use data sanitization.
     */
    @SuppressWarnings("unused")
    public void setUseDataSanitization(boolean sanitize) {
        settings.setUseDataSanitization(sanitize);
    }

    /**
     * Returns whether data sanitization is used
     *
     * @return Whether to use data sanitization.
     */
    @SuppressWarnings("unused")
    public boolean shouldUseDataSanitization() {
        return settings.shouldUseDataSanitization();
    }

    /**
     * Creates a new Croatia slip recognizer
     */
    public CroatiaSlipRecognizer() {
        // This uses default settings; the chained constructor builds the native recognizer from
        // them.
        this(new CroatianSlipRecognizerSettings());
    }

    /**
     * Creates a Croatia Slip recognizer with the given settings.
     *
     * @param settings
     *            Settings for Croatia Slip recognizer.
     */
    private CroatiaSlipRecognizer(CroatianSlipRecognizerSettings settings) {
        // nativeConstruct runs first because its context is an argument both to the base
        // constructor and to the Result built from it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Clones the recognizer with a copy of its settings.
     *
     * @return Clone of the current recognizer.
     */
    @Override
    public CroatiaSlipRecognizer clone() {
        // The settings copy is made before nativeConstruct so that the clone's native recognizer
        // is tied to the copy and not to this recognizer's settings.
        CroatianSlipRecognizerSettings settingsCopy = settings.clone();
        return new CroatiaSlipRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }
    
    private CroatiaSlipRecognizer(CroatianSlipRecognizerSettings settings, long nativeContext) {
        // The Result wraps the result context obtained from this same native context.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }
    
    private CroatiaSlipRecognizer(Parcel in, CroatianSlipRecognizerSettings settings, long nativeContext) {
        // The parcel is handed on so the base class can read the state that follows the settings.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * This is reachable only through Result.CREATOR.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        private ResultCreator() {
        }

        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<CroatiaSlipRecognizer> {
        @Override
        public final CroatiaSlipRecognizer createFromParcel(Parcel source) {
            // The settings come first in the parcel; the base constructor reads the remaining
            // entries in order.
            CroatianSlipRecognizerSettings settings = source.readParcelable(CroatianSlipRecognizerSettings.class.getClassLoader());
            // A new native recognizer is constructed from the unparcelled settings before the base
            // class reads the rest.
            return new CroatiaSlipRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final CroatiaSlipRecognizer[] newArray(int size) {
            return new CroatiaSlipRecognizer[size];
        }
    }

    static {
        // This runs once at class initialization so the native library is loaded before
        // nativeConstruct or any other native method is called.
        NativeLibrary.load();
    }
}
