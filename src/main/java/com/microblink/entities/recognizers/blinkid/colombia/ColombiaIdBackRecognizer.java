package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer for Colombian ID card back side scanning.
 * It can recognize following data:
 * <ul>
 * <li>First Name</li>
 * <li>Last Name</li>
 * <li>Document Number</li>
 * <li>Birth Date</li>
 * <li>Sex</li>
 * </ul>
 */
public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer, ColombiaIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // All behaviour is native, so the library is loaded when the class initializes, before any
        // native method can be called.
        NativeLibrary.load();
    }

    /**
     * Recognizer result obtained by scanning Colombian ID card back side recognizer.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<ColombiaIdBackRecognizer.Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        
        public static final Parcelable.Creator<ColombiaIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer.Result>() {

            @Override
            public ColombiaIdBackRecognizer.Result createFromParcel(Parcel source) {
                // nativeConstruct here is Result's own native constructor, not the recognizer's.
                // The parcel is read into this fresh object, so it must be created first.
                Result result = new ColombiaIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }
           
            @Override
            public ColombiaIdBackRecognizer.Result[] newArray(int size) {
                return new ColombiaIdBackRecognizer.Result[size];
            }
        };

        /**
         * The handle is the native result every getter reads. It is a recognizer's result context,
         * or a handle from nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the first name.
         */
        public String getFirstName() {
            // Read from native state on each call; no Java field caches it.
            return firstNameNativeGet(getNativeContext());
        }
        private static native String firstNameNativeGet(long nativeContext);

        /**
         * Get the last name.
         */
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }
        private static native String lastNameNativeGet(long nativeContext);

        /**
         * Get the document number.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }
        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Get the birth date.
         */
        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }
        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * Get the sex.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }
        private static native String sexNativeGet(long nativeContext);

        /**
         * Get the fingerprint result
         */
        public byte[] getFingerprint() {
            // The bytes are passed through exactly as the native getter returns them.
            return fingerprintNativeGet(getNativeContext());
        }
        private static native byte[] fingerprintNativeGet(long nativeContext);

        /**
         * Get the blood group.
         */
        @Deprecated
        public String getBloodGroup() {
            // Marked deprecated but still served by its own native getter.
            return bloodGroupNativeGet(getNativeContext());
        }
        private static native String bloodGroupNativeGet(long nativeContext);

        /**
         * Get the image of the full document.
         */
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means no full document image is held; null is returned instead of
            // wrapping it.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the encoded image of the full document.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /*****************************************************************
         ***                         INTERNALS                         ***
         *****************************************************************/

        @Override
        protected byte[] serialize() {
            // The base class moves native state through these bytes. deserialize writes into this
            // result's existing handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle given as the argument.
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public String toString() {
            // Fixed label that shows none of the scanned data.
            return "Colombian ID back side";
        }

        @Override
        public ColombiaIdBackRecognizer.Result clone() {
            // The clone wraps the handle nativeCopy returns, never this result's own handle.
            return new ColombiaIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }
        
        /**
         * Result's natives are separate from the recognizer's natives of the same names below.
         */
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
        private static native long nativeCopy(long nativeContext);
    }


    /***************************************************************
     ***                        CONSTRUCTORS                      ***
     ***************************************************************/

    public ColombiaIdBackRecognizer() {
        // Creates a new native recognizer; the private constructor binds its result.
        this(nativeConstruct());
    }

    @Override
    public ColombiaIdBackRecognizer clone() {
        // The clone's Result is bound to the copy's result context, not to this recognizer's.
        return new ColombiaIdBackRecognizer(this.nativeCopy(getNativeContext()));
    }

    private ColombiaIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context reported for this native recognizer, so it reads
        // this recognizer's state.
        super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /*****************************************************************
     ***                      PARCELABLE SUPPORT                   ***
     *****************************************************************/

    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
        @Override
        public ColombiaIdBackRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created first and passed to the base constructor along
            // with the parcel.
            return new ColombiaIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public ColombiaIdBackRecognizer[] newArray(int size) {
            return new ColombiaIdBackRecognizer[size];
        }
    };

    private ColombiaIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same result binding as the other private constructor, plus the parcel for the base class
        // to read.
        super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /*****************************************************************
     ***                     RECOGNIZER OPTIONS                    ***
     *****************************************************************/

    /**
     * Check if allowing scans with no quiet zone is enabled.
     *
     * @return true if allowing scans with no quiet zone is enabled, false otherwise.
     */
    public boolean isNullQuietZoneAllowed() {
        // Stored only in native state; the getter reads it on each call.
        return nullQuietZoneAllowedNativeGet(getNativeContext());
    }
    private static native boolean nullQuietZoneAllowedNativeGet(long nativeContext);


    /**
     * Sets the allowing scans with no quiet zone feature.
     *
     * @param nullQuietZoneAllowed true if scanning with null quiet zone should be enabled, false otherwise.
     */
    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        nullQuietZoneAllowedNativeSet(getNativeContext(), nullQuietZoneAllowed);
    }
    private static native void nullQuietZoneAllowedNativeSet(long nativeContext, boolean nullQuietZoneAllowed);

    /**
     * Checks whether the recognizer allows returning of partial result.
     *
     * @return  true if partial results are allowed, false otherwise.
     */
    public boolean isScanUncertain() {
        // The Java names isScanUncertain and setScanUncertain map to the native scanUncertain
        // flag, which is kept only natively.
        return scanUncertainNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should allow returning of partial result.
     *
     * @param allowUncertain true if scanning should be continued with partially missing data, false otherwise.
     */
    public void setScanUncertain(boolean allowUncertain) {
        scanUncertainNativeSet(getNativeContext(), allowUncertain);
    }

    private static native void scanUncertainNativeSet(long nativeContext, boolean scanUncertain);
    private static native boolean scanUncertainNativeGet(long nativeContext);

    /*****************************************************************
     *             FULL DOCUMENT IMAGE OPTIONS                       *
     *****************************************************************/

    /**
     * Checks whether the recognizer should return cropped image of the scanned document.
     *
     * @return  true if document image will be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should return cropped image of the scanned document.
     *
     * @param returnFullDocumentImage  true if full document image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /***********************************************************************
     *                  FULL DOCUMENT IMAGE DPI OPTIONS                    *
     ***********************************************************************/

    /**
     * Gets the value of DPI parameter that determines returned full document image size.
     *
     * @return DPI value
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the value of DPI parameter that determines returned full document image size.
     * The value is checked with {@link DpiOptionsUtils#checkDpiRange(int)} before it is applied.
     *
     * @param fullDocumentImageDpi new DPI value
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The range check runs before the native setter, so the native value changes only after
        // the check has returned.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /*****************************************************************
     *          ENCODE FULL DOCUMENT IMAGE OPTIONS                   *
     *****************************************************************/

    /**
     * Checks whether the recognizer should encode full document image
     *
     * @return  true if full document image will be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should encode full document image
     *
     * @param encodeFullDocumentImage true if image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /*****************************************************************
     *          FULL DOCUMENT IMAGE EXTENSION OPTIONS                *
     *****************************************************************/

    /**
     * Gets the factors that determine how much will the full document image extend the document location.
     *
     * @return returns factors that determine how much will the returned full document image be extended
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side keeps the factors as a float array, which createFromArray turns back
        // into the object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets image extension factors that determine how much will the full document image extend the document location.
     *
     * Image extension factors define the margin for each side of the detected document image.
     *
     * @param fullDocumentImageExtensionFactors factors for calculating size margin for each side of the image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // A null argument throws NullPointerException here, before the native setter runs.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /*****************************************************************
     *                     DETECT GLARE OPTIONS                      *
     *****************************************************************/

    /**
     * Sets whether the recognizer should detect glare present on the document image.
     *
     * @param detectGlare true if image should be checked for the presence of glare, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Checks whether the recognizer should detect glare present on the document image.
     *
     * @return  true if image will be checked for the presence of glare, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    /*****************************************************************
     ***                     NATIVE INTERFACE                      ***
     *****************************************************************/

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    /**
     * Frees the native recognizer whose handle is passed in.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * The second argument is the source's result context, not the source recognizer's context.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceNativeContext);

    @Override
    public void consumeResultFrom(ColombiaIdBackRecognizer source) {
        // Consuming from itself is skipped. A null source passes this check and fails at
        // source.getResult().
        if (this != source) {
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        }
    }
}
