/*
 * Wraps a native recognizer for the front side of an ID card. The recognizer class and its nested
 * Result each hold only a native handle, and every getter and setter forwards that handle to a
 * static native method. Besides the full-document options it also controls face image return, DPI
 * and encoding, and toggles for extracting name and nationality. The Result reads the face and
 * document images, their encoded bytes, and the name, ID number and nationality strings from
 * native state on each call. NativeLibrary.load in the static initializer runs before any native
 * call.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
 * Recognizer for the front side of the United Arab Emirates ID. Its {@link Result} holds the data extracted from
 * the document.
 */
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer, UnitedArabEmiratesIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // native code must be available before any native method of this class is used
        NativeLibrary.load();
    }

    /**
     * Constructor that creates a new default United Arab Emirates ID front side recognizer.
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        // Allocates the native recognizer, then delegates so that the Result wraps a context
        // derived from this same handle.
        this(nativeConstruct());
    }

    /**
     * Creates a recognizer from the given native context.
     *
     * @param nativeContext
     *            native context to create recognizer from
     */
    private UnitedArabEmiratesIdFrontRecognizer(long nativeContext) {
        // The result context comes from Entity.nativeGetNativeResultContext on the recognizer's
        // handle, so this Result is not allocated through Result.nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Create a copy of this recognizer object.
     *
     * @return copy of this object.
     */
    @Override
    public UnitedArabEmiratesIdFrontRecognizer clone() {
        // The copied native recognizer gets its own derived Result context through the private
        // constructor instead of reusing this object's Result.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(getNativeContext()));
    }


    /**
     * Destroys the native object with the given context.
     *
     * @param nativeContext
     *            native context of the object to destroy
     */
    @Override
    protected void destruct(long nativeContext) {
        // Calls the recognizer-level nativeDestruct; Result declares its own separate one for
        // result contexts.
        nativeDestruct(nativeContext);
    }

    /**
     * Serializes the native state of this object.
     *
     * @return serialized data
     */
    @Override
    protected byte[] serialize() {
        // Output is meant for deserialize on an already allocated context of this same recognizer
        // type.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Inserts raw byte data into previously allocated native state of this object.
     *
     * @param data
     *            serialized data
     */
    @Override
    protected void deserialize(byte[] data) {
        // Fills the existing native object in place, so getNativeContext must already refer to an
        // allocated recognizer.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        // Face image and full-document image settings are separate native flags, each with its own
        // getter and setter.
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // Face DPI goes through the same checkDpiRange as the full-document DPI, and the native
        // setter runs only if the check returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same Java-side range check as the face DPI setter, applied before the value reaches
        // native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Factors are exchanged with native code as a float array; createFromArray reverses the
        // layout written by serializeToArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException at serializeToArray before the native setter
        // is called.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Consume the native result context by copying it from another recognizer object
     *
     * @param other
     *            original recognizer object
     */
    @Override
    public void consumeResultFrom(UnitedArabEmiratesIdFrontRecognizer other) {
        // Self-consumption is skipped, so native code never copies a result into its own owner.
        if (this != other) {
            // The source is the other recognizer's Result context, not its recognizer context.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDestruct(long nativeContext);

    private native static void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocument);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Native accessors for the name and nationality extraction toggles, used by the public methods
     * placed after CREATOR.
     */
    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {
        @Override
        public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel source) {
            // nativeConstruct runs first so the parcel contents passed to the superclass
            // constructor have a native object to be applied to.
            return new UnitedArabEmiratesIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
            // Returns an array of nulls, as Parcelable.Creator requires.
            return new UnitedArabEmiratesIdFrontRecognizer[size];
        }
    };

    /**
     * Reads the toggle straight from native state; nothing is cached on the Java side, so it
     * always reflects the latest set call or deserialized state.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets the native flag only; no Java-side validation is applied, unlike the DPI setters.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Read directly from the native context each time, like the name toggle.
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Writes the native flag directly, without any Java-side check.
     */
    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    /**
     * Result of {@link UnitedArabEmiratesIdFrontRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, FullDocumentImageResult {

        /**
         * Wraps a result context that already exists; allocation happens in the recognizer
         * constructors or in CREATOR below.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the byte array handed back by native code, with no Java-side conversion.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A 0 handle means native code holds no face image, and null is returned; otherwise
            // the Image is built with this Result passed as its owner.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @Override
        public Image getFullDocumentImage() {
            // Same 0-handle check as the face image: null when no full-document image is stored,
            // otherwise an Image tied to this Result.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        public String getName() {
            // The string comes straight from native code, with no trimming or checks on the Java
            // side.
            return nameNativeGet(getNativeContext());
        }

        public String getIdNumber() {
            // Returned as produced by native code; the Java side does not parse or validate the
            // number.
            return idNumberNativeGet(getNativeContext());
        }

        public String getNationality() {
            // Passed through unchanged from native code, like the name and ID number.
            return nationalityNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "United Arab Emirates ID front side";
        }

        @Override
        public Result clone() {
            // Result.nativeCopy produces a standalone native result, not one derived from a
            // recognizer context.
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
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private native static long nativeConstruct();

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] data);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        public final static Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Allocates a fresh native result before readFromParcel, because reading needs an
                // existing context; the recognizer creator instead passes the parcel to its
                // superclass constructor.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of nulls, as Parcelable.Creator requires.
                return new Result[size];
            }
        };

    }
}
