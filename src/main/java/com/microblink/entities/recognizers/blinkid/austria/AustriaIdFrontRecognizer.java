/*
 * Wraps a native document recognizer in a Java object. Every setting and result value is read or
 * written through a long native context handle, and no settings are kept in Java fields. The two
 * private constructors pair each recognizer with a Result built on the result context that Entity
 * reports for the recognizer's native context. Getters on the result therefore read whatever the
 * native recognizer has produced. Cloning and parcelling always create a new native object first
 * and then wrap it. The static initializer loads the native library before any native method of
 * the class can run.
 */
package com.microblink.entities.recognizers.blinkid.austria;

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
 * Recognizer for the front side of Austrian ID documents.
 */
public final class AustriaIdFrontRecognizer extends Recognizer<AustriaIdFrontRecognizer, AustriaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * Result of Austria ID Front Recognizer
     */
    public final static class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult,
            EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        /**
         * Rebuilds a Result from a parcel. It first constructs a fresh native result with
         * nativeConstruct, independent of any recognizer, and then reads the parcel contents into
         * it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native object must exist before readFromParcel runs, so that the parcel data
                // has a context to land in.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of nulls of the requested length, as Parcelable.Creator
                // requires.
                return new Result[size];
            }
        };

        /**
         * Accepts an already created native context. In this file the callers are the parcel
         * creator, clone, and the recognizer's private constructors.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected final byte[] serialize() {
            // The whole result state comes from native code as one byte array; deserialize accepts
            // the same form.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long context) {
            // Frees the context passed in by the caller rather than reading getNativeContext, so
            // the caller decides which handle is released.
            nativeDestruct(context);
        }

        @Override
        protected final void deserialize(byte[] bytes) {
            // Writes the serialized bytes into the existing native context, replacing its contents
            // rather than creating a new one.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final Result clone() {
            // The clone wraps the separate native context returned by nativeCopy, so it does not
            // share this Result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * @return the date of birth result of the document in {@link DateResult}, or null if the result cannot be extracted
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return the document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the raw bytes exactly as the native result holds them; no decoding or
            // copying is done on the Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A native handle of 0 means there is no face image, and the method returns null. Any
            // non-zero handle is passed to ImageBuilder together with this Result.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: 0 gives null, and any other value is
            // wrapped by ImageBuilder with this Result.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        /**
         * @return the given name of the owner of the document
         */
        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * @return the sex of the document owner
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // Same zero-handle rule again: 0 gives null, and any other value is wrapped together
            // with this Result.
            long nativeImageContext = signatureImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        /**
         * @return the surname of the owner of the document
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }


        /**
         * All of these are static and take the context explicitly, so they act only on the handle
         * passed in.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String givenNameNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // Returns a fixed label and includes none of the extracted values, so it never reads
            // native state.
            return "Austria Id Front Recognizer";
        }
    }

    static {
        // Runs once when the class is initialized, so the native methods below are available
        // before any constructor calls nativeConstruct.
        NativeLibrary.load();
    }

    /**
     * Rebuilds a recognizer from a parcel. A fresh native recognizer is created first, and then
     * the parcel is handed to the superclass constructor together with the new Result.
     */
    public static final Parcelable.Creator<AustriaIdFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaIdFrontRecognizer>() {
        @Override
        public AustriaIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new AustriaIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public AustriaIdFrontRecognizer[] newArray(int i) {
            // Returns an array of nulls of the requested size.
            return new AustriaIdFrontRecognizer[i];
        }
    };

    /**
     * Creates a native recognizer with its default settings, then delegates to the private
     * constructor, which attaches the matching Result.
     */
    public AustriaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    protected final void destruct(long context) {
        // Releases only the handle given by the caller, just as Result.destruct does.
        nativeDestruct(context);
    }

    @Override
    protected final byte[] serialize() {
        // Serializes the recognizer's native settings state into bytes.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] bytes) {
        // Loads serialized bytes into the current native context rather than allocating a new one.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void consumeResultFrom(AustriaIdFrontRecognizer other) {
        // Consuming from itself does nothing. Otherwise the other recognizer's result context is
        // passed to nativeConsumeResult along with this one's context. A null argument throws
        // NullPointerException, because other.getResult() is called on it.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public final AustriaIdFrontRecognizer clone() {
        // nativeCopy gives the clone its own native context. The private constructor then wraps
        // that context's result in a new Result, so the clone has its own Result object.
        long ptr = nativeCopy(getNativeContext());
        return new AustriaIdFrontRecognizer(ptr);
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
        // Native code stores the extension factors as a float array, and createFromArray turns
        // that array back into an ImageExtensionFactors object on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Writes straight into the native context. shouldDetectGlare reads the same native value
        // back, so there is no Java copy that could drift out of sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Each encode flag has a matching shouldEncode getter that reads the same native value.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Whether the result should contain date of birth.
     * @param extractDateOfBirth New value of the setting
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        // The four extract flags are set here and read back by the shouldExtract getters; each
        // pair touches one native value.
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Whether the result should contain given name.
     * @param extractGivenName New value of the setting
     */
    public void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    /**
     * Whether the result should contain sex.
     * @param extractSex New value of the setting
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Whether the result should contain surname.
     * @param extractSurname New value of the setting
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native write, so nothing is written natively until
        // DpiOptionsUtils has accepted the value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Full-document DPI goes through the same range check before the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray for native code. A null argument throws
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The return flags pair with the shouldReturn getters below. Whether an image exists is
        // seen on the result side, where a zero handle gives null.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // Signature DPI goes through the same range check before the native write.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public boolean shouldDetectGlare() {
        // Reads the current native value on each call; nothing is cached in Java.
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

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * @return true if result should contain date of birth, else false
     */
    public boolean shouldExtractDateOfBirth() {
        // Reads the native extract flag on each call.
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * @return true if result should contain given name, else false
     */
    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    /**
     * @return true if result should contain sex, else false
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * @return true if result should contain surname, else false
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        // Reads the native return flag on each call.
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Every recognizer native method is static and takes the context handle as its first argument,
     * so a Java instance never owns native state outside getNativeContext.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serialized);
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * The float array here is the same form that createFromArray reads and serializeToArray
     * produces.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractGivenNameNativeGet(long nativeContext);
    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);
    private static native boolean extractSexNativeGet(long nativeContext);
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * Asks Entity for the result context that belongs to this native recognizer and wraps it in a
     * Result, so results are read from the same native object the recognizer fills.
     */
    private AustriaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Pairs the result the same way as the other private constructor, and also passes the parcel
     * to the superclass constructor, which receives the newly constructed native context.
     */
    private AustriaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
