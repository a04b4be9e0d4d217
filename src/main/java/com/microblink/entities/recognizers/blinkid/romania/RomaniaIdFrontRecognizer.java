package com.microblink.entities.recognizers.blinkid.romania;

import android.os.Parcel;
import android.os.Parcelable;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for Romania Id Front.
 */
public final class RomaniaIdFrontRecognizer extends Recognizer<RomaniaIdFrontRecognizer, RomaniaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions,
        FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Native methods of this class cannot be called until the library is loaded. This block
        // runs once, when the class is initialized, which happens before any constructor or
        // CREATOR call can reach nativeConstruct.
        NativeLibrary.load();
    }

    /**
     * Result keeps no fields of its own. Every getter asks the native object on each call, so
     * values follow the latest recognition rather than a snapshot. Use clone to keep a copy.
     */
    public static final class Result extends Recognizer.Result<Result> implements
            EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * Describes the entity type for Romania ID front
         */
        @Override
        public final String toString() {
            // The string is fixed and contains none of the recognized values, so it can be logged
            // without exposing holder data.
            return "Romania Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must exist before the parcel is read, because the parcel data
                // is read into the object behind getNativeContext. Reading into a Result with no
                // native object would leave nothing to fill.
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
         * The context must already exist. This constructor only wraps it and allocates nothing on
         * the native side.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps a native copy rather than this result's context, so destroying
            // either Result leaves the other usable.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(final byte[] serializedBytes) {
            nativeDeserialize(getNativeContext(), serializedBytes);
        }

        @Override
        protected final void destruct(final long nativeContext) {
            // The context comes in as an argument instead of being read through getNativeContext,
            // so the base class decides which native object is released.
            nativeDestruct(nativeContext);
        }


        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoding is controlled by setEncodeFaceImage on the recognizer. Callers should
            // not assume the array is present when that setting is off.
            return encodedFaceImageNativeGet(getNativeContext());
        }


        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // The encoding is controlled by setEncodeFullDocumentImage on the recognizer.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFaceImage() {
            long imageContext = faceImageNativeGet(getNativeContext());
            // A zero context means the native result holds no face image, so null is returned
            // instead of an empty Image.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }


        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero context means no full document image is held in the result, and null is
            // returned.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }


        /**
         * First name of the person, printed on ID
         *
         * @return String containing first name
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Last name of the person, printed on ID
         *
         * @return String containing last name
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Parent name of the person, printed on ID
         *
         * @return String containing parent name
         */
        @Deprecated
        public final String getParentName() {
            // The value is still read from the native result while the method stays deprecated.
            return parentNameNativeGet(getNativeContext());
        }

        /**
         * ID card expiration date
         *
         * @return DateResult containing year, month and day of expiration
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * ID card issuing date
         *
         * @return DateResult containing year, month and day of issue
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Holder's address
         *
         * @return String containing address
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * ID card issuer
         *
         * @return String containing issuing authority
         */
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Nationality of the holder
         *
         * @return String containing holder nationality
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Holder's sex
         *
         * @return String containing sex of the holder
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Localisation of birth
         *
         * @return String containing localisation of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }


        /**
         * MRZ result of the document.
         *
         * @return MRZ result or null if no result was available.
         */
        public final MrzResult getMrzResult() {
            long mrzResultContext = mrzResultNativeGet(getNativeContext());
            // A zero context means no MRZ was read. The MrzResult is given this Result along with
            // its context.
            if (mrzResultContext != 0) {
                return new MrzResult(mrzResultContext, this);
            } else {
                return null;
            }
        }


        /**
         * These natives act only on the result's context. The recognizer's natives below act on
         * the recognizer's own context.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String parentNameNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<RomaniaIdFrontRecognizer> CREATOR = new Parcelable.Creator<RomaniaIdFrontRecognizer>() {

        @Override
        public final RomaniaIdFrontRecognizer createFromParcel(final Parcel p) {
            // The native recognizer is created first, and the parcel is then given to the base
            // constructor together with it. This is the same order as the public constructor, with
            // the parcel read as an extra step.
            return new RomaniaIdFrontRecognizer(p, nativeConstruct());
        }

        @Override
        public final RomaniaIdFrontRecognizer[] newArray(final int size) {
            return new RomaniaIdFrontRecognizer[size];
        }
    };

    /**
     * A new native recognizer is allocated, and its result is wired up by the private constructor.
     */
    public RomaniaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private RomaniaIdFrontRecognizer(final long nativeContext) {
        // The Result is built on a context obtained from this recognizer's native object, not from
        // Result.nativeConstruct. The result therefore belongs to this recognizer and tracks what
        // it recognizes.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private RomaniaIdFrontRecognizer(final Parcel p, final long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    @Override
    public final RomaniaIdFrontRecognizer clone() {
        // The clone gets its own native copy, and the constructor it calls takes the result
        // context from that copy. The clone's result is therefore separate from this recognizer's
        // result.
        return new RomaniaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(final byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    @Override
    public final void consumeResultFrom(final RomaniaIdFrontRecognizer other) {
        if (this != other) {
            // Only the other recognizer's result context is passed, so only its result state is
            // taken over. Consuming from itself is skipped, so a recognizer never reads and writes
            // one native result in the same call.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(long nativeContext) {
        // The context is passed in by the base class, and the matching native object is released
        // here.
        nativeDestruct(nativeContext);
    }

    /**
     * Whether the full document image will be returned in the result
     *
     * @param shouldReturn whether full document image should be returned or not
     */
    @Override
    public final void setReturnFullDocumentImage(final boolean shouldReturn) {
        // No setting has a Java-side copy. Each setter writes straight into the native object and
        // each getter reads it back, so clone and serialize see the current values.
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * @return true if scanner is set to return the full document image
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        // The flag is read from the native object, so it matches what recognition will use.
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Whether the face image will be returned on the document
     *
     * @param shouldReturn whether face image should be returned or not
     */
    @Override
    public final void setReturnFaceImage(final boolean shouldReturn) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * @return true if scanner is set to return an image of the face on the document
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Whether the full-document image will be encoded in the result
     *
     * @param shouldEncodeFullDocumentImage true if full-document image will be encoded, false otherwise
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean shouldEncodeFullDocumentImage) {
        // This only chooses whether an encoded full document image goes into the result. Whether
        // the image is returned at all is set by setReturnFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }
    /**
     *
     * get setting which determines whether full-document image will be encoded in the result
     * @return true if full-document image will be encoded, false otherwise
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    /**
     * Whether the face image will be encoded in the result.
     *
     * @param shouldEncodeFaceImage true if face image will be encoded, false otherwise
     */
    @Override
    public final void setEncodeFaceImage(final boolean shouldEncodeFaceImage) {
        // This only chooses whether an encoded face image goes into the result. Whether the face
        // image is returned at all is set by setReturnFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), shouldEncodeFaceImage);
    }
    /**
     *
     * Check whether the face image will be encoded in the result.
     *
     * @return true if face image will be encoded, false otherwise
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }
    /**
     * @return true if glare detection is enabled
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
    /**
     * Set to true to detect glare.
     *
     * @param shouldDetectGlare whether glare should be detected or not.
     */
    @Override
    public final void setDetectGlare(final boolean shouldDetectGlare){
        // The flag is stored in the native object, like the other settings.
        detectGlareNativeSet(getNativeContext(),shouldDetectGlare);
    }
    /**
     *
     * Set the DPI value of the face image which will be returned in result
     *
     * @param faceImageDpi DPI value of the face image which will be returned in result
     */
    @Override
    public final void setFaceImageDpi(final int faceImageDpi) {
        // The range check runs before the native write. If it throws, the previous DPI setting
        // stays in place.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }
    /**
     *
     * @return DPI value of the face image which will be returned in result
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }
    /**
     *
     * Set the DPI value of the full document image which will be returned in result
     *
     * @param fullDocumentImageDpi DPI value of the full document image which will be returned in result
     */
    @Override
    public final void setFullDocumentImageDpi(final int fullDocumentImageDpi) {
        // The range check runs before the native write, as in setFaceImageDpi. A rejected value
        // never reaches the native object.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the image extension factors
     *
     * @param factors image extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // The factors are passed to native code as a float array. A null argument fails on
        // serializeToArray before any native call, and the previous setting is kept.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(),
                factors.serializeToArray());
    }
    /**
     * @return image extension factors
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors object is rebuilt from the native array on every call. To change the
        // setting, pass an object back through setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    /** When set to true, indicates that first name should be extracted and returned in the result.
     *
     * @param extract whether the first name should be extracted
     */
    public final void setExtractFirstName(final boolean extract) {
        // Each extract flag is independent of the others. A field switched off here is left for
        // the native side to skip, and its getter on Result reads whatever the native result
        // holds.
        extractFirstNameNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that surname should be extracted and returned in the result.
     *
     * @param extract whether the surname should be extracted
     */
    public final void setExtractSurname(final boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that date of expiry should be extracted and returned in the result.
     *
     * @param extract whether the date of expiry should be extracted
     */
    public final void setExtractDateOfExpiry(final boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that date of issue should be extracted and returned in the result.
     *
     * @param extract whether the date of issue should be extracted
     */
    public final void setExtractDateOfIssue(final boolean extract) {
        extractDateOfIssueNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that address should be extracted and returned in the result.
     *
     * @param extract whether the address should be extracted
     */
    public final void setExtractAddress(final boolean extract) {
        extractAddressNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that place of birth should be extracted and returned in the result.
     *
     * @param extract whether the place of birth should be extracted
     */
    public final void setExtractPlaceOfBirth(final boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that issuing authority should be extracted and returned in the result.
     *
     * @param extract whether the issuing authority should be extracted
     */
    public final void setExtractIssuedBy(final boolean extract) {
        extractIssuedByNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that sex should be extracted and returned in the result.
     *
     * @param extract whether the sex  should be extracted
     */
    public final void setExtractSex(final boolean extract) {
        extractSexNativeSet(getNativeContext(), extract);
    }

    /** When set to true, indicates that first name should be extracted and returned in the result.
     *
     * @return whether the first name should be extracted
     */
    public final boolean shouldExtractFirstName() {
        // The flag is read from the native object, so it reflects the last setExtractFirstName
        // call or the native default.
        return extractFirstNameNativeGet(getNativeContext());
    }

    /** When set to true, indicates that surname should be extracted and returned in the result.
     *
     * @return whether the surname should be extracted
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /** When set to true, indicates that date of expiry should be extracted and returned in the result.
     *
     * @return whether the date of expiry should be extracted
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /** When set to true, indicates that date of issue should be extracted and returned in the result.
     *
     * @return whether the date of issue should be extracted
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /** When set to true, indicates that address should be extracted and returned in the result.
     *
     * @return whether the address should be extracted
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /** When set to true, indicates that place of birth should be extracted and returned in the result.
     *
     * @return whether the place of birth should be extracted
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /** When set to true, indicates that issuing authority should be extracted and returned in the result.
     *
     * @return whether the issuing authority should be extracted
     */
    public final boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    /** When set to true, indicates that sex should be extracted and returned in the result.
     *
     * @return whether the sex should be extracted
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }


    /**
     * All of these natives are static and take the context as their first argument. The state
     * lives entirely in the native object addressed by that value.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFacePhoto);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext,
                                                                     float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native boolean extractIssuedByNativeGet(long nativeContext);

    private static native boolean extractSexNativeGet(long nativeContext);
}
