/*
 * Exposes a native document recognizer to Java and configures it for face, signature and
 * full-document images, glare detection and name, address and CURP extraction. No setting is held
 * in a Java field: each getter and setter forwards to a static native method keyed by the long
 * handle from getNativeContext(), so reads always show whatever the native side stores. The nested
 * Result is bound, at construction, to the native result context that
 * Entity.nativeGetNativeResultContext derives from the recognizer's handle, and its getters read
 * parsed text, dates and images from there. The overridden destruct, serialize and deserialize
 * hooks let the base classes free, save and restore native state. The Parcelable creators build a
 * fresh native object first and only then load parcel data into it.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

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
 * Recognizer for the front side of the Mexico Voter Id.
 */
public final class MexicoVoterIdFrontRecognizer extends Recognizer<MexicoVoterIdFrontRecognizer, MexicoVoterIdFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions,
        FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {
    static {
        // Runs once when the class initialises, before any instance exists, so every native method
        // declared below is linked before its first call; a native call made without the library
        // loaded fails with UnsatisfiedLinkError.
        NativeLibrary.load();
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Like every setter here, this writes straight into the native settings with no Java copy,
        // so the matching should/get method reads the same native value back.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native write, so a value it rejects never reaches the
        // native settings; the face, signature and full-document DPI setters all follow this
        // order.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors cross the native boundary as a flat float array from serializeToArray, and
        // the getter below rebuilds them with createFromArray, so both must use the same element
        // order; passing null throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Returns a new ImageExtensionFactors built from the native array on each call, so
        // changing the returned object does not alter the recognizer until it is passed back to
        // the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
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
    public void setDetectGlare(boolean detectGlare) {
        // Only stores the glare flag in native settings; what the recognizer does with it happens
        // on the native side.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set this option to extract name
     * @param extractFullName new status for name extraction
     */
    public void setExtractFullName(boolean extractFullName) {
        // Stores the extraction flag in native settings, as the address and CURP flags below also
        // do; the matching Result getter reads whatever the native side extracted.
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * @return status of FullName extraction.
     */
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * Set this option to extract address
     * @param extractAddress new status for address extraction
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * @return status of address extraction.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Set this option to extract CURP
     * @param extractCurp new status for curp extraction
     */
    public void setExtractCurp(boolean extractCurp) {
        extractCurpNativeSet(getNativeContext(), extractCurp);
    }

    /**
     * @return status of CURP extraction.
     */
    public boolean shouldExtractCurp() {
        return extractCurpNativeGet(getNativeContext());
    }

    @Override
    public MexicoVoterIdFrontRecognizer clone() {
        // Wraps the handle returned by nativeCopy in the private constructor, which also attaches
        // a new Result for that handle's result context, so the clone never reuses this instance's
        // Java Result object.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(MexicoVoterIdFrontRecognizer other) {
        // Skips the native call when other is this instance, so a recognizer is never asked to
        // consume its own result; otherwise the native side gets this recognizer's handle together
        // with the other recognizer's result handle.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Every native accessor below is static and takes the recognizer's handle as its first
     * argument; the Java methods above always pass getNativeContext(), never a stored copy.
     */
    private static native void faceImageDpiNativeSet(long context, int newValue);
    private static native int faceImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int newValue);
    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] newValue);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void signatureImageDpiNativeSet(long context, int newValue);
    private static native int signatureImageDpiNativeGet(long context);

    private static native void encodeFaceImageNativeSet(long context, boolean newValue);
    private static native boolean encodeFaceImageNativeGet(long context);

    private static native void encodeSignatureImageNativeSet(long context, boolean newValue);
    private static native boolean encodeSignatureImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean newValue);
    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void returnFaceImageNativeSet(long context, boolean newValue);
    private static native boolean returnFaceImageNativeGet(long context);

    private static native void returnSignatureImageNativeSet(long context, boolean newValue);
    private static native boolean returnSignatureImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean newValue);
    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean newValue);
    private static native boolean detectGlareNativeGet(long context);

    private static native void extractFullNameNativeSet(long context, boolean newValue);
    private static native boolean extractFullNameNativeGet(long context);

    private static native void extractAddressNativeSet(long context, boolean newValue);
    private static native boolean extractAddressNativeGet(long context);

    private static native void extractCurpNativeSet(long context, boolean newValue);
    private static native boolean extractCurpNativeGet(long context);
    /**
     * Lifecycle natives: nativeConstruct makes a new native recognizer and returns its handle,
     * nativeCopy returns a handle for a copy, and destruct, serialize and deserialize work on an
     * existing handle.
     */
    private static native long nativeCopy(long nativeContext);
    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long nativeContext, long otherResultContext);
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Creates a new MexicoVoterIdFrontRecognizer that is ready to perform recognition on documents.
     */
    public MexicoVoterIdFrontRecognizer() {
        // Builds the native object first and hands its handle to the private constructor, which
        // creates the Result bound to that object's result context.
        this(nativeConstruct());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native object for the handle the base class passes in; after this, neither
        // that handle nor the Result built over it may be used.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Returns the native settings as a byte array; deserialize below feeds such an array back
        // into a live native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Writes the bytes into the object this instance already holds, so a native object must
        // exist before this is called, which the parcel constructor ensures.
        nativeDeserialize(getNativeContext(), bytes);
    }

    private MexicoVoterIdFrontRecognizer(long nativeContext) {
        // The Result gets no native object of its own here; it reads through the result context
        // derived from the recognizer's handle, so both share one native lifetime.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MexicoVoterIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same as the constructor above, except that the parcel is also handed to the base
        // constructor, which restores the saved state into the newly built native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {
        @Override
        public MexicoVoterIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Calls nativeConstruct before the constructor runs so that a live handle exists for
            // the parcel data to be loaded into.
            return new MexicoVoterIdFrontRecognizer(parcel, MexicoVoterIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public MexicoVoterIdFrontRecognizer[] newArray(int size) {
            // Returns an empty array of the requested size, as the Parcelable.Creator contract
            // expects.
            return new MexicoVoterIdFrontRecognizer[size];
        }
    };


    /**
     * The result of the MexicoVoterIdFrontRecognizer consists of following parsed fields:
     * <pre>
     * - Full Name
     * - Address
     * - CURP
     * - Date of birth
     * - Sex
     * </pre>
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedSignatureImageResult, EncodedFullDocumentImageResult, FaceImageResult, SignatureImageResult, FullDocumentImageResult {

        /**
         * Stores the native result handle through the base class; every getter below reads from
         * that handle alone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the FullName field of the document.
         * @return Field value
         */
        public String getFullName() {
            // Each field getter returns whatever the native result currently holds, so values
            // change after the recognizer processes new input.
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Get value of Address field.
         * @return Field value
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * CURP field
         * @return CURP number of the person.
         */
        public String getCurp() {
            return curpNativeGet(getNativeContext());
        }

        /**
         * Get the date of birth from the document represented by {@link DateResult}.
         * @return Field value
         */
        public DateResult getDateOfBirth() {
            // The native side builds the DateResult directly, so no date parsing happens in Java.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Elector key
         * @return Elector key of the person.
         */
        @Deprecated
        public String getElectorKey() {
            // Still reads the elector key from native memory even though the method is marked
            // deprecated.
            return electorKeyNativeGet(getNativeContext());
        }

        /**
         * @return Sex field value.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        // Image getters
        // Face Image
        @Override
        public Image getFaceImage() {
            // A handle of 0 means the native result holds no face image; only a non-zero handle is
            // wrapped in an Image, which also gets this result passed in, and otherwise the caller
            // gets null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the byte array from the native side unchanged, with no Java-side encoding or
            // check.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        // Signature Image
        @Override
        public Image getSignatureImage() {
            // Same handle-or-null pattern as the face image: 0 gives null, and any other value is
            // wrapped with this result passed along.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        // Full Document Image
        @Override
        public Image getFullDocumentImage() {
            // Same handle-or-null pattern again: 0 gives null, and any other handle is wrapped
            // into an Image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Static native readers for the result; each takes the result handle from
         * getNativeContext() as its only argument.
         */
        private static native String fullNameNativeGet(long context);
        private static native String addressNativeGet(long context);
        private static native String curpNativeGet(long context);
        private static native DateResult dateOfBirthNativeGet(long context);
        private static native String electorKeyNativeGet(long context);
        private static native String sexNativeGet(long context);
        private static native long faceImageNativeGet(long context);
        private static native byte[] encodedFaceImageNativeGet(long context);
        private static native long signatureImageNativeGet(long context);
        private static native byte[] encodedSignatureImageNativeGet(long context);
        private static native long fullDocumentImageNativeGet(long context);
        private static native byte[] encodedFullDocumentImageNativeGet(long context);
        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public Result clone() {
            // Unlike the recognizer's clone, this wraps the nativeCopy handle directly in a
            // Result, with no recognizer involved.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native result for the handle the base class passes in.
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            // Serializes the native result to bytes; deserialize below loads such bytes into an
            // existing native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Constructs an empty native result first, because readFromParcel needs a live
                // handle to restore the parcelled data into; reversing these two steps would leave
                // nothing to write into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an empty typed array of the requested size.
                return new Result[size];
            }
        };

        @Override
        public String toString() {
            // Returns a fixed label rather than any field values, so logging a Result shows none
            // of the extracted data.
            return "Mexico Voter Id Front Recognizer";
        }

    }

}
