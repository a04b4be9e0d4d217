/*
 * Wraps a legacy Belgian slip settings object in the entity-style recognizer API by pairing the
 * settings with a native recognizer context that nativeConstruct builds from the settings' own
 * native context. The default, clone and parcel construction paths each build a fresh native
 * context and then a Result bound to the result handle taken from that context, so the recognizer
 * and its result share native state. Result exposes the legacy result's fields and returns 0 or
 * null when there is no legacy result. Both Parcelable creators rebuild their objects from a
 * Parcel, and the recognizer creator reads the settings before anything else.
 */
package com.microblink.entities.recognizers.photopay.belgium.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.belgium.slip.BelgianSlipRecognitionResult;
import com.microblink.recognizers.photopay.belgium.slip.BelgianSlipRecognizerSettings;

import java.math.BigDecimal;

public class BelgiumSlipRecognizer extends BaseLegacyRecognizerWrapper<BelgianSlipRecognizerSettings, BelgiumSlipRecognizer.Result> {

    static {
        // The native library is loaded when the class initializes, before any constructor reaches
        // nativeConstruct or nativeGetNativeResultContext.
        NativeLibrary.load();
    }

    public BelgiumSlipRecognizer() {
        this(new BelgianSlipRecognizerSettings());
    }

    private BelgiumSlipRecognizer(BelgianSlipRecognizerSettings settings) {
        // Each new recognizer gets its own native context, built from the settings' native context
        // and handed to the two-argument constructor.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public BelgiumSlipRecognizer clone() {
        // Settings are copied first, so the clone's native recognizer is built from its own
        // settings rather than from the original's.
        BelgianSlipRecognizerSettings copiedSettings = settings.clone();
        return new BelgiumSlipRecognizer(copiedSettings, nativeConstruct(copiedSettings.getNativeContext()));
    }

    private BelgiumSlipRecognizer(BelgianSlipRecognizerSettings settings, long nativeRecognizerContext) {
        // The result handle comes from this recognizer's native context, so the Result reads the
        // same native state that recognition writes.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeRecognizerContext)), nativeRecognizerContext);
    }


    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int i) {
            return new Result[i];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<BelgianSlipRecognitionResult> {

        protected Result(long nativeRecognizerResultContext) {
            super(nativeRecognizerResultContext);
        }

        private Result(Parcel parcel) {
            // The Result starts with context -1, and readFromParcel then fills it from the parcel.
            super(-1);
            readFromParcel(parcel);
        }


        public final int getAmount() {
            // Amount falls back to 0 when no legacy result exists, so a zero amount and a missing
            // result look the same to callers.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }

        public final BigDecimal getParsedAmount() {
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        public final String getReference() {
            return getLegacyResult() != null ? getLegacyResult().getReference() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy gives the clone its own native result context, built from the current
            // one.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    private BelgiumSlipRecognizer(Parcel parcel, BelgianSlipRecognizerSettings sett, long recognizerContext) {
        // The base constructor receives the parcel after the settings have already been read from
        // it, so it consumes the remaining data.
        super(recognizerContext, sett, new Result(Entity.nativeGetNativeResultContext(recognizerContext)), parcel);
    }

    public static final class RecognizerCreator implements Parcelable.Creator<BelgiumSlipRecognizer> {
        @Override
        public final BelgiumSlipRecognizer createFromParcel(Parcel parcel) {
            // Settings must be read first, with their own class loader, because the native
            // recognizer context is built from them before the rest of the parcel is used.
            BelgianSlipRecognizerSettings sett = parcel.readParcelable(BelgianSlipRecognizerSettings.class.getClassLoader());
            return new BelgiumSlipRecognizer(parcel, sett, nativeConstruct(sett.getNativeContext()));
        }

        @Override
        public final BelgiumSlipRecognizer[] newArray(int i) {
            return new BelgiumSlipRecognizer[i];
        }
    }

    public static final Parcelable.Creator<BelgiumSlipRecognizer> CREATOR = new RecognizerCreator();
}
