package com.microblink.entities.recognizers.blinkid.poland;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;

/**
 * All settings live in the native context, and this class holds no Java fields. Copying,
 * serializing and parcelling state therefore all go through the native calls below.
 */
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer, PolandIdBackRecognizer.Result> implements
        FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // make sure native library is loaded
        NativeLibrary.load();
    }

    /**
     * Takes over the result of the given recognizer.
     *
     * @param other {@link PolandIdBackRecognizer} to take the result from.
     */
    @Override
    public void consumeResultFrom(PolandIdBackRecognizer other) {
        // The comparison is by reference only. A different instance with identical settings still
        // hands its result over, and the native call receives that recognizer's result context,
        // not its recognizer context.
        if(this != other) {
            // consuming own result is a no-op
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long nativeContext) {
        // This releases only the recognizer's handle. The nested Result releases its own context
        // through its own nativeDestruct.
        nativeDestruct(nativeContext);
    }

    @Override
    public PolandIdBackRecognizer clone() {
        // The clone wraps the separate handle from nativeCopy, and its Result is looked up from
        // that handle, so it never shares this recognizer's Result wrapper.
        return new PolandIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    private PolandIdBackRecognizer(long nativeContext) {
        // The Result is built on the result context looked up from the same native context, so the
        // recognizer and its Result always refer to one native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private PolandIdBackRecognizer(Parcel parcel, long nativeContext) {
        // This makes the same pairing as the other constructor, and the parcel reaches the
        // superclass only after the Result wrapper exists.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void deserialize(byte[] settings) {
        nativeDeserialize(getNativeContext(), settings);
    }

    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
        @Override
        public PolandIdBackRecognizer createFromParcel(Parcel source) {
            // A fresh native context is created before the superclass sees the parcel, so it
            // always receives a live handle alongside it.
            return new PolandIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public PolandIdBackRecognizer[] newArray(int size) {
            return new PolandIdBackRecognizer[size];
        }
    };

    public PolandIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Returns the DPI used for extracting full document image (if returned).
     *
     * @return the DPI used for extracting full document image.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Returns the extension factors of the image extracted from the document.
     *
     * @return the extension factors used.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors cross the native boundary as a plain float array, so createFromArray here
        // and serializeToArray in the setter must agree on its layout.
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    /**
     * Returns whether detect glare is enabled
     *
     * @return true if detect glare is enabled, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If true, full document image will be encoded.
     *
     * @param encode new value of encode full document image.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    /**
     * Sets the DPI used for extracting full document image (if returned).
     *
     * @param dpi the DPI used for extracting full document image
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so a value reaches the native settings
        // only after the check has returned.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Sets the extension factors of the image extracted from the document.
     *
     * @param imageExtensionFactors the extension factors of the image extracted from the document
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument fails here with NullPointerException before the native settings are
        // touched.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * If true, full document image will be returned.
     *
     * @param returnFullDocumentImage new value of return full document image.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * If set to true, a glare detection will be performed on the input image.
     *
     * @param detectGlare new value of detect glare.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether PolandIdBackRecognizer will return full document image.
     *
     * @return true if PolandIdBackRecognizer will return full document image, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether full document image will be encoded.
     *
     * @return true if full document image will be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Result of {@link PolandIdBackRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns full document image.
         *
         * @return full document image.
         */
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means there is no image, and the caller gets null rather than an Image
            // built on an empty handle.
            if (nativeContext == 0) {
                return null;
            }
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Get Mrz result extracted from the rear side.
         *
         * @return an {@link MrzResult} object
         */
        public MrzResult getMrzResult() {
            long mrzResult = mrzResultNativeGet(getNativeContext());
            // Zero means no MRZ result was produced. Otherwise the wrapper is given this Result
            // together with the handle.
            if (mrzResult != 0) {
                return new MrzResult(mrzResult, this);
            }
            return null;
        }

        /**
         * Returns full document image encoded as a byte array.
         *
         * @return full document image encoded as a byte array.
         */
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // The call is qualified to make plain that the Result's own native destructor runs,
            // not the recognizer's method of the same name.
            Result.nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        @Override
        protected byte[] serialize() {
            return Result.nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            Result.nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The copy wraps the new handle from nativeCopy, so each Result destroys only its own
            // context.
            return new Result(Result.nativeCopy(getNativeContext()));
        }

        /**
         * Returns a description of this result for debug purposes.
         *
         * @return a description of this result for debug purposes.
         */
        @Override
        public String toString() {
            // This is a fixed label and reports none of the extracted values.
            return "Poland Id Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result context must exist before readFromParcel, because
                // deserialize writes into getNativeContext().
                Result r = new Result(Result.nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
