package com.microblink.entities.recognizers.blinkid.jordan;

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
 * Recognizer for the back side of Jordan ID.
 * <p>
 * This recognizer will recognize only the back side of Jordan ID.
 * </p>
 *
 */
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer, JordanIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // The native library has to be loaded before any native method below is called. As a
        // static initializer this runs once, before the class is first used, including before
        // CREATOR builds an instance.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
        @Override
        public final JordanIdBackRecognizer createFromParcel(final Parcel parcel) {
            // A fresh native recognizer is built first and then passed, with the parcel, to the
            // superclass constructor. Parcel contents are never applied to an already existing
            // native object.
            return new JordanIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public final JordanIdBackRecognizer[] newArray(final int size) {
            return new JordanIdBackRecognizer[size];
        }
    };

    /**
     * Construct JordanIdBackRecognizer
     */
    public JordanIdBackRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public final JordanIdBackRecognizer clone() {
        // The copy gets its own native context from nativeCopy, and the private constructor
        // derives the clone's Result from that copy rather than from this instance's context.
        return new JordanIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(final JordanIdBackRecognizer otherInstance) {
        // Consuming from itself is skipped, so the native layer is never asked to merge a result
        // into the same recognizer it came from.
        if (this != otherInstance) {
            // The other recognizer's result context is passed, not its recognizer context, so only
            // its result reaches the native call.
            nativeConsumeResult(getNativeContext(), otherInstance.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(final long nativeContext) {
        // This frees the recognizer's context with this class's nativeDestruct. The nested Result
        // releases its own context through its own nativeDestruct.
        nativeDestruct(nativeContext);
    }

    private JordanIdBackRecognizer(final long nativeContext) {
        // The Result wraps a context obtained from this recognizer's own native context.
        // Result.CREATOR differs: it builds a standalone native result with
        // Result.nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final byte[] serialize() {
        // The bytes produced here are what deserialize later hands back to the native layer, so
        // both methods must keep using this class's matching native pair.
        return nativeSerialize(getNativeContext());
    }

    private JordanIdBackRecognizer(final Parcel parcel, final long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected final void deserialize(final byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Set whether glare detection should be enabled.
     * @param enable true to enable glare detection, false otherwise
     */
    @Override
    public final void setDetectGlare(final boolean enable) {
        detectGlareNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether full document image should be encoded as byte array
     * and returned in the result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param enable true to enable full document image result encoding,
     *               false otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set whether full document image should be returned in
     * the recognition result.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @param enable true to enable full document image, false otherwise
     */
    @Override
    public final void setReturnFullDocumentImage(final boolean enable) {
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Set the value of full document image DPI.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param dpi desired DPI value of the full document image.
     */
    @Override
    public final void setFullDocumentImageDpi(final int dpi) {
        // check range
        DpiOptionsUtils.checkDpiRange(dpi);
        // The range check runs first, so the native setting is written only after checkDpiRange
        // returns for this value.
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the extension factors of full document image. Use this method to specify
     * how much of the document around its detected border should be returned inside
     * full document image.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @param factors extension factors that specify how much document image should be extended in respect to detected document size.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // A null argument fails with NullPointerException here, before anything is written to the
        // native side. The factors travel as a float array, the same form the getter reads back.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Should extract full name or not.
     *
     * @param extract true to extract full name, false otherwise.
     */
    public final void setExtractFullName(final boolean extract) {
        extractFullNameNativeSet(getNativeContext(), extract);
    }

    /**
     * This method returns the configured value of glare detection.
     *
     * @return true if glare detection is enabled, false otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If full document image should be encoded to byte array in the results or not.
     *
     * @return true if result should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If full document image should be returned in the result or not.
     *
     * @return true if image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Get the DPI of full document image.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @return DPI of returned full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the full document image extension factors.
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @return extension factors that specify the extension of returned image in respect to the document size.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors are rebuilt from the native float array on each call, so passing them back
        // to the setter is the only way to change the stored values.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Get if full name should be extracted or not.
     *
     * @return true if it should be extracted otherwise false.
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public static final class Result extends Recognizer.Result<JordanIdBackRecognizer.Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(final Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own static method, which
                // shadows the recognizer's. This builds a standalone native result before the
                // parcel is read into it.
                Result result = new Result(nativeConstruct());
                // The parcel is read only after the native result exists, so there is a context to
                // fill.
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the full document image. Note that you need to
         * enable full document image return first via
         * {@link JordanIdBackRecognizer#setReturnFullDocumentImage(boolean)}.
         *
         * @return cropped document image, or null if
         * Image could not be extracted.
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means there is no image, and null is returned rather than wrapping an
            // empty context.
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Result of MRZ on the back side of Jordan ID.
         *
         * @return result of MRZ, or null if it is not available.
         */
        public final MrzResult getMrzResult() {
            long mrzResultContext = mrzResultNativeGet(getNativeContext());
            // A zero handle means there is no MRZ result, and null is returned. Otherwise the
            // MrzResult is given this Result along with its handle.
            if (mrzResultContext != 0L) {
                return new MrzResult(mrzResultContext, this);
            } else {
                return null;
            }
        }

        /**
         * Get full name extracted from the back side of the document.
         *
         * @return full name as a single String.
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // The label is fixed and says nothing about the recognized content.
            return "Jordan Id Back Recognizer";
        }

        private static native long mrzResultNativeGet(final long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(final long nativeContext);

        private static native long fullDocumentImageNativeGet(final long nativeContext);

        private static native String fullNameNativeGet(final long nativeContext);

        /**
         * These statics shadow the recognizer's methods of the same names. Unqualified calls
         * inside Result reach these, not the outer ones.
         */
        private static native void nativeDestruct(final long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(final long nativeContext);

        private static native byte[] nativeSerialize(final long nativeContext);

        private static native void nativeDeserialize(final long nativeContext, final byte[] data);

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(final long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(final byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            // This copies the Result's own native context with Result.nativeCopy, so no recognizer
            // is copied along with it.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    private static native byte[] nativeSerialize(final long nativeContext);

    private static native void nativeDeserialize(final long nativeContext, final byte[] data);

    private static native long nativeCopy(final long nativeContext);

    private static native void nativeDestruct(final long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(final long nativeContext, final long otherNativeContext);

    private static native void detectGlareNativeSet(final long nativeContext, final boolean value);

    private static native boolean detectGlareNativeGet(final long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(final long nativeContext);

    private static native void returnFullDocumentImageNativeSet(final long nativeContext, final boolean value);

    private static native boolean returnFullDocumentImageNativeGet(final long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(final long nativeContext, final int dpi);

    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext, final float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    private static native void extractFullNameNativeSet(final long nativeContext, final boolean extractFullName);

    private static native boolean extractFullNameNativeGet(final long nativeContext);
}
