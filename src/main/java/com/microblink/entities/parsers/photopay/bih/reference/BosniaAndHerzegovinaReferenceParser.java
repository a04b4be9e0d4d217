/*
 * Wraps a native reference-number parser in a Java Parser whose Result reads the parsed reference
 * string from native memory. Each Java object holds a native pointer. Parser constructors create
 * the Result from the parser's result context, so both share the native data. The consume and
 * clear methods move results through nativeConsumeResult. The allow-alpha option lives only in the
 * native parser: it is read and written through JNI, duplicated by nativeCopy in clone, and turned
 * to and from bytes by serialize and deserialize.
 */
package com.microblink.entities.parsers.photopay.bih.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that reads input data and returns a Bosnia and Herzegovina reference number.
 */
public final class BosniaAndHerzegovinaReferenceParser extends Parser<BosniaAndHerzegovinaReferenceParser, BosniaAndHerzegovinaReferenceParser.Result> {

    static {
        // The library must be loaded before any native method of this class is called, so loading
        // is done when the class is initialised.
        NativeLibrary.load();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativePtr);

    private static native void nativeConsumeResult(long nativePtr, long resultNativePtr);

    private static native long nativeCopy(long nativePtr);

    private static native void allowAlphaCharactersNativeSet(long nativePtr, boolean value);

    private static native boolean allowAlphaCharactersNativeGet(long nativePtr);

    private static native byte[] nativeSerialize(long nativePtr);

    private static native void nativeDeserialize(long nativePtr, byte[] inArr);

    public BosniaAndHerzegovinaReferenceParser() {
        // Allocates a fresh native parser, then delegates to the pointer constructor, which also
        // wires up the Result.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(BosniaAndHerzegovinaReferenceParser elem) {
        // Skips the native copy when a parser is asked to consume its own result.
        if (this != elem) {
            nativeConsumeResult(getNativeContext(), elem.getResult().getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Uses the consuming native call with 0L as the source result context instead of a Result
        // pointer.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    public void consumeResult(Result result) {
        // Reference comparison: consuming the Result this parser already holds is a no-op.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    protected byte[] serialize() {
        // Returns bytes produced by the native parser, which carry its state, including the
        // allow-alpha option.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Feeds previously serialized bytes back into the existing native parser; the native
        // object must already be constructed.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected void destruct(long ptr) {
        nativeDestruct(ptr);
    }

    @Override
    public BosniaAndHerzegovinaReferenceParser clone() {
        // Unlike a clone built with nativeConstruct, nativeCopy duplicates this native parser, so
        // settings such as allow-alpha carry over to the clone.
        return new BosniaAndHerzegovinaReferenceParser(nativeCopy(getNativeContext()));
    }

    private BosniaAndHerzegovinaReferenceParser(long cPtr) {
        // The Result wraps the parser's own native result context instead of a separate
        // allocation.
        super(cPtr, new Result(Entity.nativeGetNativeResultContext(cPtr)));
    }

    private BosniaAndHerzegovinaReferenceParser(Parcel source, long nativeContext) {
        // The native parser is built by the caller first, and the Parcel goes to the base
        // constructor to restore from.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public final boolean shouldAllowAlphaCharacters() {
        // No Java field caches this flag; each call asks the native parser.
        return allowAlphaCharactersNativeGet(getNativeContext());
    }

    public final void setAllowAlphaCharacters(boolean allowAlphaCharacters) {
        // Writes straight into the native parser, so the new value takes effect for that native
        // object and is included in later serialize output.
        allowAlphaCharactersNativeSet(getNativeContext(), allowAlphaCharacters);
    }

    public static final Parcelable.Creator<BosniaAndHerzegovinaReferenceParser> CREATOR = new Parcelable.Creator<BosniaAndHerzegovinaReferenceParser>() {
        @Override
        public BosniaAndHerzegovinaReferenceParser createFromParcel(Parcel source) {
            return new BosniaAndHerzegovinaReferenceParser(source, nativeConstruct());
        }

        @Override
        public BosniaAndHerzegovinaReferenceParser[] newArray(int size) {
            return new BosniaAndHerzegovinaReferenceParser[size];
        }
    };

    /**
     * Contains the information that was parsed from reference number.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result<Result> {

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativePtr);

        private static native long nativeCopy(long nativePtr);

        private static native String referenceNativeGet(long nativePtr);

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
            // Wraps the separate native result returned by nativeCopy, not this Result's pointer.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A standalone native result is created before readFromParcel fills it.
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
         * Gets the reference number.
         *
         * @return parsed reference number.
         */
        public String getReference() {
            // Read through JNI on each call; nothing is cached on the Java side.
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getReference();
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
