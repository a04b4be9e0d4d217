/*
 * Connects Java to a native recognizer for the front side of Cyprus old ID documents, with both
 * face and full-document image options. Every setting and result value is kept in native memory
 * behind the handle from getNativeContext(), and most methods pass that handle to a static native
 * function. A recognizer is created with nativeConstruct, copied with nativeCopy, or rebuilt from
 * a parcel, and its Result always wraps the result context taken from the recognizer's own handle.
 * serialize, deserialize and destruct send state and cleanup through native code, and the static
 * initializer loads the native library before any native method is used.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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

public final class CyprusOldIdFrontRecognizer
        extends Recognizer<CyprusOldIdFrontRecognizer, CyprusOldIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Builds a fresh native recognizer and passes its handle, together with the parcel, to the
     * parcel-aware private constructor.
     */
    public static final Parcelable.Creator<CyprusOldIdFrontRecognizer> CREATOR = new Parcelable .Creator<CyprusOldIdFrontRecognizer>() {
        @Override
        public CyprusOldIdFrontRecognizer createFromParcel(Parcel in) {
            return new CyprusOldIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public CyprusOldIdFrontRecognizer[] newArray(int size) {
            return new CyprusOldIdFrontRecognizer[size];
        }
    };

    // native code must be available before any native method is called
    static {
        NativeLibrary.load();
    }

    /**
     * Allocates a new native recognizer and wraps its handle.
     */
    public CyprusOldIdFrontRecognizer() {
        this(nativeConstruct());
    }


    /**
     * The clone wraps a native copy with its own handle and its own Result, built from the copied
     * handle.
     */
    @Override
    public CyprusOldIdFrontRecognizer clone() {
        return new CyprusOldIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Hands the other recognizer's result handle to native code so this recognizer takes over that
     * result; a call with itself does nothing because of the identity check.
     */
    @Override
    public void consumeResultFrom(CyprusOldIdFrontRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Setters and getters store nothing in Java: values go straight to native memory, so a getter
     * shows the latest setter call or the state loaded by deserialize.
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Face and full-document images have separate encode flags, each stored by its own native
     * setter.
     */
    @Override
    public void setEncodeFaceImage(boolean shouldEncodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    public boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * The face DPI is checked with DpiOptionsUtils.checkDpiRange before it is stored, the same
     * check used for the full-document DPI below.
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Returns the native value with no check of its own.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * The full-document DPI goes through the same range check and is stored apart from the face
     * DPI.
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Factors are turned into a float array before crossing to native code, and a null argument
     * fails at serializeToArray; the object itself is not kept.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Builds a new ImageExtensionFactors from the stored array, rather than returning the instance
     * passed to the setter.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * The return flags for face and full-document images are stored separately, so either image
     * can be requested without the other.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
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

    /**
     * The byte array format belongs to native code; deserialize writes into the existing handle
     * and does not replace it.
     */
    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Produces the byte array that deserialize takes back.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Releases the handle passed in, which need not be the one getNativeContext() currently
     * returns.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * The Result is built from Entity.nativeGetNativeResultContext on this handle, which ties the
     * result view to this recognizer's native object.
     */
    private CyprusOldIdFrontRecognizer(final long recognizerHandle) {
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)));
    }

    /**
     * Same as the handle constructor, with the parcel also handed to the superclass.
     */
    private CyprusOldIdFrontRecognizer(final Parcel in, final long recognizerHandle) {
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)), in);
    }

    /**
     * Every native function is static and takes the handle as its first argument, so a stale or
     * wrong handle reaches native code unchanged.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(final long classHandle);

    private static native void nativeConsumeResult(final long classHandle, final long otherClassHandle);

    private static native void detectGlareNativeSet(final long classHandle, final boolean detectGlare);

    private static native boolean detectGlareNativeGet(final long classHandle);

    private static native void encodeFaceImageNativeSet(final long classHandle, final boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(final long classHandle);

    private static native void encodeFullDocumentImageNativeSet(final long classHandle, final boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(final long classHandle);

    private static native void extractDocumentNumberNativeSet(final long classHandle, final boolean extractDocumentNumber);

    private static native boolean extractDocumentNumberNativeGet(final long classHandle);

    private static native void extractNameNativeSet(final long classHandle, final boolean extractName);

    private static native boolean extractNameNativeGet(final long classHandle);

    private static native void extractSurnameNativeSet(final long classHandle, final boolean extractSurname);

    private static native boolean extractSurnameNativeGet(final long classHandle);

    private static native void faceImageDpiNativeSet(final long classHandle, final int faceImageDpi);

    private static native int faceImageDpiNativeGet(final long classHandle);

    private static native void fullDocumentImageDpiNativeSet(final long classHandle, final int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(final long classHandle);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long classHandle, final float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long classHandle);

    private static native void returnFaceImageNativeSet(final long classHandle, final boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(final long classHandle);

    private static native void returnFullDocumentImageNativeSet(final long classHandle, final boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(final long classHandle);

    private static native byte[] nativeSerialize(final long classHandle);

    private static native void nativeDeserialize(final long classHandle, final byte[] state);

    private static native void nativeDestruct(final long classHandle);

    /**
     * Read-only view of the native result with no cached fields; each getter runs a native call.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * The native result is constructed before readFromParcel so the parcelled state has a
         * handle to load into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable .Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle without allocating one.
         */
        protected Result(final long resultHandle) {
            super(resultHandle);
        }

        /**
         * Copies the native result and wraps the copy in a new Java object.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns a fixed label, not any of the result values.
         */
        @Override
        public String toString() {
            return "Cyprus Old Id Front Recognizer";
        }

        /**
         * Document number and ID number are read through separate native getters.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Encoded images come back from native code as byte arrays.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * A zero pointer gives null; any other value is wrapped by ImageBuilder, which also
         * receives this Result.
         */
        @Override
        public Image getFaceImage() {
            long imagePtr = faceImageNativeGet(getNativeContext());
            return imagePtr != 0 ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        /**
         * Uses the same pointer rule as the face image: a zero pointer gives null, otherwise
         * ImageBuilder wraps it.
         */
        @Override
        public Image getFullDocumentImage() {
            long imagePtr = fullDocumentImageNativeGet(getNativeContext());
            return imagePtr != 0 ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        /**
         * Read through its own native getter, idNumberNativeGet.
         */
        public String getIdNumber() {
            return idNumberNativeGet(getNativeContext());
        }

        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Result state crosses as an opaque byte array, the same way the recognizer's state does.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * These mirror the recognizer's native functions but act on result handles.
         */
        private static native byte[] nativeSerialize(final long classHandle);

        private static native void nativeDeserialize(final long classHandle, final byte[] state);

        private static native long nativeConstruct();

        private static native long nativeCopy(final long classHandle);

        private static native void nativeDestruct(final long classHandle);

        private static native String documentNumberNativeGet(final long classHandle);

        private static native byte[] encodedFaceImageNativeGet(final long classHandle);

        private static native byte[] encodedFullDocumentImageNativeGet(final long classHandle);

        private static native long faceImageNativeGet(final long classHandle);

        private static native long fullDocumentImageNativeGet(final long classHandle);

        private static native String idNumberNativeGet(final long classHandle);

        private static native String nameNativeGet(final long classHandle);

        private static native String surnameNativeGet(final long classHandle);
    }
}
