/*
 * Wraps a native license plate parser. Each Java parser holds a pointer from nativeConstruct and a
 * Result that wraps the result context the native side reports for that pointer. Results pass
 * between parsers through nativeConsumeResult, and destruct frees the native objects. Both classes
 * are rebuilt from a Parcel by a CREATOR that first builds a fresh native object. The parser
 * serializes no data of its own.
 */
package com.microblink.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser for license plates.
 */
public final class LicensePlatesParser extends Parser<LicensePlatesParser, LicensePlatesParser.Result> {
    static {
        // Runs once when the class loads, so the library is loaded before any native method below
        // is called.
        NativeLibrary.load();
    }

    private LicensePlatesParser(long nativePtr) {
        // The Result wraps the context taken from this parser's own native object, so reading it
        // shows what the native parser currently holds.
        super(nativePtr, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativePtr)));
    }

    private LicensePlatesParser(Parcel parcel, long nativePtr) {
        // Builds the parser like the plain constructor, then hands the parcel to the base
        // constructor to restore the saved state.
        super(nativePtr, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativePtr)), parcel);
    }
    /**
     * Creates new instance of LicensePlateParser.
     */
    public LicensePlatesParser() {
        this(nativeConstruct());
    }

    // NATIVE PART ---------------

    private static native void nativeDestruct(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long nativeParserContext, long nativeResultContext);

    // END NATIVE PART ---------------

    @Override
    public void clearResult() {
        // Passes 0 in place of a result context, using the same native call that consumeResult
        // makes with a real one.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void consumeResult(LicensePlatesParser.Result result) {
        // The call is skipped when the argument is this parser's own result, since it would copy a
        // result into itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void consumeResultFrom(LicensePlatesParser src) {
        // This guard skips a parser consuming from itself, for the same reason as in
        // consumeResult.
        if (this != src) {
            nativeConsumeResult(getNativeContext(), src.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long nativeObjectPtr) {
        nativeDestruct(nativeObjectPtr);
    }

    @Override
    public LicensePlatesParser clone() {
        // Returns a new default parser. It copies neither this parser's native state nor its
        // result.
        return new LicensePlatesParser(nativeConstruct());
    }

    @Override
    protected byte[] serialize() {
        // Returns null because the parser has no data of its own to save, and deserialize below
        // ignores whatever it receives.
        return null;
    }

    @Override
    protected void deserialize(byte[] data) {
    }
    /**
     * Specialization of Result class for license plate parser used. This class will contain parsed license plate.
     * Accessor method is {@link #getLicensePlateString()}.
     *
     */
    public static final class Result extends Parser.Result<LicensePlatesParser.Result> {

        // NATIVE PART ---------------

        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native String licensePlateStringNativeGet(long nativeContext);

        // END NATIVE PART ---------------

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the parsed license plate.
         * @return parsed license plate as string
         */
        public String getLicensePlateString() {
            // Each call reads the value from the native context again; nothing is cached on the
            // Java side.
            return licensePlateStringNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getLicensePlateString();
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
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps the pointer returned by nativeCopy rather than this result's own
            // context.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A new native result must exist before readFromParcel can fill it from the
                // parcel.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };
    }


    public static final Parcelable.Creator<LicensePlatesParser> CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
        @Override
        public LicensePlatesParser createFromParcel(Parcel parcel) {
            // The native parser is built before the parcel constructor runs, so that constructor
            // can take its result context.
            return new LicensePlatesParser(parcel, LicensePlatesParser.nativeConstruct());
        }

        @Override
        public LicensePlatesParser[] newArray(int i) {
            return new LicensePlatesParser[i];
        }
    };
}
