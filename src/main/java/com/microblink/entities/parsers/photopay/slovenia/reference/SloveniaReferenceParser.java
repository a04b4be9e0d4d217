/*
 * Wraps a native parser and its result behind Java entities. Each parser holds a handle from
 * nativeConstruct, and its Result wraps the native result context taken from that handle through
 * Entity.nativeGetNativeResultContext. The result's getters, copies and byte serialization all go
 * through static native calls keyed by that handle. Both classes provide Parcelable creators, but
 * only Result serializes data of its own, as native bytes. NativeLibrary.load runs in a static
 * initializer, before any native method here is called.
 */
package com.microblink.entities.parsers.photopay.slovenia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser which extracts a Slovenian reference from the raw string.
 */
public final class SloveniaReferenceParser extends Parser<SloveniaReferenceParser, SloveniaReferenceParser.Result> {

    static {
        // Runs once, when the class is initialized, so the library is loaded before
        // nativeConstruct is reached from a constructor or from CREATOR.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SloveniaReferenceParser> CREATOR = new Parcelable.Creator<SloveniaReferenceParser>() {
        @Override
        public SloveniaReferenceParser createFromParcel(Parcel source) {
            // A fresh native parser is built first, and the parcel is passed on to the superclass
            // constructor together with it.
            return new SloveniaReferenceParser(source, nativeConstruct());
        }

        @Override
        public SloveniaReferenceParser[] newArray(int size) {
            return new SloveniaReferenceParser[size];
        }
    };

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        // Reuses the native consume call, with 0 in place of a result context.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Constructs a Slovenian reference parser entity.
     */
    public SloveniaReferenceParser() {
        this(nativeConstruct());
    }

    /**
     * Assigns the result object to this parser, unless it already is this parser's result.
     *
     * @param result
     *      The result object which will be assigned to this parser.
     */
    @Override
    public final void consumeResult(SloveniaReferenceParser.Result result) {
        // The check compares references, so the native call is skipped only when the very same
        // result object is passed.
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
    public final void consumeResultFrom(SloveniaReferenceParser other) {
        // A null other passes the identity check and then fails with a NullPointerException at
        // other.getResult().
        if (this != other)
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected final void destruct(long classInstance) {
        nativeDestruct(classInstance);
    }

    private SloveniaReferenceParser(long nativeInstance) {
        // The result is not built with Result.nativeConstruct. It wraps the context exposed by
        // this parser's own native instance.
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)));
    }

    @Override
    public final SloveniaReferenceParser clone() {
        // A new native parser is constructed instead of copied, so this method carries nothing
        // over from this parser's current result.
        SloveniaReferenceParser cloned = new SloveniaReferenceParser(nativeConstruct());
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

    private SloveniaReferenceParser(Parcel p, long nativeInstance) {
        super(nativeInstance, new Result(Entity.nativeGetNativeResultContext(nativeInstance)), p);
    }

    /**
     * Class which holds the results of Slovenian reference parser.
     */
    public final static class Result extends Parser.Result<SloveniaReferenceParser.Result> {
        public static final Parcelable.Creator<SloveniaReferenceParser.Result> CREATOR = new Parcelable.Creator<SloveniaReferenceParser.Result>() {
            @Override
            public SloveniaReferenceParser.Result createFromParcel(Parcel source) {
                // Builds a standalone result from a new native result, then fills it from the
                // parcel before returning it.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public SloveniaReferenceParser.Result[] newArray(int size) {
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
            // Unlike the parser's clone, this duplicates the native result through nativeCopy, so
            // the copy keeps the extracted value.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String referenceNativeGet(long classInstance);

        /**
         * Returns the extracted reference.
         * @return extracted reference
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns exactly what getReference returns, without formatting it.
            return getReference();
        }
    }

}
