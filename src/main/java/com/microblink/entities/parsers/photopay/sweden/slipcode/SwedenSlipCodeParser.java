package com.microblink.entities.parsers.photopay.sweden.slipcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Use SwedenSlipCodeParser to parse Swedish slip code.
 */
public final class SwedenSlipCodeParser extends Parser<SwedenSlipCodeParser, SwedenSlipCodeParser.Result> {

    static {
        // Loads the native library when the class initialises, before any constructor or static
        // native method here can run.
        NativeLibrary.load();
    }

    public SwedenSlipCodeParser() {
        this(nativeConstruct());
    }

    /**
     * Takes ownership of a native parser context already created by nativeConstruct.
     */
    private SwedenSlipCodeParser(long nativeContext) {
        // The Result wraps the result context taken from this parser's own native context, so the
        // parser and its result share native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // do nothing.
    }

    @Override
    protected byte[] serialize() {
        // do nothing.
        return null;
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees only the parser's native context. The Result releases its own context through
        // Result.destruct.
        nativeDestruct(nativeContext);
    }

    /**
     * This method consume result and set new Result instance to this parser.
     *
     * @param result
     *         fresh Result instance which will be used in next parse process.
     */
    @Override
    public void consumeResult(Result result) {
        // Skips the native call when the result is already this parser's own, so the native side
        // never consumes a context into itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    /**
     * This method consume other parser result and make new Result instance from it and apply it to this parser.
     *
     * @param otherParser
     *         Other parser which result it used in this parser.
     */
    @Override
    public void consumeResultFrom(SwedenSlipCodeParser otherParser) {
        // Same guard as consumeResult: consuming from itself would pass this parser's own result
        // context back in.
        if (this != otherParser) {
            nativeConsumeResult(getNativeContext(), otherParser.getResult().getNativeContext());
        }
    }

    /**
     * Clears this parser's result.
     */
    @Override
    public void clearResult() {
        // A result context of 0 means no source result, which clears the current one.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Creates a new parser instance with freshly constructed native state.
     *
     * @return new instance of parser.
     */
    @Override
    public SwedenSlipCodeParser clone() {
        // Builds fresh native state. The current result is not carried into the clone.
        return new SwedenSlipCodeParser(nativeConstruct());
    }

    public static final Parcelable.Creator<SwedenSlipCodeParser> CREATOR = new Parcelable.Creator<SwedenSlipCodeParser>() {
        @Override
        public SwedenSlipCodeParser createFromParcel(Parcel parcel) {
            // Native state is created first, and the base constructor then restores the rest from
            // the parcel.
            return new SwedenSlipCodeParser(parcel, nativeConstruct());
        }

        @Override
        public SwedenSlipCodeParser[] newArray(int size) {
            return new SwedenSlipCodeParser[size];
        }
    };

    private SwedenSlipCodeParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static final class Result extends Parser.Result<Result> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Swedish slip code.
         *
         * @return
         *         Swedish slip code.
         */
        public String getSlipCode() {
            return slipCodeNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getSlipCode();
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Creates a copy of this result.
         *
         * @return new instance of same result.
         */
        @Override
        public Result clone() {
            // Copies the native result, so the clone can be released independently of this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeResultContext);

        private static native void nativeDestruct(long nativeResultContext);

        private static native byte[] nativeSerialize(long nativeResultContext);

        private static native void nativeDeserialize(long nativeResultContext, byte[] serialized);

        private static native String slipCodeNativeGet(long nativeResultContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Starts from an empty native result and then fills it from the parcel.
                Result retVal = new Result(nativeConstruct());
                retVal.readFromParcel(source);
                return retVal;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
