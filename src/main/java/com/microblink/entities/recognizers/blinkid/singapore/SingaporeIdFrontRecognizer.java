/*
 * Wraps a native recognition engine in a Java recognizer, configured through per-field extraction
 * switches, image DPI values, image extension factors and a glare switch, and exposes what it
 * reads through a nested Result. Every setting lives in native memory: each setter and getter
 * forwards to a static native method keyed by the long handle from getNativeContext(), and no
 * setting is kept in a Java field. A recognizer and its Result are built together, with the Result
 * bound to a result handle that the native layer derives from the recognizer's handle. Cloning,
 * parceling and serialization all go through native copy, construct, serialize and deserialize
 * calls.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
 * The self-referencing generic parameters let the base class type consumeResultFrom and clone to
 * this class and to its nested Result.
 */
public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer,
        SingaporeIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs when this class is first initialized, so the native methods declared here are
        // linked before CREATOR or any constructor calls them.
        NativeLibrary.load();
    }

    /**
     * Rebuilds a recognizer from a parcel by first allocating a fresh native context. The base
     * constructor then reads the parcel into it, so the new object never reuses a handle held by
     * the sender.
     */
    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR =
            new Parcelable.Creator<SingaporeIdFrontRecognizer>() {
                @Override
                public SingaporeIdFrontRecognizer createFromParcel(Parcel parcel) {
                    return new SingaporeIdFrontRecognizer(parcel, nativeConstruct());
                }

                @Override
                public SingaporeIdFrontRecognizer[] newArray(int i) {
                    return new SingaporeIdFrontRecognizer[i];
                }
            };

// ------------------------------------------------------------------------------------------------------------------ //
// ---------------------------------------------- NATIVE LAYER INTERFACE ---------------------------------------------- //
// ------------------------------------------------------------------------------------------------------------------ //

    private static native long nativeConstruct();

    /**
     * Returns a new handle that holds a copy of the settings behind the given handle. clone()
     * wraps it in a new recognizer.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Frees the native object behind the handle. It is reached only through destruct, which the
     * base class invokes with the handle to release.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, not its recognizer
     * handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Each extraction switch has a set/get pair. Getters read the value back from native memory
     * instead of remembering what was last set.
     */
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractRaceNativeSet(long nativeContext, boolean extractRace);

    private static native boolean extractRaceNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractCountryOfBirthNativeSet(long nativeContext, boolean extractCountryOfBirth);

    private static native boolean extractCountryOfBirthNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary as a flat float array. They are produced by
     * ImageExtensionFactors.serializeToArray and read back through createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

// ------------------------------------------------------------------------------------------------------------------ //
// ---------------------------------------- NATIVE LAYER INTERFACE IMPLEMENTATION ------------------------------------- //
// ------------------------------------------------------------------------------------------------------------------ //

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Settings are stored as native bytes. Together with deserialize, this lets the base class
        // move configuration through a parcel or byte form without knowing the individual fields.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Allocates a new native context and hands it to the private constructor, which builds the
     * matching Result.
     */
    public SingaporeIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private SingaporeIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle derived from this recognizer's handle, so reading the
        // Result reads what this recognizer's native side produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing of recognizer and Result as the handle-only constructor, with the parcel
        // passed on so the base class can restore its state into the freshly built context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SingaporeIdFrontRecognizer clone() {
        // Copies natively, then goes through the same constructor as new objects. The clone gets
        // its own Result derived from the copied handle and shares no Result object with this
        // instance.
        return new SingaporeIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(SingaporeIdFrontRecognizer other) {
        // Returns before any native call, so consuming from itself leaves the current result
        // untouched.
        if (this == other) {
            return;
        }
        // Only the other recognizer's result handle is passed, so its settings are not what gets
        // consumed.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        // No Java-side check is made. Any boolean goes straight to native memory, unlike the DPI
        // setters below.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractRace(boolean extractRace) {
        extractRaceNativeSet(getNativeContext(), extractRace);
    }

    public boolean shouldExtractRace() {
        return extractRaceNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractCountryOfBirth(boolean extractCountryOfBirth) {
        extractCountryOfBirthNativeSet(getNativeContext(), extractCountryOfBirth);
    }

    public boolean shouldExtractCountryOfBirth() {
        return extractCountryOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native write. If it throws, the previously stored face
        // image DPI stays in effect.
        DpiOptionsUtils.checkDpiRange(dpi);

        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same validate-then-write order as the face image DPI setter, applied to the full
        // document image DPI.
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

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

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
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
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument fails with a NullPointerException on serializeToArray, before
        // anything reaches native memory.
        fullDocumentImageExtensionFactorsNativeSet(
                getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on every call. Changing the
        // returned object does not change the stored setting unless it is passed back to the
        // setter.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        // Like every getter here, it reads the current native value, so it reflects changes made
        // through deserialize or a parcel as well as through the setter.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Contains results of Singapore ID Front Recognizer.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, FullDocumentImageResult {

        /**
         * Restores a Result from a parcel. A native result object is allocated first, and
         * readFromParcel then fills it.
         */
        public static final Parcelable.Creator<Result> CREATOR =
                new Parcelable.Creator<Result>() {
                    @Override
                    public Result createFromParcel(Parcel parcel) {
                        Result r = new Result(nativeConstruct());
                        // Must follow construction, because reading the parcel writes into the
                        // native context that construction created.
                        r.readFromParcel(parcel);
                        return r;
                    }

                    @Override
                    public Result[] newArray(int i) {
                        return new Result[i];
                    }
                };

    // ------------------------------------------------------------------------------------------------------------------ //
    // ---------------------------------------------- NATIVE LAYER INTERFACE ---------------------------------------------- //
    // ------------------------------------------------------------------------------------------------------------------ //

        private static native long nativeConstruct();

        /**
         * Backs Result.clone(), which wraps the returned handle in a new Result detached from the
         * original.
         */
        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        /**
         * The text and date getters below return whatever object the native side builds. No null
         * check or conversion is done in Java.
         */
        private static native String countryOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String identityCardNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String raceNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        /**
         * Returns a native image handle rather than an image. The getter treats 0 as no image.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

    // ------------------------------------------------------------------------------------------------------------------ //
    // ---------------------------------------- NATIVE LAYER INTERFACE IMPLEMENTATION ------------------------------------- //
    // ------------------------------------------------------------------------------------------------------------------ //

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result behind the handle. The base class decides when to call
            // it.
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Takes an existing result handle, either derived from a recognizer's handle by the outer
         * class or freshly allocated by CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result, so the clone's fields keep their values even if this
            // Result is later overwritten by recognition.
            return new Result(nativeCopy(getNativeContext()));
        }

        public String getCountryOfBirth() {
            return countryOfBirthNativeGet(getNativeContext());
        }

        public DateResult getDateOfBirth() {
            // The DateResult instance is created by the native call itself on each invocation.
            return dateOfBirthNativeGet(getNativeContext());
        }

        public String getIdentityCardNumber() {
            return identityCardNumberNativeGet(getNativeContext());
        }

        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        public String getRace() {
            return raceNativeGet(getNativeContext());
        }

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A handle of 0 means there is no face image, and the method returns null instead of
            // building an Image.
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0) {
                // The Image is built from the native handle, with this Result passed along with
                // it.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native memory. No Java check turns a missing
            // image into null.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Same 0-means-null rule as getFaceImage, applied to the full document image handle.
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Same direct native read as the encoded face image, for the full document image
            // bytes.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label, not any field values, so every Result prints the same text
            // whatever was recognized.
            return "Singapore Id Front Recognizer";
        }
    }
}
