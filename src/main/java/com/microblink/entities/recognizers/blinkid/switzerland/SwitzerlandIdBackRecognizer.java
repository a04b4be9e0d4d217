package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.results.date.DateResult;

/**
 *
 * Class for recognition of back side of Swiss identification document.
 *
 */
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer, SwitzerlandIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Recognition result related to {@link SwitzerlandIdBackRecognizer}
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Android finds this creator through the public static CREATOR field, so the field name
         * and modifiers must stay as they are.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel in) {
                // The native result is created empty first and then filled from the parcel.
                // readFromParcel needs a live native context to write into, so these two steps
                // cannot swap.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        /**
         * Returns a native handle rather than an object; zero stands for "no MRZ result".
         */
        private static native long mrzResultNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns a native image handle, with zero meaning none.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);


        /**
         * Gets the result of MRZ recognition.
         *
         * @return MRZ result, or null if it is not available
         */
        public MrzResult getMrzResult() {
            long nativeResult = mrzResultNativeGet(getNativeContext());
            // A zero handle means no MRZ result is available. In that case null is returned
            // instead of wrapping an invalid handle.
            if (nativeResult != 0) {
                return new MrzResult(nativeResult, this);
            } else {
                return null;
            }
        }
        /**
         * Returns the authority from the Switzerland ID card.
         *
         * @return authority
         */
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Gets date of issue result.
         *
         * @return date of issue.
         */
        public DateResult getDateOfIssue() {
            // Returns what the native side gives back, which may lack a date if extraction is
            // disabled.
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets date of expiry result.
         *
         * @return date of expiry.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the place of origin from the Switzerland ID card.
         *
         * @return place of origin
         */
        public String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        /**
         * Returns user's height obtained from the document.
         *
         * @return user's height
         */
        @Deprecated
        public String getHeight() {
            return heightNativeGet(getNativeContext());
        }

        /**
         * Returns the user's sex written on the document.
         *
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets encoded full document image based on the encoding settings.
         *
         * @return full document image encoded in byte array
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets full document image.
         *
         * @return {@link Image}
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means there is no image, so callers must handle null even when image
            // return was requested.
            return nativeImage != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
        }

        @Override
        protected byte[] serialize() {
            // The bytes produced here must be in the form that nativeDeserialize accepts in
            // deserialize below.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the handle passed in as the argument, not the one read from
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            // Writes into the existing native context instead of replacing it, so the handle held
            // by this object stays the same.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The clone wraps whatever handle nativeCopy returns in a new Result. It does not
            // reuse this object's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns a fixed label rather than any field values, so printing a result never goes
            // through the native getters.
            return "Switzerland Id Back Recognizer";
        }
    }

    static {
        // Runs once, when the class initializes and before any constructor or CREATOR can reach
        // the native methods declared here.
        NativeLibrary.load();
    }

    /**
     * Creates a recognizer
     */
    public SwitzerlandIdBackRecognizer() {
        // The native recognizer is constructed first, and its handle is then used for both the
        // recognizer and its result.
        this(nativeConstruct());
    }

    private SwitzerlandIdBackRecognizer(long nativeContext) {
        // The Result wraps the result handle taken from this recognizer's native context instead
        // of building its own with nativeConstruct. This is what ties getResult to the values this
        // recognizer produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandIdBackRecognizer(Parcel in, long nativeContext) {
        // The parcel goes to the superclass along with a native context that already exists, so
        // the restored state is written into that object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Every option below lives only in the native object; no Java field mirrors it. Getters
     * therefore always read the current native value, and there is no Java-side copy to keep in
     * sync.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean extract);

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean extract);

    private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

    private static native void extractHeightNativeSet(long nativeContext, boolean extract);

    private static native boolean extractHeightNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImages);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Enable or disable extraction of authority from the Switzerland ID card.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractAuthority(boolean status) {
        // Each extract setter writes straight to the native object; the matching should... getter
        // reads the same flag back.
        extractAuthorityNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of authority from the Switzerland ID card is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of Date of issue.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractDateOfIssue(boolean status) {
        extractDateOfIssueNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of Date of issue is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of Date of expiry.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractDateOfExpiry(boolean status) {
        extractDateOfExpiryNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of Date of expiry is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of place of origin from the Switzerland ID card.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractPlaceOfOrigin(boolean status) {
        extractPlaceOfOriginNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of place of origin from the Switzerland ID card is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of height from the Switzerland ID card.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractHeight(boolean status) {
        extractHeightNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of height from the Switzerland ID card is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of sex from the Switzerland ID card.
     *
     * @param status true to enable extraction, false to disable
     */
    public void setExtractSex(boolean status) {
        extractSexNativeSet(getNativeContext(), status);
    }

    /**
     * Check if extraction of sex from the Switzerland ID card is enabled.
     *
     * @return true if extraction is enabled, false otherwise
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     *
     * @param fullDocumentImageDpi requested DPI for the full document image
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Validation runs before the native setter, so the stored DPI changes only after the range
        // check has been passed.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors cross the native boundary as a plain float array and are rebuilt into an
        // ImageExtensionFactors object on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null extensionFactors throws a NullPointerException here, before anything reaches the
        // native layer. The array this produces must use the same layout that createFromArray
        // reads in the getter.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Enables or disables glare detection.
     *
     * @param detectGlare true to enable document glare detection, false to disable.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether glare detection is enabled or not.
     *
     * @return true if glare detection is enabled, false otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Consumes the result of the other recognizer, unless it is this same recognizer.
     *
     * @param other other recognizer whose result should be consumed
     */
    @Override
    public void consumeResultFrom(SwitzerlandIdBackRecognizer other) {
        // Consuming from itself returns early, so the native call never gets this recognizer's
        // context together with its own result context. A null other still throws a
        // NullPointerException on the next line.
        if (this == other) {
            return;
        }

        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native object using the handle supplied by the caller.
        nativeDestruct(nativeContext);
    }

    @Override
    public SwitzerlandIdBackRecognizer clone() {
        // Like Result.clone, the copy gets the handle returned by nativeCopy, and a new Result is
        // bound to that handle by the private constructor.
        return new SwitzerlandIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Must stay paired with nativeDeserialize; both sides use the native byte form.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Android finds this creator through the public static CREATOR field of the outer recognizer
     * class.
     */
    public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer>() {
        @Override
        public SwitzerlandIdBackRecognizer createFromParcel(final Parcel in) {
            // A fresh native recognizer is constructed before the parcel is read. Its defaults
            // stand for any setting the parcel does not restore.
            return new SwitzerlandIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public SwitzerlandIdBackRecognizer[] newArray(final int size) {
            return new SwitzerlandIdBackRecognizer[size];
        }
    };
}
