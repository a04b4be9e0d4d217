/*
 * Bridges a native recognizer, described by its toString as the Hong Kong Id Front Recognizer, to
 * Java through static native methods, each keyed by a long context pointer taken from
 * getNativeContext(). The outer class holds the settings: which text fields to extract, whether to
 * return or encode face and full-document images, their DPI, the extension factors and glare
 * detection. Its nested Result wraps a second native context that the constructors obtain from the
 * recognizer's own context, and it exposes the extracted values. Both classes parcel, serialize,
 * clone and destroy themselves by passing their pointer to matching native functions, so a native
 * context must exist before any getter or setter runs.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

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
 * Every option interface is implemented by forwarding straight to native code, and no setting is
 * stored in a Java field, so each getter performs a fresh native read and each setter a native
 * write.
 */
public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer, HongKongIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    static {
        // native code must be available before any native method is called
        NativeLibrary.load();
    }

    /**
     * Restores a recognizer from a Parcel by building a new native context first and then letting
     * the base class read the parcel into it.
     */
    public static final Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
        @Override
        public HongKongIdFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs before the parcel is touched, so the private parcel constructor
            // receives a live pointer and can bind a Result to that context's result context.
            return new HongKongIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public HongKongIdFrontRecognizer[] newArray(int size) {
            return new HongKongIdFrontRecognizer[size];
        }
    };

    /**
     * Holds no extracted values in Java fields; every getter calls into native code on each
     * invocation, so repeated calls each cost a JNI round trip and read the current native state.
     */
    public static final class Result extends Recognizer.Result<HongKongIdFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result context is created before readFromParcel is called, so the
                // parcel data has a context behind getNativeContext() to be restored into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the encoded face image bytes exactly as the native getter produces them; the
            // Java side does no conversion or copying of its own.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public String getCommercialCode() {
            return commercialCodeNativeGet(getNativeContext());
        }

        /**
         * Dates come back already wrapped as DateResult objects built on the native side, unlike
         * the string fields, which are plain Java strings.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // The native getter returns a pointer to an image context rather than an Image, and 0
            // is treated as no image, so callers must be ready for a null result.
            long contextPtr = faceImageNativeGet(getNativeContext());
            if (contextPtr != 0) {
                // The pointer, the flag true and this Result are all handed to ImageBuilder, which
                // turns the native image context into a Java Image.
                return ImageBuilder.buildImageFromNativeContext(contextPtr, true, this);
            }
            return null;
        }

        @Override
        public Image getFullDocumentImage() {
            // Same pattern as getFaceImage: a 0 pointer from native code yields null, and any
            // other value is wrapped through ImageBuilder.
            long contextPtr = fullDocumentImageNativeGet(getNativeContext());
            if (contextPtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(contextPtr, true, this);
            }
            return null;
        }

        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        public String getResidentialStatus() {
            return residentialStatusNativeGet(getNativeContext());
        }

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Serialization is handled entirely by native code; the byte array it returns is what
         * deserialize later feeds back into a native context.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long contextPtr) {
            nativeDestruct(contextPtr);
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void deserialize(byte[] data) {
            // Overwrites the state of this Result's existing native context with the bytes from
            // serialize; no new context is created.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps the pointer returned by nativeCopy, not this object's pointer, so
            // the two Java objects hold separate context values.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns a fixed label and never includes any extracted field values.
            return "Hong Kong Id Front Recognizer";
        }

        /**
         * Every native method below takes the context pointer as its first argument; the Java code
         * performs no check on that pointer before the call.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long contextPtr);

        private static native void nativeDestruct(long contextPtr);

        private static native byte[] nativeSerialize(long contextPtr);

        private static native void nativeDeserialize(long contextPtr, byte[] data);

        private static native byte[] encodedFaceImageNativeGet(long contextPtr);

        private static native byte[] encodedFullDocumentImageNativeGet(long contextPtr);

        private static native long faceImageNativeGet(long contextPtr);

        private static native long fullDocumentImageNativeGet(long contextPtr);

        private static native String commercialCodeNativeGet(long contextPtr);

        private static native DateResult dateOfBirthNativeGet(long contextPtr);

        private static native DateResult dateOfIssueNativeGet(long contextPtr);

        private static native String documentNumberNativeGet(long contextPtr);

        private static native String fullNameNativeGet(long contextPtr);

        private static native String residentialStatusNativeGet(long contextPtr);

        private static native String sexNativeGet(long contextPtr);
    }

    public HongKongIdFrontRecognizer() {
        // Allocates a native recognizer context and delegates to the private constructor, which
        // derives the Result from it.
        this(nativeConstruct());
    }

    private HongKongIdFrontRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext looks up the result context belonging to the new
        // recognizer context, so this Result reads from that recognizer's native results.
        super(nativeContext, new HongKongIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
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
        // Native code stores the extension factors as a float array; createFromArray rebuilds the
        // ImageExtensionFactors object from it, the reverse of serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
     * Each shouldExtract getter reports a native flag; the matching Result getter returns whatever
     * native code produced for that field.
     */
    public boolean shouldExtractCommercialCode() {
        return extractCommercialCodeNativeGet(getNativeContext());
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public boolean shouldExtractResidentialStatus() {
        return extractResidentialStatusNativeGet(getNativeContext());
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
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detect) {
        // Glare detection is a native setting like the others; the Java side keeps no copy of it.
        detectGlareNativeSet(getNativeContext(), detect);
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    public void setExtractCommercialCode(boolean extractCommercialCode) {
        extractCommercialCodeNativeSet(getNativeContext(), extractCommercialCode);
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public void setExtractResidentialStatus(boolean extractResidentialStatus) {
        extractResidentialStatusNativeSet(getNativeContext(), extractResidentialStatus);
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    @Override
    public void setFaceImageDpi(int i) {
        // The value goes through DpiOptionsUtils.checkDpiRange first, so the native setter is
        // reached only after that check returns.
        DpiOptionsUtils.checkDpiRange(i);
        faceImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Uses the same range check as the face image DPI before the value is written to native
        // code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened with serializeToArray before crossing to native code; a null
        // argument fails with a NullPointerException before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether native code produces a face image at all; when it does not,
        // getFaceImage on the Result can receive a 0 pointer and return null.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public HongKongIdFrontRecognizer clone() {
        // Wraps the copied native context in a new recognizer, whose private constructor derives a
        // fresh Result from that copy.
        return new HongKongIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(HongKongIdFrontRecognizer other) {
        // Consuming from itself is skipped, so native code is never asked to merge a result
        // context into the context that owns it.
        if (this != other) {
            // Only the other recognizer's result context is passed, so its settings are not read
            // here, just its extracted results.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void destruct(long contextPtr) {
        nativeDestruct(contextPtr);
    }

    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    private HongKongIdFrontRecognizer(Parcel source, long nativeContext) {
        // Same Result binding as the plain private constructor, with the Parcel also handed to the
        // base class for restoring state.
        super(nativeContext, new HongKongIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * Native functions managing the recognizer context itself: creation, destruction, copying,
     * result merging and serialization.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long contextPtr);

    private static native long nativeCopy(long contextPtr);

    private static native void nativeConsumeResult(long contextPtr, long resultContextPtr);

    private static native byte[] nativeSerialize(long contextPtr);

    private static native void nativeDeserialize(long contextPtr, byte[] data);

    /**
     * Paired native getters and setters for each option, each reading or writing one value in the
     * recognizer context.
     */
    private static native int faceImageDpiNativeGet(long contextPtr);

    private static native void faceImageDpiNativeSet(long contextPtr, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long contextPtr);

    private static native void fullDocumentImageDpiNativeSet(long contextPtr, int fullDocumentImageDpi);

    /**
     * Extension factors travel as a raw float array in both directions; the conversion to and from
     * ImageExtensionFactors happens only in the Java wrappers above.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long contextPtr);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long contextPtr, float[] factors);

    private static native boolean encodeFaceImageNativeGet(long contextPtr);

    private static native void encodeFaceImageNativeSet(long contextPtr, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long contextPtr);

    private static native void encodeFullDocumentImageNativeSet(long contextPtr, boolean encodeFullDocumentImage);

    private static native boolean extractCommercialCodeNativeGet(long contextPtr);

    private static native void extractCommercialCodeNativeSet(long contextPtr, boolean extractCommercialCode);

    private static native boolean extractDateOfBirthNativeGet(long contextPtr);

    private static native void extractDateOfBirthNativeSet(long contextPtr, boolean extractDateOfBirth);

    private static native boolean extractDateOfIssueNativeGet(long contextPtr);

    private static native void extractDateOfIssueNativeSet(long contextPtr, boolean extractDateOfIssue);

    private static native boolean extractFullNameNativeGet(long contextPtr);

    private static native void extractFullNameNativeSet(long contextPtr, boolean extractFullName);

    private static native boolean extractResidentialStatusNativeGet(long contextPtr);

    private static native void extractResidentialStatusNativeSet(long contextPtr, boolean extractResidentialStatus);

    private static native boolean extractSexNativeGet(long contextPtr);

    private static native void extractSexNativeSet(long contextPtr, boolean extractSex);

    private static native boolean returnFaceImageNativeGet(long contextPtr);

    private static native void returnFaceImageNativeSet(long contextPtr, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long contextPtr);

    private static native void returnFullDocumentImageNativeSet(long contextPtr, boolean returnFullDocumentImage);

    /**
     * The last getter and setter pair backs shouldDetectGlare and setDetectGlare from the glare
     * option interface.
     */
    private static native boolean detectGlareNativeGet(long contextPtr);

    private static native void detectGlareNativeSet(long contextPtr, boolean detectGlare);
}
