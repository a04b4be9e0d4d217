/*
 * Wraps a legacy Slovak Code 128 payment recognizer: a SlovakCode128RecognizerSettings object
 * supplies the native context from which BaseLegacyRecognizerWrapper.nativeConstruct builds the
 * recognizer. Each construction path (default, clone or parcel) first obtains settings, then
 * builds the native recognizer, then wraps the result context that Entity extracts from it in a
 * Result. Result exposes the fields of the underlying legacy result and returns null, or 0 for the
 * amount, when no legacy result is present. Parcel restoration reads the settings before anything
 * else because the native recognizer cannot be built without them.
 */
package com.microblink.entities.recognizers.photopay.slovakia.code128;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovakia.code128.SlovakCode128RecognitionResult;
import com.microblink.recognizers.photopay.slovakia.code128.SlovakCode128RecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizes Code 128 barcode, which contains information about payment according to Slovakian standard.
 */
public class SlovakiaCode128Recognizer extends BaseLegacyRecognizerWrapper<SlovakCode128RecognizerSettings, SlovakiaCode128Recognizer.Result> {

    /**
     * Uses RecognizerCreator, which reads settings from the parcel before building the native
     * recognizer.
     */
    public static final Parcelable.Creator<SlovakiaCode128Recognizer> CREATOR = new SlovakiaCode128Recognizer.RecognizerCreator();

    static {
        NativeLibrary.load();
    }

    /**
     * Every getter checks getLegacyResult for null before delegating, so callers get null or 0
     * instead of an exception when no legacy result is available.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovakCode128RecognitionResult> {

        public static final Parcelable.Creator<SlovakiaCode128Recognizer.Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // Starts with -1 as the native context value; the result's contents then come from
            // readFromParcel.
            super(-1);
            this.readFromParcel(in);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // The copy gets its own native context from the base class nativeCopy instead of
            // sharing this result's context.
            return new SlovakiaCode128Recognizer.Result(BaseLegacyRecognizerWrapper.Result.nativeCopy(this.getNativeContext()));
        }

        public BigDecimal getParsedAmount() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getParsedAmount() : null;
        }

        public String getConstantSymbol() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getConstantSymbol() : null;
        }

        public String getCurrency() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getCurrency() : null;
        }

        public String getIBAN() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getIBAN() : null;
        }

        public String getOperationalCode() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getOperationalCode() : null;
        }

        public String getPaymentReference() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getPaymentReference() : null;
        }

        public int getAmount() {
            // Returns 0 when there is no legacy result, so a zero here can mean either no result
            // or an amount of zero; getParsedAmount returns null in that case instead.
            return this.getLegacyResult() != null ? this.getLegacyResult().getAmount() : 0;
        }

        public String getProcessingCode() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getProcessingCode() : null;
        }

        public String getProductCode() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getProductCode() : null;
        }

        public String getRawResult() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getRawResult() : null;
        }

        public String getServiceCode() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getServiceCode() : null;
        }

        public String getSpecificSymbol() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getSpecificSymbol() : null;
        }

        public String getVariableSymbol() {
            return this.getLegacyResult() != null ? this.getLegacyResult().getVariableSymbol() : null;
        }
    }

    /**
     * Creates new instance of SlovakiaCode128Recognizer with default settings.
     */
    public SlovakiaCode128Recognizer() {
        // Default settings are created here, and their native context feeds nativeConstruct in the
        // next constructor.
        this(new SlovakCode128RecognizerSettings());
    }

    private SlovakiaCode128Recognizer(SlovakCode128RecognizerSettings settings) {
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Creates new instance of SlovakiaCode128Recognizer with a copy of this recognizer's settings.
     */
    @Override
    public SlovakiaCode128Recognizer clone() {
        // The native recognizer is built from the cloned settings' native context, not from this
        // recognizer's settings.
        SlovakCode128RecognizerSettings clonedSettings = settings.clone();
        return new SlovakiaCode128Recognizer(clonedSettings, BaseLegacyRecognizerWrapper.nativeConstruct(clonedSettings.getNativeContext()));
    }

    private SlovakiaCode128Recognizer(SlovakCode128RecognizerSettings settings, long nativeContext) {
        super(settings, new SlovakiaCode128Recognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SlovakiaCode128Recognizer(Parcel in, SlovakCode128RecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new SlovakiaCode128Recognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SlovakiaCode128Recognizer> {

        public SlovakiaCode128Recognizer createFromParcel(Parcel in) {
            // Settings are read first because nativeConstruct needs their native context; if this
            // read yields null, getNativeContext throws NullPointerException.
            SlovakCode128RecognizerSettings settings = in.readParcelable(SlovakCode128RecognizerSettings.class.getClassLoader());
            return new SlovakiaCode128Recognizer(in, settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
        }

        public SlovakiaCode128Recognizer[] newArray(int size) {
            return new SlovakiaCode128Recognizer[size];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<SlovakiaCode128Recognizer.Result> {
        private ResultCreator() {
        }

        public SlovakiaCode128Recognizer.Result createFromParcel(Parcel in) {
            // Delegates to the private Parcel constructor, which fills the result through
            // readFromParcel.
            return new SlovakiaCode128Recognizer.Result(in);
        }

        public SlovakiaCode128Recognizer.Result[] newArray(int size) {
            return new SlovakiaCode128Recognizer.Result[size];
        }
    }
}
