package com.microblink.entities.recognizers.blinkid.malaysia;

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
 * Recognizer which performs scan of the front side of the Malaysia MyKas.
 */
public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer, MalaysiaMyKasFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Every getter reads from the native result on each call; nothing is cached on the Java side.
     * Values reflect the native state at the time of the call, for example after
     * consumeResultFrom.
     */
    public static final class Result extends Recognizer.Result<MalaysiaMyKasFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * The native context is owned by this result and released through releaseNativeResult.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the birth date from the document
         *
         * @return DateResult containing the birth date
         */
        public DateResult getBirthDate() {
            // Returns whatever DateResult the native side builds for the birth date; no parsing
            // happens in Java.
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Get the city from the document
         *
         * @return city
         */
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry from the document
         *
         * @return DateResult containing the date of expiry
         */
        public DateResult getDateOfExpiry() {
            // Same as the birth date: the DateResult comes directly from native code.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * return image of the face as encoded image
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The byte array comes straight from native code and is not re-encoded in Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * return image of the full document as encoded image
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Same as the encoded face image: the bytes are passed through unchanged.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * return image of the face, or null if there is none
         */
        @Override
        public Image getFaceImage() {
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            // A handle of 0 means the native result holds no face image. Null is returned instead
            // of wrapping an empty handle, so callers must check for null.
            if (nativeImageContext != 0) {
                // image must not be disposed if it's a part of a result
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        /**
         * Get the full address from the document
         *
         * @return full address
         */
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        /**
         * return image of the full document, or null if there is none
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            // Same rule as for the face image: 0 means no full document image, and null is
            // returned in that case.
            if (nativeImageContext != 0) {
                // image must not be disposed if it's a part of a result
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        /**
         * Get the full name from the document
         *
         * @return full name
         */
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Get the NRIC from the document
         *
         * @return nric
         */
        public String getNric() {
            return nricNativeGet(getNativeContext());
        }

        /**
         * Get the owner's state from the document
         *
         * @return owner's state
         */
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        /**
         * Get the religion from the document
         *
         * @return religion
         */
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /**
         * Get the sex from the document
         *
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Get the street from the document
         *
         * @return street
         */
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        /**
         * Get the zipcode from the document
         *
         * @return zipcode
         */
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        /**
         * @return {@code byte[]} representing serialized state of this result.
         *
         * You can later deserialize this state using {@link #deserialize(byte[])}
         * method.
         */
        @Override
        protected byte[] serialize() {
            // Output is meant to be fed back through deserialize on a result of this type.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Deserializes the internal state of native object.
         * @param inputState serialized state of result, as was returned by
         * {@link #serialize()} method.
         */
        @Override
        protected void deserialize(byte[] inputState) {
            nativeDeserialize(getNativeContext(), inputState);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native result behind the given context. The Java object must not be used
            // to read fields after this.
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result is created before reading the parcel. readFromParcel needs
                // an existing native context to deserialize into, so these two lines cannot be
                // swapped.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }
            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Allocates an empty native result. It is used only when recreating a result from a
         * parcel.
         */
        private static native long nativeConstruct();

        /**
         * Create copy of the object
         *
         * @return a valid copy of the object
         */
        @Override
        public MalaysiaMyKasFrontRecognizer.Result clone() {
            // The clone wraps the handle returned by nativeCopy instead of sharing this result's
            // handle. Each instance then passes its own context to nativeDestruct on release.
            return new MalaysiaMyKasFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label, not the scanned field values.
            return "Malaysia My Kas Front Recognizer";
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String nricNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String religionNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
    }

    /**
     * Create a new recognizer object
     */
    public MalaysiaMyKasFrontRecognizer() {
        // Each public construction allocates a new native recognizer, which this instance then
        // owns.
        this(nativeConstruct());
    }

    /**
     * Get DPI used for extracting the face image from document
     *
     * @return DPI
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get DPI used for extracting the full document image
     *
     * @return DPI
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the extension factors used for extracting the full document image
     *
     * @return the extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Factors travel to and from native code as a flat float array. This only round-trips
        // while serializeToArray and createFromArray agree on element order.
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    /**
     * Set whether to detect glare.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The flag is stored only in the native recognizer; there is no Java field to keep in
        // sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Set whether the face image should be returned encoded in the result.
     *
     * @param encodeFace boolean
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFace) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFace);
    }


    /**
     * Set whether the full document image should be returned encoded in the result.
     *
     * @param encodeDocument boolean
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeDocument) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeDocument);
    }

    /**
     * Specifies whether full name and address should be read from the Malaysia MyKas.
     */
    public void setExtractFullNameAndAddress(boolean value) {
        // One flag controls both the full name and the full address. They cannot be enabled
        // separately through this class.
        extractFullNameAndAddressNativeSet(getNativeContext(), value);
    }

    /**
     * Specifies whether religion should be read from the Malaysia MyKas.
     */
    public void setExtractReligion(boolean value) {
        extractReligionNativeSet(getNativeContext(), value);
    }

    /**
     * Specifies whether sex should be read from the Malaysia MyKas.
     */
    public void setExtractSex(boolean value) {
        extractSexNativeSet(getNativeContext(), value);
    }

    /**
     * Set DPI used for extracting the face image from document.
     *
     * @param DPI the DPI, checked against the allowed range
     */
    @Override
    public void setFaceImageDpi(int DPI) {
        // The range check runs before the native setter. If it rejects the value, the native DPI
        // setting stays unchanged.
        DpiOptionsUtils.checkDpiRange(DPI);
        faceImageDpiNativeSet(getNativeContext(), DPI);
    }

    /**
     * Set DPI used for extracting the full document image.
     *
     * @param DPI the DPI, checked against the allowed range
     */
    @Override
    public void setFullDocumentImageDpi(int DPI) {
        // Same order as for the face DPI: check first, then write to native.
        DpiOptionsUtils.checkDpiRange(DPI);
        fullDocumentImageDpiNativeSet(getNativeContext(), DPI);
    }


    /**
     * Set extension factors for the extracted full document image.
     *
     * @param factors determine the padding which should be added around the document when extracting document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument fails on serializeToArray before anything reaches native code.
        // The array layout must be the one createFromArray reads back in the getter.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }


    /**
     * Set whether the face image should be returned in the result.
     *
     * @param shouldReturn boolean
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturn) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * Set whether the full document image should be returned in the result.
     *
     * @param shouldReturn boolean
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturn) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }


    /**
     * Reads the glare flag back from the native recognizer, mirroring setDetectGlare.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Get whether the face image should be returned encoded in the result.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Get whether the full document image should be returned encoded in the result.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return whether full name and address should be read from the Malaysia MyKas.
     */
    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    /**
     * @return whether religion should be read from the Malaysia MyKas.
     */
    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    /**
     * @return whether sex should be read from the Malaysia MyKas.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Reads the native flag set by setReturnFaceImage.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Reads the native flag set by setReturnFullDocumentImage.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return {@code byte[]} representing the serialized state of this recognizer.
     *
     * You can later deserialize this state using {@link #deserialize(byte[])}
     * method.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer behind the given context.
        nativeDestruct(nativeContext);
    }

    @Override
    protected void deserialize(byte[] nativeHandle) {
        // Expects bytes produced by serialize() on a recognizer of this same type.
        nativeDeserialize(getNativeContext(), nativeHandle);
    }

    @Override
    public void consumeResultFrom(MalaysiaMyKasFrontRecognizer that) {
        // Consuming from itself is skipped, so the native call never reads and writes the same
        // result at once. Any other instance, including a clone, is consumed normally.
        if (this != that) {
            // The source is the other recognizer's result context, not its recognizer context,
            // because only the result state is taken over.
            nativeConsumeResult(getNativeContext(), that.getResult().getNativeContext());
        }
    }

    // native code must be available before any native method is called
    static {
        NativeLibrary.load();
    }

    /**
     * Recreation from a parcel always allocates a new native recognizer rather than reusing any
     * existing one.
     */
    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
        @Override
        public MalaysiaMyKasFrontRecognizer createFromParcel(Parcel source) {
            // nativeConstruct is the recognizer's own static method, not the one in Result, so the
            // native object created here is a recognizer.
            return new MalaysiaMyKasFrontRecognizer(source, nativeConstruct());
        }
        @Override
        public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKasFrontRecognizer[size];
        }
    };

    /**
     * Separate from Result.nativeConstruct; this one allocates a recognizer.
     */
    private static native long nativeConstruct();

    /**
     * Create copy of the recognizer
     *
     * @return a valid copy of the recognizer
     */
    @Override
    public MalaysiaMyKasFrontRecognizer clone() {
        // As with the result, the clone gets its own native recognizer from nativeCopy. Its result
        // is built from that copy's result context in the private constructor.
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedState);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFace);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeDocument);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native void extractReligionNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int DPI);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int DPI);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private MalaysiaMyKasFrontRecognizer(long nativeContext) {
        // The Java result wraps the result context obtained from this recognizer's native context.
        // getResult() therefore reads what this native recognizer produced, not a separately
        // allocated result.
        super(nativeContext, new MalaysiaMyKasFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaMyKasFrontRecognizer(Parcel source, long nativeContext) {
        // The native recognizer is allocated first and only then handed to the base class with the
        // parcel. This gives the parcel data a native object to be restored into.
        super(nativeContext, new MalaysiaMyKasFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }
}
