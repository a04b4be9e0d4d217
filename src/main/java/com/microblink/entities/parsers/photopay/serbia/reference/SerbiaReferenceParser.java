package com.microblink.entities.parsers.photopay.serbia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * A parser that obtains the reference number of the Serbian slip.
 * <p>
 * The result of this parser is an instance of <code>Result</code> class.
 */
public final class SerbiaReferenceParser extends Parser<SerbiaReferenceParser, SerbiaReferenceParser.Result> {

    static {
        // Loads the native library when the class initializes, so it is in place before any native
        // method below is called.
        NativeLibrary.load();
    }

    /**
     * Result class representing the outcome
     * of the {@link SerbiaReferenceParser}.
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
         * Reference number.
         *
         * @return reference number.
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Printing the result gives only the reference number, with no field labels.
            return getReference();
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

        private static native String referenceNativeGet(long nativeContext);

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
    public final void consumeResultFrom(SerbiaReferenceParser other) {
        // Consuming from itself is skipped, because the parser already holds that result.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Consume the result from the other result returned from parser of the same type.
     * This method is similar to {@link #consumeResultFrom(SerbiaReferenceParser)}
     * except it does not need the source parser.
     * <p>
     * NOTE: This method will invalidate {@code other} result if it is
     * currently alive. Using {@code other} result instance after this method is called may result in undefined behavior.
     *
     * @param other result from parser of the same type
     */
    @Override
    public final void consumeResult(SerbiaReferenceParser.Result other) {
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
     * Creates a new instance of this parser with a copy
     * of its native context.
     *
     * @return new instance of this parser.
     */
    @Override
    public final SerbiaReferenceParser clone() {
        // The clone copies this parser's native context, so both flags, allowAlphaCharacters and
        // preferMod97Reference, carry over.
        return new SerbiaReferenceParser(nativeCopy(getNativeContext()));
    }

    /**
     * Create new SerbiaReferenceParser
     */
    public SerbiaReferenceParser() {
        // Public construction goes through the private constructor, so a Result is always bound to
        // the new context.
        this(nativeConstruct());
    }

    /*************************************************************************
     * Entity interface related section
     */

    /**
     * Creates a deep copy of provided native context.
     *
     * @param nativeContextToBeCloned
     *         native context to be cloned
     * @return clone of native context
     */
    private static native long nativeCopy(long nativeContextToBeCloned);

    /**
     * Deserializes the binary data into this parser
     *
     * @param serializedData
     *         serialized parser state
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    /**
     * Serializes this parser
     *
     * @return binary blob containing serialized state of this parser
     */
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Destroys provided native context
     *
     * @param destructorParameter
     *         destructor parameter (provided by {@link #nativeConstruct})
     */
    private static native void nativeDestruct(long destructorParameter);

    /************************************************************************
     * Parser-specific methods
     */

    public final void setAllowAlphaCharacters(boolean allowAlphaCharacters) {
        // No Java field backs this flag; it lives only in the native context and
        // shouldAllowAlphaCharacters reads it back.
        allowAlphaCharactersNativeSet(getNativeContext(), allowAlphaCharacters);
    }

    public final boolean shouldAllowAlphaCharacters() {
        return allowAlphaCharactersNativeGet(getNativeContext());
    }

    public final void setPreferMod97Reference(boolean preferMod97Reference) {
        // Like the alpha flag, this is stored only in the native context and is included when the
        // parser is copied or serialized.
        preferMod97ReferenceNativeSet(getNativeContext(), preferMod97Reference);
    }

    public final boolean shouldPreferMod97Reference() {
        return preferMod97ReferenceNativeGet(getNativeContext());
    }

    /**
     * Creates a new native context for SerbiaReferenceParser.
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

    private static native void allowAlphaCharactersNativeSet(long nativeContext, boolean allowAlphaCharacters);

    private static native boolean allowAlphaCharactersNativeGet(long nativeContext);

    private static native void preferMod97ReferenceNativeSet(long nativeContext, boolean preferMod97Reference);

    private static native boolean preferMod97ReferenceNativeGet(long nativeContext);

    private SerbiaReferenceParser(long nativeContext) {
        // The Result wraps the result context taken from this parser's native context, so it views
        // this parser's own result state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaReferenceParser(Parcel source, long nativeContext) {
        // Same binding as above; super also receives the parcel to read saved state from.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<SerbiaReferenceParser> CREATOR = new Parcelable.Creator<SerbiaReferenceParser>() {
        @Override
        public SerbiaReferenceParser createFromParcel(Parcel source) {
            // The native context is created before the parcel is read, so there is something to
            // restore into.
            return new SerbiaReferenceParser(source, nativeConstruct());
        }

        @Override
        public SerbiaReferenceParser[] newArray(int size) {
            return new SerbiaReferenceParser[size];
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
