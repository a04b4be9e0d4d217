package com.microblink.entities.recognizers.blinkid.jordan;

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
 * Recognizer for the front side of Jordan ID.
 *
 * <p>
 * This recognizer will recognize only the front side of Jordan ID.
 * </p>
 *
 */
public final class JordanIdFrontRecognizer extends Recognizer<JordanIdFrontRecognizer, JordanIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // The native library has to be loaded before any native method below is called. As a
        // static initializer this runs once, before the class is first used, including before
        // CREATOR builds an instance.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<JordanIdFrontRecognizer> CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer>() {
        @Override
        public final JordanIdFrontRecognizer createFromParcel(final Parcel parcel) {
            // A fresh native recognizer is built first and then passed, with the parcel, to the
            // superclass constructor. Parcel contents are never applied to an already existing
            // native object.
            return new JordanIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public final JordanIdFrontRecognizer[] newArray(final int size) {
            return new JordanIdFrontRecognizer[size];
        }
    };

    /**
     * Construct JordanIdFrontRecognizer
     */
    public JordanIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public final JordanIdFrontRecognizer clone() {
        // The copy gets its own native context from nativeCopy, and the private constructor
        // derives the clone's Result from that copy rather than from this instance's context.
        return new JordanIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(final JordanIdFrontRecognizer otherInstance) {
        // Consuming from itself is skipped, so the native layer is never asked to merge a result
        // into the same recognizer it came from.
        if (this != otherInstance) {
            // The other recognizer's result context is passed, not its recognizer context, so only
            // its result reaches the native call.
            nativeConsumeResult(getNativeContext(), otherInstance.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(final long nativeContext) {
        // This frees the recognizer's context with this class's nativeDestruct. The nested Result
        // releases its own context through its own nativeDestruct.
        nativeDestruct(nativeContext);
    }

    private JordanIdFrontRecognizer(final long nativeContext) {
        // The Result wraps a context obtained from this recognizer's own native context.
        // Result.CREATOR differs: it builds a standalone native result with
        // Result.nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final byte[] serialize() {
        // The bytes produced here are what deserialize later hands back to the native layer, so
        // both methods must keep using this class's matching native pair.
        return nativeSerialize(getNativeContext());
    }

    private JordanIdFrontRecognizer(final Parcel parcel, final long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected final void deserialize(final byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Set whether glare detection should be enabled.
     * @param enable true to enable glare detection, false otherwise
     */
    @Override
    public final void setDetectGlare(final boolean enable) {
        detectGlareNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether full document image should be encoded as byte array
     * and returned in the result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param enable true to enable full document image result encoding,
     *               false otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether face image should be encoded as byte array
     * and returned in the result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
     * @param enable true to enable face image result encoding,
     *               false otherwise.
     */
    @Override
    public final void setEncodeFaceImage(final boolean enable) {
        encodeFaceImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether full document image should be returned in
     * the recognition result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @param enable true to enable full document image, false otherwise
     */
    @Override
    public final void setReturnFullDocumentImage(final boolean enable) {
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether face image should be returned in the recognition
     * result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
     * @param enable true to enable face image, false otherwise
     */
    @Override
    public final void setReturnFaceImage(final boolean enable) {
        returnFaceImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set the value of full document image DPI.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param dpi desired DPI value of the full document image.
     */
    @Override
    public final void setFullDocumentImageDpi(final int dpi) {
        // check range
        DpiOptionsUtils.checkDpiRange(dpi);
        // The range check runs first, so the native setting is written only after checkDpiRange
        // returns for this value.
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the value of face image DPI.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
     * @param dpi desired DPI value of the face image.
     */
    @Override
    public final void setFaceImageDpi(final int dpi) {
        // This uses the same check as the full document DPI, but the face DPI is stored
        // separately. Setting one never changes the other.
        DpiOptionsUtils.checkDpiRange(dpi);
        // This is reached only after the range check returns, so the check must stay ahead of the
        // native write.
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the extension factors of full document image. Use this method to specify
     * how much of the document around its detected border should be returned inside
     * full document image.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param factors extension factors that specify how much document image should be extended in respect to detected document size.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // A null argument fails with NullPointerException here, before anything is written to the
        // native side. The factors travel as a float array, the same form the getter reads back.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Should extract date of birth or not.
     *
     * @param extract true to extract date of birth, false otherwise.
     */
    public final void setExtractDateOfBirth(final boolean extract) {
        // This is one of three independent field switches, together with name and sex. Each is
        // written to the native side on its own, and setting one leaves the others unchanged.
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Should extract name or not.
     *
     * @param extract true to extract name, false otherwise.
     */
    public final void setExtractName(final boolean extract) {
        extractNameNativeSet(getNativeContext(), extract);
    }

    /**
     * Should extract sex or not.
     *
     * @param extract true to extract sex, false otherwise.
     */
    public final void setExtractSex(final boolean extract) {
        extractSexNativeSet(getNativeContext(), extract);
    }

    /**
     * This method returns the configured value of glare detection.
     *
     * @return true if glare detection is enabled, false otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If full document image should be encoded to byte array in the results or not.
     *
     * @return true if result should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If face image should be encoded to byte array in the results or not.
     *
     * @return true if result should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * If full document image should be returned in the result or not.
     *
     * @return true if image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If face image should be returned in the result or not.
     *
     * @return true if image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Get if date of birth should be extracted or not.
     *
     * @return true if it should be extracted otherwise false.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Get if name of cardholder should be extracted or not.
     *
     * @return true if it should be extracted otherwise false.
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Get if sex of cardholder should be extracted or not.
     *
     * @return true if it should be extracted otherwise false.
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Get the DPI of full document image.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @return DPI of returned full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the DPI of face image
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
     * @return DPI of returned face image
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the full document image extension factors.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @return extension factors that specify the extension of returned image in respect to the document size.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors are rebuilt from the native float array on each call, so passing them back
        // to the setter is the only way to change the stored values. Only the full document image
        // has extension factors, and the face image has none.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    public static final class Result extends Recognizer.Result<JordanIdFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(final Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own static method, which
                // shadows the recognizer's. This builds a standalone native result before the
                // parcel is read into it.
                Result result = new Result(nativeConstruct());
                // The parcel is read only after the native result exists, so there is a context to
                // fill.
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded face bytes come from a native getter separate from the Image returned by
            // getFaceImage. One may be present without the other, depending on the encode and
            // return settings.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the full document image. Note that you need to
         * enable full document image return first via
         * {@link JordanIdFrontRecognizer#setReturnFullDocumentImage(boolean)}.
         *
         * @return cropped document image, or null if
         * Image could not be extracted.
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means there is no image, and null is returned rather than wrapping an
            // empty context.
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the image of document holder's face.
         * <p>Note that you need to enable face image return first via
         * {@link JordanIdFrontRecognizer#setReturnFaceImage(boolean)}.</p>
         *
         * @return document holder's face image, or null if
         * Image could not be extracted.
         */
        @Override
        public final Image getFaceImage() {
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            // The face image has its own native handle, independent of the full document image.
            // Zero means no face image, and null is returned for it alone.
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return Name of document holder extracted from the front side of the document.
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return National number extracted from Jordan ID.
         */
        public final String getNationalNumber() {
            // Unlike name, sex and date of birth, the national number has no extract setting in
            // this recognizer, so no setter turns it off.
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * @return sex extracted from the front side of the document.
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * @return Date of birth of document holder extracted from the front side
         * of document.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // The label is fixed and says nothing about the recognized content.
            return "Jordan Id Front Recognizer";
        }

        private static native String sexNativeGet(final long nativeContext);

        private static native DateResult dateOfBirthNativeGet(final long nativeContext);

        private static native String nationalNumberNativeGet(final long nativeContext);

        private static native String nameNativeGet(final long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(final long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(final long nativeContext);

        private static native long faceImageNativeGet(final long nativeContext);

        private static native long fullDocumentImageNativeGet(final long nativeContext);

        /**
         * These statics shadow the recognizer's methods of the same names. Unqualified calls
         * inside Result reach these, not the outer ones.
         */
        private static native void nativeDestruct(final long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(final long nativeContext);

        private static native byte[] nativeSerialize(final long nativeContext);

        private static native void nativeDeserialize(final long nativeContext, final byte[] data);

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(final long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(final byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            // This copies the Result's own native context with Result.nativeCopy, so no recognizer
            // is copied along with it.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    private static native byte[] nativeSerialize(final long nativeContext);

    private static native void nativeDeserialize(final long nativeContext, final byte[] data);

    private static native long nativeCopy(final long nativeContext);

    private static native void nativeDestruct(final long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(final long nativeContext, final long otherNativeContext);

    private static native void detectGlareNativeSet(final long nativeContext, final boolean value);

    private static native boolean detectGlareNativeGet(final long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(final long nativeContext);

    private static native void returnFullDocumentImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean returnFullDocumentImageNativeGet(final long nativeContext);

    private static native void returnFaceImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean returnFaceImageNativeGet(final long nativeContext);

    private static native void encodeFaceImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean encodeFaceImageNativeGet(final long nativeContext);

    private static native void faceImageDpiNativeSet(final long nativeContext, final int dpi);

    private static native int faceImageDpiNativeGet(final long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(final long nativeContext, final int dpi);

    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext, final float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    private static native void extractDateOfBirthNativeSet(final long nativeContext, final boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(final long nativeContext);

    private static native void extractNameNativeSet(final long nativeContext, final boolean extractName);

    private static native boolean extractNameNativeGet(final long nativeContext);

    private static native void extractSexNativeSet(final long nativeContext, final boolean extractSex);

    private static native boolean extractSexNativeGet(final long nativeContext);
}
