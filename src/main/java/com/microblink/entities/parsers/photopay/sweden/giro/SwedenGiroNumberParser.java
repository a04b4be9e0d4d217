package com.microblink.entities.parsers.photopay.sweden.giro;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser which extracts a Swedish giro number from the raw string.
 */
public final class SwedenGiroNumberParser extends Parser<SwedenGiroNumberParser, SwedenGiroNumberParser.Result> {

    static {
        // Loads the native library when the class initializes, so the static native methods,
        // including those used by CREATOR, are available before first use.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SwedenGiroNumberParser> CREATOR = new Parcelable.Creator<SwedenGiroNumberParser>() {
        @Override
        public SwedenGiroNumberParser createFromParcel(Parcel source) {
            // Each unparcelled parser receives its own new native instance, and the parcel only
            // restores state into it.
            return new SwedenGiroNumberParser(source, nativeConstruct());
        }

        @Override
        public SwedenGiroNumberParser[] newArray(int size) {
            return new SwedenGiroNumberParser[size];
        }
    };

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        // A zero result context is passed to clear this parser's result on the native side.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Constructs a Swedish Giro Number parser entity.
     */
    public SwedenGiroNumberParser() {
        this(nativeConstruct());
    }

    /**
     * Assigns the result object to this parser, unless it already is this parser's result.
     *
     * @param result
     *      The result object which will be assigned to this parser.
     */
    @Override
    public final void consumeResult(SwedenGiroNumberParser.Result result) {
        // Compared by reference, so a separate result with equal contents still reaches the native
        // call.
        if (getResult() != result)
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    /**
     * Consumes the result from another parser entity.
     *
     * @param other
     *      Other entity from which the result will be consumed. Attempting to consume from this entity itself will
     *      be ignored.
     */
    @Override
    public final void consumeResultFrom(SwedenGiroNumberParser other) {
        // A null other throws NullPointerException at getResult(), because only identity with this
        // is checked.
        if (this != other)
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected final void destruct(long classInstance) {
        nativeDestruct(classInstance);
    }

    private SwedenGiroNumberParser(long nativeInstance) {
        // The result has no nativeConstruct of its own; it wraps the result context taken from
        // this native parser.
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)));
    }

    @Override
    public final SwedenGiroNumberParser clone() {
        // Made from a fresh native instance, so this parser's current result is not carried into
        // the clone.
        return new SwedenGiroNumberParser(nativeConstruct());
    }


    // The parser itself has no state to serialize.
    @Override
    protected final byte[] serialize() {
        return null;
    }

    @Override
    protected final void deserialize(byte[] data) {

    }

    private SwedenGiroNumberParser(Parcel p, long nativeInstance) {
        // Like the other private constructor, but the parcel is also given to the base class.
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)), p);
    }

    /**
     * Class which holds the results of Swedish Giro Number parser.
     */
    public final static class Result extends Parser.Result<SwedenGiroNumberParser.Result> {
        public static final Parcelable.Creator<SwedenGiroNumberParser.Result> CREATOR = new Parcelable.Creator<SwedenGiroNumberParser.Result>() {
            @Override
            public SwedenGiroNumberParser.Result createFromParcel(Parcel source) {
                // Inside Result, nativeConstruct refers to Result's own native method, so this
                // builds a standalone result before the parcel fills it.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public SwedenGiroNumberParser.Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native byte[] nativeSerialize(long classInstance);

        private static native void nativeDeserialize(long classInstance, byte[] data);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long classInstance);

        @Override
        protected final void destruct(long classInstance) {
            nativeDestruct(classInstance);
        }

        private static native long nativeCopy(long classInstance);

        @Override
        public final Result clone() {
            // Built through nativeCopy with this result's context, unlike the parser's clone,
            // which starts from nativeConstruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String giroNumberNativeGet(long classInstance);

        /**
         * Returns the extracted giro number as string.
         * @return extracted giro number
         */
        public final String getGiroNumber() {
            return giroNumberNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return getGiroNumber();
        }
    }

}
