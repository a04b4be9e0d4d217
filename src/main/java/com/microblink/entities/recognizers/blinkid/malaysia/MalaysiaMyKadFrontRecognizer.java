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
 * Recognizer for the front side of MyKad. Every setting lives in the native context, so each
 * getter and setter goes straight to native code, and a Java instance holds no copy of its own.
 */
public final class MalaysiaMyKadFrontRecognizer extends Recognizer<MalaysiaMyKadFrontRecognizer, MalaysiaMyKadFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Every native method in this class, including nativeConstruct used by both CREATORs,
        // needs the library loaded first, so loading happens once when the class initialises.
        NativeLibrary.load();
    }

    /**
     * Result of a MalaysiaMyKadFrontRecognizer. Each getter reads from the native result context
     * on every call, so the values follow whatever the native side holds at that moment.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * Parcelable creator field
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel source) {
                // A native result has to exist before readFromParcel, because deserializing writes
                // into getNativeContext(). Reversing these two steps would leave nothing to write
                // into.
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
         * The given context becomes this result's native context. destruct receives it later for
         * release.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the birth date on the scanned document.
         *
         * @return the birth date on the scanned document.
         */
        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Returns the city on the scanned document.
         *
         * @return the city on the scanned document.
         */
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        /**
         * Returns the image of a face on the scanned document as byte array.
         * <p/>
         * The byte array contain encoded image.
         *
         * @return the image of a face on the scanned document as a byte array
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns the image of the document as byte array.
         * <p/>
         * The byte array contain encoded image.
         *
         * @return the image of the document as byte array
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the image of a face on the scanned document.
         *
         * @return the image of a face on the scanned document or null if there is no native image
         */
        @Override
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            // A native context of 0 means no face image is available, so null is returned rather
            // than wrapping 0. The built image is given this result as a reference.
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns the full address on the scanned document.
         *
         * @return the full address on the scanned document.
         */
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the image of the document.
         *
         * @return the image of the document or null if there is no native image
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // As with the face image, a context of 0 gives null instead of an Image.
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns the full name on the scanned document.
         *
         * @return the full name on the scanned document.
         */
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Returns the NRIC on the scanned document.
         *
         * @return the NRIC on the scanned document.
         */
        public String getNric() {
            return nricNativeGet(getNativeContext());
        }

        /**
         * Returns the owner state on the scanned document.
         *
         * @return the owner state on the scanned document.
         */
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        /**
         * Returns the religion on the scanned document.
         *
         * @return the religion on the scanned document.
         */
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /**
         * Returns the sex on the scanned document.
         *
         * @return the sex on the scanned document.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the street on the scanned document.
         *
         * @return the street on the scanned document.
         */
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        /**
         * Returns the zipcode on the scanned document.
         *
         * @return the zipcode on the scanned document.
         */
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        /**
         * Uses native function to serialize Result object.
         *
         * @return byte array obtained from native result.
         */
        @Override
        protected byte[] serialize() {
            // The bytes come from the native result and are what deserialize accepts back.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Uses native function to deserialize data into result.
         *
         * @param byteRepresentation byte array from which result will be created.
         */
        @Override
        protected void deserialize(byte[] byteRepresentation) {
            nativeDeserialize(getNativeContext(), byteRepresentation);
        }

        /**
         * Performs the native destructor.
         *
         * @param nativeContext native context which should be destroyed.
         */
        @Override
        protected void destruct(long nativeContext) {
            // Frees only the context passed in. Which context that is, and when, is up to the
            // Recognizer.Result base class.
            nativeDestruct(nativeContext);
        }

        /**
         * Creates a new copy of itself.
         *
         * @return new instance of Result which is a copy of this instance
         */
        @Override
        public Result clone() {
            // The copy gets its own native context from nativeCopy, so the clone and the original
            // never share native state.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Gives a fixed label and never any scanned field values.
            return "Malaysia My Kad Front Recognizer";
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String nricNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String religionNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);
    }

    /**
     * Parcelable creator field
     */
    public static final Parcelable.Creator<MalaysiaMyKadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKadFrontRecognizer>() {

        @Override
        public MalaysiaMyKadFrontRecognizer createFromParcel(Parcel source) {
            // The native recognizer is built before the parcel is read, so the super constructor
            // has a context to restore the state into.
            return new MalaysiaMyKadFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public MalaysiaMyKadFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKadFrontRecognizer[size];
        }
    };

    /**
     * MalaysiaMyKadFrontRecognizer constructor.
     */
    public MalaysiaMyKadFrontRecognizer() {
        // Every public instance starts with a newly allocated native recognizer carrying its
        // default settings.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(MalaysiaMyKadFrontRecognizer anotherInstance) {
        // Taking the result from itself would pass this recognizer's own result context back into
        // it, so that case does nothing.
        if (this != anotherInstance) {
            // The result context of the other instance is passed, not its recognizer context.
            nativeConsumeResult(getNativeContext(), anotherInstance.getResult().getNativeContext());
        }
    }

    /**
     * Creates a new copy of itself.
     *
     * @return new instance of MalaysiaMyKadFrontRecognizer which is a copy of this instance
     */
    @Override
    public MalaysiaMyKadFrontRecognizer clone() {
        // The recognizer's native state is copied, and the private constructor then wraps the
        // copy's own result context. The clone's Result is therefore separate from this one's.
        return new MalaysiaMyKadFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side keeps the factors as a float array, which is turned back into an
        // ImageExtensionFactors here.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setEncodeFaceImage(boolean enable) {
        encodeFaceImageNativeSet(getNativeContext(), enable);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Not part of any implemented options interface. This setting exists only on this recognizer.
     */
    public void setExtractFullNameAndAddress(boolean extract) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extract);
    }

    public void setExtractReligion(boolean extract) {
        extractReligionNativeSet(getNativeContext(), extract);
    }

    public void setExtractSex(boolean extract) {
        extractSexNativeSet(getNativeContext(), extract);
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The DPI is checked before the native call, so the range check always runs ahead of
        // storing the value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as for the face image: the range is checked first, then the value is stored
        // natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // A null argument throws NullPointerException at serializeToArray, before anything reaches
        // native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean enable) {
        returnFaceImageNativeSet(getNativeContext(), enable);
    }

    @Override
    public void setReturnFullDocumentImage(boolean enable) {
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    protected byte[] serialize() {
        // Serializes the recognizer's settings from its native context. deserialize reads the same
        // format back.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] byteRepresentation) {
        nativeDeserialize(getNativeContext(), byteRepresentation);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer context. The Result wrapping its result context is released
        // by its own destruct.
        nativeDestruct(nativeContext);
    }

    private MalaysiaMyKadFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this native recognizer, so
        // recognition output shows up in getResult() without any copying.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaMyKadFrontRecognizer(Parcel source, long nativeContext) {
        // Same as the other private constructor, except the parcel goes to the super constructor
        // to restore saved state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long instanceNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean enable);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enable);

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extract);

    private static native void extractReligionNativeSet(long nativeContext, boolean extract);

    private static native void extractSexNativeSet(long nativeContext, boolean extract);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean enable);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enable);
}
