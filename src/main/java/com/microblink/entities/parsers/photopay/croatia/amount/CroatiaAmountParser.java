/*
 * Wraps a native amount parser in a Java Parser whose Result returns the parsed amount as a String
 * read from native memory. Every Java object holds a native pointer, and the parser constructors
 * create the Result from the parser's own result context, so the two share native data. Consume
 * and clear go through one native call, nativeConsumeResult, and destruct frees native memory.
 * Only the Result converts to and from bytes.
 */
package com.microblink.entities.parsers.photopay.croatia.amount;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that reads input data and returns a Croatian amount.
 */
public final class CroatiaAmountParser extends Parser<CroatiaAmountParser, CroatiaAmountParser.Result> {

    static {
        // Loaded in the static initializer so the native methods are linked before their first
        // call.
        NativeLibrary.load();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativePtr);

    private static native void nativeConsumeResult(long nativePtr, long resultNativePtr);

    public CroatiaAmountParser() {
        // Constructs the native parser first, then delegates to the pointer constructor, which
        // creates the Result.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(CroatiaAmountParser elem) {
        if (this != elem) {
            // The identity check keeps a parser from copying its own result onto itself.
            nativeConsumeResult(getNativeContext(), elem.getResult().getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Same native call as consuming, with 0L given as the source result context.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    public void consumeResult(Result result) {
        // Reference comparison: consuming the parser's own Result does nothing.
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
    public CroatiaAmountParser clone() {
        // Uses nativeConstruct, not a copy, so the clone starts from newly constructed native
        // state and not from this parser's result.
        return new CroatiaAmountParser(nativeConstruct());
    }

    private CroatiaAmountParser(long cPtr) {
        // The Result wraps the parser's own result context instead of allocating its own.
        super(cPtr, new Result(Entity.nativeGetNativeResultContext(cPtr)));
    }

    private CroatiaAmountParser(Parcel source, long nativeContext) {
        // The caller supplies a freshly constructed native parser, and the base constructor
        // receives the Parcel alongside it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<CroatiaAmountParser> CREATOR = new Parcelable.Creator<CroatiaAmountParser>() {
        @Override
        public CroatiaAmountParser createFromParcel(Parcel source) {
            return new CroatiaAmountParser(source, nativeConstruct());
        }

        @Override
        public CroatiaAmountParser[] newArray(int size) {
            return new CroatiaAmountParser[size];
        }
    };

    /**
     * Contains the information that was parsed from the amount field.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result<Result> {

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativePtr);

        private static native long nativeCopy(long nativePtr);

        private static native String amountNativeGet(long nativePtr);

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
            // The clone wraps the duplicate made by nativeCopy rather than sharing this Result's
            // pointer.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A standalone native result exists before readFromParcel fills it.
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
         * Gets the parsed amount.
         *
         * @return parsed amount.
         */
        public String getAmount() {
            // The amount is returned as a String straight from native code on each call, with no
            // numeric parsing or caching in Java.
            return amountNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getAmount();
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
