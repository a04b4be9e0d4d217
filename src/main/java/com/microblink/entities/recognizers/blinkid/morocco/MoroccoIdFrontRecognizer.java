package com.microblink.entities.recognizers.blinkid.morocco;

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
 * This class is used for performing the scan of the front side of Moroccan ID.
 */
public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer, MoroccoIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * The result object from {@link MoroccoIdFrontRecognizer} recognizer
     */
    public static final class Result extends Recognizer.Result<Result> implements
            EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult,
            FullDocumentImageResult, SignatureImageResult {
        /**
         * Rebuilds a result from a parcel. A fresh native result is allocated first, and
         * readFromParcel then fills that allocation. Reading before the allocation would leave
         * nothing to deserialize into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Allocate memory for object
                Result result = new Result(nativeConstruct());
                // Deserialize data into native members
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };


        /**
         * Wraps an existing native result handle. The handle is what getNativeContext returns to
         * every getter below.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns date of birth extracted from the front side of Moroccan ID.
         *
         * @return date of birth
         */
        public DateResult getDateOfBirth() {
            // Each getter asks the native side on every call. Nothing is cached, so two calls can
            // differ if the native result changes in between.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns date of expiry extracted from the front side of Moroccan ID.
         *
         * @return date of expiry
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns document number extracted from the front side of Moroccan ID.
         *
         * @return document number
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A handle of 0 means the native result holds no face image, and that maps to null.
            // Callers must check for null before using the image.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // The image is built on a native handle taken from this result, and this result is
                // passed along with that handle.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            // Same rule as the face image: a handle of 0 gives null instead of an Image built on
            // an empty context.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns name extracted from the front side of Moroccan ID.
         *
         * @return name
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns place of birth extracted from the front side of Moroccan ID.
         *
         * @return place of birth
         */
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns sex extracted from the front side of Moroccan ID.
         *
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // Same rule as the other images: a handle of 0 gives null.
            long imageContext = signatureImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns surname extracted from the front side of Moroccan ID.
         *
         * @return surname
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Frees the handle passed in as the argument, not the one from getNativeContext.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // nativeCopy returns a separate native handle, and the clone wraps that handle rather
            // than sharing this result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String nameNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native void nativeDestruct(long nativeContext);

        @Override
        public String toString() {
            // The text is fixed and shows none of the extracted field values.
            return "Morocco Id Front Recognizer";
        }
    }

    static {
        // Loads the native library when this class is initialised. Every static native method of
        // this class needs it, or the call fails to link.
        NativeLibrary.load();
    }

    /**
     * Rebuilds a recognizer from a parcel. A new native recognizer is created first, and the
     * parcel is then handed to the superclass constructor together with it.
     */
    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>() {
        @Override
        public MoroccoIdFrontRecognizer createFromParcel(Parcel in) {
            return new MoroccoIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public MoroccoIdFrontRecognizer[] newArray(int size) {
            return new MoroccoIdFrontRecognizer[size];
        }
    };

    /**
     * Creates a new recognizer.
     */
    public MoroccoIdFrontRecognizer() {
        // Each new recognizer gets its own native context from nativeConstruct.
        this(nativeConstruct());
    }

    /**
     * Despite its name, the argument is the recognizer's native context. The Result wraps the
     * result context obtained from that recognizer context, so recognizer and result stay paired
     * from construction.
     */
    private MoroccoIdFrontRecognizer(long nativeResultContext) {
        super(nativeResultContext, new Result(Entity.nativeGetNativeResultContext(nativeResultContext)));
    }

    private MoroccoIdFrontRecognizer(Parcel in, long nativeRecognizerContext) {
        // Same pairing as the plain constructor. The parcel is passed on to the superclass as
        // well.
        super(nativeRecognizerContext, new Result(Entity.nativeGetNativeResultContext(nativeRecognizerContext)), in);
    }

    /**
     * Tries to extract name from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the name. Otherwise, it won't be extracted
     */
    public void setExtractName(boolean extract) {
        // Each extract flag is stored on the native side. shouldExtractName reads it back from
        // there and keeps no Java-side copy.
        extractNameNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether name extracting is enabled.
     *
     * @return true if name extracting is enabled, otherwise false
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Tries to extract surname from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the surname. Otherwise, it won't be extracted
     */
    public void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether surname extracting is enabled.
     *
     * @return true if surname extracting is enabled, otherwise false
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Tries to extract sex from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the sex. Otherwise, it won't be extracted
     */
    public void setExtractSex(boolean extract) {
        extractSexNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether sex extracting is enabled.
     *
     * @return true if sex extracting is enabled, otherwise false
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Tries to extract place of birth from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the place of birth. Otherwise, it won't be extracted
     */
    public void setExtractPlaceOfBirth(boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether place of birth extracting is enabled.
     *
     * @return true if place of birth extracting is enabled, otherwise false
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Tries to extract date of birth from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the date of birth. Otherwise, it won't be extracted
     */
    public void setExtractDateOfBirth(boolean extract) {
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether date of birth extracting is enabled.
     *
     * @return true if date of birth extracting is enabled, otherwise false
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Tries to extract date of expiry from the front side of Moroccan ID.
     *
     * @param extract if true, extracts the date of expiry. Otherwise, it won't be extracted
     */
    public void setExtractDateOfExpiry(boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether date of expiry extracting is enabled.
     *
     * @return true if date of expiry extracting is enabled, otherwise false
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Glare detection is a native setting like the extract flags; the Java object keeps no state
     * of its own for it.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the value is stored, so the native setter is reached only
        // after the check returns.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        // The value comes back from the native side, so it reflects whatever was last stored
        // there, including a value restored by deserialization.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The same range check as for the face image DPI guards this setter.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the factors as a plain float array.
        // ImageExtensionFactors.createFromArray turns that array into the returned object.
        float[] ret = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(ret);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors are flattened with serializeToArray before crossing to native code. A null
        // argument throws NullPointerException at that call, before anything is stored.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The same range check as for the other DPI setters guards this one.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public MoroccoIdFrontRecognizer clone() {
        // The clone gets its own native recognizer context from nativeCopy. Through the private
        // constructor it also gets a result wrapping that copy's result context.
        return new MoroccoIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the context passed in as the argument.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // The recognizer's settings are serialized and deserialized as one opaque byte array
        // produced by the native side.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void consumeResultFrom(MoroccoIdFrontRecognizer other) {
        // Consuming from itself is skipped. Identity is compared, so a different recognizer with
        // equal settings is still consumed from.
        if (this != other) {
            // Only the other recognizer's result context is passed. Its settings are not read
            // here.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Every native accessor below takes the native context as its first argument. A handle that
     * has already been passed to nativeDestruct must not be used with them.
     */
    private static native void extractNameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Allocates a native recognizer. The constructors and the parcel creator each call this once
     * per new object.
     */
    private static native long nativeConstruct();

    /**
     * Takes the native context of this recognizer and the native result context of the recognizer
     * being consumed from.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserializes into the existing native context instead of allocating a new one.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    private static native void nativeDestruct(long nativeContext);
}
