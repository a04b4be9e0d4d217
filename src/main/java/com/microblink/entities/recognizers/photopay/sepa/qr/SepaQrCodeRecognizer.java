package com.microblink.entities.recognizers.photopay.sepa.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.sepa.qr.SepaQRRecognitionResult;
import com.microblink.recognizers.photopay.sepa.qr.SepaQRRecognizerSettings;

import java.math.BigDecimal;

/**
 * Wraps the legacy SEPA QR recognizer settings and result behind the entity recognizer API.
 */
public class SepaQrCodeRecognizer
    extends BaseLegacyRecognizerWrapper<SepaQRRecognizerSettings, SepaQrCodeRecognizer.Result> {

    /**
     * Unmarshalling reads the settings first and then builds the native recognizer from them.
     */
    public static final Creator<SepaQrCodeRecognizer> CREATOR = new RecognizerCreator();

    /**
     * @return whether slow-thorough scan mode is enabled
     */
    public boolean isSlowThoroughScan() { return settings.isSlowThoroughScan(); }

    /**
     * Should slow-thorough scan mode be enabled
     * @param slowThoroughScan new value (true for enabled and false for disabled)
     */
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        // This writes straight into the settings object, which is shared with the native
        // recognizer built from its native context.
        settings.setSlowThoroughScan(slowThoroughScan);
    }

    public SepaQrCodeRecognizer() {
        // Starts from freshly created default settings.
        this(new SepaQRRecognizerSettings());
    }

    @Override
    public SepaQrCodeRecognizer clone() {
        // The settings are cloned first, and the new native recognizer is built from the copy's
        // native context rather than this one's.
        SepaQRRecognizerSettings copiedSettings = settings.clone();
        long nativeContext = nativeConstruct(copiedSettings.getNativeContext());
        return new SepaQrCodeRecognizer(copiedSettings, nativeContext);
    }

    private SepaQrCodeRecognizer(SepaQRRecognizerSettings settings) {
        // The settings must already hold a valid native context, because the native recognizer is
        // built from it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SepaQrCodeRecognizer(SepaQRRecognizerSettings settings, long seNativeCtx) {
        // The Result is bound to the result context of this native recognizer, so it shows what
        // this recognizer recognized.
        super(settings, new Result(Entity.nativeGetNativeResultContext(seNativeCtx)), seNativeCtx);
    }

    private SepaQrCodeRecognizer(Parcel parcel, SepaQRRecognizerSettings settings, long nativeContext) {
        // The settings were read earlier by the creator, and the super constructor reads the rest
        // of the recognizer state from the parcel.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final class RecognizerCreator implements Creator<SepaQrCodeRecognizer> {

        @Override
        public final SepaQrCodeRecognizer createFromParcel(Parcel parcel) {
            // Reads the settings before the rest, matching their position at the front of the
            // parcel and giving nativeConstruct the context it needs.
            SepaQRRecognizerSettings settings = parcel.readParcelable(SepaQRRecognizerSettings.class.getClassLoader());
            long nativeContext = nativeConstruct(settings.getNativeContext());
            return new SepaQrCodeRecognizer(parcel, settings, nativeContext);
        }

        @Override
        public final SepaQrCodeRecognizer[] newArray(int size) {
            return new SepaQrCodeRecognizer[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SepaQRRecognitionResult> {

        /**
         * Returns the amount of the payment.
         * @return the amount of money to be paid
         */
        public final int getAmount() {
            // Gives 0 when there is no legacy result, so an absent result cannot be told apart
            // from a zero amount.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0 ;
        }

        /**
         * Returns the bank identifier code (BIC).
         * @return the BIC
         */
        public final String getBIC() {
            // All string getters give null when no legacy result is present.
            return getLegacyResult() != null ? getLegacyResult().getBIC() : null ;
        }

        /**
         * Returns information from beneficiary to originator, if present
         *
         * @return information from beneficiary to originator
         */
        public final String getBeneficiaryToOriginatorInformation() {
            return getLegacyResult() != null ? getLegacyResult().getBeneficiaryToOriginatorInformation() : null ;
        }

        /**
         * Returns the currency of the payment.
         * @return the currency of the payment.
         */
        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null ;
        }

        /**
         * Returns the international bank account number.
         * @return international bank account number (IBAN).
         */
        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null ;
        }

        /**
         * Returns optional data that is present in the barcode.
         * @return optional data that is present in the barcode.
         */
        public final String getOptionalData() {
            return getLegacyResult() != null ? getLegacyResult().getOptionalData() : null ;
        }

        /**
         * Returns the amount field parsed as BigDecimal.
         * @return parsed amount
         */
        public final BigDecimal getParsedAmount() {
            // Null when there is no legacy result; otherwise delegated to the legacy result.
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        /**
         * Returns full description of the payment
         * @return description of the payment
         */
        public final String getPaymentDescription() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescription() : null ;
        }

        /**
         * Returns purpose code of the payment.
         *
         * @return purpose code of the payment
         */
        public final String getPurposeCode() {
            return getLegacyResult() != null ? getLegacyResult().getPurposeCode() : null ;
        }

        /**
         * Returns the name of the recipient that is present in the barcode.
         * @return the name of the recipient that is present in the barcode.
         */
        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null ;

        }

        /**
         * Returns reference information for the payment.
         * @return reference information for the payment
         */
        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null ;
        }


        /** Construct new Result object for the given native context */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /** Restores a result from a parcel */
        private Result(Parcel p) {
            // Starts with native context -1, and readFromParcel then restores the state.
            super(-1);
            readFromParcel(p);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The new Result owns a native copy of this result's context.
            long nativeContext = nativeCopy(getNativeContext());
            return new Result(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    private static final class ResultCreator implements Creator<SepaQrCodeRecognizer.Result> {
        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    static {
        // Makes sure the native library is loaded before any native method of this class is
        // called.
        NativeLibrary.load();
    }
}
