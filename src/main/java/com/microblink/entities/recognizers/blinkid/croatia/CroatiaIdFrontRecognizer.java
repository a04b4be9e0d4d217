/*
 * Wraps a native document recognizer whose settings and scan results live in native memory,
 * addressed by a long context handle. Each Java getter or setter passes getNativeContext() to a
 * static native function and keeps no copy of its own. A recognizer is built from a fresh native
 * context and paired with a Result that wraps the result context derived from that recognizer
 * context. Parcel, clone, serialize and consumeResultFrom all go through the same handles. The
 * static initializer loads the native library before any of these calls can run.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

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
 * Recognizer that performs OCR of the front side of Croatia ID card.
 */
public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer, CroatiaIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs when the class is initialized, before the CREATOR or the public constructor can
        // reach nativeConstruct, so the native symbols are bound before the first native call.
        NativeLibrary.load();
    }

    /**
     * Rebuilds a recognizer from a Parcel by first creating a fresh native context and then
     * handing the parcel to the private two-argument constructor, which passes it on to the base
     * Recognizer constructor.
     */
    public static final Parcelable.Creator<CroatiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer>() {
        @Override
        public final CroatiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // nativeConstruct() is evaluated before the constructor runs, so the native object
            // already exists when the parcel is handed over.
            return new CroatiaIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public final CroatiaIdFrontRecognizer[] newArray(int size) {
            // Only allocates the array; every slot is null until the caller fills it.
            return new CroatiaIdFrontRecognizer[size];
        }
    };

    /**
     * Result class for {@link CroatiaIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Rebuilds a Result from a Parcel. Unlike the recognizer CREATOR, it does not pass the
         * parcel to a constructor: it builds the object and then calls readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs, because the Result's
                // state is stored in native memory addressed by this handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Only wraps an existing native handle. Within this file it is called from the CREATOR,
         * from clone and from the recognizer constructors, each of which supplies the handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @return scanned citizenship
         */
        public final String getCitizenship() {
            // Like every getter in Result, this reads from native memory on each call and caches
            // nothing, so repeated calls cross JNI each time and can return different values if
            // the native result changes in between.
            return citizenshipNativeGet(getNativeContext());
        }

        /**
         * @return scanned date of birth
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return document expiry date result
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * @return
         * issuing number on the national ID card
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * @return encoded face image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the byte array produced by the native getter for the current result; the
            // three encoded-image getters differ only in which native function they call.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * @return encoded full document image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return encoded signature image
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * @return scanned face image or <code>null</code> if there is none.
         */
        @Override
        public final Image getFaceImage() {
            // The native side reports the image as a raw pointer, and 0 means no image. Only a
            // non-zero pointer is wrapped by ImageBuilder, which is also given this Result.
            long nativePtr = faceImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                // Passes this Result together with the pointer, so the built Image is tied to the
                // Result it came from.
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return scanned first name
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * @return scanned full document image or <code>null</code> if there is none.
         */
        @Override
        public final Image getFullDocumentImage() {
            // Follows the same pointer-or-zero rule as getFaceImage: 0 gives null, any other value
            // is wrapped into an Image.
            long nativePtr = fullDocumentImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return scanned last name
         */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * @return scanned sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * @return signature image or <code>null</code> if there is none.
         */
        @Override
        public final Image getSignatureImage() {
            // Follows the same pointer-or-zero rule as the other image getters.
            long nativePtr = signatureImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return true if document date of expiry is permanent
         */
        public final boolean isDateOfExpiryPermanent() {
            // Read as a separate native boolean, alongside getDateOfExpiry; the two values are
            // fetched independently.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * @return <code>true</code> if document is bilingual
         */
        public final boolean isDocumentBilingual() {
            return documentBilingualNativeGet(getNativeContext());
        }

        /**
         * Returns the native serialization of the current result as bytes; deserialize is its
         * counterpart.
         */
        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Receives the handle as an argument instead of reading getNativeContext(), so the
            // caller decides which context is freed.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] serBytes) {
            // Writes the bytes into the native result that already exists behind
            // getNativeContext(); it does not allocate a new one.
            nativeDeserialize(getNativeContext(), serBytes);
        }

        /**
         * nativeCopy returns a new handle, and the clone wraps that handle rather than this
         * Result's handle.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * The native accessors are static and take the handle explicitly; none of them reads any
         * Java field.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);

        /**
         * Result's own native constructor, separate from the recognizer's; in this file only the
         * Result CREATOR calls it.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public final String toString() {
            // Returns a constant label and includes none of the scanned field values.
            return "Croatia Id Front Recognizer";
        }
    }

    /**
     * Allocates a new native recognizer and delegates to the private constructor, which also
     * builds the paired Result.
     */
    public CroatiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public final int getFaceImageDpi() {
        // The DPI getters return whatever int the native settings hold; validation happens only in
        // the matching setters.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors are stored natively as a float array. createFromArray turns that array back
        // into an object, the reverse of serializeToArray in setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean glareDetectionStatus) {
        // The boolean setters write straight into native settings with no validation and no
        // Java-side copy; the matching should* getters read the value back.
        detectGlareNativeSet(getNativeContext(), glareDetectionStatus);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeImage) {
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

    /**
     * Sets whether citizenship should be extracted.
     *
     * @param status <code>true</code> if citizenship should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractCitizenship(boolean status) {
        // The extract flags come in setter and getter pairs, each backed by its own native
        // function and stored in native memory.
        extractCitizenshipNativeSet(getNativeContext(), status);
    }

    /**
     * Sets whether date of birth should be extracted.
     *
     * @param status <code>true</code> if date of birth should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractDateOfBirth(boolean status) {
        extractDateOfBirthNativeSet(getNativeContext(), status);
    }

    /**
     * Sets whether date of expiry should be extracted.
     *
     * @param status <code>true</code> if date of expiry should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractDateOfExpiry(boolean status) {
        extractDateOfExpiryNativeSet(getNativeContext(), status);
    }

    /**
     * Sets whether first name should be extracted.
     *
     * @param status <code>true</code> if first name should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractFirstName(boolean status) {
        extractFirstNameNativeSet(getNativeContext(), status);
    }

    /**
     * Sets whether last name should be extracted.
     *
     * @param status <code>true</code> if last name should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractLastName(boolean status) {
        extractLastNameNativeSet(getNativeContext(), status);
    }

    /**
     * Sets whether sex should be extracted.
     *
     * @param status <code>true</code> if sex should be extracted,
     *               <code>false</code> otherwise.
     */
    public final void setExtractSex(boolean status) {
        extractSexNativeSet(getNativeContext(), status);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native write. If it throws, the previously stored DPI is
        // left unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Uses the same check-then-write order as setFaceImageDpi.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // serializeToArray is called on the argument before any native call, so passing null
        // throws a NullPointerException and stores nothing.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnImage) {
        // The return-image flags are separate from the encode flags; each has its own native
        // getter and setter.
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
        // Uses the same check-then-write order as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldDetectGlare() {
        // The should* getters read the current native setting on each call rather than a cached
        // value.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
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
     * @return <code>true</code> if citizenship will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractCitizenship() {
        // Reads back the flag last written by setExtractCitizenship, as stored natively.
        return extractCitizenshipNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if date of birth will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if date of expiry will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if first name will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if last name will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if sex will be extracted,
     * <code>false</code> otherwise.
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        // Reads back the return flag stored by the matching setReturn setter.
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
    public final void consumeResultFrom(CroatiaIdFrontRecognizer recognizer) {
        // Consuming from itself is skipped. For example, r.consumeResultFrom(r) does nothing, so a
        // result context is never passed into its own recognizer.
        if (this != recognizer) {
            // Passes the other recognizer's Result handle, not its recognizer handle, together
            // with this recognizer's own context.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the recognizer context passed in; the Result keeps its own destruct for its
        // handle.
        nativeDestruct(nativeContext);
    }

    /**
     * Each recognizer instance is created through this private constructor or the Parcel one, both
     * of which pair the native context with a Result.
     */
    private CroatiaIdFrontRecognizer(long nativeContext) {
        // The Result's handle is derived from the recognizer's handle by
        // Entity.nativeGetNativeResultContext rather than built by a separate nativeConstruct, so
        // the Result reads from the recognizer's native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CroatiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the one-argument constructor; the parcel goes to the base class to
        // restore state onto the new native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final CroatiaIdFrontRecognizer clone() {
        // Copies the native recognizer, then goes through the private constructor, so the clone
        // gets a Result derived from the copied context rather than from this one.
        return new CroatiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected final byte[] serialize() {
        // Returns the native serialization of the recognizer settings; deserialize writes such
        // bytes back into an existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] data) {
        // Requires a live native context, because it writes into the current handle instead of
        // creating one.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * The recognizer's native accessors are static and take the handle as their first argument,
     * like those in Result.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross JNI as a float array, which the Java side converts to and from
     * ImageExtensionFactors.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Used by the public constructor and by the recognizer CREATOR to allocate a fresh native
     * recognizer context.
     */
    private static native long nativeConstruct();

    /**
     * Takes two handles: the receiving recognizer context and the source Result context, in that
     * order.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Returns a new native handle, which clone wraps in a new recognizer instance.
     */
    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);
}
