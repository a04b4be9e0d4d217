package com.microblink.entities.recognizers.blinkid.poland;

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
 * Like the back-side recognizer, this class keeps every setting, including the per-field
 * extraction flags, in the native context and has no Java fields.
 */
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer, PolandIdFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // make sure native library is loaded
        NativeLibrary.load();
    }

    /**
     * Takes over the result of the given recognizer.
     *
     * @param other {@link PolandIdFrontRecognizer} to take the result from.
     */
    @Override
    public void consumeResultFrom(PolandIdFrontRecognizer other) {
        // The check is by reference only. The native call takes the other recognizer's result
        // context, not its recognizer context.
        if(this != other) {
            // consuming own result is a no-op
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public PolandIdFrontRecognizer clone() {
        // The clone wraps its own copied handle, and its Result is derived from that copy rather
        // than shared with this recognizer.
        return new PolandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private PolandIdFrontRecognizer(long nativeContext) {
        // Recognizer and Result are paired on one native object, because the result context is
        // looked up from the recognizer's handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private PolandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // This is the parcel path. The Result wrapper is built before the superclass receives the
        // parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void deserialize(byte[] settings) {
        nativeDeserialize(getNativeContext(), settings);
    }

    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new Parcelable.Creator<PolandIdFrontRecognizer>() {
        @Override
        public PolandIdFrontRecognizer createFromParcel(Parcel source) {
            // A new native context is constructed first so the superclass always gets a live
            // handle together with the parcel.
            return new PolandIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }
    };

    public PolandIdFrontRecognizer() {
        this(nativeConstruct());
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
     * Gets whether face image will be returned.
     * Check if the face image is present by calling {@link Result#getFaceImage()}
     * and check if returned object is null.
     *
     * @return true if face image will be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        // This flag only asks for the image. Result.getFaceImage() still returns null whenever the
        // native side holds no image.
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether face image will be returned.
     * Check if the face image is present by calling {@link Result#getFaceImage()}
     * and check if returned object is null.
     *
     * @param returnFaceImage new value of return face image setting
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Sets whether face image will be encoded.
     *
     * @param encodeFaceImage new value of encode face image setting
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Gets whether face image will be encoded and returned as a byte array.
     *
     * @return true if face image will be returned, false otherwise.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }


    /**
     * Returns the DPI used for extracting face image (if returned).
     *
     * @return the DPI used for extracting face image.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI used for extracting face image (if returned).
     *
     * @param dpi the DPI used for extracting face image
     */
    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check is kept ahead of the native setter, so the face DPI reaches native
        // settings only after the check returns. The same order holds for the full document DPI
        // below.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Returns whether should return full document image.
     *
     * @return true if should return full document image, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether full document image will be returned.
     * Check if the full document image is present by calling {@link Result#getFullDocumentImage()}
     * and check if the returned object is null.
     *
     * @param returnFullDocumentImage if true full document image will be returned.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Gets whether full document image will be encoded and returned as a byte array.
     *
     * @return true if full document image will be returned, false otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether full document image will be encoded.
     *
     * @param encodeFullDocumentImage new value of encode full document image setting
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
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
     * Sets the DPI used for extracting full document image (if returned).
     *
     * @param dpi the DPI used for extracting full document image
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // The factors travel as a float array, and createFromArray must read the same layout that
        // serializeToArray writes in the setter.
        return ImageExtensionFactors.createFromArray(factors);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException here, leaving the native settings unchanged.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Each extract flag only switches one field in the native settings. The value is read back
     * through the Result getter of the same name.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    public void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /**
     * The Result getter for this field, getFamilyName, is deprecated, although this flag is not.
     */
    public boolean shouldExtractFamilyName() {
        return extractFamilyNameNativeGet(getNativeContext());
    }

    public void setExtractFamilyName(boolean extract) {
        extractFamilyNameNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    public void setExtractGivenNames(boolean extract) {
        extractGivenNamesNativeSet(getNativeContext(), extract);
    }

    /**
     * The Result getter for this field, getParentsGivenNames, is deprecated, although this flag is
     * not.
     */
    public boolean shouldExtractParentsGivenNames() {
        return extractParentsGivenNamesNativeGet(getNativeContext());
    }

    public void setExtractParentsGivenNames(boolean extract) {
        extractParentsGivenNamesNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extract) {
        extractSexNativeSet(getNativeContext(), extract);
    }

    /**
     * The date comes back from Result.getDateOfBirth as a DateResult built on the native side, not
     * as a String.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extract) {
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] settings);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * The second argument is the other recognizer's result context, as passed from
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean status);

    private static native boolean extractFamilyNameNativeGet(long nativeContext);

    private static native void extractFamilyNameNativeSet(long nativeContext, boolean status);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean status);

    private static native boolean extractParentsGivenNamesNativeGet(long nativeContext);

    private static native void extractParentsGivenNamesNativeSet(long nativeContext, boolean status);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean status);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean status);

    /**
     * Result of {@link PolandIdFrontRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns face image.
         *
         * @return face image or null if not set or not found
         */
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means no face image, and callers get null. The same rule holds for the
            // full document image below.
            if (nativeContext == 0) {
                return null;
            }
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Returns full document image.
         *
         * @return full document image.
         */
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext == 0) {
                return null;
            }
            return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
        }

        /**
         * Returns face image encoded as a byte array.
         *
         * @return face image encoded as a byte array.
         */
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns full document image encoded as a byte array.
         *
         * @return full document image encoded as a byte array.
         */
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Text fields are returned exactly as the native call gives them, with no null check or
         * conversion on the Java side.
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        /**
         * Gets The parents' given names.
         *
         * @return parents' given names.
         */
        @Deprecated
        public String getParentsGivenNames() {
            // This is deprecated in favour of the other name getters, but it still reads live
            // native data.
            return parentsGivenNamesNativeGet(getNativeContext());
        }

        private static native String parentsGivenNamesNativeGet(long nativeContext);

        /**
         * Gets The family name.
         *
         * @return family name.
         */
        @Deprecated
        public String getFamilyName() {
            return familyNameNativeGet(getNativeContext());
        }

        private static native String familyNameNativeGet(long nativeContext);

        /**
         * Gets The sex.
         *
         * @return sex.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * Gets The date of birth.
         *
         * @return date of birth.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);



        @Override
        protected void destruct(long nativeContext) {
            // The call is qualified so the Result's own native destructor runs, not the
            // recognizer's method of the same name.
            Result.nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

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
            // The copy wraps a new handle from nativeCopy, so destroying either Result leaves the
            // other's context alone.
            return new Result(Result.nativeCopy(getNativeContext()));
        }

        /**
         * Returns a description of this result for debug purposes.
         *
         * @return a description of this result for debug purposes.
         */
        @Override
        public String toString() {
            // This is a fixed label and includes none of the extracted fields.
            return "Poland Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native context is constructed before readFromParcel, because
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
