/*
 * Wraps a native parser that reads the reference number from Macedonia pay slip data, with all
 * state held behind long native handles. The parser owns a single native context. Its Result wraps
 * the result context that Entity.nativeGetNativeResultContext returns for that parser context, so
 * reading the result reads the parser's own native output. Result is parcelled as bytes produced
 * by native serialization, while the parser contributes no bytes itself. The static block loads
 * the native library before any native method in this file is used.
 */
package com.microblink.entities.parsers.photopay.macedonia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that extracts the reference number from Macedonia pay slip data.
 * See {@link MacedoniaReferenceParserTemplate} for supported information.
 */
public final class MacedoniaReferenceParser extends Parser<MacedoniaReferenceParser, MacedoniaReferenceParser.Result> {

    /**
     * Results for {@link MacedoniaReferenceParser}.
     */
    public static final class Result extends Parser.Result<MacedoniaReferenceParser.Result> {

        /**
         * Keeps the native handle in the base class; the getter, copy, destruct and serialization
         * calls all pass it back to native code.
         */
        protected Result(long context) {
            super(context);
        }

        /**
         * Get reference number read by the parser.
         *
         * @return reference number
         */
        public final String getReference() {
            // Each call fetches the string from native code, so the value follows whatever the
            // native result holds at that moment.
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public final Result clone() {
            // Wraps the handle that nativeCopy returns, so the clone's destruct acts on that
            // handle and not on this result's.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final String toString() {
            // Returns exactly what getReference returns, so the string form of a result is just
            // the reference number.
            return getReference();
        }

        // Parcelable part >>>
        /**
         * Creator field for parcelable interface
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel source) {
                // A new native result must exist before readFromParcel runs, because deserialize
                // writes into the current native context.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(source);
                return res;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected final byte[] serialize() {
            // The byte array is in the native format that deserialize below reads back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        // <<< Parcelable part

        // Native part >>>
        private static native long nativeConstruct();
        private static native void nativeDestruct(long context);
        private static native byte[] nativeSerialize(long context);
        private static native void nativeDeserialize(long context, byte[] data);
        private static native long nativeCopy(long context);
        private static native String referenceNativeGet(long context);
        // <<< Native part
    }

    static {
        // Executed once at class initialisation, ahead of any constructor or native call in this
        // class.
        NativeLibrary.load();
    }

    /**
     * Constructor
     */
    public MacedoniaReferenceParser() {
        this(nativeConstruct());
    }

    // Parcelable part >>>
    /**
     * Creator field for parcelable interface
     */
    public static final Parcelable.Creator<MacedoniaReferenceParser> CREATOR = new Parcelable.Creator<MacedoniaReferenceParser>() {
        @Override
        public final MacedoniaReferenceParser createFromParcel(Parcel source) {
            return new MacedoniaReferenceParser(source, nativeConstruct());
        }

        @Override
        public final MacedoniaReferenceParser[] newArray(int size) {
            return new MacedoniaReferenceParser[size];
        }
    };

    @Override
    protected final byte[] serialize() {
        // The parser holds no state of its own to parcel, so null is written and deserialize below
        // does nothing.
        return null;
    }

    @Override
    protected final void deserialize(byte[] data) {

    }
    // <<< Parcelable part

    // internal constructor
    private MacedoniaReferenceParser(long context) {
        // The result is not allocated separately; it wraps the result context belonging to the new
        // parser context.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    // internal constructor
    private MacedoniaReferenceParser(Parcel data, long context) {
        // Wired like the constructor above, and the parcel goes to the base class for restoring
        // its state.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), data);
    }

    @Override
    protected final void destruct(long context) {
        nativeDestruct(context);
    }

    @Override
    public final MacedoniaReferenceParser clone() {
        // A new native parser is constructed instead of a copy, so this parser's current result is
        // not carried into the clone.
        return new MacedoniaReferenceParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(Result result) {
        // Skips the call when the given result is this parser's own, which avoids passing one
        // context as both target and source.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void consumeResultFrom(MacedoniaReferenceParser source) {
        // The same rule as consumeResult, applied at the parser level: consuming from itself would
        // hand its own result context back.
        if (this != source) {
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // Reuses the native consume call with a zero result handle in place of a real result
        // context.
        nativeConsumeResult(getNativeContext(), 0);
    }

    // Native part >>>
    private static native long nativeConstruct();
    private static native void nativeDestruct(long context);
    private static native void nativeConsumeResult(long context, long result_context);
    // <<< Native part
}
