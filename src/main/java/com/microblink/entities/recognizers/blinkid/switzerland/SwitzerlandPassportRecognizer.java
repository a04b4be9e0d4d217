package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer settings for scanning Swiss passports using BlinkID SDK.
 */
public final class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer, SwitzerlandPassportRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    static {
        // must run before any native method of this class is used
        NativeLibrary.load();
    }

    /**
     * Publicly accessible creator for `SwitzerlandPassportRecognizer` class.
     */
    public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer>() {
        @Override
        public SwitzerlandPassportRecognizer createFromParcel(Parcel source) {
            // The parcelled recognizer always gets a fresh native context of its own from
            // nativeConstruct. The base constructor receives that context together with the
            // parcel, and its Result again wraps the result context of the new native context.
            return new SwitzerlandPassportRecognizer(source, SwitzerlandPassportRecognizer.nativeConstruct());
        }

        @Override
        public SwitzerlandPassportRecognizer[] newArray(int size) {
            return new SwitzerlandPassportRecognizer[size];
        }
    };

    /**
     * Creates `SwitzerlandPassportRecognizer` instance with default settings.
     */
    public SwitzerlandPassportRecognizer() {
        this(nativeConstruct());
    }

    private SwitzerlandPassportRecognizer(long nativeContext) {
        // The Result does not construct its own native object. It wraps the result context taken
        // from this recognizer's native context, so reading the result reads what this
        // recognizer's context holds.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandPassportRecognizer(Parcel parcel, long nativeContext) {
        // This is the same wiring as the plain constructor, plus the parcel. The Result is built
        // before the base constructor sees the parcel, because it is an argument to super.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwitzerlandPassportRecognizer clone() {
        // The clone gets its own handle from nativeCopy. Its Result wraps the result context of
        // that copy, not of this instance.
        return new SwitzerlandPassportRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(SwitzerlandPassportRecognizer other) {
        // Consuming from itself returns at once. For any other recognizer the braced block always
        // runs and hands that recognizer's result context to the native side together with this
        // one's context. A null argument passes the identity check and then fails with
        // NullPointerException at other.getResult().
        if (this == other) return; {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected byte[] serialize() {
        // Serialization happens entirely on the native side. Whatever bytes nativeSerialize
        // produces are what deserialize must later accept.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // The data is written into the existing native context, so this must run on an instance
        // whose context is still live.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // This releases the context passed in rather than getNativeContext(), so the base class
        // decides which handle is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public int getFaceImageDpi() {
        // No setting is cached in Java. Every getter and setter goes straight to the native
        // context, so a getter always reflects the last value written there, including values
        // restored by deserialize.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Gets document image extension factors.
     *
     * @return the document image extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors travel to and from native code as a float array. createFromArray here and
        // serializeToArray in the setter must agree on element order and length.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }
    /**
     * Enables and disables Authority field extraction.
     *
     * @param extractAuthority whether to enable or disable extraction of Authority field
     */
    public void setExtractAuthority(boolean extractAuthority) {
        // Each extract flag lives only in the native context. The matching Result getter reads
        // whatever the native side produced under this setting.
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }
    /**
     * Enables and disables Date of Birth field extraction.
     *
     * @param extractDateOfBirth whether to enable or disable extraction of Date of Birth field
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }
    /**
     * Enables and disables Date of Expiry field extraction.
     *
     * @param extractDateOfExpiry whether to enable or disable extraction of Date of Expiry field
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }
    /**
     * Enables and disables Date of Issue field extraction.
     *
     * @param extractDateOfIssue whether to enable or disable extraction of Date of Issue field
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }
    /**
     * Enables and disables Given Name field extraction.
     *
     * @param extractGivenName whether to enable or disable extraction of Given Name field
     */
    public void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }
    /**
     * Enables and disables Height field extraction.
     *
     * @param extractHeight whether to enable or disable extraction of Height field
     */
    public void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }
    /**
     * Enables and disables Passport Number field extraction.
     *
     * @param extractPassportNumber whether to enable or disable extraction of Passport Number field
     */
    public void setExtractPassportNumber(boolean extractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
    }
    /**
     * Enables and disables Place of Origin field extraction.
     *
     * @param extractPlaceOfOrigin whether to enable or disable extraction of Place of Origin field
     */
    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }
    /**
     * Enables and disables Sex field extraction.
     *
     * @param extractSex whether to enable or disable extraction of Sex field
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }
    /**
     * Enables and disables Surname field extraction.
     *
     * @param extractSurname whether to enable or disable extraction of Surname field
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The native setter is reached only after the range check returns, so the native side
        // never receives a value the check did not see.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // This has the same ordering as the face image DPI: validate first, then write natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Sets document image extension factors.
     *
     * @param imageExtensionFactors image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument fails with NullPointerException in serializeToArray before anything
        // reaches the native side.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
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

    /**
     * Checks whether extraction of Authority field is enabled.
     *
     * @return true if extraction of Authority field is enabled, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Date of Birth field is enabled.
     *
     * @return true if extraction of Date of Birth field is enabled, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Date of Expiry field is enabled.
     *
     * @return true if extraction of Date of Expiry field is enabled, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Date of Issue field is enabled.
     *
     * @return true if extraction of Date of Issue field is enabled, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Given Name field is enabled.
     *
     * @return true if extraction of Given Name field is enabled, false otherwise
     */
    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Height field is enabled.
     *
     * @return true if extraction of Height field is enabled, false otherwise
     */
    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Passport Number field is enabled.
     *
     * @return true if extraction of Passport Number field is enabled, false otherwise
     */
    public boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Place of Origin field is enabled.
     *
     * @return true if extraction of Place of Origin field is enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Sex field is enabled.
     *
     * @return true if extraction of Sex field is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }
    /**
     * Checks whether extraction of Surname field is enabled.
     *
     * @return true if extraction of Surname field is enabled, false otherwise
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * All native methods are static and take the context handle explicitly. Nothing on the Java
     * side checks the handle before the call.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native void nativeDestruct(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void extractHeightNativeSet(long nativeContext, boolean extractHeight);

    private static native boolean extractHeightNativeGet(long nativeContext);

    private static native void extractPassportNumberNativeSet(long nativeContext, boolean extractPassportNumber);

    private static native boolean extractPassportNumberNativeGet(long nativeContext);

    private static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean extractPlaceOfOrigin);

    private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * This is the array form of ImageExtensionFactors, used by
     * setFullDocumentImageExtensionFactors and getFullDocumentImageExtensionFactors.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Result of <code>SwitzerlandPassportRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result<Result> implements FullDocumentImageResult, FaceImageResult, EncodedFullDocumentImageResult, EncodedFaceImageResult {
        /**
         * Publicly accessible creator for `Result` class.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A Result obtained from a recognizer wraps that recognizer's result context. A
                // parcelled Result instead gets a freshly constructed native result, which
                // readFromParcel then fills.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            // The caller supplies the native context. It comes from a recognizer, from
            // nativeConstruct, or from nativeCopy.
            super(nativeContext);
        }

        @Override
        public String toString() {
            // This is a fixed label and includes none of the extracted values.
            return "Switzerland Passport Recognizer";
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
        public Image getFaceImage() {
            // A native pointer of 0 means no face image is available, and null is returned instead
            // of building an Image.
            long nativePtr = faceImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            }
            return null;
        }

        @Override
        public Image getFullDocumentImage() {
            // A pointer of 0 means no full document image. Callers must handle the null return.
            long nativePtr = fullDocumentImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            }
            return null;
        }

        /**
         * Gets Authority.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractAuthority(boolean)}.
         */
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Gets Date of Birth.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractDateOfBirth(boolean)}.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets Date of Expiry.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractDateOfExpiry(boolean)}.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets Date of Issue.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractDateOfIssue(boolean)}.
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets Given Name.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractGivenName(boolean)}.
         */
        public String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * Gets Height.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractHeight(boolean)}.
         */
        @Deprecated
        public String getHeight() {
            return heightNativeGet(getNativeContext());
        }

        /**
         * Gets the MRZ result.
         *
         * @return MRZ result or null if it is not available.
         */
        public MrzResult getMrzResult() {
            // A pointer of 0 means no MRZ result and gives null. Otherwise the MrzResult wraps the
            // native pointer and is given this result as well.
            long nativeMrzResult = mrzResultNativeGet(getNativeContext());
            if (nativeMrzResult != 0) {
                return new MrzResult(nativeMrzResult, this);
            } else {
                return null;
            }
        }

        /**
         * Gets Passport Number.
         */
        public String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        /**
         * Gets Place of Origin.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractPlaceOfOrigin(boolean)}.
         */
        public String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        /**
         * Gets Sex.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractSex(boolean)}.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets Surname.
         * <p>
         * Extraction is controlled by {@code SwitzerlandPassportRecognizer.setExtractSurname(boolean)}.
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            // Result serialization is native-only, like the recognizer's. The bytes must
            // round-trip through deserialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            // This overwrites the contents of the current native result context in place.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // This releases the handle passed in by the base class, not necessarily
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps a separate handle from nativeCopy. Destroying one result does not
            // pass through the other's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * These are the native methods of the result context. They are separate from the
         * recognizer's, although they have the same names.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native void nativeDestruct(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String givenNameNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String passportNumberNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);
    }
}
