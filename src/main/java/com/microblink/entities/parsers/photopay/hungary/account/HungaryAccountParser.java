/*
 * Exposes a native account-number parser to Java as a Parser subclass whose Result is a thin
 * handle wrapper. Construction runs nativeConstruct, then Entity.nativeGetNativeResultContext, and
 * wraps the returned context in a Result. The base class receives both the parser and its Result.
 * Result transfers, clearing and teardown are forwarded to static native methods, with
 * getNativeContext supplying the handle. Parcel support rebuilds a fresh native parser, and Result
 * carries its own native serialization.
 */
package com.microblink.entities.parsers.photopay.hungary.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that extracts the Hungarian account number.
 */
public final class HungaryAccountParser extends Parser<HungaryAccountParser, HungaryAccountParser.Result> {

    /**
     * Allocates a new native parser; destruct later frees that handle through nativeDestruct.
     */
    public HungaryAccountParser() {
        this(nativeConstruct());
    }


    private HungaryAccountParser(long handle) {
        // The wrapped context belongs to the parser handle just created, so this Result reflects
        // that parser's output rather than a detached native result.
        super(handle, new HungaryAccountParser.Result(Entity.nativeGetNativeResultContext(handle)));
    }


    private HungaryAccountParser(Parcel parcel, long handle) {
        // Identical wiring to the handle constructor, except the parcel also goes to the base
        // constructor.
        super(handle, new HungaryAccountParser.Result(Entity.nativeGetNativeResultContext(handle)), parcel);
    }


    @Override
    protected final void destruct(long nativeContext) {
        // Releases the native parser handle; the Result's context is released by Result.destruct,
        // not here.
        nativeDestruct(nativeContext);
    }

    /**
     * Nothing is read from the array, which matches serialize returning null.
     */
    @Override
    protected final void deserialize(byte[] state) {

    }

    @Override
    protected final byte[] serialize() {
        // No parser-level state is written, so null is returned.
        return null;
    }

    @Override
    public final void consumeResult(HungaryAccountParser.Result result) {
        // Identity check: if the argument is this parser's own Result, the native transfer would
        // be a self-copy and is skipped.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }


    @Override
    public final void consumeResultFrom(HungaryAccountParser parser) {
        if (this != parser) {
            // Skips self-transfer; for another parser, its result context becomes the source of
            // the native consume.
            nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // A zero context stands for "no source result", which is how this parser's result is
        // cleared.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser clone() {
        // Builds an unrelated native parser via nativeConstruct instead of copying handles, so the
        // two objects never share native memory.
        return new com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser(nativeConstruct());
    }


    public static final Parcelable.Creator<com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser> CREATOR = new Parcelable.Creator<com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser>() {
        @Override
        public final com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser createFromParcel(Parcel in) {
            // nativeConstruct runs before the constructor reads the parcel, since the result
            // context can only be fetched from an existing handle.
            return new com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser(in, nativeConstruct());
        }

        @Override
        public final com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser[] newArray(int i) {
            return new com.microblink.entities.parsers.photopay.hungary.account.HungaryAccountParser[i];
        }
    };


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);




    public static final class Result extends Parser.Result<HungaryAccountParser.Result> {

        public static final Parcelable.Creator<HungaryAccountParser.Result> CREATOR = new Parcelable.Creator<HungaryAccountParser.Result>() {
            @Override
            public final HungaryAccountParser.Result createFromParcel(Parcel in) {
                // A separate native result is created and then filled by readFromParcel,
                // independent of any parser.
                HungaryAccountParser.Result result = new HungaryAccountParser.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final HungaryAccountParser.Result[] newArray(int i) {
                return new HungaryAccountParser.Result[i];
            }
        };

        protected Result(long p) {
            super(p);
        }

        /**
         * Returns the plain account number.
         *
         * @return The plain account number.
         */
        public final String getAccountNumber() {
            // Reads the value from native memory on every call.
            return accountNumberNativeGet(getNativeContext());
        }

        private static native String accountNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedSmartString);

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public final HungaryAccountParser.Result clone() {
            // nativeCopy gives the clone its own native result, unlike the parser's clone, which
            // builds a new empty parser.
            return new HungaryAccountParser.Result(nativeCopy(getNativeContext()));
        }

        /**
         * {@inheritDoc}
         *
         * More specifically, this method returns the plain account number.
         */
        @Override
        public final String toString() {
            return getAccountNumber();
        }
    }

    static {
        // Native methods need the library loaded; this runs once, at initialization of the outer
        // class.
        NativeLibrary.load();
    }
}
