package com.microblink.entities.recognizers.blinkid.slovakia;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer used to scan front side of Slovakia ID cards.
 */
public final class SlovakiaIdFrontRecognizer extends Recognizer<SlovakiaIdFrontRecognizer, SlovakiaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {
    static {
        // Every member below relies on native methods, so the library is loaded when the class
        // initialises, before the first construct call.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SlovakiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<SlovakiaIdFrontRecognizer>() {
        @Override
        public final SlovakiaIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native context is built first, and the superclass constructor then applies
            // the parcel's contents to it; the parcel never carries a native pointer.
            return new SlovakiaIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public final SlovakiaIdFrontRecognizer[] newArray(int size) {
            // Standard Parcelable array factory; the array holds nulls until filled by the caller.
            return new SlovakiaIdFrontRecognizer[size];
        }
    };

    /**
     * Creates a new {@link SlovakiaIdFrontRecognizer}.
     */
    public SlovakiaIdFrontRecognizer() {
        // Each public instance owns a newly constructed native context; all options below are
        // stored there and read back from there.
        this(nativeConstruct());
    }

    private SlovakiaIdFrontRecognizer(long nativeContext) {
        // The Result does not own a fresh native result; it wraps the result context that belongs
        // to this recognizer's native context, so both Java objects refer to one native
        // recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SlovakiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the plain constructor, plus the parcel, which the superclass reads into
        // the newly constructed native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final SlovakiaIdFrontRecognizer clone() {
        // The copy gets its own native context and a new Result over that copy's result context,
        // so settings and results no longer share native state with this instance.
        return new SlovakiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native context passed in; the superclass chooses when this runs.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        // The settings are exported in native byte form; deserialize must accept exactly what this
        // produces for a round trip to restore them.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] serialized) {
        // Writes previously serialized bytes into the existing native context rather than creating
        // a new one.
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    public final void consumeResultFrom(SlovakiaIdFrontRecognizer other) {
        // Consuming from itself would hand this recognizer its own result context, so the same
        // instance is treated as a no-op and nothing reaches the native side.
        if (this == other) {
            return;
        }
        // The second argument is the other recognizer's result context, not its recognizer
        // context; only the result state is merged into this recognizer.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * consumeContext is a result context, as passed from consumeResultFrom.
     */
    private native static void nativeConsumeResult(long nativeContext, long consumeContext);

    /**
     * Returns the handle that every other native call in this class takes as nativeContext.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Should the recognizer return a cropped image of face in the document.
     * @param returnFaceImage true if the cropped image of face should be returned
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // This class holds no Java fields for options, so every setter writes straight into the
        // native settings and every getter reads them back.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Should the recognizer return a cropped image of face in the document.
     *
     * @return true if the cropped image of face will be returned
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer return a cropped image of signature in the document.
     *
     * @param returnSignatureImage true if the cropped image of signature should be returned
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Should the recognizer return a cropped image of signature in the document.
     *
     * @return true if the cropped image of signature will be returned
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer return the cropped and transformed (deskewed) document image.
     *
     * @param returnFullDocumentImage true if the document image should be returned
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should the recognizer return the cropped and transformed (deskewed) document image.
     *
     * @return true if the document image should be returned
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set DPI at which should cropped face image be extracted.
     * @param dpi DPI value to use
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check comes before the native write; keep that order so the native setting
        // only receives a DPI that passed the check.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get DPI at which is cropped face image extracted.
     * @return DPI value
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI at which should full document image be extracted.
     * @param dpi DPI value to use
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Checked with the same range rule as the face DPI before it is written to the native
        // settings.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get DPI at which is full document image extracted.
     * @return DPI value
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI at which should cropped signature image be extracted.
     * @param dpi DPI value to use
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Checked with the same range rule as the other DPI setters before it is written to the
        // native settings.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get DPI at which is cropped signature image extracted.
     * @return DPI value
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer encode the cropped face image.
     *
     * @param encodeFaceImage true if the face image should be encoded
     */
    @Override
    public final void setEncodeFaceImage(final boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Should the recognizer encode the cropped face image.
     *
     * @return true if the face image will be encoded
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer encode the cropped signature image.
     *
     * @param encodeSignatureImage true if the signature image should be encoded
     */
    @Override
    public final void setEncodeSignatureImage(final boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Should the recognizer encode cropped signature image.
     * @return true if the signature image will be encoded
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer encode the full document image (cropped and transformed (deskewed) document image).
     *
     * @param encodeFullDocumentImage true if the document image should be encoded
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Set full document image extension factors that enable extending the image for parts of
     * document that were cut off.
     *
     * @param factors class containing image extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors cross into native code as a flat float array; a null argument throws
        // NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Get full document image extension factors for every side of document.
     *
     * @return image extension factors for each document side
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The getter rebuilds an ImageExtensionFactors from the float array the native side
        // returns, so it reflects the native settings, not any object passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Should the recognizer encode the full document image.
     *
     * @return true if the document image will be encoded
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer perform glare detection.
     *
     * @param detectGlare true if glare detection should be performed, false otherwise.
     */
    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should the recognizer perform glare detection.
     *
     * @return true if glare detection should be performed, false otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether document number will be extracted.
     *
     * @param extractDocumentNumber should document number be extracted
     */
    public final void setExtractDocumentNumber(final boolean extractDocumentNumber) {
        // The extraction toggles follow the same pattern: the value lives only in the native
        // settings of this recognizer.
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    /**
     * Gets whether document number will be extracted.
     *
     * @return whether document number will be extracted
     */
    public final boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether first name will be extracted
     *
     * @param extractFirstName should first name be extracted
     */
    public final void setExtractFirstName(final boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Gets whether first name will be extracted
     *
     * @return whether first name will be extracted
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether last name will be extracted
     *
     * @param extractLastName should last name be extracted
     */
    public final void setExtractLastName(final boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Gets whether last name will be extracted.
     *
     * @return whether last name will be extracted
     */
    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether sex will be extracted
     *
     * @param extractSex should sex be extracted
     */
    public final void setExtractSex(final boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Gets whether sex will be extracted
     *
     * @return whether sex will be extracted
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Sets whether nationality will be extracted
     *
     * @param extractNationality should nationality be extracted
     */
    public final void setExtractNationality(final boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    /**
     * Gets whether nationality will be extracted
     *
     * @return whether nationality will be extracted
     */
    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Sets whether date of birth will be extracted
     *
     * @param extractDateOfBirth should date of birth be extracted
     */
    public final void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Gets whether date of birth will be extracted
     *
     * @return whether date of birth will be extracted
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether date of expiry will be extracted
     *
     * @param extractDateOfExpiry should date of expiry be extracted
     */
    public final void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Gets whether date of expiry will be extracted
     *
     * @return whether date of expiry will be extracted
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether date of issue will be extracted
     *
     * @param extractDateOfIssue should date of issue be extracted
     */
    public final void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Gets whether date of issue will be extracted
     *
     * @return whether date of issue will be extracted
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Sets whether issued by will be extracted
     *
     * @param extractIssuedBy should issued by be extracted
     */
    public final void setExtractIssuedBy(final boolean extractIssuedBy) {
        extractIssuedByNativeSet(getNativeContext(), extractIssuedBy);
    }

    /**
     * Gets whether issued by will be extracted
     *
     * @return whether issued by will be extracted
     */
    public final boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean returnSignature);

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocImage);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);

    private native static int faceImageDpiNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private native static int signatureImageDpiNativeGet(long nativeContext);

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFace);

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    private native static void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignature);

    private native static boolean encodeSignatureImageNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocument);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * The float array layout is defined by ImageExtensionFactors serializeToArray and
     * createFromArray, which must agree with each other.
     */
    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void extractDocumentNumberNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractDocumentNumberNativeGet(long nativeContext);

    private native static void extractFirstNameNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractFirstNameNativeGet(long nativeContext);

    private native static void extractLastNameNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractLastNameNativeGet(long nativeContext);

    private native static void extractSexNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractSexNativeGet(long nativeContext);

    private native static void extractNationalityNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractNationalityNativeGet(long nativeContext);

    private native static void extractDateOfBirthNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractDateOfBirthNativeGet(long nativeContext);

    private native static void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractDateOfExpiryNativeGet(long nativeContext);

    private native static void extractIssuedByNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractIssuedByNativeGet(long nativeContext);

    private native static void extractDateOfIssueNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractDateOfIssueNativeGet(long nativeContext);

    /**
     * The result of SlovakiaIdFrontRecognizer
     */
    public final static class Result extends Recognizer.Result<Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult,
            FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Wraps an existing native result context; it does not construct one. Callers supply
         * either a recognizer's result context, a copy or a fresh one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the document number read from the document.
         *
         * @return document number
         */
        public final String getDocumentNumber() {
            // The string comes straight from the native result; no trimming or formatting is done
            // here.
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the personal number read from the document.
         *
         * @return personal number
         */
        public final String getPersonalNumber() {
            return personalNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the first name read from the document.
         *
         * @return first name
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns the last name read from the document.
         *
         * @return last name
         */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns the sex read from the document.
         *
         * @return sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the nationality read from the document.
         *
         * @return nationality
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth read from the document.
         *
         * @return date of birth
         */
        public final DateResult getDateOfBirth() {
            // A native DateResult is returned as is; no parsing happens on the Java side.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the date of expiry date read from the document.
         *
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the date of issue read from the document.
         *
         * @return date of issue
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the issued by read from the document.
         *
         * @return issued by
         */
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Gets a cropped, encoded image of the document owner's face as a byte array.
         *
         * @return byte array of Image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets an encoded image of the signature of the document owner
         *
         * @return byte array of Image
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Gets an encoded image of the full document
         *
         * @return byte array of Image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        protected final byte[] serialize() {
            // Result state is exported in native byte form; deserialize below must accept the same
            // bytes.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees the native result context passed in by the superclass.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] data) {
            // Fills the existing native result context from serialized bytes without replacing it.
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Only the parcel creator below uses this, since every other Result wraps a context
         * obtained elsewhere.
         */
        private native static long nativeConstruct();

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] serialized);

        private native static String documentNumberNativeGet(long nativeContext);

        private native static String personalNumberNativeGet(long nativeContext);

        private native static String firstNameNativeGet(long nativeContext);

        private native static String lastNameNativeGet(long nativeContext);

        private native static String sexNativeGet(long nativeContext);

        private native static String nationalityNativeGet(long nativeContext);

        private native static DateResult dateOfBirthNativeGet(long nativeContext);

        private native static DateResult dateOfExpiryNativeGet(long nativeContext);

        private native static DateResult dateOfIssueNativeGet(long nativeContext);

        private native static String issuedByNativeGet(long nativeContext);

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Returns a native image context, zero when no face image exists; getFaceImage turns it
         * into an Image or null.
         */
        private native static long faceImageNativeGet(long nativeContext);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns a native image context, zero when no full document image exists.
         */
        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Returns a native image context, zero when no signature image exists.
         */
        private native static long signatureImageNativeGet(long nativeContext);

        @Override
        public final Result clone() {
            // The clone wraps a native copy of this result, so later changes to either one do not
            // reach the other.
            return new Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeCopy(long nativeContext);

        public final static Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A Result read from a parcel has no owning recognizer, so it builds its own
                // native result context before readFromParcel fills it; the two steps must stay in
                // this order.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final String toString() {
            // Returns a fixed label only; none of the read fields appear in it.
            return "Slovakia Id Front Recognizer";
        }

        @Override
        public final Image getFaceImage() {
            long imageContext = faceImageNativeGet(getNativeContext());
            // A zero context means the native result holds no face image, for example when the
            // image was not requested or not found; callers get null and must check for it.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public final Image getSignatureImage() {
            long imageContext = signatureImageNativeGet(getNativeContext());
            // Zero means no signature image is present, so null is returned instead of building an
            // Image around an empty context.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // Zero means no full document image is present; null is returned in that case.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }
    }
}
