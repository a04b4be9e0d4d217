/*
 * Wraps a native Jordan ID recognizer so Java code can configure it, copy it, parcel it and read
 * its results, with every setting and every result field held on the native side behind a long
 * handle. Each public setter and getter forwards that handle to a matching static native method,
 * so the Java objects keep no copies of the values. The recognizer and its nested Result are built
 * together: the recognizer's handle is used to look up the handle of its result, which the Result
 * then wraps. The native library is loaded in a static initializer before any native call is made.
 * Both classes expose Parcelable creators that first build a fresh native object and then restore
 * state into it.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Use this recognizer to perform Jordan ID recognition.
 */
public final class JordanCombinedRecognizer extends
        Recognizer<JordanCombinedRecognizer, JordanCombinedRecognizer.Result> implements
        CombinedRecognizer, DigitalSignatureOptions, FaceImageOptions,
        FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs once when the class is initialized, which is before any constructor can call
        // nativeConstruct, so every native method below has its library loaded first.
        NativeLibrary.load();
    }

    public JordanCombinedRecognizer() {
        // Allocates a new native recognizer and passes its handle to the private constructor,
        // which also sets up the matching Result.
        this(nativeConstruct());
    }

    /*
     * CombinedRecognizer & Recognizer core methods
     */
    private JordanCombinedRecognizer(long nativeContext) {
        // The Result is given the result handle that belongs to this recognizer's handle, so
        // reading from the Result reads the state this recognizer fills in rather than a separate
        // object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    /**
     * Reached only from CREATOR, which supplies a freshly constructed native handle; the parcel
     * goes to the base constructor together with the new Result.
     */
    private JordanCombinedRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext,
                new Result(Entity.nativeGetNativeResultContext(nativeContext)),
                parcel);
    }


    @Override
    public final JordanCombinedRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy and gets its own Result built from
        // that handle, so it does not share this instance's Java wrapper or handle value.
        return new JordanCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    private static native void nativeDestruct(long nativeContext);

    @Override
    protected final void destruct(long nativeContext) {
        // The base class supplies the handle to release; after this call that handle must not be
        // passed to any other native method.
        nativeDestruct(nativeContext);
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected final byte[] serialize() {
        // The byte form comes entirely from the native side; Java does not interpret its layout.
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    protected final void deserialize(byte[] data) {
        // The bytes are written into the existing native object rather than creating a new one, so
        // this needs a live handle.
        nativeDeserialize(getNativeContext(), data);
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the handle of another recognizer's result; used only by consumeResultFrom below.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Result of JordanCombinedRecognizer.
     */
    public static final class Result extends
            Recognizer.Result<JordanCombinedRecognizer.Result> implements
            CombinedResult, DigitalSignatureResult,
            CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult,
            EncodedFaceImageResult, FaceImageResult {

        /**
         * Rebuilds a Result from a Parcel without any recognizer, so the result it returns has its
         * own native object.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // A new native result must exist before readFromParcel runs, because the restored
                // state is written into that handle.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final Result clone() {
            // Wraps a native copy, so the returned Result has a different handle from this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Always the same fixed label; none of the recognized values are included.
            return "Jordan Combined Recognizer";
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        @Override
        public final Image getFaceImage() {
            // Every call asks the native side again; nothing is cached in Java, so two calls may
            // return two different Image objects.
            long resultContext = faceImageNativeGet(getNativeContext());
            // A zero handle means there is no face image, for example when face images were not
            // enabled, and the getter then returns null instead of building an Image.
            if (resultContext != 0) {
                // The Image is built over the native image handle, with this Result also passed to
                // the builder.
                return ImageBuilder.buildImageFromNativeContext(resultContext, true, this);
            }
            return null;
        }

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        @Override
        public final Image getFullDocumentFrontImage() {
            // Same pattern as the face image: a zero handle yields null and any other handle is
            // wrapped as an Image.
            long resultContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (resultContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(resultContext, true, this);
            }
            return null;
        }

        private static native long nativeConstruct();

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        @Override
        public final Image getFullDocumentBackImage() {
            // The back side follows the same zero-means-absent rule as the front side.
            long resultContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (resultContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(resultContext, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getDigitalSignature() {
            // The byte array is returned exactly as the native getter produces it; no length or
            // null check is made here.
            return digitalSignatureNativeGet(getNativeContext());
        }

        private static native String nationalNumberNativeGet(long nativeContext);

        public final String getNationalNumber() {
            // Like every text field of this Result, the value is read straight from native code on
            // each call.
            return nationalNumberNativeGet(getNativeContext());
        }

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        private static native String issuedByNativeGet(long nativeContext);

        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        public final DateResult getDateOfExpiry() {
            // The date comes back as a DateResult object built by the native call.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            // Returns the native bytes unchanged; whether they are filled depends on
            // setEncodeFullDocumentImage.
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        public final boolean isMrzVerified() {
            // A plain boolean read from the native result, with no Java-side logic.
            return mrzVerifiedNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the native bytes unchanged; whether they are filled depends on
            // setEncodeFaceImage.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        @Override
        public final boolean isDocumentDataMatch() {
            // Part of the CombinedResult contract; the flag is computed natively and passed
            // through as is.
            return documentDataMatchNativeGet(getNativeContext());
        }

        private static native String documentNumberNativeGet(long nativeContext);

        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Read live from native state, so the value can change as scanning moves from the
            // first side to the second.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

    }

    /**
     * Returns CREATOR field that is used to de-serialize this recognizer
     * from Parcel. For more information see Android Parcelable javadoc.
     */
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR = new Parcelable.Creator<JordanCombinedRecognizer>() {
        @Override
        public final JordanCombinedRecognizer createFromParcel(Parcel in) {
            // nativeConstruct is evaluated before the private constructor runs, so the parcel is
            // always restored into a newly allocated native recognizer.
            return new JordanCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public final JordanCombinedRecognizer[] newArray(int size) {
            return new JordanCombinedRecognizer[size];
        }
    };

    @Override
    public final void consumeResultFrom(JordanCombinedRecognizer other) {
        // Consuming from itself is skipped, so the native call never gets a recognizer handle
        // together with that same recognizer's own result handle.
        if (this != other) {
            // Passes this recognizer's handle and the other recognizer's result handle, so the
            // native side reads from the other result and updates this recognizer.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public final CombinedResult getCombinedResult() {
        // Returns the same Result object as getResult, seen through the CombinedResult interface.
        return getResult();
    }

    /**
     * Set detection of face images from the document image. Detected face images
     * will be available in {@link Result#getFaceImage()}.
     *
     * @param enable true to enable, false to disable detection
     */
    @Override
    public final void setReturnFaceImage(boolean enable) {
        // Stores the flag on the native recognizer only; the face image is read later through
        // Result.getFaceImage.
        returnFaceImageNativeSet(getNativeContext(), enable);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean enable);

    @Override
    public final boolean shouldReturnFaceImage() {
        // Reads the flag back from native state instead of a Java field, so it reflects whatever
        // the native object currently holds, including state restored by deserialize.
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Set detection of full document images. Detected images
     * will be available as {@link Image} in {@link Result#getFullDocumentFrontImage()}
     * for front side of the document and {@link Result#getFullDocumentBackImage()}
     * for back side of the document.
     *
     * @param enable true to enable, false to disable
     */
    @Override
    public final void setReturnFullDocumentImage(boolean enable) {
        // One flag covers both sides; the front and back images are read through separate getters
        // on Result.
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enable);

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set image encoding of detected face image.
     * Encoded image will be set to {@link Result#getEncodedFaceImage()}.
     *
     * @param enable true to enable, false to disable
     */
    @Override
    public final void setEncodeFaceImage(boolean enable) {
        // Forwarded directly to the native recognizer; nothing is checked or stored in Java.
        encodeFaceImageNativeSet(getNativeContext(), enable);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean enable);

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Set image encoding of detected full document images.
     * Encoded images will be set to {@link Result#getEncodedFrontFullDocumentImage()}
     * and {@link Result#getEncodedBackFullDocumentImage()}.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean enable) {
        // Controls both the front and back encoded byte arrays of the result.
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enable);

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Enable signing of the recognition result. The signature will be available
     * in {@link Result#getDigitalSignature()}.
     */
    @Override
    public final void setSignResult(boolean enable) {
        // Forwarded directly to the native recognizer; the signature bytes and version are later
        // read from the Result.
        signResultNativeSet(getNativeContext(), enable);
    }

    private static native void signResultNativeSet(long nativeContext, boolean enable);

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    private static native boolean signResultNativeGet(long nativeContext);

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so the DPI is validated before it is
        // passed to native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public final int getFaceImageDpi() {
        // Returns the value held natively, which is the last value that passed the range check, or
        // whatever the native object started with.
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Set the DPI used for extracting full document image.
     *
     * @param dpi dpi of image that will be extracted from document. Must be in the allowed range.
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same check as the face DPI setter, done before the value is passed to native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Get the DPI used for extracting document image.
     *
     * @return dpi of image that will be extracted from document.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        // Reads the stored DPI from native state rather than from a Java field.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors object is flattened to a float array before crossing into native code;
        // passing null fails here in Java with a NullPointerException from the serializeToArray
        // call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native float array on each call, so the
        // returned object is never the same instance that was passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public final void setExtractName(boolean enable) {
        // Sets whether the name field is extracted; the flag is stored natively and only affects
        // what later ends up in getName.
        extractNameNativeSet(getNativeContext(), enable);
    }

    private static native void extractNameNativeSet(long nativeContext, boolean enable);

    public final boolean shouldExtractName() {
        // Reads the name extraction flag back from the native recognizer.
        return extractNameNativeGet(getNativeContext());
    }

    private static native boolean extractNameNativeGet(long nativeContext);

    public final void setExtractSex(boolean enable) {
        // Sets whether sex is extracted; the flag lives only on the native side.
        extractSexNativeSet(getNativeContext(), enable);
    }

    private static native void extractSexNativeSet(long nativeContext, boolean enable);

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    public final void setExtractDateOfBirth(boolean enable) {
        // Sets whether the date of birth is extracted, forwarded without validation.
        extractDateOfBirthNativeSet(getNativeContext(), enable);
    }

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean enable);

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    public final void setExtractFullName(boolean enable) {
        // Sets a separate full name flag, distinct from setExtractName; the two are stored as two
        // native settings.
        extractFullNameNativeSet(getNativeContext(), enable);
    }

    private static native void extractFullNameNativeSet(long nativeContext, boolean enable);

    public final boolean shouldExtractFullName() {
        // Reads the full name flag back from the native recognizer, not from any Java field.
        return extractFullNameNativeGet(getNativeContext());
    }

    private static native boolean extractFullNameNativeGet(long nativeContext);

    /**
     * Sets whether glare detection is enabled.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Stored in the native recognizer; the Java object keeps no copy of the flag.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detect);

    /**
     * @return true if glare detection is enabled.
     */
    @Override
    public final boolean shouldDetectGlare() {
        // Reflects the native state, so it also returns a value restored through deserialize or
        // from a parcel.
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);
}
