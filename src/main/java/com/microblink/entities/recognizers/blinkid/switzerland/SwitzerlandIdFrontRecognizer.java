/*
 * Wraps a native document recognizer, held as a long handle, and exposes its settings and its
 * result to Java. Every option setter and getter forwards to a static native method keyed by that
 * handle, so all state lives natively and nothing is kept in Java fields. The nested Result wraps
 * a second native handle, taken from the recognizer's own result context or built fresh when
 * unparceled, and reads each value from native code on every call. Parcel support allocates a
 * fresh native object and hands it to the base class, while serialize and deserialize move
 * settings and result data as native-defined byte arrays. The static initializer loads the native
 * library before any of these native methods can run.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
 * Each implemented option interface is met by a setter and getter pair over native code. Reading a
 * setting back always asks the native object, so the getter reflects exactly what was last stored
 * there.
 */
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer, SwitzerlandIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    public SwitzerlandIdFrontRecognizer() {
        // A new native recognizer is allocated here, and its handle is passed to the private
        // constructor that binds it to a Result.
        this(nativeConstruct());
    }

    private SwitzerlandIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native recognizer instead of a
        // separate copy, so it reports whatever the recognizer last produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final SwitzerlandIdFrontRecognizer clone() {
        // The native object is copied, so the clone gets its own settings and its own result
        // context. Changing one afterwards does not affect the other.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle. The handle must not be used again
        // after this call.
        nativeDestruct(nativeContext);
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected final byte[] serialize() {
        // The byte layout comes from the native side and is meaningful only to nativeDeserialize
        // on a context of this same recognizer type.
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Used only by CREATOR, which supplies a freshly constructed native context. The parcel goes
     * to the base constructor together with that context.
     */
    private SwitzerlandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected final void deserialize(byte[] data) {
        // Overwrites the native state of this recognizer's current context with the given bytes.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(SwitzerlandIdFrontRecognizer switzerlandIdFrontRecognizer) {
        // When a recognizer is asked to consume its own result, nothing is copied, because source
        // and target would be the same native result.
        if (this != switzerlandIdFrontRecognizer) {
            // Only the other recognizer's result context is passed, so its result data is merged
            // in while its settings stay behind.
            nativeConsumeResult(getNativeContext(), switzerlandIdFrontRecognizer.getResult().getNativeContext());
        }
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    public final void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The dpi value first goes through DpiOptionsUtils.checkDpiRange and only then reaches
        // native code. The face, full-document and signature setters all use this same pattern.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public final int getFaceImageDpi() {
        // No range check is needed here, since the getter only reports the value the native side
        // stored.
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    @Override
    public final void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened to a float array before crossing into native code. A null
        // argument fails with a NullPointerException at serializeToArray, before any native call
        // is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native float array is rebuilt into an ImageExtensionFactors object on each call.
        // Because settings live natively, edits to the returned object take effect only after they
        // are passed back through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public final void setReturnSignatureImage(boolean value) {
        returnSignatureImageNativeSet(getNativeContext(), value);
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    @Override
    public final void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    @Override
    public final void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeSignatureImage(boolean value) {
        encodeSignatureImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * This toggle and the surname toggle below belong to no implemented interface, so they carry
     * no Override. Each is stored natively like every other option.
     */
    public final void setExtractGivenName(boolean value) {
        extractGivenNameNativeSet(getNativeContext(), value);
    }

    private static native void extractGivenNameNativeSet(long nativeContext, boolean value);

    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    public final void setExtractSurname(boolean value) {
        extractSurnameNativeSet(getNativeContext(), value);
    }

    private static native void extractSurnameNativeSet(long nativeContext, boolean value);

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private static native boolean extractSurnameNativeGet(long nativeContext);

    @Override
    public final void setDetectGlare(boolean value) {
        // The glare detection toggle is stored natively alongside the other options.
        detectGlareNativeSet(getNativeContext(), value);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    static {
        // This runs once when the class is initialized, before any native method here is called.
        // That includes the nativeConstruct call inside CREATOR.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {
        @Override
        public final SwitzerlandIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Each unparceled recognizer gets its own newly allocated native context. The parcel
            // contents are then applied to that context through the private parcel constructor.
            return new SwitzerlandIdFrontRecognizer(parcel, SwitzerlandIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public final SwitzerlandIdFrontRecognizer[] newArray(int size) {
            // The array comes back filled with nulls, as the Parcelable contract requires.
            return new SwitzerlandIdFrontRecognizer[size];
        }
    };

    /**
     * A read-only view of recognition output. Every getter queries the native result on each call,
     * so values change when the owning recognizer produces a new result or consumes one from
     * another recognizer.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // An unparceled Result builds its own native result object rather than sharing a
                // recognizer's context. readFromParcel fills that object, so it must run before
                // the result is returned.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final Result clone() {
            // Copies the native result, so the clone keeps its values even if the source result
            // later changes.
            return new Result(nativeCopy(getNativeContext()));
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String givenNameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees the native result behind the given handle.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final Image getFaceImage() {
            // A zero handle from native code means no face image is available, and that case maps
            // to null. Any nonzero handle is turned into an Image together with this result.
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            if (faceImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native code with no zero or null check. What
            // they hold depends on the encode flag set on the recognizer.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // The same zero-to-null rule as the face image applies here.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // The same zero-to-null rule applies to the signature image as well.
            long signatureImageNativeGet = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        public final String getSurname() {
            // Returned as native code supplies it. Whether it is filled depends on the
            // recognizer's extract surname setting.
            return surnameNativeGet(getNativeContext());
        }

        public final String getGivenName() {
            // Depends in the same way on the extract given name setting.
            return givenNameNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            // The DateResult object is created on the native side and returned unchanged.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Gives a fixed label and includes none of the extracted field values, so printing a
            // result shows no personal data.
            return "Switzerland Id Front Recognizer";
        }
    }
}
