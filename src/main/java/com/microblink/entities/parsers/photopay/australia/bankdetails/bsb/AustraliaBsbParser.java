/*
 * Connects Java to a native parser of BSB numbers. The public constructor makes a native parser,
 * obtains the result context that lives inside it, and gives both to the base Parser. Result
 * exposes the BSB through a native getter, makes independent copies, and turns its state into
 * native bytes for parceling. The parser takes over another result's data with one native consume
 * call, which also clears when given a zero handle. The library is loaded in the static block.
 */
package com.microblink.entities.parsers.photopay.australia.bankdetails.bsb;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser used for parsing Australian BSB (Bank State Branch) number.
 */
public final class AustraliaBsbParser extends Parser<AustraliaBsbParser, AustraliaBsbParser.Result> {

    /**
     * Parser result type
     */
    public static final class Result extends Parser.Result<Result> {

        /**
         * Stores the handle it is given; creation from scratch, copying and parser-owned contexts
         * all come through here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Each call goes to the native object, so no Java-side copy of the BSB goes stale.
         */
        public String getBsb() {
            return bsbNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return getBsb();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // A native result must exist first, because the parcel's data is loaded into that
                // context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Result clone() {
            // Duplicates the native result, so the copy has its own context rather than sharing
            // the source's.
            return new Result(nativeCopy(getNativeContext()));
        }

        private native static String bsbNativeGet(long context);

        private native static long nativeCopy(long context);

        private native static void nativeDestruct(long context);

        private native static long nativeConstruct();

        private native static byte[] nativeSerialize(long context);

        private native static void nativeDeserialize(long context, byte[] bytes);
    }

    public final static Creator<AustraliaBsbParser> CREATOR;

    /**
     * Create new instance of Australian BSB number parser.
     */
    public AustraliaBsbParser() {
        this(nativeConstruct());
    }

    private AustraliaBsbParser(long nativeContext) {
        // The result's context is owned by the parser's native object, so this Result views the
        // parser's current data.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public AustraliaBsbParser clone() {
        // A new native parser is constructed rather than copied, so the clone holds no parsed
        // value.
        return new AustraliaBsbParser(nativeConstruct());
    }

    @Override
    public void consumeResult(Result result) {
        // The native copy is skipped when the result already belongs to this parser.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void consumeResultFrom(AustraliaBsbParser other) {
        if (this != other) {
            // Guarded by parser identity, so consuming from oneself leaves the result untouched.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // A zero handle is passed instead of a result context, reusing the consume path to clear.
        nativeConsumeResult(getNativeContext(), 0);
    }

    // private constructor used by deserialization code
    private AustraliaBsbParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected byte[] serialize() {
        return null;
    }

    @Override
    protected void deserialize(byte[] bytes) {
    }

    static {
        // Runs before CREATOR is assigned and, as static initialisation, before any native call of
        // this class.
        NativeLibrary.load();
        CREATOR = new Creator<AustraliaBsbParser>() {
            public AustraliaBsbParser createFromParcel(Parcel in) {
                return new AustraliaBsbParser(in, nativeConstruct());
            }

            public AustraliaBsbParser[] newArray(int size) {
                return new AustraliaBsbParser[size];
            }
        };
    }

    private native static long nativeConstruct();

    private native static void nativeDestruct(long context);

    private native static void nativeConsumeResult(long context, long resultContext);
}
