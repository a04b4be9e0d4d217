/*
 * Wraps a legacy Kosovo slip settings object and its native recognizer behind the entity-style
 * recognizer API, following the same steps as the other legacy wrappers. Each construction path
 * builds the native recognizer from the settings' native context, then binds a Result to that
 * recognizer's native result context. Cloning does the same with a clone of the settings, and
 * parcel restore reads the settings before anything else. Unlike the Hungarian wrapper, no
 * recognizer options are exposed here. The Result offers the amount both as an int and as a parsed
 * BigDecimal, falling back to 0 or null when no legacy result is attached.
 */
package com.microblink.entities.recognizers.photopay.kosovo.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.kosovo.slip.KosovoSlipRecognitionResult;
import com.microblink.recognizers.photopay.kosovo.slip.KosovoSlipRecognizerSettings;

import java.math.BigDecimal;

public class KosovoSlipRecognizer extends BaseLegacyRecognizerWrapper<KosovoSlipRecognizerSettings, KosovoSlipRecognizer.Result> {

    static {
        // Loads the native library once at class load, before any native construct call made by
        // the constructors.
        NativeLibrary.load();
    }

    public KosovoSlipRecognizer() {
        // Starts from freshly constructed default settings; nothing else on this class can change
        // them later.
        this(new KosovoSlipRecognizerSettings());
    }

    private KosovoSlipRecognizer(KosovoSlipRecognizerSettings settings) {
        // The settings' native context must exist, because the native recognizer is built from it.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Gives the clone its own settings clone and a native recognizer constructed from that clone,
     * rather than sharing this instance's native handle.
     */
    @Override
    public KosovoSlipRecognizer clone() {
        // clone the settings
        final KosovoSlipRecognizerSettings settingsNativeClone = settings.clone();

        // construct new recognizer with given settings
        final long wrappedObjectClone = BaseLegacyRecognizerWrapper.nativeConstruct(settingsNativeClone.getNativeContext());
        return new KosovoSlipRecognizer(settingsNativeClone, wrappedObjectClone);
    }

    private KosovoSlipRecognizer(KosovoSlipRecognizerSettings settings, final long wrappedObject) {
        // The Result reads from the result context of the same native object passed to the base
        // class.
        super(settings, new Result(Entity.nativeGetNativeResultContext(wrappedObject)), wrappedObject);
    }

    private KosovoSlipRecognizer(final Parcel in, KosovoSlipRecognizerSettings settings, final long wrappedObject) {
        // The parcel has already been read past the settings here; the base constructor receives
        // the remainder.
        super(wrappedObject, settings, new Result(Entity.nativeGetNativeResultContext(wrappedObject)), in);
    }

    public static final Parcelable.Creator<KosovoSlipRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<KosovoSlipRecognizer> {
        @Override
        public final KosovoSlipRecognizer createFromParcel(final Parcel in) {
            // Reads the settings first, so they must be the first item in the parcel; the native
            // recognizer below depends on them.
            KosovoSlipRecognizerSettings settings = in.readParcelable(KosovoSlipRecognizerSettings.class.getClassLoader());
            return new KosovoSlipRecognizer(in, settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final KosovoSlipRecognizer[] newArray(final int size) {
            return new KosovoSlipRecognizer[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<KosovoSlipRecognitionResult> {

        public final String getReferenceNumber() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getReferenceNumber();
            } else {
                return null;
            }
        }

        public final int getAmount() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getAmount();
            } else {
                // Returns 0 when no legacy result is attached, which is indistinguishable from a
                // read amount of 0.
                return 0;
            }
        }

        public final String getUtilityID() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getUtilityID();
            } else {
                return null;
            }
        }

        public final String getCurrency() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getCurrency();
            } else {
                return null;
            }
        }

        public final String getPayerAccount() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getPayerAccount();
            } else {
                return null;
            }
        }

        /**
         * Returns null both when no legacy result is attached and whenever the legacy result
         * itself returns null.
         */
        public final BigDecimal getParsedAmount() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getParsedAmount();
            } else {
                return null;
            }
        }

        protected Result(final long wrappedContext) {
            super(wrappedContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        private Result(final Parcel in) {
            // Starts with a context of -1 and depends on readFromParcel to fill in the result
            // state.
            super(-1);
            readFromParcel(in);
        }

        private static final class ResultCreator implements Parcelable.Creator<Result> {
            @Override
            public final Result createFromParcel(final Parcel in) {
                return new Result(in);
            }

            @Override
            public final Result[] newArray(final int size) {
                return new Result[size];
            }
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy gives the clone a native context of its own.
            return new Result(nativeCopy(getNativeContext()));
        }
    }
}
