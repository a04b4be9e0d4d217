/*
 * Wraps a native recognizer for the front of a Czech identity card: every option and every
 * extracted value lives in native memory reached through a long handle, and each Java accessor
 * simply forwards that handle to a static native method. The recognizer owns a settings context,
 * and its nested Result wraps a separate result context taken from it, so both objects stay tied
 * to the same native recognizer. The class-level static block must run before any native call,
 * which Java class initialization guarantees. Parceling, cloning, serialization and destruction
 * all route through native construct, copy, serialize and destruct calls, with the handle as the
 * only state the Java side keeps.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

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
import com.microblink.results.date.DateResult;

/**
 * Recognizer that extracts data from the front side of the Czechia id.
 */
public final class CzechiaIdFrontRecognizer extends Recognizer<CzechiaIdFrontRecognizer, CzechiaIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions,
        FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs when the class is first initialized, so it precedes every constructor, the parcel
        // creator and all static native methods declared below, which would otherwise have no
        // library to bind to.
        NativeLibrary.load();
    }

    /**
     * Creator that is used by android OS for constructing parcelable objects.
     */
    public static final Parcelable.Creator<CzechiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CzechiaIdFrontRecognizer>() {
        // Allocates a fresh native context with nativeConstruct first, then passes the parcel to
        // the private constructor so the base class can fill that new context; reversing this
        // would leave the parcel data nowhere to go.
        public CzechiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new CzechiaIdFrontRecognizer(parcel, nativeConstruct());
        }

        // Standard Parcelable array factory; the slots start as null and are filled by
        // createFromParcel.
        public CzechiaIdFrontRecognizer[] newArray(int size) {
            return new CzechiaIdFrontRecognizer[size];
        }
    };

    /**
     * Common construction path: the new native recognizer handle is passed to the base class, and
     * the Result is built from the result context that Entity.nativeGetNativeResultContext derives
     * from that same handle, so the result always belongs to this recognizer's native state.
     */
    private CzechiaIdFrontRecognizer(long recognizerResult) {
        super(recognizerResult, new Result(Entity.nativeGetNativeResultContext(recognizerResult)));
    }

    /**
     * Creates a copy of this recognizer from a copy of its native context.
     *
     * @return cloned recognizer object
     */
    public CzechiaIdFrontRecognizer clone() {
        // Copies the native context rather than this Java object, and the copy gets its own Result
        // derived from the copied handle, so options changed on the clone are written through a
        // different handle than this instance's.
        return new CzechiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Used only by the parcel creator; the parcel goes to the base constructor after the Result is
     * derived from the freshly constructed handle.
     */
    private CzechiaIdFrontRecognizer(Parcel in, long recognizerResult) {
        super(recognizerResult, new Result(Entity.nativeGetNativeResultContext(recognizerResult)),
                in);
    }

    /**
     * Creates a new CzechiaIdFrontRecognizer object with default parameter values.
     */
    public CzechiaIdFrontRecognizer() {
        // Default values are whatever nativeConstruct sets up; no field is initialized on the Java
        // side.
        this(nativeConstruct());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------- DATA EXTRACTION OPTIONS API---------------------------
    //-----------------------------------------------------------------------------------------

    /**
     * Defines whether to extract or not given names of the document's holder
     *
     * @param extractGivenNames true to extract given names, false otherwise.
     */
    public void setExtractGivenNames(final boolean extractGivenNames) {
        // No Java copy of the flag is kept, so the getter below always reads back the value from
        // the native context, including values restored from a parcel or a byte array.
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    /**
     * Determines the information about given names of the document's holder will be extracted.
     *
     * @return true if given names will be extracted, false otherwise.
     */
    public boolean shouldExtractGivenNames() {
        // Queries native state on every call; there is no cached value that could disagree with
        // what the native side will use.
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Defines whether to extract or not surname of the document's holder
     *
     * @param extractSurname true to extract surname, false otherwise.
     */
    public void setExtractSurname(final boolean extractSurname) {
        // Same forwarding pattern as the given-names option: the flag is written straight into the
        // native context identified by getNativeContext().
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Determines the information about surname of the document's holder will be extracted.
     *
     * @return true if surname will be extracted, false otherwise.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Defines whether date of birth should be extracted.
     *
     * @param extractDateOfBirth true to extract date of birth, false otherwise.
     */
    public void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        // Enabling or disabling this option only changes native configuration; the date itself is
        // read later through Result.getDateOfBirth as a DateResult.
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Determines whether date of birth will be extracted.
     *
     * @return true if date of birth will be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Defines whether place of birth should be extracted.
     *
     * @param extractPlaceOfBirth true to extract place of birth, false otherwise.
     */
    public void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {
        // Forwards the place-of-birth flag; the extracted text is read back through
        // Result.getPlaceOfBirth.
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Determines whether place of birth will be extracted.
     *
     * @return true if place of birth will be extracted, false otherwise.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Defines whether date of issue should be extracted.
     *
     * @param extractDateOfIssue true to extract date of issue, false otherwise.
     */
    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        // Controls the value later returned by Result.getDateOfIssue; the flag itself is stored
        // only in native memory.
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Determines whether date of issue should be extracted.
     *
     * @return true if date of issue should be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Defines whether date of expiry should be extracted.
     *
     * @param extractDateOfExpiry true to extract date of expiry, false otherwise.
     */
    public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        // Controls the value later returned by Result.getDateOfExpiry; like the other extraction
        // flags it has no Java-side field.
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Determines whether date of expiry should be extracted.
     *
     * @return true if date of expiry should be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Defines whether sex should be extracted.
     *
     * @param extractSex true to extract sex, false otherwise.
     */
    public void setExtractSex(final boolean extractSex) {
        // Forwards the sex flag; the extracted value is read as a String through Result.getSex.
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Determines whether sex should be extracted.
     *
     * @return true if sex should be extracted, false otherwise.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------FACE IMAGE OPTIONS API-----------------------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Asks the native recognizer to produce a face image; the image is read back through
        // Result.getFaceImage, which returns null when native code hands back a zero handle.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------FULL DOCUMENT OPTIONS API--------------------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Turns on the full document image that Result.getFullDocumentImage wraps; the extension
        // factors below apply to this image.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened to a float array before crossing into native code; passing
        // null throws NullPointerException on serializeToArray before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new factors object from the float array returned by native code; because it
        // holds no handle, edits to the returned object reach the recognizer only if passed back
        // through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------SIGNATURE IMAGE OPTIONS API-------------------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Same forwarding pattern for the signature image, later read through
        // Result.getSignatureImage.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------FACE IMAGE DPI OPTIONS API-------------------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // DpiOptionsUtils.checkDpiRange runs before the native write; keep this order so that the
        // range check sees the value before it is stored, as the other two DPI setters do.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        // Returns the DPI stored in native state, which is the default from nativeConstruct until
        // the setter is called.
        return faceImageDpiNativeGet(getNativeContext());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------FULL DOCUMENT IMAGE DPI OPTIONS API----------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same check-then-write order as the face image DPI setter, applied to the full document
        // image.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    //-----------------------------------------------------------------------------------------
    //--------------------------------SIGNATURE IMAGE DPI OPTIONS API--------------------------
    //-----------------------------------------------------------------------------------------

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // Same check-then-write order, applied to the signature image DPI.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    //-------------------------------------------------------------------------------------------------
    //--------------------------------ENCODE FACE IMAGE API--------------------------
    //-------------------------------------------------------------------------------------------------

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls the byte array returned by Result.getEncodedFaceImage, separately from the
        // Image returned by getFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    //-------------------------------------------------------------------------------------------------
    //--------------------------------ENCODE FULL DOCUMENT IMAGE API--------------------------
    //-------------------------------------------------------------------------------------------------

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Controls the byte array returned by Result.getEncodedFullDocumentImage; it is a separate
        // flag from returning the full document image itself.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    //-------------------------------------------------------------------------------------------------
    //--------------------------------ENCODE SIGNATURE IMAGE API--------------------------
    //-------------------------------------------------------------------------------------------------

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Controls the byte array returned by Result.getEncodedSignatureImage.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    //---------------------------------------------------------------------------------------------------
    //--------------------------------SET DETECT GLARE OPTION--------------------------
    //---------------------------------------------------------------------------------------------------

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is another native-only flag; its value survives parceling only through
        // the serialized native state.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Uses the handle supplied by the base class rather than getNativeContext(), so the base
        // class decides which context is released and when.
        nativeDestruct(nativeContext);

    }

    @Override
    protected byte[] serialize() {
        // Produces the byte form of the whole native settings context; deserialize expects exactly
        // such an array.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serialized) {
        // Overwrites the current native context in place from bytes made by serialize, keeping the
        // same handle.
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    public void consumeResultFrom(CzechiaIdFrontRecognizer consumeFrom) {
        // Consuming from itself is skipped, so r.consumeResultFrom(r) makes no native call; for
        // another recognizer, its Result's handle (not its settings handle) is passed as the
        // source.
        if (this != consumeFrom) {
            nativeConsumeResult(getNativeContext(), consumeFrom.getResult().getNativeContext());
        }
    }

    /**
     * The Result of {@link CzechiaIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result<CzechiaIdFrontRecognizer.Result>
            implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult,
                        FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * The Creator that should be used on Android for constructing
         * {@link CzechiaIdFrontRecognizer.Result}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // Uses the nested class's own nativeConstruct, which shadows the recognizer's method
            // of the same name, so a result context rather than a recognizer context is created
            // before readFromParcel fills it.
            @Override
            public CzechiaIdFrontRecognizer.Result createFromParcel(final Parcel in) {
                final CzechiaIdFrontRecognizer.Result result = new CzechiaIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            // Standard Parcelable array factory for results.
            @Override
            public CzechiaIdFrontRecognizer.Result[] newArray(final int size) {
                return new CzechiaIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Protected so that only this recognizer, its subclasses in the hierarchy or the creator
         * in this package wrap a result handle; the handle is kept by the base class.
         */
        protected Result(final long resultContext) {
            super(resultContext);
        }

        /**
         * Get the given names.
         *
         * @return the given names.
         */
        public String getGivenNames() {
            // Each getter reads native memory on every call with the result handle; nothing is
            // cached, so values reflect the latest native result.
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * Get the surname.
         *
         * @return the surname.
         */
        public String getSurname() {
            // Same pattern as getGivenNames, reading the surname string from native memory.
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Get the date of birth.
         *
         * @return the date of birth
         */
        public DateResult getDateOfBirth() {
            // The date comes back as a DateResult object built by native code.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the sex of the document owner.
         *
         * @return sex
         */
        public String getSex() {
            // Returned as a String, not as an enum, so callers compare the raw text.
            return sexNativeGet(getNativeContext());
        }

        /**
         * Get the place of birth.
         *
         * @return the place of birth.
         */
        public String getPlaceOfBirth() {
            // Same String pattern as the name getters.
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the date of issue.
         *
         * @return the date of issue.
         */
        public DateResult getDateOfIssue() {
            // Same DateResult pattern as getDateOfBirth.
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry.
         *
         * @return the date of expiry.
         */
        public DateResult getDateOfExpiry() {
            // Same DateResult pattern as getDateOfBirth.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Get the document number.
         *
         * @return the document number.
         */
        public String getDocumentNumber() {
            // Read as a String like the name fields.
            return documentNumberNativeGet(getNativeContext());
        }



        /**
         * Returns the encoded face bytes straight from native code; the two other encoded getters
         * below follow the same pattern.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Same native byte array pattern for the full document image.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Same native byte array pattern for the signature image.
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * A handle of 0 is treated as no image and yields null, so callers must check for null; a
         * non-zero handle is wrapped by ImageBuilder together with this result.
         */
        @Override
        public Image getFaceImage() {
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            return faceImageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this) : null;
        }

        /**
         * Same zero-handle check as getFaceImage: 0 gives null, anything else is wrapped with this
         * result passed to ImageBuilder.
         */
        @Override
        public Image getFullDocumentImage() {
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            return fullDocumentImageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this) : null;
        }

        /**
         * Same zero-handle check as getFaceImage, applied to the signature image handle.
         */
        @Override
        public Image getSignatureImage() {
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            return signatureImageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this) : null;
        }

        /**
         * Native field readers all take the result handle and are static, so they depend only on
         * the handle passed in, not on Java instance state.
         */
        private static native String givenNamesNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Image readers return a native image handle as a long, which the Java getters above test
         * against 0.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * These lifecycle methods belong to the result and shadow the recognizer's same-named
         * methods inside this nested class, so calls here act on result contexts.
         */
        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(final long nativeContext);

        private static native void nativeDeserialize(final long nativeContext, final byte[] bytes);

        private static native void nativeDestruct(final long nativeContext);

        private static native long nativeCopy(long nativeContext);

        @Override
        public CzechiaIdFrontRecognizer.Result clone() {
            // Copies the native result context, so the clone reads its own copy of the extracted
            // values.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(final long context) {
            // Releases the handle given by the base class through the result's own nativeDestruct.
            nativeDestruct(context);
        }

        @Override
        protected byte[] serialize() {
            // Byte form of the native result context, used together with deserialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(final byte[] bytes) {
            // Overwrites the current native result context in place from bytes made by serialize.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public String toString() {
            // A fixed label that does not depend on any extracted field, so it cannot be used to
            // inspect result contents.
            return "Czechia Id Front Recognizer";
        }
    }

    // ==============================================================================================
    // ========================================= EXTRACTION OPTIONS =================================
    // ==============================================================================================

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT GIVEN NAMES OPTION-----------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractGivenNamesNativeGet(final long nativeContext);

    /**
     * Every extraction flag pairs a native getter with a native setter on the recognizer's
     * settings handle; the public set and should methods above are thin wrappers over these pairs.
     */
    private static native void extractGivenNamesNativeSet(final long nativeContext,
                                                          final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT SURNAME OPTION---------------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractSurnameNativeGet(final long nativeContext);

    private static native void extractSurnameNativeSet(final long nativeContext,
                                                       final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT DATE OF BIRTH OPTION---------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractDateOfBirthNativeGet(final long nativeContext);

    private static native void extractDateOfBirthNativeSet(final long nativeContext,
                                                           final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT SEX OPTION-------------------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractSexNativeGet(final long nativeContext);

    private static native void extractSexNativeSet(final long nativeContext,
                                                   final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT PLACE OF BIRTH OPTION--------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractPlaceOfBirthNativeGet(final long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(final long nativeContext,
                                                            final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT DATE OF ISSUE OPTION---------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractDateOfIssueNativeGet(final long nativeContext);

    private static native void extractDateOfIssueNativeSet(final long nativeContext,
                                                           final boolean enabled);

    //---------------------------------------------------------------------------------------------
    //--------------------------------EXTRACT DATE OF EXPIRY OPTION--------------------------------
    //---------------------------------------------------------------------------------------------

    private static native boolean extractDateOfExpiryNativeGet(final long nativeContext);

    private static native void extractDateOfExpiryNativeSet(final long nativeContext,
                                                            final boolean enabled);

    /**
     * Recognizer lifecycle natives; nativeConstruct returns the handle that the constructors and
     * the parcel creator pass to the base class.
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(final long nativeContext);

    private static native void nativeDeserialize(final long nativeContext, final byte[] bytes);

    private static native void nativeDestruct(final long nativeContext);

    /**
     * Takes the settings handle of this recognizer and the result handle of the other one, as
     * passed by consumeResultFrom.
     */
    private static native void nativeConsumeResult(final long nativeContext, final long other);

    /**
     * Used by clone to duplicate the whole settings context.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Image return flags, paired getter and setter, all keyed by the recognizer's settings handle.
     */
    private static native boolean returnFaceImageNativeGet(final long nativeContext);
    private static native void returnFaceImageNativeSet(final long nativeContext,
                                                        final boolean faceImage);

    private static native boolean returnFullDocumentImageNativeGet(final long nativeContext);
    private static native void returnFullDocumentImageNativeSet(final long nativeContext,
                                                                final boolean fullDocumentImage);

    /**
     * Extension factors cross the boundary as a float array, matching serializeToArray and
     * createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext,
                                                                                final float[] fullDocumentImageExtensionFactors);

    private static native boolean returnSignatureImageNativeGet(final long nativeContext);
    private static native void returnSignatureImageNativeSet(final long nativeContext,
                                                             final boolean signatureImage);

    /**
     * DPI values cross as plain ints; range checking happens only in the Java setters above.
     */
    private static native int faceImageDpiNativeGet(final long nativeContext);
    private static native void faceImageDpiNativeSet(final long nativeContext,
                                                  final int faceImageDpi);

    private static native int signatureImageDpiNativeGet(final long nativeContext);
    private static native void signatureImageDpiNativeSet(final long nativeContext,
                                                       final int signatureImageDpi);

    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(final long nativeContext,
                                                         final int fullDocumentImageDpi);

    /**
     * Glare flag pair used by setDetectGlare and shouldDetectGlare.
     */
    private static native boolean detectGlareNativeGet(final long nativeContext);
    private static native void detectGlareNativeSet(final long nativeContext,
                                                    final boolean detectGlare);

    /**
     * Encode flag pairs, one per image kind, used by the encode setters and getters above.
     */
    private static native boolean encodeFaceImageNativeGet(final long nativeContext);
    private static native void encodeFaceImageNativeSet(final long nativeContext,
                                                           final boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(final long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(final long nativeContext,
                                                                    final boolean encodeFullDocumentImage);
    /**
     * Last encode pair, for the signature image.
     */
    private static native boolean encodeSignatureImageNativeGet(final long nativeContext);
    private static native void encodeSignatureImageNativeSet(final long nativeContext,
                                                                    final boolean encodeSignatureImage);
}
