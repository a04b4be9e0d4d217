/*
 * Wraps a legacy Hungarian slip settings object and its native recognizer behind the entity-style
 * recognizer API. Every construction path builds the native recognizer from the settings' native
 * context, then binds a Result to the result context obtained from that native recognizer. Cloning
 * repeats the same steps with a clone of the settings, so the copy does not hold the same settings
 * object as the original. Restoring from a parcel reads the settings first, because the native
 * recognizer can only be built from them, and passes the rest of the parcel to the base class.
 * Result getters fall back to null, or 0 for the amount, when no legacy result is attached.
 */
package com.microblink.entities.recognizers.photopay.hungary.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.hungary.slip.HungarianSlipRecognitionResult;
import com.microblink.recognizers.photopay.hungary.slip.HungarianSlipRecognizerSettings;

public class HungarySlipRecognizer extends BaseLegacyRecognizerWrapper<HungarianSlipRecognizerSettings, HungarySlipRecognizer.Result> {

    static {
        // Runs once when the class is loaded, so the native library is in place before any native
        // construct call below.
        NativeLibrary.load();
    }

    /**
     * Forwards to the wrapped settings; the recognizer keeps no field of its own for this flag.
     */
    public void setReadRecipientName(boolean state) {
        settings.setReadRecipientName(state);
    }

    public boolean shouldReadRecipientName() {
        return settings.shouldReadRecipientName();
    }


    public HungarySlipRecognizer() {
        // Default constructor: starts from freshly constructed settings and delegates, so the
        // settings and native object are created together.
        this(new HungarianSlipRecognizerSettings());
    }

    private HungarySlipRecognizer(HungarianSlipRecognizerSettings settings) {
        // The settings must already have a native context, since the native recognizer is
        // constructed from it.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Builds an independent recognizer by cloning the settings and constructing a new native
     * recognizer from the clone's context, rather than reusing this instance's native handle.
     */
    @Override
    public HungarySlipRecognizer clone() {
        // clone the settings
        final HungarianSlipRecognizerSettings settingsNativeClone = settings.clone();

        // construct new recognizer with given settings
        final long wrappedObjectClone = BaseLegacyRecognizerWrapper.nativeConstruct(settingsNativeClone.getNativeContext());
        return new HungarySlipRecognizer(settingsNativeClone, wrappedObjectClone);
    }

    private HungarySlipRecognizer(HungarianSlipRecognizerSettings settings, final long wrappedObject) {
        // The Result is bound to the result context of this same native object, so it reads
        // whatever the native recognizer produces.
        super(settings, new HungarySlipRecognizer.Result(Entity.nativeGetNativeResultContext(wrappedObject)), wrappedObject);
    }

    private HungarySlipRecognizer(final Parcel in, HungarianSlipRecognizerSettings settings, final long wrappedObject) {
        // Here the parcel has already been read past the settings; the remainder is handed to the
        // base constructor together with the new native object.
        super(wrappedObject, settings, new HungarySlipRecognizer.Result(Entity.nativeGetNativeResultContext(wrappedObject)), in);
    }

    public static final Parcelable.Creator<HungarySlipRecognizer> CREATOR = new HungarySlipRecognizer.RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<HungarySlipRecognizer> {
        @Override
        public final HungarySlipRecognizer createFromParcel(final Parcel in) {
            // Settings are read first, so they must be the first item in the parcel; the native
            // recognizer cannot be constructed without them.
            HungarianSlipRecognizerSettings settings = in.readParcelable(HungarianSlipRecognizerSettings.class.getClassLoader());
            return new HungarySlipRecognizer(in, settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final HungarySlipRecognizer[] newArray(final int size) {
            return new HungarySlipRecognizer[size];
        }
    }

    /**
     * Read-only view over the legacy recognition result; each getter checks for an attached legacy
     * result before forwarding.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<HungarianSlipRecognitionResult> implements Parcelable {

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy gets its own native context from nativeCopy instead of sharing this one.
            return new HungarySlipRecognizer.Result(nativeCopy(getNativeContext()));
        }

        public final String getAccountNumber() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getAccountNumber();
            } else {
                return null;
            }
        }

        public final int getAmount() {
            // With no legacy result this returns 0, which callers cannot tell apart from a read
            // amount of 0.
            if(getLegacyResult() != null) {
                return getLegacyResult().getAmount();
            } else {
                return 0;
            }
        }

        public final String getBankCode() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getBankCode();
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

        public final String getPayerAccountNumber() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getPayerAccountNumber();
            } else {
                return null;
            }
        }

        public final String getPayerBankCode() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getPayerBankCode();
            } else {
                return null;
            }
        }

        public final String getPayerID() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getPayerID();
            } else {
                return null;
            }
        }

        public final String getRecipientName() {
            if(getLegacyResult() != null) {
                return getLegacyResult().getRecipientName();
            } else {
                return null;
            }
        }

        protected Result(final long wrappedContext) {
            super(wrappedContext);
        }

        public static final Parcelable.Creator<HungarySlipRecognizer.Result> CREATOR = new ResultCreator();

        private Result(final Parcel in) {
            // Starts with a context of -1 and relies on readFromParcel to restore the result state
            // from the parcel.
            super(-1);
            readFromParcel(in);
        }

        private static final class ResultCreator implements Parcelable.Creator<HungarySlipRecognizer.Result> {
            @Override
            public final HungarySlipRecognizer.Result createFromParcel(final Parcel in) {
                return new HungarySlipRecognizer.Result(in);
            }

            @Override
            public final HungarySlipRecognizer.Result[] newArray(final int size) {
                return new HungarySlipRecognizer.Result[size];
            }
        }
    }
}
