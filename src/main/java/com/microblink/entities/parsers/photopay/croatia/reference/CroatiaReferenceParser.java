/*
 * Wraps a native parser that yields a payment reference string, addressed from Java through long
 * handles. The constructors create the native parser, then wrap the result context that parser
 * holds in a Result, and both go to the superclass. Result reads its reference through a native
 * getter and serializes itself with native calls, while the parser itself contributes no bytes.
 * The consume methods copy another result's native context into this parser's result, or clear it.
 */
package com.microblink.entities.parsers.photopay.croatia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * The Croatia reference parser extracts the payment reference.
 */
public final class CroatiaReferenceParser extends Parser<CroatiaReferenceParser, CroatiaReferenceParser.Result> {

    static {
        // Runs once when this class is initialized, so the native library is loaded before any
        // native method of the parser runs.
        NativeLibrary.load();
    }

    /**
     * Parser result
     */
    public static final class Result extends Parser.Result<Result> {

        public static final Parcelable.Creator<CroatiaReferenceParser.Result> CREATOR = new Parcelable.Creator<CroatiaReferenceParser.Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // A fresh native result is constructed first, so readFromParcel has a live context
                // to fill from the source.
                final Result dst = new Result(nativeConstruct());
                dst.readFromParcel(source);
                return dst;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a handle that is freshly constructed, copied, or owned by a native parser,
         * depending on the caller.
         */
        protected Result(final long pointer) {
            super(pointer);
        }

        /**
         * Get recognized reference.
         */
        public String getReference() {
            // Reads the string from the native result on every call; nothing is cached on the Java
            // side.
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
           // Delegates to getReference, so printing a Result shows only the reference.
           return getReference();
        }

        @SuppressWarnings("JniMissingFunction")
        private static native String referenceNativeGet(long nativeContext);

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy rather than sharing this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @SuppressWarnings("JniMissingFunction")
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        @SuppressWarnings("JniMissingFunction")
        private static native byte[] nativeSerialize(long nativeContext);

        @SuppressWarnings("JniMissingFunction")
        private static native long nativeConstruct();

        @SuppressWarnings("JniMissingFunction")
        private static native long nativeCopy(long handle);

        @SuppressWarnings("JniMissingFunction")
        private static native void nativeDestruct(long nativeContext);

        @Override
        protected byte[] serialize() {
            // The bytes come from the native result; deserialize hands the same kind of bytes back
            // to this result's context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(final long ctx) {
            nativeDestruct(ctx);
        }

        @Override
        protected void deserialize(final byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }
    }

    public static final Parcelable.Creator<CroatiaReferenceParser> CREATOR = new Parcelable.Creator<CroatiaReferenceParser>() {
        @Override
        public CroatiaReferenceParser createFromParcel(final Parcel source) {
            // Constructs the native parser before the private constructor runs, which passes the
            // handle and the parcel to the superclass.
            return new CroatiaReferenceParser(source, nativeConstruct());
        }

        @Override
        public CroatiaReferenceParser[] newArray(final int size) {
            return new CroatiaReferenceParser[size];
        }
    };

    @Override
    protected void destruct(final long ctx) {
        nativeDestruct(ctx);
    }

    /**
     * Clears the parser result
     */
    public void clearResult() {
        // Passes 0 as the result context; no Result object is involved in clearing.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Consumes given parser result
     */
    public void consumeResult(final Result result) {
        // Identity check: if the given object is this parser's own Result, nothing is consumed. A
        // null argument fails with NullPointerException on getNativeContext.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    /**
     * Consume result from given parser
     */
    public void consumeResultFrom(final CroatiaReferenceParser parser) {
        // Consuming from itself is skipped; otherwise the other parser's current Result context is
        // handed to the native call. A null parser fails with NullPointerException.
        if (this != parser) {
            nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
        }
    }

    /**
     * Creates new parser
     */
    public CroatiaReferenceParser() {
        this(nativeConstruct());
    }

    private CroatiaReferenceParser(final long ctx) {
        // The Result wraps the result context owned by the native parser, obtained from
        // Entity.nativeGetNativeResultContext, instead of a separately constructed result.
        super(ctx, new Result(Entity.nativeGetNativeResultContext(ctx)));
    }

    @Override
    public CroatiaReferenceParser clone() {
        // Builds a new parser from a fresh native context, as the public constructor does; no
        // result or state is copied from this one.
        return new CroatiaReferenceParser(nativeConstruct());
    }

    private CroatiaReferenceParser(final Parcel p, long nativeContext) {
        // Same result wrapping as the other private constructor, with the parcel also passed to
        // the superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    @Override
    protected void deserialize(byte[] data) {
    }

    @Override
    protected byte[] serialize() {
        // The parser writes no bytes of its own, and deserialize above ignores any data it is
        // given.
        return null;
    }

    @SuppressWarnings("JniMissingFunction")
    private static native long nativeConstruct();

    /**
     * Takes the parser handle and the handle of a result to consume; clearResult passes 0 for the
     * latter.
     */
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @SuppressWarnings("JniMissingFunction")
    private static native void nativeDestruct(long nativeContext);

}
