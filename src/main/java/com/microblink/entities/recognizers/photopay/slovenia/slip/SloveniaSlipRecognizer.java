/*
 * Exposes Slovenian payment slip scanning through a wrapper around a legacy settings object and a
 * native recognizer handle. Each construction path first builds, copies or unparcels a
 * SlovenianSlipRecognizerSettings. It then passes that object's native context to nativeConstruct
 * to get a recognizer handle. Finally it hands the settings, the handle and a Result bound to the
 * handle's result context to the base class. Option setters and getters read and write that one
 * settings object. The nested Result answers every field query by delegating to the legacy result,
 * giving null, or 0 for the amount, when no legacy result is present.
 */
package com.microblink.entities.recognizers.photopay.slovenia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovenia.slip.SlovenianSlipRecognitionResult;
import com.microblink.recognizers.photopay.slovenia.slip.SlovenianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Slovenian payment slips.
 */
public class SloveniaSlipRecognizer
        extends BaseLegacyRecognizerWrapper<SlovenianSlipRecognizerSettings, SloveniaSlipRecognizer.Result> {

    static {
        // Runs once at class initialization, so it has run before any constructor below reaches
        // nativeConstruct.
        NativeLibrary.load();
    }

    /**
     * Specify whether payment description should be scanned, if available.
     *
     * @param enable true if payment description should be scanned, false otherwise.
     */
    public void setReadPaymentDescription(boolean enable) {
        // Writes into the settings object held by the base class, the same object whose native
        // context created this recognizer's handle.
        settings.setReadPaymentDescription(enable);
    }

    /**
     * Specify whether recipient name should be scanned, if available.
     *
     * @param enable true if recipient name should be scanned, false otherwise.
     */
    public void setReadRecipientName(boolean enable) {
        settings.setReadRecipientName(enable);
    }

    /**
     * @return true if payment description should be scanned, false otherwise
     */
    public boolean shouldReadPaymentDescription() {
        return settings.shouldReadPaymentDescription();
    }

    /**
     * @return true if recipient name should be scanned, false otherwise
     */
    public boolean shouldReadRecipientName() {
        return settings.shouldReadRecipientName();
    }

    /**
     * Construct new SloveniaBankSlip Recognizer
     */
    public SloveniaSlipRecognizer() {
        this(new SlovenianSlipRecognizerSettings());
    }

    private SloveniaSlipRecognizer(SlovenianSlipRecognizerSettings settings) {
        // The settings must exist before nativeConstruct runs, because the native recognizer is
        // created from the settings' native context.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public SloveniaSlipRecognizer clone() {
        // Clones the settings first, then builds a separate native recognizer from the copy's
        // context, so the clone does not share this instance's handle.
        SlovenianSlipRecognizerSettings newSettings = settings.clone();
        return new SloveniaSlipRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    private SloveniaSlipRecognizer(SlovenianSlipRecognizerSettings settings, long recognizerPtr) {
        // The Result is bound to the result context fetched from the new handle, so the wrapper's
        // recognizer and result are created as a matched pair.
        super(settings, new Result(Entity.nativeGetNativeResultContext(recognizerPtr)), recognizerPtr);
    }

    /**
     * Private constructor for unparceling.
     * @param parcel parcel from which to unparcel recognizer
     * @param recognizerPtr native recognizer to which this recognizer belongs
     */
    private SloveniaSlipRecognizer(Parcel parcel, SlovenianSlipRecognizerSettings settings, long recognizerPtr) {
        // Same pairing as the normal constructor, but the base class also receives the parcel to
        // restore the rest of its state after the settings.
        super(recognizerPtr, settings, new Result(Entity.nativeGetNativeResultContext(recognizerPtr)), parcel);
    }

    /**
     * Android calls this creator to rebuild a SloveniaSlipRecognizer from a Parcel.
     */
    public static final Parcelable.Creator<SloveniaSlipRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SloveniaSlipRecognizer> {

        @Override
        public final SloveniaSlipRecognizer createFromParcel(Parcel parcel) {
            // read settings
            SlovenianSlipRecognizerSettings settings = parcel.readParcelable(SlovenianSlipRecognizerSettings.class.getClassLoader());

            // Settings are read first because Parcel reads are sequential, and the native
            // recognizer can only be built once they exist.
            long recognizerPtr = nativeConstruct(settings.getNativeContext());

            return new SloveniaSlipRecognizer(parcel, settings, recognizerPtr);
        }

        @Override
        public final SloveniaSlipRecognizer[] newArray(int i) {
            return new SloveniaSlipRecognizer[i];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new SloveniaSlipRecognizer.Result(parcel);
        }

        @Override
        public final Result[] newArray(int i) {
            return new Result[i];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovenianSlipRecognitionResult> {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the native context returned by nativeCopy in a new Result instead of sharing
            // this instance's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        // delegate methods

        public final String getCurrency() {
            // Each delegate below checks for a missing legacy result and returns a default instead
            // of throwing.
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        public final int getAmount() {
            // With no legacy result this returns 0, which looks the same as a zero amount;
            // getParsedAmount returns null in that case, so it tells the two apart.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        public final BigDecimal getParsedAmount() {
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        public final String getPaymentDescription() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescription() : null;
        }

        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }

        public final String getReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceModel() : null;
        }

        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        public final String getBIC() {
            return getLegacyResult() != null ? getLegacyResult().getBIC() : null;
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // Passes -1 in place of a native context, then fills the result from the parcel
            // through readFromParcel.
            super(-1);
            readFromParcel(in);
        }
    }
}
