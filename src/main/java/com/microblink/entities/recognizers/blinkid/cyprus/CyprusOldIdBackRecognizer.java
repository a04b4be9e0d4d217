/*
 * Connects Java to a native recognizer for the back side of Cyprus old ID documents. Settings and
 * results live in native memory, reached through the handle from getNativeContext(), and most
 * accessors just pass that handle to a static native function. A recognizer handle comes from
 * nativeConstruct or nativeCopy, and its Result wraps the result context taken from that same
 * handle, so both objects refer to one native recognizer. Parcel, serialize and deserialize move
 * native state as byte arrays, and destruct frees a handle through nativeDestruct. The static
 * initializer loads the native library before any native call.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer used for scanning back side of Cyprus Old ID documents.
 */
public final class CyprusOldIdBackRecognizer
        extends Recognizer<CyprusOldIdBackRecognizer, CyprusOldIdBackRecognizer.Result>
        implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions
{

    /**
     * Restores a recognizer from a parcel: a new native recognizer is built first, then its handle
     * and the parcel go to the parcel-aware private constructor.
     */
    public static final Parcelable.Creator<CyprusOldIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusOldIdBackRecognizer>() {
        @Override
        public CyprusOldIdBackRecognizer createFromParcel(Parcel in) {
            return new CyprusOldIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public CyprusOldIdBackRecognizer[] newArray(int size) {
            return new CyprusOldIdBackRecognizer[size];
        }
    };

    // native code must be available before any native method is called
    static {
        NativeLibrary.load();
    }

    /**
     * Allocates a new native recognizer and wraps its handle.
     */
    public CyprusOldIdBackRecognizer() {
        this(nativeConstruct());
    }


    /**
     * Copies the native recognizer, so the clone gets its own handle and a new Result wrapper
     * built from that copied handle.
     */
    @Override
    public CyprusOldIdBackRecognizer clone() {
        return new CyprusOldIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Passes the other recognizer's result handle, not its recognizer handle, to the native call;
     * the identity check turns a call with itself into a no-op.
     */
    @Override
    public void consumeResultFrom(CyprusOldIdBackRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }


    /**
     * Nothing is cached in Java: each setter writes straight into native memory and each getter
     * reads it back, so a getter shows the last value set or one restored by deserialize.
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractExpiresOn(boolean extractExpiresOn) {
        extractExpiresOnNativeSet(getNativeContext(), extractExpiresOn);
    }

    public boolean shouldExtractExpiresOn() {
        return extractExpiresOnNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * The value goes through DpiOptionsUtils.checkDpiRange before the native setter runs; the
     * getter does no check and returns what native code holds.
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
     * Factors cross into native code as a float array, and a null argument fails at
     * serializeToArray; the setter keeps no reference to the object it is given.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Builds a new ImageExtensionFactors from the array native code returns, rather than returning
     * the instance passed to the setter.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
     * State is an opaque byte array handled entirely by native code; serialize produces it and
     * deserialize loads it into the current handle.
     */
    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Frees the handle it is given instead of reading getNativeContext(), so the caller chooses
     * which native object is released.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * The Result is built over the result context taken from this recognizer's handle, so results
     * read through getResult() come from this recognizer's native object.
     */
    private CyprusOldIdBackRecognizer(final long recognizerHandle) {
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)));
    }

    /**
     * Same wiring as the handle-only constructor, with the parcel also passed to the superclass.
     */
    private CyprusOldIdBackRecognizer(final Parcel in, final long recognizerHandle) {
        super(recognizerHandle, new Result(Entity.nativeGetNativeResultContext(recognizerHandle)), in);
    }

    /**
     * Native functions are static and take the handle as their first argument, so each Java call
     * has to supply the right native context.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(final long classHandle);

    private static native void nativeConsumeResult(final long classHandle, final long otherClassHandle);

    private static native void detectGlareNativeSet(final long classHandle, final boolean detectGlare);

    private static native boolean detectGlareNativeGet(final long classHandle);

    private static native void encodeFullDocumentImageNativeSet(final long classHandle, final boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(final long classHandle);

    private static native void extractExpiresOnNativeSet(final long classHandle, final boolean extractExpiresOn);

    private static native boolean extractExpiresOnNativeGet(final long classHandle);

    private static native void extractSexNativeSet(final long classHandle, final boolean extractSex);

    private static native boolean extractSexNativeGet(final long classHandle);

    private static native void fullDocumentImageDpiNativeSet(final long classHandle, final int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(final long classHandle);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long classHandle, final float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long classHandle);

    private static native void returnFullDocumentImageNativeSet(final long classHandle, final boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(final long classHandle);

    private static native byte[] nativeSerialize(final long classHandle);

    private static native void nativeDeserialize(final long classHandle, final byte[] state);

    private static native void nativeDestruct(final long classHandle);

    /**
     * Read-only view of the native result; each getter asks native code again, so values follow
     * the current native state and none are kept in Java.
     */
    public static final class Result extends Recognizer.Result<Result>
            implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * A blank native result is created first so that readFromParcel has a handle to restore
         * the parcelled state into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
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
         * Copies the native result and wraps the new handle, leaving the copy separate from the
         * original Java wrapper.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns a fixed label and does not include any extracted values.
         */
        @Override
        public String toString() {
            return "Cyprus Old Id Back Recognizer";
        }

        /**
         * Dates come back as DateResult objects built by native code.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public DateResult getExpiresOn() {
            return expiresOnNativeGet(getNativeContext());
        }

        /**
         * A zero native pointer means there is no image and gives null; otherwise ImageBuilder
         * wraps the pointer and is also given this Result.
         */
        @Override
        public Image getFullDocumentImage() {
            long imagePtr = fullDocumentImageNativeGet(getNativeContext());
            return imagePtr != 0 ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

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
         * These helpers mirror the recognizer's native functions but act on result handles.
         */
        private static native byte[] nativeSerialize(final long classHandle);

        private static native void nativeDeserialize(final long classHandle, final byte[] state);

        private static native long nativeConstruct();

        private static native long nativeCopy(final long classHandle);

        private static native void nativeDestruct(final long classHandle);

        private static native DateResult dateOfBirthNativeGet(final long classHandle);

        private static native byte[] encodedFullDocumentImageNativeGet(final long classHandle);

        private static native DateResult expiresOnNativeGet(final long classHandle);

        private static native String sexNativeGet(final long classHandle);

        private static native long fullDocumentImageNativeGet(final long classHandle);
    }
}
