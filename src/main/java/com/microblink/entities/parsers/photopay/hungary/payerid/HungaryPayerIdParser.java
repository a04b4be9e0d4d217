/*
 * Binds a native Payer ID parser to the Java Parser hierarchy, holding only native handles. A new
 * native parser is created, its result context is fetched through Entity, and both go to the base
 * class as parser and Result. Consume, clear and destruct calls pass getNativeContext handles to
 * static native methods. The parser serializes nothing itself, while Result serializes and
 * restores its native data.
 */
package com.microblink.entities.parsers.photopay.hungary.payerid;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that extracts the Hungarian Payer ID.
 */
public final class HungaryPayerIdParser extends Parser<HungaryPayerIdParser, HungaryPayerIdParser.Result> {

    /**
     * Allocates a new native parser; destruct later frees that handle through nativeDestruct.
     */
    public HungaryPayerIdParser() {
        this(nativeConstruct());
    }


    private HungaryPayerIdParser(long handle) {
        // The Result is built on the parser's own result context from Entity, so it tracks this
        // parser rather than owning an independent native result.
        super(handle, new HungaryPayerIdParser.Result(Entity.nativeGetNativeResultContext(handle)));
    }


    private HungaryPayerIdParser(Parcel parcel, long handle) {
        // Same as the handle constructor, plus the parcel for the base constructor.
        super(handle, new HungaryPayerIdParser.Result(Entity.nativeGetNativeResultContext(handle)), parcel);
    }


    @Override
    protected final void destruct(long nativeContext) {
        // Destroys the native parser; Result has its own nativeDestruct for its context.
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
        // Null signals that no parser state bytes exist to write.
        return null;
    }

    @Override
    public final void consumeResult(HungaryPayerIdParser.Result result) {
        // Uses reference equality; passing this parser's own Result skips the native call because
        // source and target would be the same.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }


    @Override
    public final void consumeResultFrom(HungaryPayerIdParser parser) {
        if (this != parser) {
            // Guards against consuming from itself; otherwise the other parser's result context is
            // the native source.
            nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // Zero replaces a real source context, which requests clearing of this parser's result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser clone() {
        // The clone gets a freshly constructed native parser, not a copy of this one's handle.
        return new com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser(nativeConstruct());
    }


    public static final Parcelable.Creator<com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser> CREATOR = new Parcelable.Creator<com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser>() {
        @Override
        public final com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser createFromParcel(Parcel in) {
            // The handle must exist before the private constructor runs, because it looks up the
            // result context from it.
            return new com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser(in, nativeConstruct());
        }

        @Override
        public final com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser[] newArray(int i) {
            return new com.microblink.entities.parsers.photopay.hungary.payerid.HungaryPayerIdParser[i];
        }
    };


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);




    public static final class Result extends Parser.Result<HungaryPayerIdParser.Result> {

        public static final Parcelable.Creator<HungaryPayerIdParser.Result> CREATOR = new Parcelable.Creator<HungaryPayerIdParser.Result>() {
            @Override
            public final HungaryPayerIdParser.Result createFromParcel(Parcel in) {
                // Allocates an independent native result, then lets readFromParcel populate it.
                HungaryPayerIdParser.Result result = new HungaryPayerIdParser.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final HungaryPayerIdParser.Result[] newArray(int i) {
                return new HungaryPayerIdParser.Result[i];
            }
        };

        protected Result(long p) {
            super(p);
        }

        /**
         * Returns the Payer ID.
         *
         * @return The Payer ID.
         */
        public final String getPayerID() {
            // Fetched from the native result on every call; there is no Java-side field.
            return payerIDNativeGet(getNativeContext());
        }

        private static native String payerIDNativeGet(long nativeContext);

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
        public final HungaryPayerIdParser.Result clone() {
            // nativeCopy yields a distinct native result, so the clone and the original hold
            // separate handles.
            return new HungaryPayerIdParser.Result(nativeCopy(getNativeContext()));
        }

        /**
         * {@inheritDoc}
         *
         * More specifically, this method returns the Payer ID.
         */
        @Override
        public final String toString() {
            return getPayerID();
        }
    }

    static {
        // Runs once at outer class initialization so its native methods can be bound before use.
        NativeLibrary.load();
    }
}
