// Stand-in for the scanning SDK's FrameGrabberRecognizer: a recognizer that hands each camera frame it sees to a CurrentImageListener.
package com.microblink.entities.recognizers.framegrabber;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.CurrentImageListener;
import com.microblink.recognition.NativeLibrary;

public final class FrameGrabberRecognizer extends Recognizer<FrameGrabberRecognizer, FrameGrabberRecognizer.Result> {

    static {
        NativeLibrary.load();
    }

    private final CurrentImageListener currentImageListener;

    public FrameGrabberRecognizer(CurrentImageListener currentImageListener) {
        this(nativeConstruct(), currentImageListener);
    }

    private FrameGrabberRecognizer(long nativeContext, CurrentImageListener currentImageListener) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.currentImageListener = currentImageListener;
    }

    @Override
    public FrameGrabberRecognizer clone() {
        return new FrameGrabberRecognizer(currentImageListener);
    }

    @Override
    public void consumeResultFrom(FrameGrabberRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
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

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    /**
     * A frame grabber recognizes nothing: its result holds no data.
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
            return null;
        }

        @Override
        protected void deserialize(byte[] state) {
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);
    }
}
