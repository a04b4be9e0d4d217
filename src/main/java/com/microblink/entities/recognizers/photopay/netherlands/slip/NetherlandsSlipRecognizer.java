package com.microblink.entities.recognizers.photopay.netherlands.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.netherlands.slip.DutchSlipRecognitionResult;
import com.microblink.recognizers.photopay.netherlands.slip.DutchSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Dutch payment slips.
 */
public class NetherlandsSlipRecognizer
    extends BaseLegacyRecognizerWrapper<DutchSlipRecognizerSettings, NetherlandsSlipRecognizer.Result> {

    /**
     * Unmarshalling goes through RecognizerCreator, which reads the settings first and then builds
     * the native recognizer from them.
     */
    public static final Parcelable.Creator<NetherlandsSlipRecognizer> CREATOR = new RecognizerCreator();

    /**
     * @return start percentage of OCR line detection.
     */
    public float getOcrLineDetectionStartPercentage() {
        return settings.getOcrLineDetectionStartPercentage();
    }

    /**
     * Should recipient name be extracted or not?
     * @param extractRecipientName true to enable recipient name extraction
     */
    public void setExtractRecipientName(boolean extractRecipientName) {
        settings.setExtractRecipientName(extractRecipientName);
    }

    /**
     * Sets start percentage of OCR line detection.
     * @param ocrLineDetectionStartPercentage new value of OCR line detection
     * start percentage
     */
    public void setOcrLineDetectionStartPercentage(float ocrLineDetectionStartPercentage) {
        settings.setOcrLineDetectionStartPercentage(ocrLineDetectionStartPercentage);
    }

    /**
     * @return whether the name of the recipient is extracted or not
     */
    public boolean shouldExtractRecipientName() {
        return settings.shouldExtractRecipientName();
    }

    /**
     * Create new NetherlandsSlipRecognizer with default settings.
     */
    public NetherlandsSlipRecognizer() {
        this(new DutchSlipRecognizerSettings());
    }

    @Override
    public NetherlandsSlipRecognizer clone() {
        // The settings are cloned first, and the new native recognizer is built from the copy's
        // native context, not this one's, so the clone gets its own settings object.
        DutchSlipRecognizerSettings copiedSettings = settings.clone();
        // The result is a separate native recognizer, which the returned wrapper owns.
        long nativeContext = nativeConstruct(copiedSettings.getNativeContext());
        return new NetherlandsSlipRecognizer(copiedSettings, nativeContext);
    }

    /**
     * Create new NetherlandsSlipRecognizer with specified settings.
     * @param settings settings to be used for recognizer construction
     */
    private NetherlandsSlipRecognizer(DutchSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // already hold a valid one when this runs.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private NetherlandsSlipRecognizer(DutchSlipRecognizerSettings settings, long seNativeCtx) {
        // The Result wraps the result context that belongs to this native recognizer, so it reads
        // what this recognizer produced rather than its own copy.
        super(settings, new Result(Entity.nativeGetNativeResultContext(seNativeCtx)), seNativeCtx);
    }

    private NetherlandsSlipRecognizer(Parcel parcel, DutchSlipRecognizerSettings settings, long nativeContext) {
        // The settings were already read from the parcel by the creator, and the super constructor
        // reads the remaining recognizer state that follows them.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<DutchSlipRecognitionResult> {

        /**
         * @return the recognized account number
         */
        public final String getAccountNumber() {
            // Every getter of this Result falls back to null when no legacy result is present.
            return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;
        }

        /**
         * @return the recognized amount field
         */
        public final int getAmount() {
            // Returns 0 when no legacy result is present, which looks the same as a recognized
            // amount of zero.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        /**
         * @return the recognized currency field
         */
        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        /**
         * Returns international bank account number.
         * @return recognized IBAN field
         */
        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }


        /**
         * Returns amount field parsed as BigDecimal
         * @return parsed amount
         */
        public final BigDecimal getParsedAmount() {
            // Null when no legacy result is present; otherwise the value comes from the legacy
            // result.
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        /**
         * @return name of recipient.
         */
        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        /**
         * @return the recognized reference number
         */
        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        /** Construct new Result object for the given native context */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /** Restores a result from a parcel */
        private Result(Parcel p) {
            // Starts with native context -1 and relies on readFromParcel to fill in the state.
            super(-1);
            readFromParcel(p);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps a native copy of this result's context, not the shared one.
            long nativeContext = nativeCopy(getNativeContext());
            return new Result(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    private static final class ResultCreator implements Creator<NetherlandsSlipRecognizer.Result> {
        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    /** Recognizer creator. */
    public static final class RecognizerCreator implements Creator<NetherlandsSlipRecognizer> {

        @Override
        public final NetherlandsSlipRecognizer createFromParcel(Parcel parcel) {
            // The settings must be read first because they come before the rest of the recognizer
            // state in the parcel and the native recognizer is built from them.
            DutchSlipRecognizerSettings settings = parcel.readParcelable(DutchSlipRecognizerSettings.class.getClassLoader());
            long nativeContext = nativeConstruct(settings.getNativeContext());
            return new NetherlandsSlipRecognizer(parcel, settings, nativeContext);
        }

        @Override
        public final NetherlandsSlipRecognizer[] newArray(int size) {
            return new NetherlandsSlipRecognizer[size];
        }
    }

    static {
        // Loads the native library when the class is first used, before any native call such as
        // nativeConstruct can run.
        NativeLibrary.load();
    }

}
