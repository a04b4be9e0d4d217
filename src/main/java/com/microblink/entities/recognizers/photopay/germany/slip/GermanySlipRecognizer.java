/*
 * Adapts a legacy German slip recognizer, configured through a GermanSlipRecognizerSettings
 * object, to the wrapper API. Each instance pairs a settings object with a native recognizer
 * handle built from that settings' native context, plus a Result built on the result handle
 * derived from the recognizer handle. Result getters forward to the legacy result object and fall
 * back to null, or 0 for the amount, when none is present. When restoring from a Parcel, the
 * settings are read first and then used to construct the native recognizer.
 */
package com.microblink.entities.recognizers.photopay.germany.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.germany.slip.GermanSlipRecognitionResult;
import com.microblink.recognizers.photopay.germany.slip.GermanSlipRecognizerSettings;

import java.math.BigDecimal;

public class GermanySlipRecognizer extends BaseLegacyRecognizerWrapper<GermanSlipRecognizerSettings, GermanySlipRecognizer.Result> {

    public static final Parcelable.Creator<GermanySlipRecognizer> CREATOR;

    static {
        NativeLibrary.load();
        // Set after NativeLibrary.load so that RecognizerCreator's call to nativeConstruct finds
        // the library loaded.
        CREATOR = new RecognizerCreator();
    }

    public GermanySlipRecognizer() {
        // Starts from default settings; the native recognizer is built from them in the next
        // constructor.
        this(new GermanSlipRecognizerSettings());
    }

    private GermanySlipRecognizer(GermanSlipRecognizerSettings settings) {
        // The native recognizer is constructed from the settings' native context, so the settings
        // must exist before the handle does.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public GermanySlipRecognizer clone() {
        // create clone of settings
        GermanSlipRecognizerSettings clonedSettings = settings.clone();
        // Builds a new native recognizer from the cloned settings' handle instead of copying the
        // original native recognizer.
        return new GermanySlipRecognizer(clonedSettings, BaseLegacyRecognizerWrapper.nativeConstruct(clonedSettings.getNativeContext()));
    }

    private GermanySlipRecognizer(GermanSlipRecognizerSettings settings, long recContext) {
        super(settings, new Result(Entity.nativeGetNativeResultContext(recContext)), recContext);
    }

    private GermanySlipRecognizer(Parcel parcel, GermanSlipRecognizerSettings settings, long recContext) {
        // Passes the handle first and the parcel last, an argument order unlike the non-parcel
        // constructor.
        super(recContext, settings, new Result(Entity.nativeGetNativeResultContext(recContext)), parcel);
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanSlipRecognitionResult> {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long resultContext) {
            super(resultContext);
        }

        private Result(Parcel parcel) {
            // Starts with -1 as its handle value; its contents come from readFromParcel instead of
            // a native recognizer.
            super(-1);
            this.readFromParcel(parcel);
        }

        public final String getAccountNumber() {
            // getLegacyResult is called twice, once for the null check and again to read the
            // field.
            if (getLegacyResult() != null) {
                return getLegacyResult().getAccountNumber();
            }
            return null;
        }

        public final int getAmount() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAmount();
            }
            // Returns 0 when there is no legacy result, which cannot be told apart from a real
            // amount of 0.
            return 0;
        }

        public final String getBLZ() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getBLZ();
            }
            return null;
        }

        public final String getCurrency() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getCurrency();
            }
            return null;
        }

        public final String getIBAN() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIBAN();
            }
            return null;
        }

        public final BigDecimal getParsedAmount() {
            if (getLegacyResult() != null) {
                // Unlike getAmount, this returns null when no legacy result exists, so the absence
                // of data can be detected.
                return getLegacyResult().getParsedAmount();
            }
            return null;
        }

        public final String getPaymentDescription() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPaymentDescription();
            }
            return null;
        }

        public final String getRecipientName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRecipientName();
            }
            return null;
        }

        public final String getReferenceNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getReferenceNumber();
            }
            return null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps a native copy of this result's handle, though the declared return type is the
            // base wrapper Result.
            return new Result(nativeCopy(getNativeContext()));
        }

    }

    /**
     * Private because Result.CREATOR is the only way it is reached; createFromParcel uses the
     * parcel constructor with the -1 handle.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }

    }

    public static final class RecognizerCreator implements Parcelable.Creator<GermanySlipRecognizer> {

        @Override
        public final GermanySlipRecognizer createFromParcel(Parcel parcel) {
            // The settings must come first in the parcel, since the native recognizer cannot be
            // built without them; reading order must match how the parcel was written.
            GermanSlipRecognizerSettings settings = parcel.readParcelable(GermanSlipRecognizerSettings.class.getClassLoader());
            // A new native recognizer is created from the restored settings, and the remaining
            // parcel data is passed to the superclass.
            return new GermanySlipRecognizer(parcel, settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final GermanySlipRecognizer[] newArray(int size) {
            // Allocates only the array; no settings or native recognizers are created.
            return new GermanySlipRecognizer[size];
        }
    }

}
