// Stand-in for the scanning SDK's Entity: the common base of recognizers and parsers, holding the native context and the result and parcelling both.
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every recognizer and parser. The native context belongs to the engine; the Java side
 * keeps it and the result object, and parcels both: the bytes of {@link #serialize()} first,
 * then the result.
 */
public abstract class Entity<T extends Entity, R extends Entity.Result> implements Parcelable {

    private final long nativeContext;
    private final R result;

    protected Entity(long nativeContext, R result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    /**
     * Reads what {@link #writeToParcel(Parcel, int)} wrote, in the same order.
     */
    protected Entity(long nativeContext, R result, Parcel in) {
        this(nativeContext, result);
        deserialize(in.createByteArray());
        result.readFromParcel(in);
    }

    /**
     * Native context of the result that belongs to the entity with the given native context.
     */
    public static native long nativeGetNativeResultContext(long nativeContext);

    public final long getNativeContext() {
        return nativeContext;
    }

    public R getResult() {
        return result;
    }

    @Override
    public abstract T clone();

    public abstract void consumeResultFrom(T other);

    /**
     * Frees the given native context.
     */
    protected abstract void destruct(long nativeContext);

    /**
     * State of the native context as bytes, or null when there is none.
     */
    protected abstract byte[] serialize();

    /**
     * Restores what {@link #serialize()} returned.
     */
    protected abstract void deserialize(byte[] state);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        result.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Result of an entity, parcelled as the bytes of {@link #serialize()}.
     */
    public abstract static class Result<T extends Result> implements Parcelable {

        private final long nativeContext;

        protected Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public final long getNativeContext() {
            return nativeContext;
        }

        @Override
        public abstract T clone();

        protected abstract void destruct(long nativeContext);

        protected abstract byte[] serialize();

        protected abstract void deserialize(byte[] state);

        protected void readFromParcel(Parcel in) {
            deserialize(in.createByteArray());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
