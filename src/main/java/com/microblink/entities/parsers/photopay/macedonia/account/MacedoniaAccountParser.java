/*
 * Wraps a native parser that reads the account number from Macedonia pay slip data, keeping all of
 * its state behind long native handles. The parser owns one native context. Its Result is built
 * around the result context that Entity.nativeGetNativeResultContext derives from that parser
 * context. Both classes are Parcelable: Result moves its state as native-serialized bytes, while
 * the parser writes no bytes of its own. The static block loads the native library before any
 * native method here can run.
 */
package com.microblink.entities.parsers.photopay.macedonia.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibrary;

/**
 * Parser that extracts the account number from Macedonia pay slip data.
 * See {@link MacedoniaAccountParserTemplate} for supported information.
 */
public final class MacedoniaAccountParser extends Parser<MacedoniaAccountParser, MacedoniaAccountParser.Result> {

    /**
     * Results for {@link MacedoniaAccountParser}.
     */
    public static final class Result extends Parser.Result<MacedoniaAccountParser.Result> {

        /**
         * Stores the native handle through the base class; every getter, copy and serialize call
         * below passes this handle back to native code.
         */
        protected Result(long context) {
            super(context);
        }

        /**
         * Get account number read by the parser.
         *
         * @return account number
         */
        public final String getAccount() {
            // Nothing is cached on the Java side, so each call goes into native code and reflects
            // the result's current native state.
            return accountNativeGet(getNativeContext());
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy, so its destruct call acts on that
            // handle rather than on this result's.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final String toString() {
            // Returns exactly what getAccount returns, so printing a result shows only the account
            // number.
            return getAccount();
        }

        // Parcelable part >>>
        /**
         * Creator field for parcelable interface
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel source) {
                // A fresh native result is created first so that the parcel's bytes have a valid
                // context to be written into.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(source);
                return res;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected final byte[] serialize() {
            // Native code turns the whole result into a byte array, and deserialize below expects
            // that same format.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }
        // <<< Parcelable part

        // Native part >>>
        private static native long nativeConstruct();
        private static native void nativeDestruct(long context);
        private static native byte[] nativeSerialize(long context);
        private static native void nativeDeserialize(long context, byte[] data);
        private static native long nativeCopy(long context);
        private static native String accountNativeGet(long context);
        // <<< Native part
    }

    static {
        // Runs once, when the class is initialised, before either constructor or any native call
        // can reach native code.
        NativeLibrary.load();
    }

    /**
     * Constructor
     */
    public MacedoniaAccountParser() {
        this(nativeConstruct());
    }

    // Parcelable part >>>
    /**
     * Creator field for parcelable interface
     */
    public static final Parcelable.Creator<MacedoniaAccountParser> CREATOR = new Parcelable.Creator<MacedoniaAccountParser>() {
        @Override
        public final MacedoniaAccountParser createFromParcel(Parcel source) {
            return new MacedoniaAccountParser(source, nativeConstruct());
        }

        @Override
        public final MacedoniaAccountParser[] newArray(int size) {
            return new MacedoniaAccountParser[size];
        }
    };

    @Override
    protected final byte[] serialize() {
        // The parser has nothing of its own to write, so null is returned and deserialize below
        // ignores its input.
        return null;
    }

    @Override
    protected final void deserialize(byte[] data) {

    }
    // <<< Parcelable part

    // internal constructor
    private MacedoniaAccountParser(long context) {
        // The Result gets no separate native allocation here; it wraps the result context that
        // belongs to this parser's native context.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    // internal constructor
    private MacedoniaAccountParser(Parcel data, long context) {
        // Same wiring as the constructor above, with the parcel handed to the base class so it can
        // restore its state.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), data);
    }

    @Override
    protected final void destruct(long context) {
        nativeDestruct(context);
    }

    @Override
    public final MacedoniaAccountParser clone() {
        // Builds a new native parser rather than copying this one, so the current result is not
        // carried into the clone.
        return new MacedoniaAccountParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(Result result) {
        // Consuming the parser's own result is skipped, so native code never receives one context
        // as both target and source.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void consumeResultFrom(MacedoniaAccountParser source) {
        if (this != source) {
            // This is guarded by the same rule as consumeResult, because a parser consuming from
            // itself would pass its own result context back in.
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // A zero result handle is passed through the same native consume call that consumeResult
        // uses.
        nativeConsumeResult(getNativeContext(), 0);
    }

    // Native part >>>
    private static native long nativeConstruct();
    private static native void nativeDestruct(long context);
    private static native void nativeConsumeResult(long context, long result_context);
    // <<< Native part
}
