package com.microblink.entities.recognizers.photopay.czechia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.czechia.slip.CzechSlipRecognitionResult;
import com.microblink.recognizers.photopay.czechia.slip.CzechSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * <p>
 * Recognizer for Czechia slip code.
 * </p>
 *
 * <p>
 * Result class: {@link com.microblink.entities.recognizers.photopay.czechia.slip.CzechiaSlipRecognizer.Result}
 * </p>
 */
public class CzechiaSlipRecognizer
        extends BaseLegacyRecognizerWrapper<CzechSlipRecognizerSettings, CzechiaSlipRecognizer.Result> {

    /**
     * @param settings settings for the recognizer
     */
    private CzechiaSlipRecognizer( CzechSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // exist before it. A null settings value fails here.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * <p>
     * Default constructor.
     * </p>
     */
    public CzechiaSlipRecognizer() {
        this(new CzechSlipRecognizerSettings());
    }

    @Override
    public CzechiaSlipRecognizer clone() {
        // Settings are cloned first so the copy owns its own settings object. The copy's native
        // recognizer is built fresh from those settings rather than copied from this recognizer's
        // native state.
        CzechSlipRecognizerSettings clonedSettings = settings.clone();
        return new CzechiaSlipRecognizer(clonedSettings, nativeConstruct(clonedSettings.getNativeContext()));
    }

    /**
     * <p>
     * This class represents result of {@link CzechiaSlipRecognizer}.
     * </p>
     */
    public static final class Result
            extends BaseLegacyRecognizerWrapper.Result<CzechSlipRecognitionResult> {

        public static final Parcelable.Creator<CzechiaSlipRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * This method returns bank code of payment slip result.
         *
         * @return bank code string for slip, or null if no result is available
         */
        public String getBankCode() {
            // Each getter checks for a legacy result and returns null, or 0 for getAmount, instead
            // of throwing when none is available.
            if (getLegacyResult() != null) {
                return getLegacyResult().getBankCode();
            }
            return null;
        }

        /**
         * This method returns account number for account entered in slip result.
         *
         * @return account number string for slip, or null if no result is available
         */
        public String getAccountNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAccountNumber();
            }
            return null;
        }

        /**
         * Get optional account prefix.
         *
         * @return account prefix for this result, or null if no result is available
         */
        public String getAccountPrefix() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAccountPrefix();
            }
            return null;
        }

        /**
         * Get currency of amount.
         *
         * @return currency of amount as {@link String} or null if no result is available.
         */
        public String getCurrency() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getCurrency();
            }
            return null;
        }


        /**
         * Get amount from result.
         * @return amount, or 0 if no result is available.
         */
        public int getAmount() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAmount();
            }
            // The same 0 is returned when there is no result, so it cannot be told apart from a
            // real zero amount without a separate check.
            return 0;
        }

        /**
         * Get parsed numeric amount contained within result.
         *
         * @return {@link BigDecimal} value representing parsed amount, or null if no result is available.
         */
        public BigDecimal getParsedAmount() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getParsedAmount();
            }
            return null;
        }


        /**
         * Get constant symbol (KS) associated with the payment.
         *
         * @return constant symbol string, or null if no result is available.
         */
        public String getConstantSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getConstantSymbol();
            }
            return null;
        }

        /**
         * Get specific symbol (SS) associated with the payment.
         *
         * @return specific symbol string for slip, or null if no result is available
         */
        public String getSpecificSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSpecificSymbol();
            }
            return null;
        }

        /**
         * Get variable symbol (VS) associated with the payment.
         *
         * @return variable symbol string for slip, or null if no result is available
         */
        public String getVariableSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getVariableSymbol();
            }
            return null;
        }


        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * No native context is allocated for a parcelled result. The superclass gets -1L, and all
         * state comes from readFromParcel.
         */
        private Result(Parcel parcel) {
            // create
            super(-1L);

            // read
            readFromParcel(parcel);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // The copy wraps its own native context from nativeCopy rather than sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    private CzechiaSlipRecognizer( CzechSlipRecognizerSettings settings, long nativeContext) {
        // The Result is bound to the result context looked up from the recognizer's native
        // context.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private CzechiaSlipRecognizer(Parcel parcel, CzechSlipRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<CzechiaSlipRecognizer> CREATOR = new RecognizerCreator();

    private static final class ResultCreator implements Parcelable.Creator<CzechiaSlipRecognizer.Result> {

        @Override
        public CzechiaSlipRecognizer.Result createFromParcel(Parcel parcel) {
            return new CzechiaSlipRecognizer.Result(parcel);
        }

        @Override
        public CzechiaSlipRecognizer.Result[] newArray(int i) {
            return new CzechiaSlipRecognizer.Result[i];
        }
    }

    static {
        // The native library is loaded at class initialisation so nativeConstruct is available to
        // every constructor and creator.
        NativeLibrary.load();
    }

    public static final class RecognizerCreator implements Parcelable.Creator<CzechiaSlipRecognizer> {

        @Override
        public CzechiaSlipRecognizer createFromParcel(Parcel parcel) {
            // Settings are read from the parcel first, because constructing the native recognizer
            // needs their native context. The rest of the parcel is handed to the constructor
            // afterwards, so the writer must put settings first. A null settings value would throw
            // here.
            CzechSlipRecognizerSettings settings = parcel.readParcelable(CzechSlipRecognizerSettings.class.getClassLoader());
            return new CzechiaSlipRecognizer(parcel, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public CzechiaSlipRecognizer[] newArray(int i) {
            return new CzechiaSlipRecognizer[i];
        }
    }
}
