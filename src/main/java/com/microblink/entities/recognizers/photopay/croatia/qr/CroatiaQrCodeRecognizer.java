package com.microblink.entities.recognizers.photopay.croatia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;
import com.microblink.recognizers.photopay.croatia.qr.CroatianQRCodeRecognitionResult;
import com.microblink.recognizers.photopay.croatia.qr.CroatianQRCodeRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for the Croatia qr code.
 */
public class CroatiaQrCodeRecognizer extends BaseLegacyRecognizerWrapper<CroatianQRCodeRecognizerSettings, CroatiaQrCodeRecognizer.Result> {
    /**
     * Parcelable creator
     */
    public static final Creator<CroatiaQrCodeRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Recognizer.Result of the {@link CroatiaQrCodeRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CroatianQRCodeRecognitionResult> {

        /**
         * Returns the account number
         *
         * @return account number read from the barcode
         */
        public final String getAccountNumber() {
            // Every getter here follows one rule: with no legacy result attached, it returns null
            // rather than reading through, so callers must null-check each field.
            if (getLegacyResult() != null)
                return getLegacyResult().getAccountNumber();
            return null;
        }

        /**
         * Returns payment amount
         *
         * @return payment amount defined by the barcode
         */
        public final int getAmount() {
            // With no legacy result this returns 0, which looks the same as a read amount of zero;
            // getSlipID returning null tells the two cases apart.
            if (getLegacyResult() != null)
                return getLegacyResult().getAmount();
            return 0;
        }

        /**
         * Returns bank code of the recipient's bank
         *
         * @return Bank code on the barcode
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
         * Due date for the slip
         *
         * @return Due date.
         */
        public final String getDueDate() {
            if (getLegacyResult() != null)
                return getLegacyResult().getDueDate();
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
         * Optional data related to the payment
         *
         * @return Optional data read from the barcode.
         */
        public final String getOptionalData() {
            if (getLegacyResult() != null)
                return getLegacyResult().getOptionalData();
            return null;
        }

        /**
         * Returns parsed payment amount
         *
         * @return Payment amount defined by the barcode as a BigDecimal
         */
        public final BigDecimal getParsedAmount() {
            // This returns null when no legacy result is attached, unlike getAmount, which falls
            // back to 0.
            if (getLegacyResult() != null)
                return getLegacyResult().getParsedAmount();
            return null;
        }

        /**
         * Payer account number
         *
         * @return Payer account number read from the barcode.
         */
        public final String getPayerAccountNumber() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerAccountNumber();
            return null;
        }

        /**
         * Payer address
         *
         * @return Payer address.
         */
        public final String getPayerAddress() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerAddress();
            return null;
        }

        /**
         * Bank code of the payer's bank
         *
         * @return Bank code of the payer's bank read from the barcode.
         */
        public final String getPayerBankCode() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerBankCode();
            return null;
        }

        /**
         * Detailed payer address
         *
         * @return Detailed payer address.
         */
        public final String getPayerDetailedAddress() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerDetailedAddress();
            return null;
        }

        /**
         * Payer IBAN
         *
         * @return Payer IBAN read from the barcode.
         */
        public final String getPayerIBAN() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerIBAN();
            return null;
        }

        /**
         * Payer name
         *
         * @return Payer name read from the barcode.
         */
        public final String getPayerName() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerName();
            return null;
        }

        /**
         * Payer reference model
         *
         * @return Payer reference model.
         */
        public final String getPayerReferenceModel() {
            if (getLegacyResult() != null)
                return getLegacyResult().getPayerReferenceModel();
            return null;
        }

        /**
         * Payer reference number
         *
         * @return Payer reference number.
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
         * Recipient address
         *
         * @return Recipient address.
         */
        public final String getRecipientAddress() {
            if (getLegacyResult() != null)
                return getLegacyResult().getRecipientAddress();
            return null;
        }

        /**
         * Detailed recipient address
         *
         * @return Detailed recipient address.
         */
        public final String getRecipientDetailedAddress() {
            if (getLegacyResult() != null)
                return getLegacyResult().getRecipientDetailedAddress();
            return null;
        }

        /**
         * Recipient name
         *
         * @return Recipient name read from the barcode.
         */
        public final String getRecipientName() {
            if (getLegacyResult() != null)
                return getLegacyResult().getRecipientName();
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
            // This is null exactly when no legacy result is attached, since it uses the same check
            // as every other getter.
            if (getLegacyResult() != null)
                return getLegacyResult().getSlipID();
            return null;
        }

        /**
         * This wraps an existing native result context, as handed over by the recognizer
         * constructors or by clone.
         */
        protected Result(long resultContext) {
            super(resultContext);
        }

        /**
         * This is reached only from ResultCreator when unparcelling.
         */
        private Result(Parcel p) {
            // No native context exists yet, so -1 goes to the base class and readFromParcel then
            // restores the state from the parcel.
            super(-1);
            readFromParcel(p);
        }

        /**
         * The copy is built on a new context from nativeCopy, so it is not a second wrapper around
         * this result's context.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            long resultCopyContext = nativeCopy(getNativeContext());
            return new CroatiaQrCodeRecognizer.Result(resultCopyContext);
        }

        /**
         * Android looks up a public static field named CREATOR to unparcel this type.
         */
        public static final Creator<Result> CREATOR = new ResultCreator();
    }

    /**
     * Returns whether to perform slow, but more accurate scan
     *
     * @return Whether to perform slow, but more accurate scan.
     */
    @SuppressWarnings("unused")
    public boolean isSlowThoroughScan() {
        // This reads through to the settings object given at construction; this class keeps no
        // copy of the flag.
        return settings.isSlowThoroughScan();
    }

    /**
     * Whether to perform slow, but more accurate scan.
     *
     * @param enabled
     *         Whether to perform slow, but more accurate scan.
     */
    @SuppressWarnings("unused")
    public void setSlowThoroughScan(boolean enabled) {
        // This changes only this recognizer's settings object, because clone() builds new
        // recognizers from a settings copy.
        settings.setSlowThoroughScan(enabled);
    }

    /**
     * Sets whether data sanitization is used
     *
     * @param sanitize
     *         Whether to use data sanitization.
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
     * Creates a new Croatia Qr code recognizer
     */
    public CroatiaQrCodeRecognizer() {
        // This starts from default settings; the native recognizer is built from them in the
        // chained constructor.
        this(new CroatianQRCodeRecognizerSettings());
    }

    /**
     * Creates a Croatia Qr code recognizer with the given settings.
     *
     * @param settings
     *            Settings for Croatia Qr code recognizer.
     */
    private CroatiaQrCodeRecognizer(CroatianQRCodeRecognizerSettings settings) {
        // The native recognizer must exist before the base constructor runs, because that
        // constructor needs its context and the result wrapper built from it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Clones the recognizer with a copy of its settings.
     *
     * @return Clone of the current recognizer.
     */
    @Override
    public CroatiaQrCodeRecognizer clone() {
        // The settings are cloned first, so the new native recognizer is built from the copy and
        // later changes to either recognizer's settings stay apart.
        CroatianQRCodeRecognizerSettings settingsCopy = settings.clone();
        return new CroatiaQrCodeRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }
    
    private CroatiaQrCodeRecognizer(CroatianQRCodeRecognizerSettings settings, long nativeContext) {
        // The result wrapper is bound to the result context taken from this recognizer's own
        // native context, not to any other recognizer's.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private CroatiaQrCodeRecognizer(Parcel in, CroatianQRCodeRecognizerSettings settings, long nativeContext) {
        // Unlike the other constructor, this passes the parcel on, so the base class reads the
        // rest of the parcelled state.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * This is private; outside code reaches it only through Result.CREATOR.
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

    /**
     * Android uses this through the outer CREATOR field to rebuild recognizers from a parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<CroatiaQrCodeRecognizer> {
        @Override
        public final CroatiaQrCodeRecognizer createFromParcel(Parcel source) {
            // The settings are read before anything else, so they must be the first entry in the
            // parcel; the base constructor reads what follows.
            CroatianQRCodeRecognizerSettings settings = source.readParcelable(CroatianQRCodeRecognizerSettings.class.getClassLoader());
            // A new native recognizer is built from the restored settings before the rest of the
            // parcel is read.
            return new CroatiaQrCodeRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final CroatiaQrCodeRecognizer[] newArray(int size) {
            return new CroatiaQrCodeRecognizer[size];
        }
    }

    static {
        // This loads the native library at class initialization, before any native call such as
        // nativeConstruct can run.
        NativeLibrary.load();
    }
}
