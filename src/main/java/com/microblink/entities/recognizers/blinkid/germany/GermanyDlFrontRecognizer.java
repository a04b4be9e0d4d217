/*
 * Wraps a native recognizer object that is reached only through a long handle, so Java code can
 * set recognition options and read back extracted text fields, dates and images. Every setter and
 * getter passes the handle to a static native method, and no option value is kept in Java fields,
 * so the native object is the only copy of the settings. The nested Result works the same way,
 * using a second handle for the result state. Creation from a Parcel, cloning, serialization and
 * destruction all go through native construct, copy, serialize and destroy calls on those handles.
 */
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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

public final class GermanyDlFrontRecognizer extends Recognizer<GermanyDlFrontRecognizer, GermanyDlFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Rebuilds a recognizer from a Parcel. It is assigned inside the static block, after the
     * library load, because createFromParcel calls a native method.
     */
    public static final Parcelable.Creator<GermanyDlFrontRecognizer> CREATOR;

    static {
        // Native setup must run before any native method of this class is used
        NativeLibrary.load();
        CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer>() {
            @Override
            public final GermanyDlFrontRecognizer createFromParcel(Parcel parcel) {
                // The parcel carries no handle. A new native object is made first, and the base
                // constructor then applies the parcel's contents to it.
                return new GermanyDlFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public final GermanyDlFrontRecognizer[] newArray(int size) {
                // Only allocates the Java array; no native objects are created until its slots are
                // filled.
                return new GermanyDlFrontRecognizer[size];
            }
        };
    }

    private GermanyDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // The Result is bound to the native result context owned by recognizer nativeContext. It is
        // not a separate native object, so it shows whatever that recognizer last produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Each public instance owns a separate native object from nativeConstruct, so settings on one
     * instance never reach another through this constructor.
     */
    public GermanyDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private GermanyDlFrontRecognizer(long nativeContext) {
        // The result context is fetched from nativeContext before super runs because the base
        // constructor needs the Result instance up front.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * All native accessors are static and take the handle explicitly. They act on whichever native
     * object the handle names, which is why each Java method passes getNativeContext() rather than
     * relying on instance state.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean value);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean value);

    private static native void extractLastNameNativeSet(long nativeContext, boolean value);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean value);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * nativeConstruct returns the handle of a new native recognizer. nativeCopy returns the handle
     * of a duplicate of the given one and is used only by clone.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    @Override
    public final void consumeResultFrom(GermanyDlFrontRecognizer recognizer) {
        // A recognizer consuming its own result would pass its own result context back to itself,
        // so that case is skipped and the call does nothing. A null argument fails with a
        // NullPointerException on the next line, because the identity test passes.
        if (this != recognizer) {
            // Pairs this recognizer's handle with the other recognizer's result handle. The other
            // recognizer's own handle is not passed, only its result.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final GermanyDlFrontRecognizer clone() {
        // Settings travel with the native copy. The new instance gets a fresh Result bound to the
        // copied handle through the private constructor, and does not share the Java Result of
        // this one.
        return new GermanyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeImage) {
        // Boolean options are written straight to native code with no Java-side check. Reading the
        // value back with the matching should* method returns whatever native code stored.
        encodeFaceImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeImage);
    }

    public final void setExtractDateOfBirth(boolean status) {
        extractDateOfBirthNativeSet(getNativeContext(), status);
    }

    public final void setExtractDateOfExpiry(boolean status) {
        extractDateOfExpiryNativeSet(getNativeContext(), status);
    }

    public final void setExtractDateOfIssue(boolean status) {
        extractDateOfIssueNativeSet(getNativeContext(), status);
    }

    public final void setExtractFirstName(boolean status) {
        extractFirstNameNativeSet(getNativeContext(), status);
    }

    public final void setExtractIssuingAuthority(boolean status) {
        extractIssuingAuthorityNativeSet(getNativeContext(), status);
    }

    public final void setExtractLastName(boolean status) {
        extractLastNameNativeSet(getNativeContext(), status);
    }

    public final void setExtractLicenceCategories(boolean status) {
        extractLicenceCategoriesNativeSet(getNativeContext(), status);
    }

    public final void setExtractPlaceOfBirth(boolean status) {
        extractPlaceOfBirthNativeSet(getNativeContext(), status);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check comes before the native write. If it throws, the stored face dpi stays
        // as it was.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same order as the face dpi setter: validate first, then write. A rejected value leaves
        // the full-document dpi unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors object is flattened with serializeToArray before crossing to native code. A
        // null argument throws before the native object is touched.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnImage) {
        returnFaceImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public final void setReturnSignatureImage(boolean returnImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Signature dpi is checked by the same range helper as the other two dpi setters before it
        // is stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        // Getters query native state on every call. A value set through any path that changes the
        // native object, including deserialize or clone, is seen here at once.
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Reports the native flag as stored. There is no Java default, so the initial value comes from
     * nativeConstruct or the data applied from a parcel.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public final int getFaceImageDpi() {
        // Returns the raw native value. No range check is made on read; only the setters validate.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds an ImageExtensionFactors from the native float array on each call. To change the
        // factors, pass an object to setFullDocumentImageExtensionFactors; editing the returned
        // value alone does not reach the native object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean glareDetectionStatus) {
        // Glare detection is a plain boolean flag stored natively like the other options.
        detectGlareNativeSet(getNativeContext(), glareDetectionStatus);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] data) {
        // Hands the bytes to native code unchanged. serialize and deserialize form a pair over the
        // same native format, and the base class decides when they run.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Takes the handle as a parameter instead of calling getNativeContext, so the base class
        // can pass the handle it owns when releasing it.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        // Returns the native byte form of the recognizer's state. This is the input that
        // deserialize expects.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Lifecycle natives kept apart from the option accessors. Each one takes the recognizer
     * handle; nativeConsumeResult also takes a result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Holds its own native result handle. Every getter reads from native code on each call and
     * nothing is cached in Java, so values change whenever the native result changes.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult,
            FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Rebuilds a Result from a Parcel. A native result must exist before its state can be read
         * in, so construction comes before readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Makes a fresh native result that is not tied to any recognizer, unlike the
                // Result created inside the recognizer constructors.
                Result result = new Result(Result.nativeConstruct());
                // Fills the new native result from the parcel. Reversing these two steps would
                // leave no handle to write into.
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Encoded image getters return native byte arrays as given. Image getters instead return
         * long handles, where 0 means no image.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String licenceCategoriesNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);


        /**
         * Takes a handle that is already made. Callers are the recognizer constructors, the
         * CREATOR and clone, each supplying the handle from a different native call.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }


        @Override
        public final Result clone() {
            // Copies the native result into a new handle. The clone then reads its own copy rather
            // than the live result that the original may be bound to.
            return new Result(nativeCopy(getNativeContext()));
        }


        @Override
        public final byte[] getEncodedFaceImage() {
            // Passed through without a null check; callers should be ready for whatever native
            // code returns.
            return encodedFaceImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFaceImage() {
            // Fetches the face image handle; 0 means native code has no face image.
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            // Only a non-zero handle is wrapped. For 0 the method returns null rather than
            // building an Image around an empty handle.
            if (faceImageNativeGet != 0) {
                // This Result is passed to ImageBuilder along with the handle and a true flag.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }


        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFullDocumentImage() {
            // Same pattern as the face image: a handle of 0 gives null, and any other value is
            // wrapped together with this Result.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }


        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getSignatureImage() {
            // Signature image uses the same 0-means-absent rule as the face and full-document
            // images.
            long signatureImageNativeGet = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        /**
         * Dates come back as DateResult objects built by native code. The text fields below come
         * back as plain Strings.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        /**
         * Unlike the other text fields, the recognizer has no extract flag for the licence number.
         * Whether it is filled is decided only by native code.
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns a fixed label with no field values, so printing or logging a Result does not
            // expose the extracted data.
            return "Germany Dl Front Recognizer";
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees the result handle with the Result's own nativeDestruct, which is separate from
            // the recognizer's method of the same name.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] data) {
            // Expects bytes from serialize of this Result type. They go to native code
            // unchanged.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected final byte[] serialize() {
            // Returns the native byte form of this result, which is what deserialize reads back
            // in.
            return nativeSerialize(getNativeContext());
        }

    }
}
