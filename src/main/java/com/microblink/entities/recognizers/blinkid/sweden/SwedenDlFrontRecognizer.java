package com.microblink.entities.recognizers.blinkid.sweden;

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
 * Recognizer object that is used to perform scanning of the front side of Sweden Driver's Licence.
 *
 * Upon scanning, result can be retrieved using {@link Result} class.
 */
public final class SwedenDlFrontRecognizer extends Recognizer<SwedenDlFrontRecognizer, SwedenDlFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs once when the class is initialised, before any native method in this file can be
        // called. Without it the first native call would fail with UnsatisfiedLinkError.
        NativeLibrary.load();
    }


    /**
     * Creates new instance of this recognizer.
     */
    public SwedenDlFrontRecognizer() {
        // Creates a new native recognizer and hands its handle to the private constructor. That
        // constructor also binds the Java Result to this recognizer's native result.
        this(nativeConstruct());
    }

    /**
     * Sets whether you are interested in name from the document or not.
     *
     * @param name
     *            if name should be extracted
     */
    public final void setExtractName(boolean name) {
        // No Java field holds this setting; it is written straight into the native object. The
        // matching getter reads it back from there, and the other settings in this class work the
        // same way.
        extractNameNativeSet(getNativeContext(), name);
    }

    /**
     * @return <code>true</code> if name should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in surname from the document or not.
     *
     * @param surname
     *            if surname should be extracted
     */
    public final void setExtractSurname(boolean surname) {
        extractSurnameNativeSet(getNativeContext(), surname);
    }

    /**
     * @return <code>true</code> if surname should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in date of expiry from the document or not.
     *
     * @param dateOfExpiry
     *            if date of expiry should be extracted
     */
    public final void setExtractDateOfExpiry(boolean dateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), dateOfExpiry);
    }

    /**
     * @return <code>true</code> if date of expiry should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in date of issue from the document or not.
     *
     * @param dateOfIssue
     *            if date of issue should be extracted
     */
    public final void setExtractDateOfIssue(boolean dateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), dateOfIssue);
    }

    /**
     * @return <code>true</code> if date of issue should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in date of birth from the document or not.
     *
     * @param dateOfBirth
     *            if date of birth should be extracted
     */
    public final void setExtractDateOfBirth(boolean dateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), dateOfBirth);
    }

    /**
     * @return <code>true</code> if date of birth should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in document reference number from the document or not.
     *
     * @param referenceNumber
     *            if document reference number should be extracted
     */
    public final void setExtractReferenceNumber(@Deprecated boolean referenceNumber) {
        extractReferenceNumberNativeSet(getNativeContext(), referenceNumber);
    }

    /**
     * @return <code>true</code> if document reference number should be extracted, <code>false</code> otherwise.
     */
    @Deprecated
    public final boolean shouldExtractReferenceNumber() {
        return extractReferenceNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in licence categories from the document or not.
     *
     * @param categories
     *            if licence categories should be extracted
     */
    public final void setExtractLicenceCategories(boolean categories) {
        extractLicenceCategoriesNativeSet(getNativeContext(), categories);
    }

    /**
     * @return <code>true</code> if licence categories should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    /**
     * Sets whether you are interested in issuing agency from the document or not.
     *
     * @param agency
     *            if issuing agency should be extracted
     */
    public final void setExtractIssuingAgency(boolean agency) {
        extractIssuingAgencyNativeSet(getNativeContext(), agency);
    }

    /**
     * @return <code>true</code> if issuing agency should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    /**
     * @param returnFaceImage
     *          if face image should be returned in recognition result
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * @return <code>true</code> if face image would be returned in recognition result.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * @param returnFullDocumentImage
     *          if full document image should be returned in recognition result
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return <code>true</code> if full document image would be returned in recognition result.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @param returnSignatureImage
     *          if signature image should be returned in recognition result
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * @return <code>true</code> if signature image would be returned in recognition result.
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * @param faceImageDpi
     *          desired dpi for face image
     */
    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the value is stored natively. Keep this order so the check
        // can stop a value before it is applied; the two DPI setters below follow the same
        // pattern.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * @return desired dpi for face image.
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * @param fullDocumentImageDpi
     *          desired dpi for full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * @return desired dpi for full document image.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * @param signatureImageDpi
     *          desired dpi for signature image
     */
    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * @return desired dpi for signature image.
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * @param encodeFaceImage
     *          if face image should be encoded in recognition result
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return <code>true</code> if face image would be encoded in recognition result.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * @param encodeFullDocumentImage
     *          if full document image should be encoded in recognition result
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return <code>true</code> if full document image would be encoded in recognition result.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @param encodeSignatureImage
     *          if signature image should be encoded in recognition result
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * @return <code>true</code> if signature image would be encoded in recognition result.
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets factors for extending full document image.
     *
     * @param factors
     *          {@link ImageExtensionFactors} object which defines how much you want to extend full document image
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened into a float array for the native side. A null argument fails
        // here with NullPointerException before anything is stored.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Gets factors for extending full document image.
     *
     * @return {@link ImageExtensionFactors} object which defines how much you want to extend full document image
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors from the float array stored natively each time this is called. The
        // object passed to the setter is not kept.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @param detectGlare
     *          if glare detection should be performed on full document image
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * @return <code>true</code> if glare detection is performed on full document image, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void consumeResultFrom(SwedenDlFrontRecognizer other) {
        // Consuming from itself is skipped. The native call receives this recognizer's context but
        // the other recognizer's result context, not its recognizer context.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public final SwedenDlFrontRecognizer clone() {
        // Copies the native state into a new native object with its own handle. The clone
        // therefore gets its own Result, bound to the copy's result context and not to this one's.
        return new SwedenDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native object behind the given handle. This is the handle the base class
        // supplies, not necessarily the current getNativeContext().
        nativeDestruct(nativeContext);
    }

    private SwedenDlFrontRecognizer(long nativeContext) {
        // Result wraps the result context that the native recognizer exposes. Its getters
        // therefore read native state on every call and hold no Java-side copy of the values.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private SwedenDlFrontRecognizer(Parcel parcel) {
        // A fresh native object is built before the superclass receives the parcel. deserialize
        // writes into getNativeContext(), so that context has to exist first.
        this(parcel, nativeConstruct());
    }
    private SwedenDlFrontRecognizer(Parcel in, long nativeContext) {
        // Same binding as the handle constructor, but the parcel is also passed on so its state
        // can be applied to the new native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected final void deserialize(byte[] stateBuf) {
        // Writes the buffer into the native object already owned by this recognizer; it does not
        // create a new one.
        nativeDeserialize(getNativeContext(), stateBuf);
    }

    /**
     * Result of Sweden Driver's Licence front side recognition. If recognition finished with success, you can obtain
     * recognition results using methods of this class.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Takes the native result handle without copying it. Every getter below reads through this
         * handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @return Name from document.
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return Surname from document.
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * @return The date of expiry.
         */
        public final DateResult getDateOfExpiry() {
            // The date is built on the native side and returned as a DateResult. The other two
            // date getters work the same way.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * @return The date of issue.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * @return The date of birth.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return The document reference number.
         */
        @Deprecated
        public final String getReferenceNumber() {
            return referenceNumberNativeGet(getNativeContext());
        }

        /**
         * @return Licence number from document.
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * @return categories for driving licence.
         */
        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        /**
         * @return issuing agency from document.
         */
        public final String getIssuingAgency() {
            return issuingAgencyNativeGet(getNativeContext());
        }

        /**
         * @return face image from document. If face image is not available, returns <code>null</code>.
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image is available, and null is returned instead of
            // building an Image.
            final long nativeContext = faceImageNativeGet(getNativeContext());
            Image im = null;

            if (nativeContext != 0) {
                im = ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return im;
        }

        /**
         * @return full document image. If full document image is not available, returns <code>null</code>.
         */
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no full document image is available, and null is returned.
            final long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            Image im = null;

            if (nativeContext != 0) {
                im = ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return im;
        }

        /**
         * @return signature image from document. If signature image is not available, returns <code>null</code>.
         */
        @Override
        public final Image getSignatureImage() {
            // A zero handle means no signature image is available, and null is returned.
            final long nativeContext = signatureImageNativeGet(getNativeContext());
            Image im = null;

            if (nativeContext != 0) {
                im = ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return im;
        }

        /**
         * @return raw, encoded face image.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from the native result. They are separate from the
            // Image returned by getFaceImage.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * @return raw, encoded full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return raw, encoded signature image.
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] stateBuf) {
            nativeDeserialize(getNativeContext(), stateBuf);
        }

        @Override
        public final Result clone() {
            // Copies the native result into a new native object. The clone is then independent of
            // this result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label; no recognized field values appear in the text.
            return "Sweden Dl Front Recognizer";
        }

        /**
         * These take a result context, not a recognizer context. They are distinct from the
         * same-named methods of the outer class, and passing a recognizer handle here would point
         * them at the wrong native object.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] stateBuf);

        /**
         * Each getter reads one field from the native result identified by the given handle.
         */
        private static native String nameNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native String referenceNumberNativeGet(long nativeContext);
        private static native String licenceNumberNativeGet(long nativeContext);
        private static native String licenceCategoriesNativeGet(long nativeContext);
        private static native String issuingAgencyNativeGet(long nativeContext);
        /**
         * These image getters return native handles, where zero means no image. The Result methods
         * above turn them into Image objects or null.
         */
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must exist before readFromParcel, because deserialize writes
                // into getNativeContext().
                Result retval = new Result(nativeConstruct());
                retval.readFromParcel(in);
                return retval;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of nulls, as Parcelable.Creator expects.
                return new Result[size];
            }
        };
    }

    /**
     * These take this recognizer's native context. Result has its own same-named methods that work
     * on result contexts.
     */
    private static native long nativeCopy(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] stateBuf);
    /**
     * The first argument is the receiving recognizer's context and the second is the source's
     * result context, in that order.
     */
    private static native void nativeConsumeResult(long thisContext, long otherContext);

    /**
     * Each setter and getter pair stores or reads one setting on the native recognizer identified
     * by the handle.
     */
    private static native void extractNameNativeSet(long nativeContext, boolean name);
    private static native boolean extractNameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean surname);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean expiryDate);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean issueDate);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean birthDate);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void extractReferenceNumberNativeSet(long nativeContext, boolean fullDocumentNumber);
    private static native boolean extractReferenceNumberNativeGet(long nativeContext);
    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean licenceCategories);
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);
    private static native void extractIssuingAgencyNativeSet(long nativeContext, boolean issuingAgency);
    private static native boolean extractIssuingAgencyNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    /**
     * The extension factors travel as a float array. ImageExtensionFactors.serializeToArray and
     * createFromArray convert to and from it.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Routes to the private Parcel constructor, which builds a new native object and then applies
     * the parcel's state to it.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizer>() {
        @Override
        public SwedenDlFrontRecognizer createFromParcel(Parcel in) {
            return new SwedenDlFrontRecognizer(in);
        }

        @Override
        public SwedenDlFrontRecognizer[] newArray(int size) {
            // Returns an array of nulls, as Parcelable.Creator expects.
            return new SwedenDlFrontRecognizer[size];
        }
    };
}
