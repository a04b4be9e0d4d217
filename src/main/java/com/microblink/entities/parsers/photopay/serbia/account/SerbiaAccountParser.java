package com.microblink.entities.parsers.photopay.serbia.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * A parser that obtains the account number of the Serbian slip.
 * <p>
 * The result of this parser is an instance of <code>Result</code> class.
 */
public final class SerbiaAccountParser extends Parser<SerbiaAccountParser, SerbiaAccountParser.Result> {

    static {
        // Loads the native library when the class initializes, so it is in place before any native
        // method below is called.
        NativeLibrary.load();
    }

    /**
     * Result class representing the outcome
     * of the {@link SerbiaAccountParser}.
     */
    public static final class Result extends Parser.Result<Result> {

        /**
         * Wraps an existing native result context; this constructor allocates no native memory
         * itself.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Account number.
         *
         * @return account number.
         */
        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Printing the result gives only the account number, with no field labels.
            return getAccountNumber();
        }

        @Override
        public final Result clone() {
            // The copy wraps a separate context from nativeCopy, so it can outlive or diverge from
            // the parser's live result.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long destructorParameter);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        /************************************************************************
         * Field getters from native code
         */

        private static native String accountNumberNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native context must exist before readFromParcel, because deserialize writes
                // into getNativeContext().
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] serializedBytes) {
            nativeDeserialize(getNativeContext(), serializedBytes);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
    }

    /**
     * Consume the result from the other parser.
     * This method allows fast transmission of parser result
     * between different parsers without even constructing
     * the result.
     * <p>
     * NOTE: This method will invalidate {@code other} parser
     * if its result is currently alive. Using {@code other} parser instance
     * after this method is called may result in undefined behavior.
     *
     * @param other
     *         parser from which the result will be consumed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void consumeResultFrom(SerbiaAccountParser other) {
        // Consuming from itself is skipped, because the parser already holds that result.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Consume the result from the other result returned from parser of the same type.
     * This method is similar to {@link #consumeResultFrom(SerbiaAccountParser)}
     * except it does not need the source parser.
     * <p>
     * NOTE: This method will invalidate {@code other} result if it is
     * currently alive. Using {@code other} result instance after this method is called may result in undefined behavior.
     *
     * @param other result from parser of the same type
     */
    @Override
    public final void consumeResult(SerbiaAccountParser.Result other) {
        // Identity check: passing this parser's own result does nothing.
        if (getResult() != other) {
            nativeConsumeResult(getNativeContext(), other.getNativeContext());
        }
    }

    /**
     * Clears non-consumed result from native C++ object,
     * reseting it to its instantly after-construct state.
     */
    @Override
    public final void clearResult() {
        // Passing 0 in place of a result context is what clears the result, as this method's
        // contract describes.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    /**
     * Creates a new instance of this parser with a freshly
     * constructed native context.
     *
     * @return new instance of this parser.
     */
    @Override
    public final SerbiaAccountParser clone() {
        // The clone starts from a new default context rather than a copy of this one, so no state,
        // including any current result, carries over.
        return new SerbiaAccountParser(nativeConstruct());
    }

    /**
     * Create new SerbiaAccountParser
     */
    public SerbiaAccountParser() {
        // Public construction goes through the private constructor, so a Result is always bound to
        // the new context.
        this(nativeConstruct());
    }

    /*************************************************************************
     * Entity interface related section
     */

    /**
     * Destroys provided native context
     *
     * @param destructorParameter
     *         destructor parameter (provided by {@link #nativeConstruct})
     */
    private static native void nativeDestruct(long destructorParameter);

    /**
     * No-op method for SerbiaAccountParser.
     */
    @Override
    protected final void deserialize(byte[] serializedData) {
        // No-op method for SerbiaAccountParser.
    }

    /**
     * No-op method for SerbiaAccountParser.
     */
    @Override
    protected final byte[] serialize() {
        // Nothing is written for this parser, and deserialize ignores its input, so a parcelled
        // instance is rebuilt in default state.
        return null;
    }

    /************************************************************************
     * Parser-specific methods
     */

    /**
     * Creates a new native context for SerbiaAccountParser.
     *
     * @return a new native context instance
     */
    private static native long nativeConstruct();

    /**
     * Shared by consumeResultFrom, consumeResult and clearResult; the second argument is a result
     * context, or 0 to clear.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**************************************************************************
     * Native method implementations
     */

    private SerbiaAccountParser(long nativeContext) {
        // The Result wraps the result context taken from this parser's native context, so it views
        // this parser's own result state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaAccountParser(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<SerbiaAccountParser> CREATOR = new Parcelable.Creator<SerbiaAccountParser>() {
        @Override
        public SerbiaAccountParser createFromParcel(Parcel source) {
            // The native context is created before the parcel is handed to super.
            return new SerbiaAccountParser(source, nativeConstruct());
        }

        @Override
        public SerbiaAccountParser[] newArray(int size) {
            return new SerbiaAccountParser[size];
        }
    };

    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

}
