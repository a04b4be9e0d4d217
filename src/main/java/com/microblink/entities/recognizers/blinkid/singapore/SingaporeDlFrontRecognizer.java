package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Recognizer used for scanning front side of Singapore DL.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class SingaporeDlFrontRecognizer extends
        Recognizer<SingaporeDlFrontRecognizer, SingaporeDlFrontRecognizer.Result> implements FaceImageOptions,
                                                                                             FullDocumentImageOptions,
                                                                                             FaceImageDpiOptions,
                                                                                             FullDocumentImageDpiOptions,
                                                                                             EncodeFaceImageOptions,
                                                                                             EncodeFullDocumentImagesOptions,
                                                                                             FullDocumentImageExtensionOptions,
                                                                                             GlareDetectorOptions {

    // native library must be loaded before any native method is used
    static {
        NativeLibrary.load();
    }

    /**
     * Result of {@link SingaporeDlFrontRecognizer}.
     */
    public final static class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // The native result object is constructed before readFromParcel runs, so the
                // parcel's data has a target. deserialize() writes into the context returned by
                // getNativeContext(), and that context must already exist.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the birth date result.
         *
         * @return birth date result.
         */
        @Nullable
        public DateResult getBirthDate() {
            // Nothing is cached in Java. Each call queries native state, so the value reflects the
            // result as it is now and may be null.
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Get the encoded face image.
         *
         * @return encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native code. Unlike getFaceImage, there is no
            // 0-handle check and no nullability annotation.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded image of the full document.
         *
         * @return the encoded image of the full document.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the face image.
         *
         * @return the face image.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // A handle of 0 means no face image is available. The getter then returns null rather
            // than wrapping an empty handle in an Image.
            long nativeData = faceImageNativeGet(getNativeContext());
            if (nativeData != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeData, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the image of the full document.
         *
         * @return the image of the full document.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 means no full document image exists in the result, and null is
            // returned. Any other value is wrapped through ImageBuilder.
            long nativeData = fullDocumentImageNativeGet(getNativeContext());
            if (nativeData != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeData, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the issue date of the license.
         *
         * @return issue date of the license.
         */
        @Nullable
        public DateResult getIssueDate() {
            return issueDateNativeGet(getNativeContext());
        }

        /**
         * Get the license number of the bearer of the license.
         *
         * @return license number of the bearer of the license.
         */
        @Nullable
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native DateResult issueDateNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);


        /**
         * Get the full name of the bearer of the license.
         *
         * @return full name of the bearer of the license.
         */
        @Nullable
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Get the valid till date of the license of the bearer of the license.
         *
         * @return valid till date of the license of the bearer of the license.
         */
        @Nullable
        @SuppressWarnings("unused")
        public DateResult getValidTill() {
            return validTillNativeGet(getNativeContext());
        }

        private static native String nameNativeGet(long nativeContext);

        private static native DateResult validTillNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        @Override
        protected byte[] serialize() {
            // Result also keeps its extracted data only in native state. The returned bytes are
            // the whole content written for parceling.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            // Releases the handle passed in rather than calling getNativeContext(), so the caller
            // chooses which context is freed.
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public Result clone() {
            // The handle from nativeCopy is wrapped directly, because for a Result that handle is
            // the result context itself. No lookup through Entity is needed.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // This is a fixed label that includes no extracted field values, so it never exposes
            // personal data.
            return "Singapore Dl Front Recognizer";
        }
    }

    /**
     * Constructs a new SingaporeDlFrontRecognizer.
     */
    public SingaporeDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Makes a copy of the recognizer.
     *
     * @return copy of the recognizer.
     */
    @Override
    public SingaporeDlFrontRecognizer clone() {
        // The clone goes through the private constructor. Its Result is therefore taken from the
        // copied native context instead of reusing this instance's Result.
        return new SingaporeDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(SingaporeDlFrontRecognizer other) {
        // The identity check turns self-consumption into a no-op. Without it, this recognizer's
        // own result context would be handed to the native merge as the source.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private SingaporeDlFrontRecognizer(long nativeContext) {
        // The Result is not constructed with its own native object here. It wraps the result
        // context obtained from this recognizer's native object, so the recognizer and its result
        // stay tied to one native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Releases the handle passed in, not getNativeContext(). The result context obtained in
        // the constructor was not built by Result.nativeConstruct.
        nativeDestruct(nativeContext);
    }

    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    /*
     *
     * FaceImageOptions
     */

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int value);

    /**
     * Set the requested face image dpi.
     *
     * @param faceDpi Dpi for the face image.
     */
    @Override
    public void setFaceImageDpi(int faceDpi) {
        // Validation comes first. The native setter is reached only after
        // DpiOptionsUtils.checkDpiRange returns for this value.
        DpiOptionsUtils.checkDpiRange(faceDpi);
        faceImageDpiNativeSet(getNativeContext(), faceDpi);
    }

    /**
     * Get the set face image dpi.
     *
     * @return set face image dpi.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the face image should be encoded into the result.
     *
     * @param encodeFaceImage true if face image should be encoded in result, false otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Should the face image be encoded into the result.
     *
     * @return should the face image be encoded into the result.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the face image should be saved into the result.
     *
     * @param returnFaceImage true if face image should be saved in result, false otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Should the face image be saved into the result.
     *
     * @return should the face image be saved into the result.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /*
     *
     *  FullDocumentImageOptions
     */

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Set the requested full document image dpi.
     *
     * @param dpi Dpi for the full document image.
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The native store happens only after checkDpiRange returns, the same order as the face
        // image DPI setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the set full document image dpi.
     *
     * @return set full document dpi.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the full document image should be encoded into the result.
     *
     * @param encodeFullDocumentImage true if full document image should be encoded in result, false otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Should the full document image be encoded into the result.
     *
     * @return should the full document image be encoded into the result.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] data);

    /**
     * Set the image extension factors for full document image.
     *
     * @param imageExtensionFactors {@link ImageExtensionFactors} for full document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors cross into native code as a flat float array, and the getter rebuilds them
        // with createFromArray. Both directions must agree on the array layout. A null argument
        // fails here, at serializeToArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Get the set image extension factors for full document image.
     *
     * @return set image extension factors for full document image.
     */
    @Nullable
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The object is rebuilt from the native array on each call, so changing the returned
        // instance does not alter the stored setting. Call the setter again to apply changes.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the image of the full document should be saved into the result.
     *
     * @param returnFullDocumentImage true if full document image should be saved in result, false otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should the full document image be saved into the result.
     *
     * @return should the full document image be saved into the result.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     *
     * Glare detection
     */

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether glare detection is enabled.
     *
     * @param detectGlare true if glare detection is enabled, false otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Is glare detection enabled.
     *
     * @return is glare detection enabled.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /*
     * Singapore DL recognizer specific API
     */

    private static native boolean extractBirthDateNativeGet(long nativeContext);

    private static native void extractBirthDateNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the birth date should be extracted.
     *
     * @param extractBirthDate true if birth date parsing id enabled, false otherwise.
     */
    public void setExtractBirthDate(boolean extractBirthDate) {
        // Only the native setting changes here. getBirthDate stays @Nullable, so callers must
        // handle a missing value whatever this flag is.
        extractBirthDateNativeSet(getNativeContext(), extractBirthDate);
    }

    /**
     * Is birth date extraction enabled.
     *
     * @return is birth date extraction enabled.
     */
    public boolean shouldExtractBirthDate() {
        return extractBirthDateNativeGet(getNativeContext());
    }

    private static native boolean extractIssueDateNativeGet(long nativeContext);

    private static native void extractIssueDateNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the issue date should be extracted.
     *
     * @param extractIssueDate true if issue date parsing id enabled, false otherwise.
     */
    public void setExtractIssueDate(boolean extractIssueDate) {
        extractIssueDateNativeSet(getNativeContext(), extractIssueDate);
    }

    /**
     * Is issue date extraction enabled.
     *
     * @return is issue date extraction enabled.
     */
    public boolean shouldExtractIssueDate() {
        return extractIssueDateNativeGet(getNativeContext());
    }

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the full name should be extracted.
     *
     * @param extractName true if full name parsing id enabled, false otherwise.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Is full name extraction enabled.
     *
     * @return is full name extraction enabled.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    private static native boolean extractValidTillNativeGet(long nativeContext);

    private static native void extractValidTillNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the valid till date should be extracted.
     *
     * @param extractValidTill true if valid till date parsing id enabled, false otherwise.
     */
    public void setExtractValidTill(boolean extractValidTill) {
        extractValidTillNativeSet(getNativeContext(), extractValidTill);
    }

    /**
     * Is valid till date extraction enabled.
     *
     * @return is valid till date extraction enabled.
     */
    public boolean shouldExtractValidTill() {
        return extractValidTillNativeGet(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    @Override
    protected byte[] serialize() {
        // This class declares no instance fields besides CREATOR, and every setting lives in the
        // native object. Serializing the native context therefore covers all recognizer settings.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }


    private SingaporeDlFrontRecognizer(Parcel in, long nativeContext) {
        // The wiring matches the private constructor: the Result wraps the recognizer's own result
        // context. The parcel is additionally handed to the base constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * A creator required for Parcelable contract.
     */
    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR = new Parcelable
            .Creator<SingaporeDlFrontRecognizer>() {
        public SingaporeDlFrontRecognizer createFromParcel(Parcel in) {
            // Every unparceled instance gets a newly constructed native object. Parceled state is
            // applied to that object, never to an existing context.
            return new SingaporeDlFrontRecognizer(in, nativeConstruct());
        }

        public SingaporeDlFrontRecognizer[] newArray(int size) {
            return new SingaporeDlFrontRecognizer[size];
        }
    };
}
