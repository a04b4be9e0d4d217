package com.microblink.entities.recognizers.blinkid.brunei;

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
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the front side of Brunei Temporary Residence Permit.
 */
public final class BruneiTemporaryResidencePermitFrontRecognizer extends Recognizer<BruneiTemporaryResidencePermitFrontRecognizer, BruneiTemporaryResidencePermitFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Creator for {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer>() {
        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer createFromParcel(Parcel in) {
            // Allocates a fresh native recognizer before reading anything. The parcel constructor
            // then has the superclass restore this object's state from the parcel into that new
            // context.
            return new BruneiTemporaryResidencePermitFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer[] newArray(int size) {
            return new BruneiTemporaryResidencePermitFrontRecognizer[size];
        }
    };

    /**
     * Recognition result for {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    public static final class Result extends Recognizer.Result<BruneiTemporaryResidencePermitFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {
        /**
         * Creator for {@link Result}
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Order matters here: a native result context must exist before readFromParcel,
                // because restoring state goes through deserialize, which writes into
                // getNativeContext().
                final Result resultInstance = new Result(nativeConstruct());
                resultInstance.readFromParcel(in);
                return resultInstance;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Holder's address
         */
        public final String getAddress() {
            // Getters read native state on every call, with nothing cached in Java. Values
            // therefore reflect the latest recognition written into this context.
            return addressNativeGet(getNativeContext());
        }

        /**
         * Holder's date of birth
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Encoded face image.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Encoded full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Face image, or null if none is available.
         */
        @Override
        public final Image getFaceImage() {
            // The image context is fetched fresh on each call, so repeated calls may see different
            // images after another recognition.
            long imageContext = faceImageNativeGet(getNativeContext());
            // A zero context means the native side holds no face image, for example when face
            // image return is off. Callers then get null instead of an Image.
            if (imageContext != 0) {
                // The Image is built over the native image context, and this Result is passed
                // along with it.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Full document image, or null if none is available.
         */
        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // Zero means no full document image is held natively, so null is returned in that
            // case.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Holder's full name
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Holder's place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Holder's sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        protected final byte[] serialize() {
            // Serializes the native result state for parcelling, and deserialize reads the same
            // bytes back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // The context to free is passed in explicitly rather than read from
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] data) {
            // Writes into the existing native context of this Result, which the CREATOR allocates
            // beforehand.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            // The copy gets its own native context, so destroying or changing either Result does
            // not affect the other.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final String toString() {
            // Returns a fixed label and exposes none of the recognised field values.
            return "Brunei Temporary Residence Permit Front Recognizer";
        }
    }


    /**
     * Returns the DPI of the face image, which is a property of {@link BruneiTemporaryResidencePermitFrontRecognizer.Result#getFaceImage()}.
     *
     * @return DPI of face image
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Returns the DPI of the full document image, which is a property of {@link BruneiTemporaryResidencePermitFrontRecognizer.Result#getFullDocumentImage()}.
     *
     * @return DPI of full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Gets {@link ImageExtensionFactors} which describe how full document image is extended
     * @return extension factors of full document image
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The inverse of the setter: the native float array is turned back into an
        // ImageExtensionFactors object, so the two must agree on the array layout.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets whether glare should be detected.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Setters write straight into the native recognizer. There is no Java-side copy of these
        // flags, so the matching getters read back the native value.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * If face image should be encoded and assigned to Result.
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeImage) {
        // The encoded bytes are exposed through Result.getEncodedFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * If full document image should be encoded and assigned to Result.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // The encoded bytes are exposed through Result.getEncodedFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Should address should be extracted or not
     */
    public final void setExtractAddress(boolean extractAddress) {
        // Turning extraction off for a field affects what the native recognizer fills into Result
        // for that field.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Should date of birth should be extracted or not
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Should full name should be extracted or not
     */
    public final void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * Should place of birth should be extracted or not
     */
    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Should sex should be extracted or not
     */
    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Set the DPI of the face image, which is a property of {@link BruneiTemporaryResidencePermitFrontRecognizer.Result#getFaceImage()}.
     *
     * @param dpi DPI of face image
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so a value it rejects is never stored
        // natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the DPI of the full document image, which is a property of {@link BruneiTemporaryResidencePermitFrontRecognizer.Result#getFullDocumentImage()}
     *
     * @param dpi DPI of full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same ordering as the face image DPI: validation runs first, and only then is the native
        // value written.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Sets {@link ImageExtensionFactors}.
     * @param extensionFactors new extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors travel to native code as a float array. A null argument fails here on
        // serializeToArray before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * If face image should be returned and assigned to Result.
     */
    @Override
    public final void setReturnFaceImage(boolean returnImage) {
        // This controls whether getFaceImage can return a non-null image after recognition.
        returnFaceImageNativeSet(getNativeContext(), returnImage);
    }

    /**
     * If full document image should be returned and assigned to Result.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // This controls whether getFullDocumentImage can return a non-null image after
        // recognition.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Whether glare should be detected.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If face image should be encoded and assigned to Result.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * If full document image should be encoded and assigned to Result.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should address should be extracted or not
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Should date of birth should be extracted or not
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Should full name should be extracted or not
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * Should place of birth should be extracted or not
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Should sex should be extracted or not
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Should face image be extracted and returned as property of {@link Result}.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should full document image be extracted and returned as property of {@link Result}.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private BruneiTemporaryResidencePermitFrontRecognizer(long ctorResult) {
        // The Result wraps the result context owned by this recognizer's native object rather than
        // a separately constructed one. Reading the Result therefore sees whatever that native
        // recognizer last produced.
        super(ctorResult, new BruneiTemporaryResidencePermitFrontRecognizer.Result(Entity.nativeGetNativeResultContext(ctorResult)));
    }

    private BruneiTemporaryResidencePermitFrontRecognizer(Parcel parcel, long ctorResult) {
        // Same wiring as the plain constructor, but the parcel goes to the superclass so saved
        // settings and result state are restored after the native object exists.
        super(ctorResult, new BruneiTemporaryResidencePermitFrontRecognizer.Result(Entity.nativeGetNativeResultContext(ctorResult)), parcel);
    }

    /**
     * Construct new {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    public BruneiTemporaryResidencePermitFrontRecognizer() {
        // Each new instance allocates its own native recognizer, whose lifetime is released
        // through destruct.
        this(nativeConstruct());
    }

    /**
     * Create a copy of given {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    @Override
    public final BruneiTemporaryResidencePermitFrontRecognizer clone() {
        // nativeCopy makes an independent native recognizer. The clone gets its own Result through
        // the private constructor, and each object is destructed on its own.
        return new BruneiTemporaryResidencePermitFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Takes result data from given {@link BruneiTemporaryResidencePermitFrontRecognizer} to use it in this recognizer.
     *
     * @param nativeSource source recognizer that has valid result data
     */
    @Override
    public final void consumeResultFrom(BruneiTemporaryResidencePermitFrontRecognizer nativeSource) {
        // Consuming from itself would hand the native side the same recognizer as both target and
        // result source, so it returns early and changes nothing.
        if (this == nativeSource) {
            return;
        }
        // The source's Result context is passed, not the source recognizer's own context. Only
        // result data is taken over, and the source's settings stay untouched.
        nativeConsumeResult(getNativeContext(), nativeSource.getResult().getNativeContext());
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native recognizer context passed in. Its Result wraps a context taken from
        // this recognizer's native object.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        // Serialization covers the native recognizer state and is used when the recognizer is
        // written to a parcel.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] data) {
        // Deserialization writes into the already allocated native context, so one must exist
        // before this is called.
        nativeDeserialize(getNativeContext(), data);
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnImage);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    static {
        // Every native method here is static and needs the native library loaded first. This runs
        // once when the class is initialised, before any constructor or static CREATOR can call
        // into native code.
        NativeLibrary.load();
    }
}
