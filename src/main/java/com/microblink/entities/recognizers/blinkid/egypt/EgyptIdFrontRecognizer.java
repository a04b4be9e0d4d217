/*
 * Wraps a native recognizer for the front of an identity card: every option and every extracted
 * value lives in native memory addressed by a long handle, and each Java method hands that handle
 * to a static native method. A recognizer gets its handle from nativeConstruct (or nativeCopy when
 * cloned), and its Result is built from the result handle that Entity.nativeGetNativeResultContext
 * derives from it, so the Result reads what that recognizer's native state produced. Options go in
 * through the setters, and extracted text, encoded bytes and images come out through the Result
 * getters. Both classes move across a Parcel by turning their native state into a byte array and
 * back again.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;

/**
 * Recognizer that extracts information from the front of the Egypt ID.
 */
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer, EgyptIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Implementation of Parcelable.Creator interface so that an instance of this class can be
     * passed around in Intent. In other words, makes this class <b>parcelable</b>.
     *
     * @see Parcelable.Creator
     */
    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer>() {
        // A new native context is built for every parcel read and passed to the base constructor
        // together with the parcel, so the new recognizer never shares a handle with the one that
        // was written.
        public EgyptIdFrontRecognizer createFromParcel(Parcel in) {
            return new EgyptIdFrontRecognizer(in, nativeConstruct());
        }

        public EgyptIdFrontRecognizer[] newArray(int size) {
            return new EgyptIdFrontRecognizer[size];
        }
    };

    static {
        // Static initializers run once, when the class is initialized, so the library is loaded
        // before any constructor or CREATOR call can reach nativeConstruct or the other native
        // methods declared below.
        NativeLibrary.load();
    }

    /**
     * Construct a new recognizer that is not tied to any recognition session.
     */
    public EgyptIdFrontRecognizer() {
        // Each public construction allocates a fresh native context, so two recognizers built this
        // way hold separate settings and results.
        this(nativeConstruct());
    }

    /**
     * The Result is not built on its own: its handle comes from this recognizer's native context,
     * which ties the two together for the recognizer's lifetime.
     */
    private EgyptIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same binding as the plain constructor, but the parcel is also handed to the base class,
     * which reads the remaining state from it.
     */
    private EgyptIdFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Receives the handle as a parameter instead of calling getNativeContext, so the base
        // class decides which context is released.
        EgyptIdFrontRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Produces the bytes that are written to a Parcel; they must be readable by deserialize on
        // a freshly constructed native context.
        return EgyptIdFrontRecognizer.nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        EgyptIdFrontRecognizer.nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public EgyptIdFrontRecognizer clone() {
        // The copy gets its own native context and therefore its own Result, so changing the
        // clone's settings does not touch this recognizer.
        return new EgyptIdFrontRecognizer(EgyptIdFrontRecognizer.nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(EgyptIdFrontRecognizer other) {
        // Skips the native call when other is this very object, so a recognizer never consumes its
        // own result.
        if (this != other) {
            // Passes the other recognizer's result handle rather than its recognizer handle, so
            // only result data is taken over.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public int getFaceImageDpi() {
        // Getters read straight from native memory with no Java-side cache, so they always report
        // the value most recently written by the matching setter.
        return EgyptIdFrontRecognizer.faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return EgyptIdFrontRecognizer.fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Factors travel across the native boundary as a plain float array and are rebuilt into an
        // ImageExtensionFactors object on every call.
        return ImageExtensionFactors.createFromArray(EgyptIdFrontRecognizer.fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return EgyptIdFrontRecognizer.encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return EgyptIdFrontRecognizer.encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Unlike the other options, this one comes from no interface and is declared only on this
     * class.
     */
    public boolean shouldExtractNationalNumber() {
        return EgyptIdFrontRecognizer.extractNationalNumberNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return EgyptIdFrontRecognizer.returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return EgyptIdFrontRecognizer.returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldDetectGlare() {
        return EgyptIdFrontRecognizer.detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean value) {
        EgyptIdFrontRecognizer.detectGlareNativeSet(getNativeContext(), value);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        EgyptIdFrontRecognizer.encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        EgyptIdFrontRecognizer.encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    public void setExtractNationalNumber(boolean extractNationalNumber) {
        EgyptIdFrontRecognizer.extractNationalNumberNativeSet(getNativeContext(), extractNationalNumber);
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native write, so the native setter is reached only after
        // DpiOptionsUtils.checkDpiRange returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        EgyptIdFrontRecognizer.faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same order as for the face image: validate first, then store.
        DpiOptionsUtils.checkDpiRange(dpi);
        EgyptIdFrontRecognizer.fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors object is flattened with serializeToArray; passing null throws a
        // NullPointerException before the native setter is called.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        EgyptIdFrontRecognizer.returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        EgyptIdFrontRecognizer.returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Each native accessor takes the recognizer handle as its first argument; getters and setters
     * come in pairs over the same native field.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean enableDetectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean extractNationalNumberNativeGet(long nativeContext);

    private static native void extractNationalNumberNativeSet(long nativeContext, boolean extractNationalNumber);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Returns the handle of a newly allocated recognizer context; both the public constructor and
     * the recognizer CREATOR depend on it.
     */
    private static native long nativeConstruct();

    /**
     * The second argument is a result handle, as supplied by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] buffer);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * A Recognizer Result can be acquired from Recognizer object and contains all data that has been
     * extracted from scanned images. See getters for details on what data can be extracted.
     * Result object will contain information extracted by given recognizer. This information will
     * be saved under corresponding getters.
     */
    public static final class Result extends Recognizer.Result<Result> implements
            EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * Implementation of Parcelable.Creator interface so that an instance of this class can be
         * passed around in Intent or written on Parcel. In other words, makes this class <b>parcelable</b>.
         *
         * @see Parcelable.Creator
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // Inside Result, nativeConstruct resolves to Result's own native method, not the
            // recognizer's, so a parcel read produces a standalone result context that
            // readFromParcel then fills.
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Takes an existing handle and allocates nothing itself; callers pass a context from the
         * recognizer, nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return Result.nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            Result.nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The copy owns its own native result context, detached from the recognizer that
            // produced the original.
            return new Result(Result.nativeCopy(getNativeContext()));
        }

        /**
         * Gets the document number.
         *
         * @return document number as a string or null if recognition failed
         */
        public String getDocumentNumber() {
            return Result.documentNumberNativeGet(getNativeContext());
        }

        /**
         * Gets the national number.
         *
         * @return national number as a string or null if recognition failed
         */
        public String getNationalNumber() {
            return Result.nationalNumberNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return Result.encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return Result.encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A handle of zero means the native result holds no face image, and the method returns
            // null instead of building an Image.
            long imageNativeContext = Result.faceImageNativeGet(getNativeContext());
            // This Result is passed along with the image handle when the Image is built.
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }

        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long imageNativeContext = Result.fullDocumentImageNativeGet(getNativeContext());
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }

        @Override
        public String toString() {
            // Returns a fixed label, not the extracted data, so logging a Result never prints
            // document numbers.
            return "Egypt Id Front Recognizer";
        }

        /**
         * These declarations are separate from the recognizer's methods of the same names and
         * operate on result handles only.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] buffer);

        /**
         * Text fields cross the native boundary as Java strings, read fresh on each getter call.
         */
        private static native String documentNumberNativeGet(long nativeContext);

        private static native String nationalNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Image getters receive a raw handle; getFaceImage and getFullDocumentImage check it for
         * zero before building an Image.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);
    }
}
