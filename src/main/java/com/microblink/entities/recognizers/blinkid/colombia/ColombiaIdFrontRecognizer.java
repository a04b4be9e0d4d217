/*
 * Wraps a native recognizer for the front side of Colombian identity cards, together with the
 * result it fills. All settings and all result fields live in native memory reached through a long
 * context, and each Java getter or setter forwards to a static native method with that context.
 * The recognizer's Result is built around the native result context that belongs to the
 * recognizer, so reading the result reads the recognizer's native state. Cloning and unparcelling
 * create new native objects through nativeCopy or nativeConstruct, and the native library must be
 * loaded before any of these calls run.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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

/**
 * <p>
 * Recognizer that is used for scanning front side of Colombia identity cards.
 * </p>
 * <p>
 * Field list for the result:
 * <ul>
 * <li>Document number</li>
 * <li>First name</li>
 * <li>Last name</li>
 * </ul>
 * </p>
 */
public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer, ColombiaIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    // make sure the native code is ready before any native method is used
    static {
        // Runs once when the outer class is initialised, so the public constructor and the
        // recognizer CREATOR reach nativeConstruct only after the library is loaded.
        NativeLibrary.load();
    }

    /**
     * Recognizer result obtained by performing recognition with {@link ColombiaIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result<ColombiaIdFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<ColombiaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer.Result>() {
            // Unparcelling takes two steps: nativeConstruct allocates an empty native result, and
            // readFromParcel then fills that object from the parcel.
            public ColombiaIdFrontRecognizer.Result createFromParcel(Parcel in) {
                final ColombiaIdFrontRecognizer.Result result = new ColombiaIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            // Only allocates the array; its slots stay null until results are created from the
            // parcel.
            public ColombiaIdFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Constructor.
         *
         * @param nativeContext pointer to native result object of given type.
         */
        protected Result(long nativeContext) {
            // The Result keeps no Java copy of any field; every getter below reads through the
            // context handed to the base class here.
            super(nativeContext);
        }

        /**
         * Returns the document number.
         */
        public String getDocumentNumber() {
            // The string is fetched from native memory on every call and never cached, so it
            // always shows the result's current native state.
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the bytes the native result holds; per the setEncodeFaceImage docs, this
            // depends on whether face image encoding was turned on in the recognizer.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded full document image.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded signature image.
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Returns an Image with a face from the document.
         */
        @Override
        public Image getFaceImage() {
            // A context of zero means the native result has no face image, so null is returned
            // instead of wrapping an invalid pointer; callers must check for null.
            long imageCtx = faceImageNativeGet(getNativeContext());
            if (imageCtx != 0) {
                // A non-zero context is passed to ImageBuilder together with this result, so the
                // Image is built around native memory tied to this Result.
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            }
            return null;
        }

        /**
         * Returns the first name.
         */
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns an image of the document with all fields.
         */
        @Override
        public Image getFullDocumentImage() {
            // Follows the same zero-means-absent rule as getFaceImage: null when the native side
            // has no full document image.
            long imageCtx = fullDocumentImageNativeGet(getNativeContext());
            if (imageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            }
            return null;
        }

        /**
         * Returns the last name.
         */
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns an Image with a signature from the document.
         */
        @Override
        public Image getSignatureImage() {
            // Follows the same zero check as the other image getters, so a missing signature gives
            // null.
            long imageCtx = signatureImageNativeGet(getNativeContext());
            if (imageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            }
            return null;
        }

        @Override
        protected byte[] serialize() {
            // Turns the whole native result into bytes; deserialize reverses this into an object
            // that already exists.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native object at the context passed in, rather than reading
            // getNativeContext, so the base class decides which context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] data) {
            // Writes the bytes into the native object this Result already holds, so that object
            // must have been constructed first, as createFromParcel does.
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * These static natives take the context explicitly: nativeConstruct returns a new native
         * result context, and nativeCopy returns a context for a duplicate of the given one.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label, not field values, so logging a result never prints the
            // document number or names.
            return "Colombian ID front side";
        }

        /**
         * Text fields come back as String; image fields come back as long contexts, where zero
         * means absent, and encoded images come back as byte arrays.
         */
        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        @Override
        public ColombiaIdFrontRecognizer.Result clone() {
            // Wraps the context returned by nativeCopy in a new Result instead of sharing this
            // Result's context.
            return new ColombiaIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }
    }

    /**
     * These are the recognizer-side counterparts of the Result natives; they operate on the
     * recognizer context, not the result context.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the receiving recognizer's context first and the source recognizer's result context
     * second; consumeResultFrom passes them in that order.
     */
    private static native void nativeConsumeResult(long ptr, long resultPtr);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the boundary as a plain float array; the Java accessors convert it
     * to and from ImageExtensionFactors.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public boolean shouldDetectGlare() {
        // The flag lives only in native memory, so a value read here reflects the last
        // setDetectGlare call on this native object.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean status) {
        // The new value takes effect in native state at once; no Java-side field needs to be kept
        // in sync.
        detectGlareNativeSet(getNativeContext(), status);
    }

    /**
     * @return <code>true</code> if encoded face image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * @param encodeFaceImage set to <code>true</code> for encoded face image to be returned,
     *                        <code>false</code> otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return <code>true</code> if encoded document image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @param encodeFullDocumentImage set to <code>true</code> for encoded document image to be returned,
     *                                <code>false</code> otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return <code>true</code> if encoded signature image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * @param encodeSignatureImage set to <code>true</code> for encoded signature image to be returned,
     *                             <code>false</code> otherwise
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * @return whether firstName field of the result will be extracted
     */
    public boolean shouldExtractFirstName() {
        // Reads the native first-name extraction flag; Result.getFirstName still calls native code
        // whatever this returns.
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * @param extractFirstName new value for first name extraction
     */
    public void setExtractFirstName(boolean extractFirstName) {
        // Changes what the native recognizer extracts for the first name; the Result getter reads
        // the same native result object either way.
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * @return whether lastName field of the result will be extracted
     */
    public boolean shouldExtractLastName() {
        // Reads the native last-name extraction flag, matching shouldExtractFirstName for the
        // other name field.
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * @param extractLastName new value for last name extraction
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    @Override
    public int getFaceImageDpi() {
        // The getter does no checking and returns whatever value the native side stores.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so a value that checkDpiRange rejects
        // never reaches native state.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        // Reads the stored full document DPI straight from native state, without validation.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // As with the face DPI, validation comes first so native state is not touched by a value
        // the check rejects.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native float array is converted into an ImageExtensionFactors object on each call,
        // so the returned object is built fresh every time.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // serializeToArray is called on the argument directly, so passing null throws
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * @return <code>true</code> if face image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        // Reads the native flag that controls whether the face image is kept; when it is not,
        // getFaceImage on the result can return null.
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * @param returnFaceImage set to <code>true</code> for face image to be returned,
     *                        <code>false</code> otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * @return <code>true</code> if document image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @param returnFullDocumentImage set to <code>true</code> for document image to be returned,
     *                                <code>false</code> otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Controls whether a full document image is kept; getFullDocumentImage returns null when
        // none is present.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return <code>true</code> if signature image will be returned,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * @param returnSignatureImage set to <code>true</code> for signature image to be returned,
     *                             <code>false</code> otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Controls whether a signature image is kept; getSignatureImage returns null when none is
        // present.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public int getSignatureImageDpi() {
        // Returns the native signature DPI as stored, without checking it.
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // Uses the same range check as the other DPI setters, applied before the native write.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * Constructor.
     */
    public ColombiaIdFrontRecognizer() {
        // Allocates a new native recognizer with default native settings and delegates to the
        // wrapping constructor.
        this(nativeConstruct());
    }

    // constructor that wraps the given native recognizer context
    private ColombiaIdFrontRecognizer(long nativeContext) {
        // The Result is not constructed separately: it wraps the result context embedded in this
        // native recognizer, obtained from Entity.nativeGetNativeResultContext.
        super(nativeContext, new ColombiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer at the given context; the base class supplies the context
        // and decides when this runs.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Turns the native settings of this recognizer into bytes, which deserialize can load
        // back.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Loads bytes into the native recognizer this object already wraps, so a context must
        // exist first.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Return a copy of this object.
     */
    @Override
    public ColombiaIdFrontRecognizer clone() {
        // The copy gets its own native context from nativeCopy and, through the private
        // constructor, its own Result wrapper around that copy's result context.
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Makes this recognizer consume the result of the given recognizer.
     *
     * @param recognizerToCloneFrom recognizer to take the result from.
     */
    @Override
    public void consumeResultFrom(final ColombiaIdFrontRecognizer recognizerToCloneFrom) {
        // When the argument is this recognizer, the native call is skipped, so the recognizer is
        // never asked to consume its own result; a null argument throws NullPointerException at
        // getResult.
        if (this != recognizerToCloneFrom) {
            nativeConsumeResult(getNativeContext(), recognizerToCloneFrom.getResult().getNativeContext());
        }
    }

    // private constructor used by Parcelable object creator
    private ColombiaIdFrontRecognizer(final Parcel parcel, long nativeContext) {
        // Like the wrapping constructor, except that the parcel is also handed to the base class,
        // which restores state into the newly constructed native object.
        super(nativeContext, new ColombiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
        public ColombiaIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is allocated before the parcel is read, so the saved state
            // is loaded into an existing native object.
            return new ColombiaIdFrontRecognizer(in, nativeConstruct());
        }

        public ColombiaIdFrontRecognizer[] newArray(int size) {
            // Only allocates the array; recognizers are created one at a time by createFromParcel.
            return new ColombiaIdFrontRecognizer[size];
        }
    };

}
