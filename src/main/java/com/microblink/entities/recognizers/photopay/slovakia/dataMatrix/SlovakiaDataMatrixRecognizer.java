/*
 * Exposes a Slovak data matrix payment recognizer by pairing a settings object with a native
 * recognizer context built from it, and reads results through a legacy result object. Settings and
 * native context are always created together: the public constructor uses default settings, clone
 * clones the current settings, and the parcel creator reads settings from the parcel, and each
 * then passes the settings' native context to nativeConstruct. The scan-mode accessors go straight
 * to the settings. The nested Result forwards each getter to the legacy result and falls back to 0
 * or null when there is none.
 */
package com.microblink.entities.recognizers.photopay.slovakia.dataMatrix;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovakia.dataMatrix.SlovakDataMatrixRecognitionResult;
import com.microblink.recognizers.photopay.slovakia.dataMatrix.SlovakDataMatrixRecognizerSettings;

import java.math.BigDecimal;

public class SlovakiaDataMatrixRecognizer extends BaseLegacyRecognizerWrapper<SlovakDataMatrixRecognizerSettings, SlovakiaDataMatrixRecognizer.Result> {
    /**
     * Android uses this to rebuild a recognizer from a parcel; RecognizerCreator reads the
     * settings before anything else.
     */
    public static final Parcelable.Creator<SlovakiaDataMatrixRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Loads the native library when the class is initialised, so native calls such as
        // nativeConstruct have code to bind to.
        NativeLibrary.load();
    }

    /**
     * The byte argument is never read; it only gives this constructor a signature distinct from
     * the private parcel constructor it forwards to.
     */
    SlovakiaDataMatrixRecognizer(Parcel parcel, SlovakDataMatrixRecognizerSettings settings, long nativeContext, byte ignored) {
        this(parcel, settings, nativeContext);
    }

    public boolean isSlowThoroughScan() {
        // Reads the flag from the settings object held by this wrapper, not from the native
        // context.
        return this.settings.isSlowThoroughScan();
    }

    public void setSlowThoroughScan(boolean value) {
        // Writes the flag into the settings object that the native context was built from when
        // this recognizer was created.
        this.settings.setSlowThoroughScan(value);
    }

    public SlovakiaDataMatrixRecognizer() {
        // Starts from a new default settings object, which then supplies the native context.
        this(new SlovakDataMatrixRecognizerSettings());
    }

    private SlovakiaDataMatrixRecognizer(SlovakDataMatrixRecognizerSettings settings) {
        // Builds the native recognizer from the settings' own native context before delegating, so
        // the settings must exist first.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public SlovakiaDataMatrixRecognizer clone() {
        // Clones the settings first and builds the new native recognizer from the clone's context,
        // so the copy does not reuse this recognizer's settings instance.
        SlovakDataMatrixRecognizerSettings settingsCopy = this.settings.clone();
        return new SlovakiaDataMatrixRecognizer(settingsCopy, nativeConstruct(settingsCopy.getNativeContext()));
    }

    private SlovakiaDataMatrixRecognizer(SlovakDataMatrixRecognizerSettings settings, long nativeContext) {
        // The Result wraps the result context exposed by this native recognizer, so its getters
        // read values produced by this recognizer.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SlovakiaDataMatrixRecognizer(Parcel parcel, SlovakDataMatrixRecognizerSettings settings, long nativeContext) {
        // The settings have already been read from this parcel, so the base constructor receives
        // it positioned after them.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SlovakiaDataMatrixRecognizer> {
        @Override
        public final SlovakiaDataMatrixRecognizer createFromParcel(Parcel in) {
            // The settings come first in the parcel; reading them here moves the parcel position
            // so the rest is left for the recognizer constructor.
            SlovakDataMatrixRecognizerSettings settings = in.readParcelable(SlovakDataMatrixRecognizerSettings.class.getClassLoader());
            return new SlovakiaDataMatrixRecognizer(in, settings, nativeConstruct(settings.getNativeContext()), (byte) 0);
        }

        @Override
        public final SlovakiaDataMatrixRecognizer[] newArray(int size) {
            return new SlovakiaDataMatrixRecognizer[size];
        }
    }

    /**
     * Rebuilds a Result through its private parcel constructor; Result.CREATOR exposes it.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        private ResultCreator() {
        }

        @Override
        public final Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    /**
     * Read-only view of a data matrix scan: getAmount returns 0 and every other getter returns
     * null when no legacy result is present.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovakDataMatrixRecognitionResult> {
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        private Result(Parcel parcel) {
            // Starts with -1L as the native context, then fills the result from the parcel.
            super(-1L);
            readFromParcel(parcel);
        }

        /**
         * Amount as an int from the legacy result; getParsedAmount returns it as a BigDecimal.
         */
        public final int getAmount() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getAmount();
            }
            return 0;
        }

        public final String getConstantSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getConstantSymbol();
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

        public final String getOrientationNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getOrientationNumber();
            }
            return null;
        }

        public final BigDecimal getParsedAmount() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getParsedAmount();
            }
            return null;
        }

        public final String getPayerAddress() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPayerAddress();
            }
            return null;
        }

        public final String getPayerName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPayerName();
            }
            return null;
        }

        public final String getPaymentDescription() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPaymentDescription();
            }
            return null;
        }

        public final String getPaymentReference() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getPaymentReference();
            }
            return null;
        }

        public final String getProcessingCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getProcessingCode();
            }
            return null;
        }

        public final String getProductCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getProductCode();
            }
            return null;
        }

        public final String getRawResult() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getRawResult();
            }
            return null;
        }

        public final String getServiceCode() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getServiceCode();
            }
            return null;
        }

        public final String getSpecificSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSpecificSymbol();
            }
            return null;
        }

        public final String getVariableSymbol() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getVariableSymbol();
            }
            return null;
        }

        /**
         * The recognizer constructors call this with the context from
         * Entity.nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the context returned by nativeCopy in a new Result rather than sharing this
            // result's context.
            return new Result(BaseLegacyRecognizerWrapper.Result.nativeCopy(getNativeContext()));
        }
    }
}
