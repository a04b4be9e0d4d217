/*
 * Adapts the legacy Austrian slip settings and result types to the recognizer entity model by
 * pairing a settings object with a native recognizer handle built from that settings object's
 * native context. Every construction path, including the default constructor, clone and parcel
 * restore, first obtains settings, then calls nativeConstruct with their native context, then
 * wraps the result context fetched from the new recognizer handle in a Result. Result getters
 * forward to the legacy result object and fall back to 0 or null while it is absent.
 */
package com.microblink.entities.recognizers.photopay.austria.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.austria.slip.AustrianSlipRecognitionResult;
import com.microblink.recognizers.photopay.austria.slip.AustrianSlipRecognizerSettings;

import java.math.BigDecimal;

public class AustriaSlipRecognizer extends BaseLegacyRecognizerWrapper<AustrianSlipRecognizerSettings, AustriaSlipRecognizer.Result> {

    static {
        NativeLibrary.load();
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<AustrianSlipRecognitionResult> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * A result restored from a parcel gets -1 as its native context instead of a handle from a
         * native call, and takes its data from readFromParcel.
         */
        private Result(Parcel in) {
            super(-1L);
            readFromParcel(in);
        }

        /**
         * Each getter in this group forwards to the legacy result when getLegacyResult() is
         * non-null; otherwise int fields give 0 and object fields give null.
         */
        public final int getBelegart() { return getLegacyResult() != null ? getLegacyResult().getBelegart() : 0;}

        public final String getTaxNumber() { return getLegacyResult() != null ? getLegacyResult().getTaxNumber() : null;}

        public final String getCustomerData() { return getLegacyResult() != null ? getLegacyResult().getCustomerData() : null;}

        public final String getCurrency() { return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;}

        public final String getAccountNumber() { return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;}

        public final String getBLZ() { return getLegacyResult() != null ? getLegacyResult().getBLZ() : null;}

        public final String getRecipientName() { return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;}

        public final String getReferenceNumber() { return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;}

        public final int getAmount() { return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;}

        /**
         * Unlike getAmount, this getter gives null rather than 0 when there is no legacy result,
         * so callers must check for null before using the BigDecimal.
         */
        public final BigDecimal getParsedAmount() { return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;}

        public final String getIBAN() { return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;}

        public final String getBelegNummer() { return getLegacyResult() != null ? getLegacyResult().getBelegNummer() : null;}

        /**
         * The native result is copied with nativeCopy and the new handle is wrapped, so the clone
         * refers to a separate native context from this instance.
         */
        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // trigger copy on native layer
            long nativeContextCopy = nativeCopy(getNativeContext());
            // construct new JAVA instance using copied native handle
            return new AustriaSlipRecognizer.Result(nativeContextCopy);
        }

        /**
         * Rebuilds results through the private Parcel constructor, so the restored result uses -1
         * as its native context.
         */
        private static final class ResultCreator implements Parcelable.Creator<AustriaSlipRecognizer.Result> {
            @Override
            public final AustriaSlipRecognizer.Result createFromParcel(final Parcel in) {
                return new AustriaSlipRecognizer.Result(in);
            }

            @Override
            public final AustriaSlipRecognizer.Result[] newArray(final int size) {
                return new AustriaSlipRecognizer.Result[size];
            }
        }

        public static final Parcelable.Creator<AustriaSlipRecognizer.Result> CREATOR = new AustriaSlipRecognizer.Result.ResultCreator();
    }

    /**
     * Starts from a freshly built default settings object.
     */
    public AustriaSlipRecognizer() {
        this(new AustrianSlipRecognizerSettings());
    }

    /**
     * The native recognizer is created from the settings' native context, so the settings must
     * exist before this call.
     */
    private AustriaSlipRecognizer(AustrianSlipRecognizerSettings settings) {
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Settings are cloned first and the new native recognizer is built from the copy, so the
     * original and the clone do not share one settings object.
     */
    @Override
    public AustriaSlipRecognizer clone() {
        AustrianSlipRecognizerSettings settingsCopy = settings.clone();
        return new AustriaSlipRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }

    /**
     * The Result wraps the result context looked up from this recognizer's own native handle,
     * tying the Java result to this recognizer.
     */
    private AustriaSlipRecognizer(AustrianSlipRecognizerSettings settings, long nativeContext) {
        super(settings, new AustriaSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Receives the parcel after the settings have already been read from it, and passes it on to
     * the superclass for the rest of the state.
     */
    private AustriaSlipRecognizer(Parcel in, AustrianSlipRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new AustriaSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final class RecognizerCreator implements Parcelable.Creator<AustriaSlipRecognizer> {
        @Override
        public final AustriaSlipRecognizer createFromParcel(final Parcel in) {
            // Settings must be read from the parcel first, because the native recognizer handle is
            // constructed from their native context before the remaining parcel data is read.
            AustrianSlipRecognizerSettings settings = in.readParcelable(AustrianSlipRecognizerSettings.class.getClassLoader());
            long recognizerNativeContext = nativeConstruct(settings.getNativeContext());
            return new AustriaSlipRecognizer(in, settings, recognizerNativeContext);
        }

        @Override
        public final AustriaSlipRecognizer[] newArray(final int size) {
            return new AustriaSlipRecognizer[size];
        }
    }

    /**
     * Android restores Parcelable objects through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<AustriaSlipRecognizer> CREATOR = new AustriaSlipRecognizer.RecognizerCreator();
}
