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

/**
 * Class used to configure and use {@link GermanyIdFrontRecognizer} to recognize Germany ID front side.
 */
public final class GermanyIdFrontRecognizer extends Recognizer<GermanyIdFrontRecognizer, GermanyIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Every native method of this class and of Result needs the native library. Loading it in
        // the static initializer means it is in place before CREATOR or any constructor calls
        // nativeConstruct.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer>() {
        @Override
        public GermanyIdFrontRecognizer createFromParcel(final Parcel source) {
            // A fresh native context is created for each unparcelled recognizer, so it never
            // shares native state with the recognizer that was written. The parcel is not read
            // here; it goes to the base constructor together with the new context.
            return new GermanyIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public GermanyIdFrontRecognizer[] newArray(final int size) {
            // Parcelable needs this to build typed arrays; it creates no native contexts.
            return new GermanyIdFrontRecognizer[size];
        }
    };

    /**
     * Create a new Germany Id Front Recognizer.
     */
    public GermanyIdFrontRecognizer() {
        // Each public instance creates its own native context, so separate instances never share
        // settings.
        this(nativeConstruct());
    }

    private GermanyIdFrontRecognizer(final long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context rather
        // than creating its own. Recognizer and result therefore share native state, and what
        // recognition writes is visible through getResult() without copying.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private GermanyIdFrontRecognizer(final Parcel parcel, final long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void destruct(final long nativeContext) {
        // Frees only the context it is given; the base class decides when that happens.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // The byte layout is defined by the native side and is opaque here. deserialize expects
        // bytes in that same layout.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(final byte[] bytes) {
        // Overwrites this recognizer's native settings in place; the Java object and its Result
        // stay the same.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public GermanyIdFrontRecognizer clone() {
        // nativeCopy gives the clone its own native context, and the private constructor then
        // binds a new Result to that copy. Settings changed on the clone afterwards do not affect
        // this recognizer.
        return new GermanyIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(final GermanyIdFrontRecognizer other) {
        // Consuming from itself would copy a result context onto the recognizer that already owns
        // it. Returning early makes that call a no-op.
        if (this == other) {
            return;
        }
        // Copies the other recognizer's native result state into this recognizer. The other
        // recognizer must not be null, because getResult() is called on it before anything reaches
        // native code.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Is glare detection performed during recognition.
     *
     * @return true if glare detection is performed, false otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        // No value is cached on the Java side. Every getter reads the native context, so a
        // setter's effect is visible to the next getter at once.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether glare detection is performed during recognition.
     *
     * @param detectGlare true if glare detection should be performed, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should the signature image be encoded or not
     *
     * @return true if image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Should the signature image be encoded or not
     *
     * @param shouldEncode true if image should be encoded, false otherwise
     */
    @Override
    public void setEncodeSignatureImage(boolean shouldEncode) {
        encodeSignatureImageNativeSet(getNativeContext(), shouldEncode);
    }

    /**
     * Should the face image be encoded or not
     *
     * @return true if image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should the face image be encoded or not
     *
     * @param shouldEncode true if image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean shouldEncode) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    /**
     * Should the full document image be encoded or not
     *
     * @return true if image should be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should the full document image be encoded or not
     *
     * @param shouldEncode true if image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // Factors are passed to native code as a float array. A null argument throws before the
        // native setter runs, because serializeToArray is called on it.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The returned object is rebuilt from the native float array on each call. Changing it
        // alters no setting until it is passed back to setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Should the signature image be returned or not
     *
     * @return true if image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Should the signature image be returned or not
     *
     * @param shouldReturn true if image should be returned, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean shouldReturn) {
        returnSignatureImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * Should the face image be returned or not
     *
     * @return true if image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should the face image be returned or not
     *
     * @param shouldReturn true if image should be returned, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturn) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * Should the full document image be returned or not
     *
     * @return true if image should be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should the full document image be returned or not
     *
     * @param shouldReturn true if image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturn) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }

    /**
     * Get DPI used for extraction of signature image
     *
     * @return the DPI used for extraction
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI used for extraction of signature image
     *
     * @param dpi DPI used for extraction
     */
    @Override
    public void setSignatureImageDpi(int dpi) {
        // The range check runs before the native setter, so the native value is only written after
        // checkDpiRange returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get DPI used for extraction of face image
     *
     * @return the DPI used for extraction
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI used for extraction of face image
     *
     * @param dpi DPI used for extraction
     */
    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, as for the signature DPI.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get DPI used for extraction of full document image
     *
     * @return the DPI used for extraction
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI used for extraction of full document image
     *
     * @param dpi DPI used for extraction
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, as for the other DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Check if date of expiry is extracted from document
     *
     * @return true if date of expiry is extracted, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        // The extract flags are stored in native settings. They are read through the same context
        // that the Result shares.
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set if date of expiry should be extracted from document
     *
     * @param extractDateOfExpiry true if date of expiry should be extracted, false otherwise
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Check if can number is extracted from document
     *
     * @return true if can number is extracted, false otherwise
     */
    public boolean shouldExtractCanNumber() {
        return extractCanNumberNativeGet(getNativeContext());
    }

    /**
     * Set if can number should be extracted from document
     *
     * @param extractCanNumber true if can number should be extracted, false otherwise
     */

    public void setExtractCanNumber(boolean extractCanNumber) {
        extractCanNumberNativeSet(getNativeContext(), extractCanNumber);
    }

    /**
     * Check if nationality is extracted from document
     *
     * @return true if nationality is extracted, false otherwise
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Set if nationality should be extracted from document
     *
     * @param extractNationality true if nationality should be extracted, false otherwise
     */

    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    /**
     * Check if place of birth is extracted from document
     *
     * @return true if place of birth is extracted, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set if place of birth should be extracted from document
     *
     * @param extractPlaceOfBirth true if place of birth should be extracted, false otherwise
     */

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Check if given names are extracted from document
     *
     * @return true if given names are extracted, false otherwise
     */
    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Set if given names should be extracted from document
     *
     * @param extractGivenNames true if given names should be extracted, false otherwise
     */

    public void setExtractGivenNames(boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    /**
     * Check if document number is extracted from document
     *
     * @return true if document number is extracted, false otherwise
     */
    public boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Set if document number should be extracted from document
     *
     * @param extractDocumentNumber true if document number should be extracted, false otherwise
     */

    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    /**
     * Check if surname is extracted from document
     *
     * @return true if surname is extracted, false otherwise
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Set if surname should be extracted from document
     *
     * @param extractSurname true if surname should be extracted, false otherwise
     */

    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Result of Germany Id Front Recognizer
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * This is the Parcelable creator for results. It is separate from the recognizer's CREATOR
         * and builds a standalone Result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // An unparcelled Result gets its own native context and is not tied to any
                // recognizer. readFromParcel then fills that new context, so it has to run after
                // construction.
                final Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(final long nativeContext) {
            // Frees the context this Result was built with. For a recognizer's Result, that is the
            // context obtained from the recognizer.
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(final byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Germany Id Front Recognizer";
        }

        @Override
        public Result clone() {
            // The clone owns a native copy of the result, so later recognition on the source does
            // not change it.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Get the nationality.
         *
         * @return nationality.
         */
        public String getNationality() {
            // Each string getter reads straight from the native result, so its value changes when
            // the shared context is updated by recognition or consumeResultFrom.
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Get the place of birth.
         *
         * @return place of birth.
         */
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the given names
         *
         * @return given names
         */
        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * Get the surname
         *
         * @return surname
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Get date of birth.
         *
         * @return date of birth
         */
        public DateResult getDateOfBirth() {
            // The DateResult is built by native code, so no date parsing happens on the Java side.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry.
         *
         * @return date of expiry
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Get the can number
         *
         * @return can number
         */
        public String getCanNumber() {
            return canNumberNativeGet(getNativeContext());
        }

        /**
         * Get the document number
         *
         * @return document number
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            final long nativeContext = faceImageNativeGet(getNativeContext());
            // A handle of 0 means the native result holds no face image. In that case null is
            // returned, so callers must null-check before using the Image.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from the native result and are not copied or checked
            // on the Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            final long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // A handle of 0 means no full document image is held, and null is returned.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            final long nativeContext = signatureImageNativeGet(getNativeContext());
            // A handle of 0 means no signature image is held, and null is returned.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * These natives belong to Result and have the same names as the outer class's natives.
         * Inside Result, unqualified calls such as nativeConstruct, nativeDestruct and nativeCopy
         * resolve to these, not to the recognizer's.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(final long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String canNumberNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }

    /**
     * Natives used by the recognizer itself, distinct from the same-named natives in Result.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    /**
     * The second argument is a result context, not a recognizer context; consumeResultFrom passes
     * the other recognizer's result context here.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceResultContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] arr);

    private static native void detectGlareNativeSet(long nativeContext, boolean enabled);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * The factors cross the native boundary as a float array. ImageExtensionFactors converts to
     * and from it on the Java side.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extract);

    private static native boolean extractCanNumberNativeGet(long nativeContext);

    private static native void extractCanNumberNativeSet(long nativeContext, boolean extract);

    private static native boolean extractNationalityNativeGet(long nativeContext);
    private static native void extractNationalityNativeSet(long nativeContext, boolean extract);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);
    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDocumentNumberNativeGet(long nativeContext);
    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extract);
}
