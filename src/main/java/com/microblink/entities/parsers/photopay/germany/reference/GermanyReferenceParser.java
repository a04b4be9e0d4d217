/*
 * Wraps a native parser and its native result behind the Parser base class, so Java holds only
 * handles and forwards all work through JNI. The public constructor and the parcel creator both
 * allocate a native parser first. The private constructors then ask Entity for that parser's
 * result context and wrap it in a Result handed to the base class. Consuming, clearing and
 * destroying go through static native methods keyed by getNativeContext. Only Result serializes
 * native data; the parser itself writes none.
 */
package com.microblink.entities.parsers.photopay.germany.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that extracts the German payment reference.
 */
public final class GermanyReferenceParser extends Parser<GermanyReferenceParser, GermanyReferenceParser.Result> {

    /**
     * Allocates a new native parser; destruct later frees that handle through nativeDestruct.
     */
    public GermanyReferenceParser() {
        this(nativeConstruct());
    }


    private GermanyReferenceParser(long handle) {
        // The Result wraps the result context that Entity reports for this native handle, not one
        // from Result's own nativeConstruct, so it stays tied to this parser.
        super(handle, new GermanyReferenceParser.Result(Entity.nativeGetNativeResultContext(handle)));
    }


    private GermanyReferenceParser(Parcel parcel, long handle) {
        // Same wiring as the handle-only constructor, with the parcel also handed to the base
        // constructor.
        super(handle, new GermanyReferenceParser.Result(Entity.nativeGetNativeResultContext(handle)), parcel);
    }


    @Override
    protected final void destruct(long nativeContext) {
        // Frees only the native parser; Result releases its own context through its separate
        // nativeDestruct.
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
        // Returning null marks that the parser writes no state bytes of its own.
        return null;
    }

    @Override
    public final void consumeResult(GermanyReferenceParser.Result result) {
        // This is a reference comparison: when the caller passes this parser's own Result object
        // there is nothing to take over, so the native call is skipped.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }


    @Override
    public final void consumeResultFrom(GermanyReferenceParser parser) {
        // Same guard, applied to the parser itself; otherwise the other parser's result context is
        // given to the native side as the source.
        if (this != parser) {
            nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // Passing 0 in place of a source result context is how clearing is requested from the
        // native side.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser clone() {
        // A new native parser comes from nativeConstruct, so the clone starts from a fresh native
        // instance and shares no handle with this one.
        return new com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser(nativeConstruct());
    }


    public static final Parcelable.Creator<com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser> CREATOR = new Parcelable.Creator<com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser>() {
        @Override
        public final com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser createFromParcel(Parcel in) {
            // The native parser is allocated before the parcel is read, because the private
            // constructor needs the handle to fetch the result context.
            return new com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser(in, nativeConstruct());
        }

        @Override
        public final com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser[] newArray(int i) {
            return new com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser[i];
        }
    };


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);




    public static final class Result extends Parser.Result<GermanyReferenceParser.Result> {

        public static final Parcelable.Creator<GermanyReferenceParser.Result> CREATOR = new Parcelable.Creator<GermanyReferenceParser.Result>() {
            @Override
            public final GermanyReferenceParser.Result createFromParcel(Parcel in) {
                // A standalone native result is allocated first, giving readFromParcel a context
                // to fill; it is not tied to any parser.
                GermanyReferenceParser.Result result = new GermanyReferenceParser.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final GermanyReferenceParser.Result[] newArray(int i) {
                return new GermanyReferenceParser.Result[i];
            }
        };

        protected Result(long p) {
            super(p);
        }

        /**
         * Returns the reference number.
         *
         * @return The reference number.
         */
        public final String getReference() {
            // Each call queries the native result again; nothing is cached on the Java side.
            return referenceNativeGet(getNativeContext());
        }

        private static native String referenceNativeGet(long nativeContext);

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
        public final com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser.Result clone() {
            // nativeCopy duplicates the native result, so the clone owns a separate handle instead
            // of sharing this one.
            return new com.microblink.entities.parsers.photopay.germany.reference.GermanyReferenceParser.Result(nativeCopy(getNativeContext()));
        }

        /**
         * {@inheritDoc}
         *
         * More specifically, this method returns the reference number.
         */
        @Override
        public final String toString() {
            return getReference();
        }
    }

    static {
        // Runs once when the outer class is initialized, before its constructors or static native
        // methods are used.
        NativeLibrary.load();
    }
}
