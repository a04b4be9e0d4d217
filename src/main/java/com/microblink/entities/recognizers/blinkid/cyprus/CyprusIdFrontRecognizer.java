/*
 * Configures and reads back a native recognizer for the front of a Cyprus identity card, whose
 * result holds an ID number string and up to three images (face, full document and signature),
 * each in both Image and encoded byte form. Each option is held in native memory behind a long
 * context handle, and each Java setter or getter only forwards that handle to a static native
 * method. The face, full document and signature images each have their own return, encode and DPI
 * settings, and each DPI setter checks its value before it reaches native code. The recognizer
 * owns a nested Result that wraps the result context Entity derives from the recognizer's context.
 * Copying, parceling and byte serialization are done by native calls on these handles.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * Recognizer for Cyprus identity cards.
 */
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer, CyprusIdFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Class initialization runs this block before any static native method below can be
        // called, so the library load is requested ahead of the first native call.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        @Override
        public CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A default native context is constructed first, and the parcel is then handed to the
            // superclass constructor along with that new handle.
            return new CyprusIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };

    /**
     * Each setting has a native setter and getter keyed by the recognizer handle; there are no
     * Java fields for settings, so a getter always reflects what native code currently holds.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);


    /**
     * Constructs new CyprusIdFrontRecognizer with default settings
     */
    public CyprusIdFrontRecognizer() {
        // Chains to the private constructor so that the recognizer and its Result are both built
        // from one newly constructed native context.
        this(nativeConstruct());
    }

    private CyprusIdFrontRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext maps the recognizer handle to its result handle,
        // which the new Result wraps.
        super(nativeContext, new CyprusIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the handle-only constructor, with the parcel also passed to the
        // superclass.
        super(nativeContext, new CyprusIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public CyprusIdFrontRecognizer clone() {
        // nativeCopy returns a separate handle, and routing it through the private constructor
        // gives the copy its own Result built from that handle.
        return new CyprusIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Native release of the handle chosen by the superclass.
        nativeDestruct(nativeContext);
    }

    @Override
    protected void deserialize(byte[] data) {
        // Serialized bytes are produced and consumed only by native code on this recognizer's
        // handle.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void consumeResultFrom(CyprusIdFrontRecognizer other) {
        // Passes the other recognizer's result handle, not its recognizer handle, and does nothing
        // when other is this instance, so a recognizer never consumes its own result.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The return flags for face, full document and signature images are independent native
        // settings, and setting one leaves the other two unchanged.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // The encode flags are separate from the return flags and are held per image kind in
        // native state.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // Each DPI setter validates with the shared DpiOptionsUtils range check before the native
        // call, so face, full document and signature DPI follow the same bounds.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same range check as for the face image, so the native full document DPI changes only
        // after validation.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        // The signature DPI is validated and stored separately from the face and full document DPI
        // values.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // ImageExtensionFactors is flattened with serializeToArray because the native setter
        // accepts only a float array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native float array is turned back into an ImageExtensionFactors by createFromArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Result of Cyprus ID front side recognition process.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult , EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native result is constructed before readFromParcel, since the parceled data is
                // read into an existing handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native byte [] nativeSerialize(long nativeContext);

        /**
         * The ID number is returned as a Java String, image getters return native handles in which
         * zero means absent, and encoded getters return byte arrays as native code produces them.
         */
        private static native String idNumberNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte [] encodedFaceImageNativeGet(long nativeContext);
        private static native byte [] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte [] encodedSignatureImageNativeGet(long nativeContext);


        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps a new handle from nativeCopy and shares no Java wrapper with this
            // Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Get the ID number string
         * @return ID number
         */
        public String getIdNumber() {
            // The string comes straight from native code, and no trimming or null check is applied
            // here.
            return idNumberNativeGet(getNativeContext());
        }

        /**
         * Get the face image.
         * @return Image of face
         */
        @Override
        public Image getFaceImage() {
            // A zero handle means no face image and returns null; any other handle is passed to
            // ImageBuilder together with this Result.
            final long nativeImageCtx = faceImageNativeGet(getNativeContext());
            if(nativeImageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the document image.
         * @return Image of document
         */
        @Override
        public Image getFullDocumentImage() {
            final long nativeImageCtx = fullDocumentImageNativeGet(getNativeContext());
            if(nativeImageCtx != 0) {
                // The same zero check applies to the full document image, so callers must handle
                // null when no image was produced.
                return ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the signature image.
         * @return Image of signature
         */
        @Override
        public Image getSignatureImage() {
            final long nativeImageCtx = signatureImageNativeGet(getNativeContext());
            if(nativeImageCtx != 0) {
                // The signature image follows the same rule: a zero handle returns null, and a
                // nonzero handle is built into an Image tied to this Result.
                return ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded getters return the native byte array as is; unlike the Image getters, they
            // have no Java-side zero or null check.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The full document bytes are returned in the same way as the face and signature
            // bytes, straight from native code.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label that includes none of the recognized fields.
            return "Cyprus Id Front Recognizer";
        }

    }
}
