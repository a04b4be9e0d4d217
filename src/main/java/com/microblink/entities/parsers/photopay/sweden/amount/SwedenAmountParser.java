package com.microblink.entities.parsers.photopay.sweden.amount;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser which extracts a Swedish amount from the raw string.
 */
public final class SwedenAmountParser extends Parser<SwedenAmountParser, SwedenAmountParser.Result> {

    static {
        // Loads the native library at class initialization, before any static native method below,
        // including those reached through CREATOR, can run.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SwedenAmountParser> CREATOR = new Parcelable.Creator<SwedenAmountParser>() {
        @Override
        public SwedenAmountParser createFromParcel(Parcel source) {
            // Every unparcelled parser gets a new native instance, and the parcel only restores
            // state into it.
            return new SwedenAmountParser(source, nativeConstruct());
        }

        @Override
        public SwedenAmountParser[] newArray(int size) {
            return new SwedenAmountParser[size];
        }
    };

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        // Passing a zero result context is how this parser clears its result on the native side.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Constructs a Swedish Amount parser entity.
     */
    public SwedenAmountParser() {
        this(nativeConstruct());
    }

    /**
     * Assigns the result object to this parser, unless it already is this parser's result.
     *
     * @param result
     *      The result object which will be assigned to this parser.
     */
    @Override
    public final void consumeResult(SwedenAmountParser.Result result) {
        // Compared by reference, so a different result with equal contents still reaches the
        // native call.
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
    public final void consumeResultFrom(SwedenAmountParser other) {
        // A null other throws NullPointerException at getResult(); only identity with this is
        // checked first.
        if (this != other)
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected final void destruct(long classInstance) {
        nativeDestruct(classInstance);
    }

    private SwedenAmountParser(long nativeInstance) {
        // The result is not constructed separately; it wraps the result context obtained from this
        // native parser.
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)));
    }

    @Override
    public final SwedenAmountParser clone() {
        // Starts from a fresh native instance, so this parser's current result does not carry
        // over.
        SwedenAmountParser cloned = new SwedenAmountParser(nativeConstruct());
        return cloned;
    }


    // The parser itself has no state to serialize.
    @Override
    protected final byte[] serialize() {
        return null;
    }

    @Override
    protected final void deserialize(byte[] data) {

    }

    private SwedenAmountParser(Parcel p, long nativeInstance) {
        // Same as the other private constructor, except the parcel is also passed to the base
        // class.
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)), p);
    }

    /**
     * Class which holds the results of Swedish Amount parser.
     */
    public final static class Result extends Parser.Result<SwedenAmountParser.Result> {
        public static final Parcelable.Creator<SwedenAmountParser.Result> CREATOR = new Parcelable.Creator<SwedenAmountParser.Result>() {
            @Override
            public SwedenAmountParser.Result createFromParcel(Parcel source) {
                // Within Result, nativeConstruct means Result's own native method, so this creates
                // a standalone result before the parcel fills it.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public SwedenAmountParser.Result[] newArray(int size) {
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
            // Uses nativeCopy on this result's context, whereas the parser's clone begins from
            // nativeConstruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String amountNativeGet(long classInstance);

        /**
         * Returns the extracted amount as string.
         * @return extracted amount
         */
        public final String getAmount() {
            return amountNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return getAmount();
        }
    }

}
