package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;

public final class GermanyIdOldRecognizer extends Recognizer<GermanyIdOldRecognizer, GermanyIdOldRecognizer.Result> implements
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        SignatureImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * A creator which recreates GermanyIdOldRecognizer objects from Parcels.
     */
    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
        @Override
        public GermanyIdOldRecognizer createFromParcel(final Parcel parcel) {
            // Restoring from a parcel needs a fresh native recognizer first. The superclass
            // constructor then applies the parcel's state to it, so the parcel never supplies a
            // native pointer.
            return new GermanyIdOldRecognizer(parcel, nativeConstruct());
        }

        @Override
        public GermanyIdOldRecognizer[] newArray(final int size) {
            // The array's elements are all null. The Parcelable machinery fills them in.
            return new GermanyIdOldRecognizer[size];
        }
    };

    /**
     * GermanyIdOldRecognizer result.
     */
    public static final class Result extends Recognizer.Result<GermanyIdOldRecognizer.Result> implements
            FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult,
            EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult {

        /**
         * A creator which recreates Result objects from Parcels.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel parcel) {
                // A new native result object is created before anything is read. readFromParcel
                // then overwrites its state, so these two steps must stay in this order.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Constructs Result from underlying native result object.
         *
         * @param nativeContext pointer to underlying native result object
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the image of user's face (cropped from entire image of document).
         * <p>
         * To enable reading the image of user's face, call {@link
         * GermanyIdOldRecognizer#setReturnFaceImage setReturnFaceImage} method of its corresponding
         * Recognizer object with parameter <code>true</code>.
         * </p>
         *
         * @return image of user's face, or null if no face image is available.
         */
        @Override
        public Image getFaceImage() {
            // A zero native pointer means the native result holds no face image. This happens, for
            // example, when setReturnFaceImage was not enabled or nothing was recognized yet.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext == 0) {
                return null;
            }

            // The image is built over the native pointer together with this result.
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Gets the result of reading the machine readable zone.
         *
         * @return MRZ result, or null if no MRZ result is available
         */
        public MrzResult getMrzResult() {
            // A zero pointer means there is no MRZ data. This method then returns null instead of
            // an empty MrzResult.
            long nativeContext = mrzResultNativeGet(getNativeContext());

            if (nativeContext != 0) {
                // The MrzResult is built from the native pointer together with this result.
                return new MrzResult(nativeContext, this);
            } else {
                return null;
            }
        }

        /**
         * Get place of birth from the identification document.
         *
         * @return extracted information
         */
        public String getPlaceOfBirth() {
            // Extraction is controlled by setExtractPlaceOfBirth on the recognizer. This getter
            // only reads whatever the native result currently holds.
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets the entire image of the document.
         * <p>
         * To enable reading entire image of document, call {@link GermanyIdOldRecognizer#setReturnFullDocumentImage setReturnFullDocumentImage}
         * method of its corresponding Recognizer object with parameter <code>true</code>.
         * </p>
         *
         * @return entire image of document, or null if no full document image is available.
         */
        @Override
        public Image getFullDocumentImage() {
            // As with the face image, zero means no full document image is available.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext == 0) {
                return null;
            }

            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Gets the image of document owner's signature (cropped from entire image of document).
         * <p>
         * To enable reading the image of document owner's signature, call {@link GermanyIdOldRecognizer#setReturnSignatureImage setReturnSignatureImage}
         * method of its corresponding Recognizer object with parameter <code>true</code>.
         * </p>
         *
         * @return image of document owner's signature, or null if no signature image is available.
         */
        @Override
        public Image getSignatureImage() {
            // As with the face image, zero means no signature image is available.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext == 0) {
                return null;
            }

            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }


        /**
         * Gets the byte array representing encoded image of document owner's face
         * extracted from scanned document image.
         *
         * @return byte array representing document owner's face image.
         * See {@link GermanyIdOldRecognizer#setEncodeFaceImage setEncodeFaceImage}.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded bytes come straight from the native result. Unlike the Image getters, there
            // is no null check here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets the byte array representing encoded scanned document image.
         *
         * @return byte array representing scanned document image.
         * See {@link GermanyIdOldRecognizer#setEncodeFullDocumentImage setEncodeFullDocumentImage}.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets the byte array representing encoded image of document owner's signature
         * extracted from scanned document image.
         *
         * @return byte array representing document owner's signature image.
         * See {@link GermanyIdOldRecognizer#setEncodeSignatureImage setEncodeSignatureImage}.
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        protected void deserialize(final byte[] buf) {
            // The bytes must come from serialize() of a result of this same type. The native side
            // interprets the layout.
            nativeDeserialize(getNativeContext(), buf);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public String toString() {
            // This returns a fixed recognizer name and does not include any extracted data.
            return "Germany Id Old Recognizer";
        }

        @Override
        public Result clone() {
            // The native result is copied, so the clone and this result own separate native
            // objects. Closing or destroying one does not affect the other.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // The pointer is passed in rather than read from this object. The native call must
            // free exactly that pointer.
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] buf);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);
    }

    static {
        // The native library must be loaded before any native method on this class can run. That
        // includes nativeConstruct in the constructors and in CREATOR.
        NativeLibrary.load();
    }

    /**
     * Construct GermanyIdOldRecognizer.
     */
    public GermanyIdOldRecognizer() {
        // Every public instance starts with its own newly created native recognizer.
        this(nativeConstruct());
    }

    /**
     * Constructs GermanyIdOldRecognizer from underlying native recognizer object.
     *
     * @param nativeContext pointer to underlying native recognizer object
     */
    private GermanyIdOldRecognizer(final long nativeContext) {
        // The Result wraps the result object owned by this native recognizer rather than a copy.
        // Changes made by recognition, or by consumeResultFrom, therefore show up through
        // getResult().
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs GermanyIdOldRecognizer from underlying native recognizer object.
     *
     * @param parcel        Parcel from which the recognizer is restored
     * @param nativeContext pointer to underlying native recognizer object
     */
    private GermanyIdOldRecognizer(final Parcel parcel, final long nativeContext) {
        // This does the same as the plain constructor, and also passes the parcel on so the
        // superclass can restore saved settings into the new native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected byte[] serialize() {
        // This output must be accepted by deserialize() on another instance of this class. That
        // includes one created in CREATOR.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(final byte[] buf) {
        nativeDeserialize(getNativeContext(), buf);
    }

    @Override
    protected void destruct(long nativeContext) {
        // As with Result.destruct, this frees exactly the pointer passed in.
        nativeDestruct(nativeContext);
    }

    /**
     * Sets whether the face image of document owner will be extracted or not.
     *
     * @param shouldExtract truth value indicating whether face image has to be extracted
     */
    @Override
    public void setReturnFaceImage(final boolean shouldExtract) {
        returnFaceImageNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Gets whether the face image of document owner will be extracted or not.
     *
     * @return truth value indicating whether face image has to be extracted
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the full document image will be returned or not.
     *
     * @param shouldExtract truth value indicating whether full document image will be returned or not
     * @see Result#getFullDocumentImage Result.getFullDocumentImage
     */
    @Override
    public void setReturnFullDocumentImage(final boolean shouldExtract) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Gets whether the full document image will be returned or not.
     *
     * @return truth value indicating whether full document image will be returned or not
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the signature image of document owner will be extracted or not.
     *
     * @param shouldExtract truth value indicating whether signature image has to be extracted
     */
    @Override
    public void setReturnSignatureImage(final boolean shouldExtract) {
        returnSignatureImageNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Gets whether the signature image of document owner will be extracted or not.
     *
     * @return truth value indicating whether signature image has to be extracted
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets DPI parameter for the face image extracted from scanned document image.
     * The value is checked with {@link DpiOptionsUtils#checkDpiRange}.
     *
     * @param faceImageDpi DPI for returned document face image
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the value is handed to the native settings.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Gets DPI parameter for the face image extracted from scanned document image.
     *
     * @return DPI for returned document face image
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }


    /**
     * Sets DPI parameter for the full document image extracted from scanned document image.
     * The value is checked with {@link DpiOptionsUtils#checkDpiRange}.
     *
     * @param fullDocumentDpi DPI for returned full document image
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentDpi) {
        // The same range check as for the face image is applied before the native set.
        DpiOptionsUtils.checkDpiRange(fullDocumentDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentDpi);
    }

    /**
     * Gets DPI parameter for the full document image extracted from scanned document image.
     *
     * @return DPI for returned full document image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }


    /**
     * Sets DPI parameter for the signature image extracted from scanned document image.
     * The value is checked with {@link DpiOptionsUtils#checkDpiRange}.
     *
     * @param signatureImageDpi DPI for returned document signature image
     */
    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The same range check as for the face image is applied before the native set.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * Gets DPI parameter for extracted signature image.
     *
     * @return DPI for returned document signature image
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets whether the face image of document owner will be encoded or not.
     *
     * @param encodeFaceImage truth value indicating whether face image has to be encoded
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Gets whether the face image of document owner will be encoded or not.
     *
     * @return truth value indicating whether face image has to be encoded
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the full document images will be encoded or not.
     *
     * @param encodeFullDocumentImage truth value indicating whether full document images will be encoded or not
     * @see Result#getEncodedFullDocumentImage()
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Gets whether the full document images will be encoded or not.
     *
     * @return truth value indicating whether full document images will be encoded or not
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the signature image of document owner will be encoded or not.
     *
     * @param encodeSignatureImage truth value indicating whether signature image has to be encoded
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Gets whether the signature image of document owner will be encoded or not.
     *
     * @return truth value indicating whether signature image has to be encoded
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether glare will be detected or not.
     *
     * @param detectGlare truth value indicating whether to detect glare or not
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Gets whether glare needs to be detected or not.
     *
     * @return truth value indicating whether glare needs to be detected or not
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }


    /**
     * Sets whether the place of birth from the identification document will be extracted or not.
     *
     * @param shouldExtract whether to extract the place of birth
     */
    public void setExtractPlaceOfBirth(boolean shouldExtract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Gets whether the place of birth from the identification document will be extracted.
     *
     * @return truth value indicating whether to extract the place of birth.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets the image extension factors for full document image.
     *
     * @param imageExtensionFactors image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross the native boundary as a flat float array. A null argument throws
        // NullPointerException here, before any native call.
        float[] arr = imageExtensionFactors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), arr);
    }

    /**
     * Gets full document image extension factors.
     *
     * @return full document image extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the same flat layout that serializeToArray produces.
        // createFromArray must read it in that order.
        float[] factorsArr = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factorsArr);
    }

    /**
     * Makes this recognizer take over the result of the given recognizer.
     * Nothing happens if the donor is this recognizer.
     *
     * @param donor recognizer whose result is taken over
     * @see Recognizer#consumeResultFrom(Recognizer)
     */
    @Override
    public void consumeResultFrom(final GermanyIdOldRecognizer donor) {
        // Consuming from itself is skipped. The call would otherwise pass this recognizer's own
        // result back into it.
        if (this != donor) {
            // The donor's result pointer is passed, not the donor's recognizer pointer. Only the
            // result state is taken over, and the donor's settings stay in place.
            nativeConsumeResult(getNativeContext(), donor.getResult().getNativeContext());
        }
    }

    /**
     * Creates copy of this GermanyIdOldRecognizer and underlying native recognizer.
     *
     * @return copy of this GermanyIdOldRecognizer and underlying native recognizer
     */
    @Override
    public GermanyIdOldRecognizer clone() {
        // Both the native recognizer and its result are copied. The private constructor wraps the
        // copy's own result context, so the clone shares no native state with this instance.
        return new GermanyIdOldRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * This returns a pointer to a newly allocated native recognizer. The Java object that wraps it
     * is responsible for it until destruct is called.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] buf);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    /**
     * The second argument is a native result pointer, not a native recognizer pointer.
     */
    private native static void nativeConsumeResult(long nativeContext, long donorResult);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    private native static void returnFaceImageNativeSet(long nativeContext, boolean extractFace);

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean extractSignature);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private native static int faceImageDpiNativeGet(long nativeContext);

    private native static void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private native static int signatureImageDpiNativeGet(long nativeContext);

    private native static void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private native static boolean encodeSignatureImageNativeGet(long nativeContext);

    private native static void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private native static boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * The array layout must match ImageExtensionFactors.serializeToArray.
     */
    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] arr);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
}
