/*
 * Wraps a native bank-account parser in a Java Parser whose Result reads the parsed account number
 * from native memory. Each Java object holds a pointer to a native object. The parser constructors
 * build their Result from the parser's own result context, so both view the same native data. The
 * consume and clear methods copy results between native objects through nativeConsumeResult, and
 * destruct frees native memory. The parser has no byte form of its own, while its Result converts
 * to and from bytes natively.
 */
package com.microblink.entities.parsers.photopay.bih.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that can read a Bosnia and Herzegovina bank account number.
 */
public final class BosniaAndHerzegovinaAccountParser extends Parser<BosniaAndHerzegovinaAccountParser, BosniaAndHerzegovinaAccountParser.Result> {

    static {
        // Loading in the static initializer makes the library available before any native method
        // of this class runs; otherwise the first such call would throw UnsatisfiedLinkError.
        NativeLibrary.load();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativePtr);

    private static native void nativeConsumeResult(long nativePtr, long resultNativePtr);

    public BosniaAndHerzegovinaAccountParser() {
        // Allocates a fresh native parser, then delegates to the pointer constructor, which also
        // creates the matching Result.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(BosniaAndHerzegovinaAccountParser elem) {
        // The identity check keeps a parser from copying its result onto itself.
        if (this != elem) {
            nativeConsumeResult(getNativeContext(), elem.getResult().getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Uses the same native call as consumeResult, but passes 0L as the source result context
        // instead of a Result's pointer.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    public void consumeResult(Result result) {
        // Reference comparison: passing in the Result this parser already owns does nothing.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // not supported
    }

    @Override
    protected byte[] serialize() {
        return null;
    }

    @Override
    protected void destruct(long ptr) {
        nativeDestruct(ptr);
    }

    @Override
    public BosniaAndHerzegovinaAccountParser clone() {
        // Builds a new native parser with nativeConstruct instead of copying this one, so the
        // clone starts from a freshly constructed native state rather than from this parser's
        // result.
        return new BosniaAndHerzegovinaAccountParser(nativeConstruct());
    }

    private BosniaAndHerzegovinaAccountParser(long cPtr) {
        // The Result is not allocated separately; it wraps the result context taken from the
        // parser's own native object.
        super(cPtr, new Result(Entity.nativeGetNativeResultContext(cPtr)));
    }

    private BosniaAndHerzegovinaAccountParser(Parcel source, long nativeContext) {
        // The caller constructs the native parser before this runs, and the Parcel is handed to
        // the base constructor together with that pointer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<BosniaAndHerzegovinaAccountParser> CREATOR = new Parcelable.Creator<BosniaAndHerzegovinaAccountParser>() {
        @Override
        public BosniaAndHerzegovinaAccountParser createFromParcel(Parcel source) {
            return new BosniaAndHerzegovinaAccountParser(source, nativeConstruct());
        }

        @Override
        public BosniaAndHerzegovinaAccountParser[] newArray(int size) {
            return new BosniaAndHerzegovinaAccountParser[size];
        }
    };

    /**
     * Contains the information that was parsed from Bank Account field.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result<Result> {

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativePtr);

        private static native long nativeCopy(long nativePtr);

        private static native String accountNativeGet(long nativePtr);

        private static native byte[] nativeSerialize(long nativePtr);

        private static native void nativeDeserialize(long nativePtr, byte[] inArr);

        protected Result(long cPtr) {
            super(cPtr);
        }

        @Override
        protected void destruct(long ptr) {
            nativeDestruct(ptr);
        }

        @Override
        public Result clone() {
            // The clone wraps the new pointer returned by nativeCopy, not this Result's pointer.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A standalone native result is created first, so readFromParcel has a native
                // object to fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Gets bank account number.
         *
         * @return Bank Account number.
         */
        public String getAccount() {
            // The value is read through JNI on each call, and no Java-side copy is kept, so it
            // reflects the native result's current contents.
            return accountNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getAccount();
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }
    }
}
