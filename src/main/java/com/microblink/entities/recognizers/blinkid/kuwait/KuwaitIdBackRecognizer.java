/*
 * Wraps a native recognizer for the back side of Kuwait ID cards, where every setting and every
 * result value lives in native memory and is reached through a long handle. The static block loads
 * the native library first, so native calls can run once the class is initialised. Each recognizer
 * creates its Result from the result handle derived from its own handle, so the two share native
 * state. Cloning, serialisation and parcelling all go through native copy, serialize and construct
 * calls.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;

/**
 * Recognizer that performs scanning of the back side of Kuwait ID cards.
 */
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer, KuwaitIdBackRecognizer.Result>
        implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // make sure the native library is ready before any native method is used
        NativeLibrary.load();
    }

    /**
     * Holds only a native result handle and keeps no Java-side copies, so each getter reads the
     * current native value when it is called.
     */
    public static final class Result extends
            Recognizer.Result<Result>
            implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * The handle comes either from the owning recognizer or from nativeConstruct/nativeCopy in
         * this class.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }



        /**
         * Full document image.
         *
         * @return full document image, or {@code null} if none is available.
         */
        @Override
        public Image getFullDocumentImage() {
            // The native getter returns 0 when no image exists, and that case maps to null;
            // otherwise the Image is built around the native pointer together with this result.
            long nativeObjPtr = fullDocumentImageNativeGet(getNativeContext());
            if (nativeObjPtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeObjPtr, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Any null-or-empty decision for the encoded bytes is made on the native side, since
            // the array is returned unchanged.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public MrzResult getMrzResult() {
            // As with the full document image, a zero handle means no MRZ result and yields null;
            // otherwise the MrzResult wraps the handle and is linked to this result.
            final long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext != 0) {
                return new MrzResult(mrzResultNativeContext, this);
            }
            return null;
        }

        public String getSerialNo() {
            // The string comes straight from native code; this method applies no null handling of
            // its own.
            return serialNoNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            // Produces the byte form of the native result, and deserialize reads that form back
            // into an existing native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Receives the handle as a parameter rather than reading getNativeContext, so the
            // caller decides which native object is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The native copy yields a separate handle, so the clone and this result hold distinct
            // native objects.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result must exist before readFromParcel runs, because reading
                // fills that native object rather than a Java field.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates an array of null slots; no native objects are created here.
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String serialNoNativeGet(long nativeContext);

        @Override
        public String toString() {
            return "Kuwait Id Back Recognizer";
        }

    }

    /**
     * Every native setting accessor below takes the recognizer's handle as its first argument; the
     * getters read the value stored in native memory.
     */
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocument);
    
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean extractSerialNoNativeGet(long nativeContext);

    private static native void extractSerialNoNativeSet(long nativeContext, boolean extractSerialNo);

    /**
     * Extension factors cross the native boundary as a flat float array, converted by
     * ImageExtensionFactors in both directions.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * Copies result state from another native result into this recognizer's native result.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    public KuwaitIdBackRecognizer() {
        // Allocates a new native recognizer and passes its handle to the private constructor,
        // which also builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * @return current serial no. extraction setting for this {@link KuwaitIdBackRecognizer} instance
     */
    public boolean shouldExtractSerialNo() {
        // Reads the flag stored in native memory, so it reflects the value last set on this
        // instance or carried over by clone or parcel.
        return extractSerialNoNativeGet(getNativeContext());
    }

    /**
     * @param extractSerialNo if true, serial no. extraction will be performed
     */
    public void setExtractSerialNo(boolean extractSerialNo) {
        extractSerialNoNativeSet(getNativeContext(), extractSerialNo);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocument) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocument);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is checked by DpiOptionsUtils.checkDpiRange before it is forwarded, so the
        // native setter only sees values that pass that check.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null argument fails here with a NullPointerException, because serializeToArray is
        // called on it directly.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] extensionFactors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // Rebuilds the factors from the array the native side returns, mirroring the serialisation
        // done by the setter.
        return ImageExtensionFactors.createFromArray(extensionFactors);
    }

    @Override
    public final void consumeResultFrom(KuwaitIdBackRecognizer other) {
        // a recognizer never consumes its own result
        if (this != other) {
            // The other recognizer's result handle is passed in, so its current native result is
            // merged into this recognizer's native state.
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

    private KuwaitIdBackRecognizer(long nativeContext) {
        // The result handle is derived from the recognizer handle, so this Result reads the native
        // result owned by this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer tied to the given handle.
        nativeDestruct(nativeContext);
    }

    private KuwaitIdBackRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the plain constructor, but the parcel is also handed to the base class
        // so it can restore the state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public KuwaitIdBackRecognizer clone() {
        // The new recognizer gets a copied native object and, through the private constructor, its
        // own Result bound to that copy.
        return new KuwaitIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Returns the byte form of the native recognizer, and deserialize loads such bytes into
        // this instance's existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {
        @Override
        public KuwaitIdBackRecognizer createFromParcel(Parcel source) {
            // Constructs the native recognizer first and then passes the parcel, so the restored
            // state has a native object to go into.
            return new KuwaitIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public KuwaitIdBackRecognizer[] newArray(int size) {
            return new KuwaitIdBackRecognizer[size];
        }
    };

}
