/*
 * Configures and reads a recognizer for the front side of the Slovenia ID whose settings and
 * result are kept in native memory and reached through long handles. Each setting getter and
 * setter passes getNativeContext() to a matching static native function, so the Java object holds
 * no copies of the values. The nested Result type does the same for extracted fields and images.
 * Instances come from the public constructor, from clone or from the Parcelable CREATOR; each gets
 * a native handle from nativeConstruct or nativeCopy and wraps the result handle that
 * Entity.nativeGetNativeResultContext derives from it. The static initializer loads the native
 * library before any of these native calls can run.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
 *<p>
 *		Recognizer for the front side of the Slovenia ID.
 *</p>
 */
public final class SloveniaIdFrontRecognizer extends Recognizer<SloveniaIdFrontRecognizer, SloveniaIdFrontRecognizer.Result>
        implements FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        SignatureImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {
    /**
     *	Recognition result for SloveniaIdFrontRecognizer recognizer
     */
    public static final class Result extends Recognizer.Result<Result>
            implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult,
            FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {

        /**
         * Wraps an existing native result handle. The recognizer constructors pass the handle
         * derived from their own native context, and the Parcel creator passes a freshly
         * constructed one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         *	Get the date of birth of document holder.
         *	@return the date of birth
         */
        public DateResult getDateOfBirth() {
            // Like the other field getters, this reads straight from the native result under the
            // handle on every call, not from a Java-side copy.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         *	Get the date of expiry of the document.
         *	@return the date of expiry
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         *	Get the encoded face image extracted from document.
         *	@return bytes of encoded image
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The array is returned exactly as the native getter gives it, with no Java-side check
            // for a missing image.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded full document image.
         *
         * @return encoded full document image
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Same pass-through as the encoded face image: the native bytes are returned
            // unchanged.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded signature image.
         * @return encoded signature image
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         *	Get the face image extracted from document.
         *	@return the face image or null if there is none
         */
        @Override
        public Image getFaceImage() {
            // The native getter returns a handle to image data, and a value of 0 means there is no
            // face image; the branch below turns that into null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                // A non-zero handle is wrapped into an Image together with this result, so a new
                // Image object is built on every call.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                // Callers must check for null before using the face image.
                return null;
            }
        }

        /**
         * Get the full document image.
         *
         * @return full document image or null if there is none
         */
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage: 0 yields null, and anything else is wrapped
            // by ImageBuilder.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         *	Get the given names of document holder.
         *	@return the given names
         */
        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         *	Get the nationality of document holder.
         *	@return the nationality
         */
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         *	Get the sex of document holder.
         *	@return the sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Get the signature image.
         * @return signature image or null if there is none
         */
        @Override
        public Image getSignatureImage() {
            // Follows the same zero-handle pattern, so the returned signature Image may be null.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         *	Get the surname of document holder.
         *	@return the surname
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Creator for Parcelable
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // Restores a Result in two steps. A new native result is allocated first, and then
            // readFromParcel fills it, so the handle exists before any data is read into it.
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            // Required by Parcelable.Creator; the slots of the new array start as null.
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        ///////////// PRIVATE AND NATIVE STUFF ////////////

        @Override
        protected byte[] serialize() {
            // Asks the native side for the byte form of the result held under this handle;
            // deserialize below is its counterpart.
            return nativeSerialize(getNativeContext());
        }

        /**
         * The handle to free is given as an argument rather than read through getNativeContext(),
         * so the caller decides which handle is released.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Writes the given bytes into the native result under the current handle; the handle
         * itself does not change.
         */
        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * nativeCopy duplicates the native data and the new object wraps the copy's handle, so the
         * clone and the original hold different handles.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns the handle of a newly allocated native result; within this class only the Parcel
         * creator calls it.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * The image getters return either raw bytes or a long handle, and the Java wrappers above
         * treat a handle of 0 as no image.
         */
        private static native byte[] encodedSignatureImageNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        private static native byte[] encodedFaceImageNativeGet(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native long faceImageNativeGet(long context);

        private static native long signatureImageNativeGet(long context);

        /**
         * Text and date fields are built as Java objects by the native side and returned directly
         * to the public getters.
         */
        private static native String surnameNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        ///////////// PRIVATE AND NATIVE STUFF ////////////

        @Override
        public String toString() {
            // Returns a fixed label, not the extracted data; use the getters to read the fields.
            return "Slovenia Id Front Recognizer";
        }
    }

    static {
        // Runs once when the class is initialized, before any constructor, CREATOR or native
        // method here can be reached, so the native functions declared below are available by
        // then.
        NativeLibrary.load();
    }

    /**
     * Rebuilds a recognizer from a Parcel: a new native recognizer is constructed and handed,
     * together with the Parcel, to the private constructor that passes both to the superclass.
     */
    public static final Parcelable.Creator<SloveniaIdFrontRecognizer> CREATOR = new Parcelable.Creator<SloveniaIdFrontRecognizer>() {
        public SloveniaIdFrontRecognizer createFromParcel(Parcel in) {
            return new SloveniaIdFrontRecognizer(in, nativeConstruct());
        }

        public SloveniaIdFrontRecognizer[] newArray(int size) {
            return new SloveniaIdFrontRecognizer[size];
        }
    };

    /**
     * Frees the native recognizer for the handle passed in; the Result has its own handle and its
     * own destruct.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public SloveniaIdFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor then builds a
        // new Result from the copy's handle, so the clone does not share a Result object with the
        // original.
        return new SloveniaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Settings are serialized natively for the current handle; deserialize writes bytes back
        // under the same handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Gets enable/disable extraction of the date of expiry.
     * @return <code>true</code> if the date of expiry will be extracted,
     * 	<code>false</code> otherwise
     */
    public boolean shouldExtractDateOfExpiry() { return extractDateOfExpiryNativeGet(getNativeContext()); }

    /**
     * Set to enable/disable extraction of the date of expiry.
     */
    public void setExtractDateOfExpiry(boolean enable) { extractDateOfExpiryNativeSet(getNativeContext(), enable); }

    /**
     * Gets enable/disable extraction of given names.
     * @return <code>true</code> if the given names will be extracted,
     * 	<code>false</code> otherwise
     */
    public boolean shouldExtractGivenNames() { return extractGivenNamesNativeGet(getNativeContext()); }

    /**
     * Set to enable/disable extraction of given names.
     */
    public void setExtractGivenNames(boolean enable) { extractGivenNamesNativeSet(getNativeContext(), enable); }

    /**
     * Gets enable/disable extraction of the nationality.
     * @return <code>true</code> if the nationality will be extracted,
     * 	<code>false</code> otherwise
     */
    public boolean shouldExtractNationality() { return extractNationalityNativeGet(getNativeContext()); }

    /**
     * Set to enable/disable extraction of the nationality.
     */
    public void setExtractNationality(boolean enable) { extractNationalityNativeSet(getNativeContext(), enable); }
    /**
     * Gets enable/disable extraction of the sex.
     * @return <code>true</code> if the sex will be extracted,
     * 	<code>false</code> otherwise
     */
    public boolean shouldExtractSex() { return extractSexNativeGet(getNativeContext()); }

    /**
     * Set to enable/disable extraction of the sex.
     */
    public void setExtractSex(boolean enable) { extractSexNativeSet(getNativeContext(), enable); }

    /**
     * Gets enable/disable extraction of the surname.
     * @return <code>true</code> if the surname will be extracted,
     * 	<code>false</code> otherwise
     */
    public boolean shouldExtractSurname() { return extractSurnameNativeGet(getNativeContext()); }

    /**
     * Set to enable/disable extraction of the surname.
     */
    public void setExtractSurname(boolean enable) { extractSurnameNativeSet(getNativeContext(), enable); }

    /**
     * Each image option below forwards to one native getter or setter keyed by the current handle.
     * Nothing is cached in Java, so every read goes to native code.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean shouldReturnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), shouldReturnSignatureImage);
    }

    /**
     * Encoding is a separate flag from returning the image: a different native function stores it,
     * so setting one does not change the other on the Java side.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * DPI values are plain ints read from the native settings.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is validated first, so the native setter is reached only if checkDpiRange
        // returns normally.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // Same order as setFullDocumentImageDpi: range check first, then the native write.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // Face DPI follows the same check-then-write order as the other two DPI setters.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the factors as a float array, and createFromArray builds a new
        // object from it on each call. Changing the returned object does not alter the settings
        // until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened by serializeToArray before they cross to native code; a null
        // argument throws NullPointerException here, before any native call.
        float[] factorsArray = factors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factorsArray);
    }

    @Override
    public boolean shouldDetectGlare() {
        // Glare detection is another boolean flag read through the same handle.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public void consumeResultFrom(SloveniaIdFrontRecognizer other) {
        // When other is this same object, the call does nothing. Otherwise the other recognizer's
        // Result handle is passed to nativeConsumeResult together with this recognizer's handle.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Creates a new native recognizer and delegates to the private constructor, which builds the
     * matching Result.
     */
    public SloveniaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private SloveniaIdFrontRecognizer(long nativeContext) {
        // The Result is made from the handle that Entity.nativeGetNativeResultContext derives from
        // the recognizer's handle, not from a separate Result.nativeConstruct call, so the two
        // stay tied to the same native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same as above, but the Parcel also goes to the superclass constructor so that it can
        // restore the state saved in it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Native accessors for the settings. Each is static and takes the handle as its first
     * argument, so no Java instance state is read.
     */
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtractDateOfExpiry);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean shouldExtractGivenNames);

    private static native void extractNationalityNativeSet(long nativeContext, boolean shouldExtractNationality);

    private static native void extractSexNativeSet(long nativeContext, boolean shouldExtractSex);

    private static native void extractSurnameNativeSet(long nativeContext, boolean shouldExtractSurname);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Lifecycle natives: construct and copy return new handles, destruct frees one, serialize and
     * deserialize move settings to and from bytes, and consumeResult pairs a recognizer handle
     * with another recognizer's result handle.
     */
    private native static long nativeConstruct();
    private native static void nativeConsumeResult(long nativeContext, long resultContext);
    private native static long nativeCopy(long nativeContext);
    private native static void nativeDestruct(long nativeContext);
    private native static byte[] nativeSerialize(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] bytes);
}
