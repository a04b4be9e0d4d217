package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer for Colombian driver licence front side scanning.
 * It can recognize following data:
 * <ul>
 * <li>Name</li>
 * <li>Date of Birth</li>
 * <li>Date of Issue</li>
 * <li>Licence Number</li>
 * <li>Driver Restrictions</li>
 * <li>Issuing Agency</li>
 * <li>Document Face Image</li>
 * </ul>
 *
 */
public final class ColombiaDlFrontRecognizer extends Recognizer<ColombiaDlFrontRecognizer, ColombiaDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Every method here is backed by native code, so the library must be loaded when the class
        // initializes. That happens before any native call or any construction can run.
        NativeLibrary.load();
    }

    /**
     * Recognizer result obtained by scanning Colombian driver licence front side.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<ColombiaDlFrontRecognizer.Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        
        /**
         * Rebuilds a result from a parcel on its own native object, not on a recognizer's result
         * context.
         */
        public static final Parcelable.Creator<ColombiaDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer.Result>() {

            @Override
            public ColombiaDlFrontRecognizer.Result createFromParcel(Parcel source) {
                // nativeConstruct here resolves to Result's own native constructor, not the
                // recognizer's method of the same name. The parcel is read into that fresh object,
                // so the object has to exist first.
                Result result = new ColombiaDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }
           
            @Override
            public ColombiaDlFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * The handle passed in is the native result that every getter reads. It is either a
         * recognizer's result context or a handle from nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the name.
         */
        public String getName() {
            // Getters read native state on every call and keep no Java field. A value read later
            // reflects whatever the native result holds at that time.
            return nameNativeGet(getNativeContext());
        }
        private static native String nameNativeGet(long nativeContext);

        /**
         * Get the date of birth.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Get the date of issue.
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }
        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Get the licence number.
         */
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }
        private static native String licenceNumberNativeGet(long nativeContext);

        /**
         * Get the driver restrictions.
         */
        public String getDriverRestrictions() {
            return driverRestrictionsNativeGet(getNativeContext());
        }
        private static native String driverRestrictionsNativeGet(long nativeContext);

        /**
         * Get the issuing agency.
         */
        public String getIssuingAgency() {
            return issuingAgencyNativeGet(getNativeContext());
        }
        private static native String issuingAgencyNativeGet(long nativeContext);

        /**
         * Get the image of the face from document.
         */
        @Override
        public Image getFaceImage() {
            // A zero handle means the native result holds no face image. Null is returned then,
            // rather than an image wrapped around a zero handle.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }
        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Get the image of the full document.
         */
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the encoded image of the face from document.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The bytes are passed through exactly as the native getter returns them.
            return encodedFaceImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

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
            // serialize and deserialize let the base class move the native state as bytes.
            // deserialize writes into the handle this result already holds, so that handle must be
            // valid before it is called.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle given as the argument, not the one from getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public ColombiaDlFrontRecognizer.Result clone() {
            // The clone wraps the handle nativeCopy returns, so it never holds this result's own
            // handle.
            return new ColombiaDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }
        
        /**
         * These natives belong to Result and are distinct from the recognizer's natives of the
         * same names further down. Unqualified calls inside Result resolve to these.
         */
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
        private static native long nativeCopy(long nativeContext);

        @Override
        public String toString() {
            // Fixed label that shows none of the scanned data.
            return "Colombia Dl Front Recognizer";
        }

    }

    /*****************************************************************
     ***                       CONSTRUCTORS                        ***
     *****************************************************************/

    public ColombiaDlFrontRecognizer() {
        // Creates a new native recognizer; the private constructor then binds a result to it.
        this(nativeConstruct());
    }

    @Override
    public ColombiaDlFrontRecognizer clone() {
        // The copy gets the handle nativeCopy returns. The private constructor then binds the
        // clone's Result to the copy's result context, not to this recognizer's.
        return new ColombiaDlFrontRecognizer(this.nativeCopy(getNativeContext()));
    }

    /**
     * Used by the public constructor and by clone; the handle must be a live native recognizer.
     */
    private ColombiaDlFrontRecognizer(long nativeContext) {
        // The result is not built with its own nativeConstruct. It wraps the result context the
        // native recognizer reports, so reading the result reads this recognizer's native state.
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /*****************************************************************
     ***                      PARCELABLE SUPPORT                   ***
     *****************************************************************/

    public static final Parcelable.Creator<ColombiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer>() {
        @Override
        public ColombiaDlFrontRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created first and handed to the base constructor together
            // with the parcel.
            return new ColombiaDlFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public ColombiaDlFrontRecognizer[] newArray(int size) {
            return new ColombiaDlFrontRecognizer[size];
        }
    };

    private ColombiaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same result binding as the other private constructor, with the parcel passed on for the
        // base class to read.
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /*****************************************************************
     ***                     RECOGNIZER OPTIONS                    ***
     *****************************************************************/

    /**
     * Check if extracting name is enabled.
     *
     * @return true if extracting name is enabled, false otherwise.
     */
    public boolean shouldExtractName() {
        // Extraction flags live only in native state; neither the getter nor the setter keeps a
        // Java copy.
        return extractNameNativeGet(getNativeContext());
    }
    private static native boolean extractNameNativeGet(long nativeContext);


    /**
     * Set to true if you want name to be extracted.
     *
     * @param shouldExtractName true if name should be extracted, false otherwise.
     */
    public void setExtractName(boolean shouldExtractName) {
        // Takes effect on the native recognizer immediately, with no validation on the Java side.
        extractNameNativeSet(getNativeContext(), shouldExtractName);
    }
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    /**
     * Check if extracting date of birth is enabled.
     *
     * @return true if extracting date of birth is enabled, false otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);


    /**
     * Set to true if you want date of birth to be extracted.
     *
     * @param shouldExtractDateOfBirth true if date of birth should be extracted, false otherwise.
     */
    public void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), shouldExtractDateOfBirth);
    }
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    /**
     * Check if extracting driver restrictions is enabled.
     *
     * @return true if extracting driver restrictions is enabled, false otherwise.
     */
    public boolean shouldExtractDriverRestrictions() {
        return extractDriverRestrictionsNativeGet(getNativeContext());
    }
    private static native boolean extractDriverRestrictionsNativeGet(long nativeContext);


    /**
     * Set to true if you want driver restrictions to be extracted.
     *
     * @param shouldExtractDriverRestrictions true if driver restrictions should be extracted, false otherwise.
     */
    public void setExtractDriverRestrictions(boolean shouldExtractDriverRestrictions) {
        extractDriverRestrictionsNativeSet(getNativeContext(), shouldExtractDriverRestrictions);
    }
    private static native void extractDriverRestrictionsNativeSet(long nativeContext, boolean extractDriverRestrictions);

    /**
     * Check if extracting issuing agency is enabled.
     *
     * @return true if extracting issuing agency is enabled, false otherwise.
     */
    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    private static native boolean extractIssuingAgencyNativeGet(long nativeContext);


    /**
     * Set to true if you want issuing agency to be extracted.
     *
     * @param shouldExtractIssuingAgency true if issuing agency should be extracted, false otherwise.
     */
    public void setExtractIssuingAgency(boolean shouldExtractIssuingAgency) {
        extractIssuingAgencyNativeSet(getNativeContext(), shouldExtractIssuingAgency);
    }
    private static native void extractIssuingAgencyNativeSet(long nativeContext, boolean extractIssuingAgency);

    /*******************************************************************
     ***                   FACE IMAGE OPTIONS                        ***
     *******************************************************************/

    /**
     * Checks whether the recognizer should return cropped face image
     *
     * @return  true if face image will be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should return cropped face image.
     *
     * @param returnFaceImage  true if face image should be returned, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /*****************************************************************
     *             FULL DOCUMENT IMAGE OPTIONS                       *
     *****************************************************************/

    /**
     * Checks whether the recognizer should return cropped full document image
     *
     * @return  true if full document image will be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should return cropped full document image.
     *
     * @param returnFullDocumentImage  true if full document image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /*****************************************************************
     *                    FACE IMAGE DPI OPTIONS                     *
     *****************************************************************/

    /**
     * Gets the value of DPI parameter that determines returned face image size.
     *
     * @return DPI value
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the value of DPI parameter that determines returned face image size.
     * The value is checked with {@link DpiOptionsUtils#checkDpiRange(int)} before it is applied.
     *
     * @param faceImageDpi new DPI value
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so the native value changes only after
        // the check has returned.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);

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
        // Same order as the face DPI setter: check first, then store natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /***********************************************************************
     *                  ENCODE FACE IMAGE OPTIONS                          *
     ***********************************************************************/

    /**
     * Checks whether the recognizer should encode face image
     *
     * @return  true if face image will be encoded, false otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the recognizer should encode face image
     *
     * @param encodeFaceImage true if image should be encoded, false otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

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
        // The native side keeps the factors as a float array, and createFromArray turns that array
        // back into the object.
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
        // A null argument throws NullPointerException here, before the native setter is reached.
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

    /**
     * Gives the base class the recognizer's native state as bytes for parcelling.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Writes into the handle this recognizer already holds, so it must be live.
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * The second argument is the source's result context, not the source recognizer's own context.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceNativeContext);

    @Override
    public void consumeResultFrom(ColombiaDlFrontRecognizer source) {
        // Consuming from itself is skipped, so the recognizer never passes its own result as the
        // source for that same result. A null source passes this check and fails with
        // NullPointerException at source.getResult().
        if (this != source) {
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        }
    }
}
