/*
 * Wraps a native parser and its native result behind Java handles, and exposes the parsed
 * reference string. Construction allocates the native parser and fetches its result context from
 * the native side, so each Java parser and its Result refer to one native pair. The consume
 * methods copy native results into this parser's result, and clearResult sends a zero handle.
 * Parcel creators allocate a native object first and then restore into it.
 */
package com.microblink.entities.parsers.photopay.australia.bpay.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

public final class AustraliaReferenceParser extends Parser<AustraliaReferenceParser, AustraliaReferenceParser.Result> {

    static {
        // Static initialiser, so the native library is bound before nativeConstruct can run in any
        // constructor.
        NativeLibrary.load();
    }

    public AustraliaReferenceParser() {
        this(nativeConstruct());
    }

    private AustraliaReferenceParser(long nnc) {
        // Entity.nativeGetNativeResultContext gives the result slot owned by this native parser,
        // which the Result then wraps.
        super(nnc, new Result(Entity.nativeGetNativeResultContext(nnc)));
    }

    private AustraliaReferenceParser(Parcel in, long nnc) {
        // Used only by CREATOR, which has already allocated the native parser; the base class
        // reads the parcel onto it.
        super(nnc, new Result(Entity.nativeGetNativeResultContext(nnc)), in);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nnc);

    private static native void nativeConsumeResult(long thisNnc, long resultNnc);

    @Override
    public final void consumeResult(AustraliaReferenceParser.Result result) {
        // A Result that is already this parser's own is not passed down, which avoids a native
        // copy onto itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void consumeResultFrom(AustraliaReferenceParser parser) {
        if (this != parser) {
            // The source handle is taken from the other parser's Result; calling with this parser
            // does nothing.
            nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // The zero is passed where a result handle would go.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final AustraliaReferenceParser clone() {
        // Nothing from this instance reaches the new object; it is built from a new
        // nativeConstruct handle.
        return new AustraliaReferenceParser(nativeConstruct());
    }

    @Override
    protected final void destruct(long nnc) {
        nativeDestruct(nnc);
    }

    @Override
    protected final void deserialize(byte[] bytes) {
    }

    @Override
    protected final byte[] serialize() {
        return null;
    }

    public static final Parcelable.Creator<AustraliaReferenceParser> CREATOR =
            new Parcelable.Creator<AustraliaReferenceParser>() {
                @Override
                public AustraliaReferenceParser createFromParcel(Parcel in) {
                    return new AustraliaReferenceParser(in, nativeConstruct());
                }

                @Override
                public AustraliaReferenceParser[] newArray(int size) {
                    return new AustraliaReferenceParser[size];
                }
            };

    public static final class Result extends com.microblink.entities.parsers.Parser.Result<Result> {

        protected Result(long nnc) {
            super(nnc);
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nnc);

        private static native void nativeDestruct(long nnc);

        private static native void nativeDeserialize(long nnc, byte[] bytes);

        private static native byte[] nativeSerialize(long nnc);

        private static native String referenceNativeGet(long nnc);

        public final String getReference() {
            // Each call goes to native code with the current handle, so the value reflects the
            // native result at that moment.
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns whatever getReference returns, including null if the native getter gives
            // null.
            return getReference();
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final Result clone() {
            // The new Result wraps its own handle from nativeCopy, so destroying one does not pass
            // the other's handle to nativeDestruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(long nnc) {
            nativeDestruct(nnc);
        }

        @Override
        protected final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Allocating before readFromParcel means the parcel data has a native object to be
                // read into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
