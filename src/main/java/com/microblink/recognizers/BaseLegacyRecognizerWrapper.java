/*
 * Adapts an older recognizer, described by a settings object and a legacy result, to the
 * Recognizer API. The settings answer the autofocus and landscape queries and are parceled ahead
 * of the base recognizer state. consumeResultFrom copies the result natively between two wrappers.
 * The nested Result reads its legacy result from native memory first and falls back to a Java copy
 * that is set by parceling or consuming. It maps that result to a State. No byte state is
 * serialized, so the parcel is the only way this state travels.
 */
package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Base class for legacy recognizers, wraps them into a recognizer.
 */
@SuppressLint("UnknownNullness")
public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result>
        extends Recognizer<BaseLegacyRecognizerWrapper<S, R>, R> {

    @SuppressWarnings("JniMissingFunction")
    protected static native long nativeConstruct(long nativeContext);
    @SuppressWarnings({"JniMissingFunction", "SameParameterValue"})
    private static native void nativeConsumeResult(long nativeDestContext, long nativeSrcContext);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeDestruct(long nativeContext);

    /**
     * Written to the parcel before the base state, so a subclass must read it back first and pass
     * it to the parcel constructor.
     */
    protected S settings;

    protected BaseLegacyRecognizerWrapper(S settings, R result, long nativeContext) {
        super(nativeContext, result);
        this.settings = settings;
    }

    protected BaseLegacyRecognizerWrapper(long nativeContext, S settings, R result, Parcel in) {
        super(nativeContext, result, in);
        this.settings = settings;
    }

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final boolean requiresAutofocus() {
        return settings.requiresAutofocus();
    }

    @Override
    public final boolean requiresLandscapeMode() {
        return settings.requiresLandscapeMode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(settings, flags);
        super.writeToParcel(out, flags);
    }

    @Override
    public final void consumeResultFrom(BaseLegacyRecognizerWrapper<S, R> source) {
        if (this == source) {
            return;
        }
        // The native copy moves the data; the Java field is copied as well so the fallback in
        // getLegacyResult returns the same object on both sides.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        // just to keep in sync
        getResult().legacyResult = source.getResult().getLegacyResult();
    }

    /**
     * No state is kept here; serialize returns null for the same reason.
     */
    @Override
    protected final void deserialize(byte[] state) {
        // do nothing
    }

    @Override
    protected final byte[] serialize() {
        return null;
    }

    /**
     * Result of the legacy recognizer.
     */
    public static abstract class Result<R extends BaseRecognitionResult> extends Recognizer.Result<Result> {

        @SuppressWarnings("JniMissingFunction")
        private static native <R extends BaseRecognitionResult> R nativeGetLegacyResult(long nativeContext);
        @SuppressWarnings("JniMissingFunction")
        protected static native long nativeCopy(long nativeContext);
        @SuppressWarnings("JniMissingFunction")
        private static native void nativeDestruct(long nativeContext);

        /**
         * Fallback used when the native side returns no legacy result.
         */
        R legacyResult;

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final State getResultState() {
            R legacyResult = getLegacyResult();
            // With no legacy result the base class decides; otherwise empty maps to Empty,
            // non-empty but invalid maps to Uncertain, and the rest map to Valid.
            if (legacyResult == null) {
                return super.getResultState();
            }
            if (legacyResult.isEmpty()) {
                return State.Empty;
            }
            if (!legacyResult.isEmpty() && !legacyResult.isValid()) {
                return State.Uncertain;
            }
            return State.Valid;
        }

        protected final R getLegacyResult() {
            // Native data wins whenever present, so the cached field only matters after parceling
            // or before any native result exists.
            R result = Result.nativeGetLegacyResult(getNativeContext());
            return result == null ? legacyResult : result;
        }

        @SuppressLint("MissingSuperCall")
        @Override
        protected final void readFromParcel(Parcel in) {
            ClassLoader classLoader = BaseRecognitionResult.class.getClassLoader();
            // Reads exactly the one value writeToParcel writes, so the two methods must stay
            // symmetric.
            legacyResult = in.readParcelable(classLoader);
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // The legacy result is written whether it came from native memory or from the cached
            // field.
            parcel.writeParcelable(getLegacyResult(), 0);
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] state) {
            // do nothing
        }

        @Override
        protected final byte[] serialize() {
            return null;
        }
    }
}
