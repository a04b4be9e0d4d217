/*
 * Exposes a New Zealand driver's license front-side recognizer to Java as a thin layer over native
 * code, where every option and every extracted value lives in native memory reached through a long
 * context handle. The recognizer's setters and getters forward that handle to private static
 * native functions and keep no Java-side state. The nested Result is built around a second handle,
 * which the recognizer derives from its own context, and reads fields and images through the same
 * pattern. Instances are created directly, rebuilt from a Parcel, or duplicated with clone(), and
 * each of these paths obtains a native handle first and only then wraps it. The static initializer
 * loads the native library when the recognizer class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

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
 * Recognizer for New Zealand DL front side. Recognizes unique document specific data.
 */
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer, NewZealandDlFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Contains recognition results of {@link NewZealandDlFrontRecognizer recognizer object}.
     */
    public static final class Result extends Recognizer.Result<Result> implements
            FaceImageResult, FullDocumentImageResult, SignatureImageResult,
            EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult {

        /**
         * Parcel rebuild of a standalone Result: a fresh native result context is created first,
         * and only then is the parcel handed to readFromParcel, so the parcel data is applied to a
         * context that already exists.
         */
        public static final Parcelable.Creator<NewZealandDlFrontRecognizer.Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The order matters here, because the new Result has nothing to read into until
                // nativeConstruct has supplied a handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing handle and creates no native object itself; the handle comes from
         * nativeConstruct, from nativeCopy in clone(), or from the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets recognition result of address data property.
         *
         * @return recognition result of address data property.
         */
        public String getAddress() {
            // Each getter asks native code on every call and caches nothing in Java, so the value
            // reflects the native result as it is at the time of the call.
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets recognition result of date of birth data property.
         *
         * @return recognition result of date of birth data property.
         */
        public DateResult getDateOfBirth() {
            // DateResult objects are produced by the native getter; this method only forwards the
            // handle.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets recognition result of date of expiry data property.
         *
         * @return recognition result of date of expiry data property.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets recognition result of date of issue data property.
         *
         * @return recognition result of date of issue data property.
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * The driver's license number.
         *
         * @return driver's license number.
         */
        public String getLicenseNumber() {
            return licenseNumberNativeGet(getNativeContext());
        }

        /**
         * Donor indicator information.
         *
         * @return donor indicator information.
         */
        @Deprecated
        public boolean isDonorIndicator() {
            // Marked deprecated but still backed by its own native getter, so it keeps working for
            // existing callers.
            return donorIndicatorNativeGet(getNativeContext());
        }

        /**
         * Gets card version information.
         *
         * @return card version information.
         */
        @Deprecated
        public String getCardVersion() {
            return cardVersionNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // The native getter returns an image handle rather than pixels; a handle of 0 means
            // there is no face image and the method returns null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // A non-zero handle is wrapped by ImageBuilder, which is also given true and this
                // result object.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded bytes come straight from native code with no null or length check here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Same rule as for the face image: a handle of 0 gives null and anything else is
            // wrapped as an Image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returned as produced natively; this class does not encode anything itself.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // Follows the same rule as the other image getters: a handle of 0 becomes null.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Gets the first names of driver from New Zealand DL.
         *
         * @return driver's first names.
         */
        public String getFirstNames() {
            // First names and surname are separate native fields, each read independently.
            return firstNamesNativeGet(getNativeContext());
        }

        /**
         * Driver's surname i.e. the last names of the driver.
         *
         * @return driver's last names.
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Releases the native result through the handle given by the caller, not through
         * getNativeContext().
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * The byte format is defined entirely by the native side; Java treats the array as opaque.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Writes the bytes into the current native context in place instead of creating a new
         * context.
         */
        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Asks native code for a copy of this context and wraps the returned handle in a new
         * Result, so the clone has its own handle.
         */
        @Override
        public NewZealandDlFrontRecognizer.Result clone() {
            long otherNativeContext = Result.nativeCopy(getNativeContext());
            return new NewZealandDlFrontRecognizer.Result(otherNativeContext);
        }


        /**
         * Every native function below takes the raw context handle as its first argument and is
         * static, so no Java instance state is involved.
         */
        private native static long nativeConstruct();

        private native static byte[] nativeSerialize(long context);

        private native static void nativeDeserialize(long context, byte[] serializedData);

        private native static void nativeDestruct(long context);

        private native static long nativeCopy(long context);

        /**
         * One native getter per exposed field; image getters return handles or encoded bytes, not
         * Java images.
         */
        private native static String addressNativeGet(long context);

        private native static DateResult dateOfBirthNativeGet(long context);

        private native static DateResult dateOfExpiryNativeGet(long context);

        private native static DateResult dateOfIssueNativeGet(long context);

        private native static String licenseNumberNativeGet(long context);

        private native static boolean donorIndicatorNativeGet(long context);

        private native static String cardVersionNativeGet(long context);

        private native static long faceImageNativeGet(long context);

        private native static byte[] encodedFaceImageNativeGet(long context);

        private native static long fullDocumentImageNativeGet(long context);

        private native static byte[] encodedFullDocumentImageNativeGet(long context);

        private native static long signatureImageNativeGet(long context);

        private native static byte[] encodedSignatureImageNativeGet(long context);

        private native static String firstNamesNativeGet(long context);

        private native static String surnameNativeGet(long context);

        @Override
        public String toString() {
            // Returns a fixed label and never includes any recognized values.
            return "New Zealand Dl Front Recognizer";
        }

    }

    /**
     * Parcel rebuild of the recognizer: a new native context is constructed before the private
     * constructor runs, and that constructor passes the parcel to the superclass.
     */
    public static final Creator<NewZealandDlFrontRecognizer> CREATOR = new Creator<NewZealandDlFrontRecognizer>() {

        @Override
        public NewZealandDlFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct() is evaluated as the constructor's argument, so the handle exists
            // before any superclass setup happens.
            return new NewZealandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public NewZealandDlFrontRecognizer[] newArray(int size) {
            return new NewZealandDlFrontRecognizer[size];
        }

    };

    /**
     * Constructs new New Zealand DL front recognizer.
     */
    public NewZealandDlFrontRecognizer() {
        // Delegates to the private constructor with a newly created native context.
        this(nativeConstruct());
    }

    private NewZealandDlFrontRecognizer(long nativeContext) {
        // The Result handle is derived from this recognizer's native context through
        // Entity.nativeGetNativeResultContext, so the Result reads what this recognizer produces.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private NewZealandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Identical to the constructor above except that the parcel is also passed to the
        // superclass constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);

    }

    /**
     * Extraction flags are stored only in native memory; there is no Java field to keep in sync.
     */
    public void setExtractAddress(boolean will) {
        extractAddressNativeSet(getNativeContext(), will);
    }

    /**
     * Reads the flag back from native code, so it reflects any change made through the setter or
     * through deserialize.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean will) {
        extractDateOfBirthNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean will) {
        extractDateOfExpiryNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean will) {
        extractDateOfIssueNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * The donor indicator flag can be toggled even though the matching Result getter is
     * deprecated.
     */
    public void setExtractDonorIndicator(boolean will) {
        extractDonorIndicatorNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractDonorIndicator() {
        return extractDonorIndicatorNativeGet(getNativeContext());
    }

    public void setExtractFirstNames(boolean will) {
        extractFirstNamesNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractFirstNames() {
        return extractFirstNamesNativeGet(getNativeContext());
    }

    public void setExtractSurname(boolean will) {
        extractSurnameNativeSet(getNativeContext(), will);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Whether the face image is returned is a native setting; getFaceImage returns null whenever
     * the native image handle is 0.
     */
    @Override
    public void setReturnFaceImage(boolean will) {
        returnFaceImageNativeSet(getNativeContext(), will);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so a value it rejects never reaches
        // native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Encoding is a separate switch from returning the image itself; both are plain native flags.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean will) {
        returnFullDocumentImageNativeSet(getNativeContext(), will);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same validation order as the face DPI: check first, then store natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors object is flattened to a float array for native code; passing null throws a
        // NullPointerException when serializeToArray is called, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native float array on each call, so
        // changing the returned object does not alter the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean will) {
        // Glare detection is a single native flag shared with the other settings on this context.
        detectGlareNativeSet(getNativeContext(), will);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // The signature image options mirror the face image options: return, DPI and encode are
        // three separate native values.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The signature DPI is validated by the same DpiOptionsUtils check as the face and full
        // document DPIs.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Frees the recognizer's native context through the handle passed in by the caller.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Captures the recognizer's native state as bytes whose layout only native code knows.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Restores settings into the existing native context instead of allocating a new one.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void consumeResultFrom(NewZealandDlFrontRecognizer other) {
        // Consuming from itself is skipped, so the native copy never runs with the same object as
        // both source and destination.
        if (this != other) {
            // perform native in-place copy
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public NewZealandDlFrontRecognizer clone() {
        // The copy gets its own native context; the private constructor then derives a Result
        // handle from that copy, so the clone's Result is tied to the clone and not to the
        // original.
        final long nativeContext = NewZealandDlFrontRecognizer.nativeCopy(getNativeContext());
        return new NewZealandDlFrontRecognizer(nativeContext);
    }



    /**
     * All recognizer natives below are static and receive the context handle explicitly.
     */
    private native static long nativeConstruct();

    private native static byte[] nativeSerialize(long context);

    private native static void nativeDeserialize(long context, byte[] serializedData);

    private native static void nativeDestruct(long context);

    private native static long nativeCopy(long nativeContext);

    /**
     * The destination is this recognizer's context and the source is the other recognizer's result
     * context, in that argument order.
     */
    private native static void nativeConsumeResult(long nativeContextDest, long nativeContextSrc);

    private native static boolean extractAddressNativeGet(long context);

    private native static void extractAddressNativeSet(long context, boolean val);

    private native static boolean extractDateOfBirthNativeGet(long context);

    private native static void extractDateOfBirthNativeSet(long context, boolean val);

    private native static boolean extractDateOfExpiryNativeGet(long context);

    private native static void extractDateOfExpiryNativeSet(long context, boolean val);

    private native static boolean extractDateOfIssueNativeGet(long context);

    private native static void extractDateOfIssueNativeSet(long context, boolean val);

    private native static boolean extractDonorIndicatorNativeGet(long context);

    private native static void extractDonorIndicatorNativeSet(long context, boolean val);

    private native static boolean extractFirstNamesNativeGet(long context);

    private native static void extractFirstNamesNativeSet(long context, boolean val);

    private native static boolean extractSurnameNativeGet(long context);

    private native static void extractSurnameNativeSet(long context, boolean val);

    private native static boolean returnFaceImageNativeGet(long context);

    private native static void returnFaceImageNativeSet(long context, boolean val);

    private native static int faceImageDpiNativeGet(long context);

    private native static void faceImageDpiNativeSet(long context, int val);

    private native static boolean encodeFaceImageNativeGet(long context);

    private native static void encodeFaceImageNativeSet(long context, boolean val);

    private native static boolean returnFullDocumentImageNativeGet(long context);

    private native static void returnFullDocumentImageNativeSet(long context, boolean val);

    private native static int fullDocumentImageDpiNativeGet(long context);

    private native static void fullDocumentImageDpiNativeSet(long context, int val);

    private native static boolean encodeFullDocumentImageNativeGet(long context);

    private native static void encodeFullDocumentImageNativeSet(long context, boolean val);

    /**
     * Extension factors cross the native boundary as a float array that ImageExtensionFactors
     * serializes and parses on the Java side.
     */
    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long context, float[] val);

    private native static boolean detectGlareNativeGet(long context);

    private native static void detectGlareNativeSet(long context, boolean val);

    private native static boolean returnSignatureImageNativeGet(long context);

    private native static void returnSignatureImageNativeSet(long context, boolean val);

    private native static int signatureImageDpiNativeGet(long context);

    private native static void signatureImageDpiNativeSet(long context, int val);

    private native static boolean encodeSignatureImageNativeGet(long context);

    private native static void encodeSignatureImageNativeSet(long context, boolean val);


    static {
        // Runs once when this class is initialized, which loads the native library before any of
        // this class's native methods are called.
        NativeLibrary.load();
    }
}
