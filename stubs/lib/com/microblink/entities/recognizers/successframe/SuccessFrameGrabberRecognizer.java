// Stand-in for the scanning SDK's SuccessFrameGrabberRecognizer: wraps a recognizer and keeps the camera frame on which it succeeded.
package com.microblink.entities.recognizers.successframe;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.NativeLibrary;

/**
 * Parcelled as the wrapped recognizer, then its own state.
 */
public final class SuccessFrameGrabberRecognizer<T extends Recognizer> extends Recognizer<SuccessFrameGrabberRecognizer<T>, SuccessFrameGrabberRecognizer.Result> {

    static {
        NativeLibrary.load();
    }

    private final T slaveRecognizer;

    public SuccessFrameGrabberRecognizer(T slaveRecognizer) {
        this(nativeConstruct(slaveRecognizer.getNativeContext()), slaveRecognizer);
    }

    private SuccessFrameGrabberRecognizer(long nativeContext, T slaveRecognizer) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.slaveRecognizer = slaveRecognizer;
    }

    private SuccessFrameGrabberRecognizer(Parcel in, long nativeContext, T slaveRecognizer) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
        this.slaveRecognizer = slaveRecognizer;
    }

    public T getSlaveRecognizer() {
        return slaveRecognizer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SuccessFrameGrabberRecognizer<T> clone() {
        return new SuccessFrameGrabberRecognizer<>((T) slaveRecognizer.clone());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void consumeResultFrom(SuccessFrameGrabberRecognizer<T> other) {
        if (this != other) {
            slaveRecognizer.consumeResultFrom(other.getSlaveRecognizer());
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(slaveRecognizer, flags);
        super.writeToParcel(dest, flags);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        return null;
    }

    @Override
    protected void deserialize(byte[] state) {
    }

    private static native long nativeConstruct(long slaveNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    public static final Parcelable.Creator<SuccessFrameGrabberRecognizer> CREATOR = new Parcelable.Creator<SuccessFrameGrabberRecognizer>() {
        @Override
        public SuccessFrameGrabberRecognizer createFromParcel(Parcel in) {
            Recognizer slave = in.readParcelable(SuccessFrameGrabberRecognizer.class.getClassLoader());
            return new SuccessFrameGrabberRecognizer<>(in, nativeConstruct(slave.getNativeContext()), slave);
        }

        @Override
        public SuccessFrameGrabberRecognizer[] newArray(int size) {
            return new SuccessFrameGrabberRecognizer[size];
        }
    };

    /**
     * The frame on which the wrapped recognizer succeeded, held by the engine.
     */
    public static final class Result extends Recognizer.Result<Result> {

        Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] state) {
            nativeDeserialize(getNativeContext(), state);
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] state);
    }
}
