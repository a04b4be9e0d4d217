/*
 * Wraps a native VIN parser and its result in Java objects that hold long native handles.
 * Construction, copying, destruction, serialization and result transfer are all passed to static
 * native methods that take those handles. Each parser's Result is built from the result context
 * the native layer reports for the parser handle, so the two share native state. The Parcel
 * creators first construct a fresh native object and then read the parcel data into it.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * A parser that extracts the vehicle identification number (VIN).
 */
public final class VinParser extends Parser<VinParser, VinParser.Result> {

    /**
     * Result of VIN parser Entity. It contains:
     * <ul>
     * <li> parsed VIN string.
     * </ul>
     */
    public static final class Result extends Parser.Result<Result> {
    
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the parsed VIN string.
         */
        public final String getVin() {
            return vinNativeGet(getNativeContext());
        }
        
        @Override
        public final Result clone() {
            // Copies the native state into a new handle, so the clone is independent of this
            // result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override 
        public final String toString() {
            return getVin();
        }

        @Override
        protected final void destruct(long handle) {
            nativeDestruct(handle);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        // native methods
        private static native long nativeConstruct();
        private static native long nativeCopy(long handle);
        private static native void nativeDestruct(long handle);
        private static native byte[] nativeSerialize(long handle);
        private static native void nativeDeserialize(long handle, byte[] bytes);
        private static native String vinNativeGet(long handle);
        
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result must exist before readFromParcel can fill it, since
                // deserialize writes into getNativeContext().
                Result ret = new Result(nativeConstruct());
                ret.readFromParcel(in);
                return ret;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
        
    }
    
    /**
     * Creates a new, independent VIN parser Entity.
     */
    public VinParser() {
        this(nativeConstruct());
    }

    @Override
    protected final void destruct(long handle) {
        nativeDestruct(handle);
    }

    @Override
    public final void consumeResultFrom(VinParser parser) {
        // Consuming from itself is skipped; otherwise the other parser's current result handle is
        // passed to the native layer to be taken over by this parser.
        if (this == parser) return;
        nativeConsumeResult(getNativeContext(), parser.getResult().getNativeContext());
    }

    @Override
    public final void consumeResult(Result newResult) {
        // The guard compares references, so only this parser's own result object is skipped; an
        // equal but separate Result is still consumed.
        if (getResult() == newResult) return;
        nativeConsumeResult(getNativeContext(), newResult.getNativeContext());
    }

    @Override
    public final void clearResult() {
        // Passes 0 in place of a result handle to reset this parser's result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final VinParser clone() {
        // Builds a new native parser from nativeConstruct instead of copying this handle, so the
        // clone does not take this parser's current result.
        return new VinParser(nativeConstruct());
    }

    @Override
    protected final void deserialize(byte[] bytes) {
    }

    @Override
    protected final byte[] serialize() {
        return null;
    }

    // native methods
    private static native long nativeConstruct();
    private static native void nativeDestruct(long handle);
    private static native void nativeConsumeResult(long srcHandle, long resultHandle);

    // construct with existing handle
    private VinParser(long mRecognizerHandle) {
        // The Result wraps the result context that belongs to the given parser handle rather than
        // a separately constructed one.
        super(mRecognizerHandle, new Result(Entity.nativeGetNativeResultContext(mRecognizerHandle)));
    }

    private VinParser(Parcel in, long mRecognizerHandle) {
        super(mRecognizerHandle, new Result(Entity.nativeGetNativeResultContext(mRecognizerHandle)), in);
    }

    public static final Parcelable.Creator<VinParser> CREATOR = new Parcelable.Creator<VinParser>() {
        @Override
        public VinParser createFromParcel(Parcel in) {
            // The native parser is created before the super constructor reads the parcel, so the
            // read has a handle to work on.
            return new VinParser(in, nativeConstruct());
        }

        @Override
        public VinParser[] newArray(int size) {
            return new VinParser[size];
        }
    };

    static {
        // Loads the native library when this class is initialized.
        NativeLibrary.load();
    }

}
