/*
 * Wraps a native driving-licence-front recognizer and its result in Java objects. Each Java object
 * holds only a long handle from getNativeContext(). Every setting and result field is read or
 * written through a static native method keyed by that handle, so no value is cached on the Java
 * side. The recognizer is built from a fresh, copied or parcel-restored native object, and its
 * Result is created over the result handle derived from that native object. Result getters turn
 * native values into strings, dates, byte arrays or Image objects, and return null for image
 * handles of 0.
 */
package com.microblink.entities.recognizers.blinkid.ireland;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public final class IrelandDlFrontRecognizer extends Recognizer<IrelandDlFrontRecognizer, IrelandDlFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions,
        FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs once, when the class is initialized, before any static native method below can be
        // called from Java code that uses this class.
        NativeLibrary.load();
    }

    /**
     * Android Parcelable factory: a recognizer read from a parcel first gets a brand-new native
     * object, and then the parcel goes to the base constructor together with that new handle.
     */
    public static final Parcelable.Creator<IrelandDlFrontRecognizer> CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer>() {
        @Override
        public IrelandDlFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct() is evaluated before the constructor runs, so the handle already
            // exists when the base class receives the parcel.
            return new IrelandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public IrelandDlFrontRecognizer[] newArray(int size) {
            // Java fills the new array with nulls; recognizers are only created by
            // createFromParcel.
            return new IrelandDlFrontRecognizer[size];
        }
    };

    /**
     * Construct Recognizer object and initialize it with
     * default settings.
     *
     */
    public IrelandDlFrontRecognizer() {
        // Every public construction path goes through the private handle constructor, so the
        // Result is always wired to the result context of the same native object.
        this(nativeConstruct());
    }

    @Override
    public IrelandDlFrontRecognizer clone() {
        // The copy gets its own handle from nativeCopy, so later setter calls on either object
        // write to a different native object than the other one uses.
        return new IrelandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull IrelandDlFrontRecognizer other) {
        // Skips self-consumption. The native call takes the other recognizer's result context, not
        // the other recognizer's own context, so only its result state is pulled into this
        // recognizer.
        if (this != other) {
            // Reads other.getResult() at call time, so the result context passed is whatever
            // Result the other recognizer holds now.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // The byte format is opaque to Java; it is only meant to take arrays produced by
        // serialize() below.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Uses the handle passed in as an argument and not getNativeContext(), so it works on
        // whichever handle the caller gives it.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Produces the byte array that deserialize() above feeds back to nativeDeserialize.
        return nativeSerialize(getNativeContext());
    }

    /** Do not manually call this constructor. */
    private IrelandDlFrontRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this recognizer's native object, so
        // its getters read values produced by this same native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private IrelandDlFrontRecognizer(@NonNull Parcel parcel, long nativeContext) {
        // Same wiring as the handle constructor, with the parcel passed on to the base constructor
        // as well.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Specify whether recognizer should extract date of expiry.
     *
     * @param shouldExtractDateOfExpiry flag indicating whether date of expiry extraction should be enabled
     */
    public void setExtractDateOfExpiry(boolean shouldExtractDateOfExpiry) {
        // Writes straight to the native setting; the matching getter reads it back from native
        // code, so the two always agree for the same handle.
        extractDateOfExpiryNativeSet(getNativeContext(), shouldExtractDateOfExpiry);
    }

    /**
     * Gets whether recognizer is configured to extract date of expiry.
     *
     * @return true if date of expiry extraction is enabled, false otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        // Returns the live native flag rather than a Java copy, so a value set through a clone is
        // not visible here.
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract date of issue.
     *
     * @param shouldExtractDateOfIssue flag indicating whether date of issue extraction should be enabled
     */
    public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), shouldExtractDateOfIssue);
    }

    /**
     * Gets whether recognizer is configured to extract date of issue.
     *
     * @return true if date of issue extraction is enabled, false otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract licence number.
     *
     * @param shouldExtractLicenceNumber flag indicating whether licence number extraction should be enabled
     */
    public void setExtractLicenceNumber(boolean shouldExtractLicenceNumber) {
        // This flag controls the licence-number field read by Result.getLicenceNumber(); the
        // separate driver-number field has no setter among these.
        extractLicenceNumberNativeSet(getNativeContext(), shouldExtractLicenceNumber);
    }

    /**
     * Gets whether recognizer is configured to extract licence number.
     *
     * @return true if licence number extraction is enabled, false otherwise.
     */
    public boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract date of birth.
     *
     * @param shouldExtractDateOfBirth flag indicating whether date of birth extraction should be enabled
     */
    public void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), shouldExtractDateOfBirth);
    }

    /**
     * Gets whether recognizer is configured to extract date of birth.
     *
     * @return true if date of birth extraction is enabled, false otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract place of birth.
     *
     * @param shouldExtractPlaceOfBirth flag indicating whether place of birth extraction should be enabled
     */
    public void setExtractPlaceOfBirth(boolean shouldExtractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), shouldExtractPlaceOfBirth);
    }

    /**
     * Gets whether recognizer is configured to extract place of birth.
     *
     * @return true if place of birth extraction is enabled, false otherwise.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract licence categories.
     *
     * @param shouldExtractLicenceCategories flag indicating whether licence categories extraction should be enabled
     */
    public void setExtractLicenceCategories(boolean shouldExtractLicenceCategories) {
        // Categories come back from Result.getLicenceCategories() as a single nullable String, not
        // as a list.
        extractLicenceCategoriesNativeSet(getNativeContext(), shouldExtractLicenceCategories);
    }

    /**
     * Gets whether recognizer is configured to extract licence categories.
     *
     * @return true if licence categories extraction is enabled, false otherwise.
     */
    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract address.
     *
     * @param shouldExtractAddress flag indicating whether address extraction should be enabled
     */
    public void setExtractAddress(boolean shouldExtractAddress) {
        extractAddressNativeSet(getNativeContext(), shouldExtractAddress);
    }

    /**
     * Gets whether recognizer is configured to extract address.
     *
     * @return true if address extraction is enabled, false otherwise.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract issued by info.
     *
     * @param shouldExtractAddress flag indicating whether issued by extraction should be enabled
     */
    public void setExtractIssuedBy(boolean shouldExtractAddress) {
        // Although the parameter is named shouldExtractAddress, this value goes only to the
        // issued-by native setting; the address flag is untouched.
        extractIssuedByNativeSet(getNativeContext(), shouldExtractAddress);
    }

    /**
     * Gets whether recognizer is configured to extract issued by info.
     *
     * @return true if issued by extraction is enabled, false otherwise.
     */
    public boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract first name info.
     *
     * @param shouldExtractAddress flag indicating whether first name extraction should be enabled
     */
    public void setExtractFirstName(boolean shouldExtractAddress) {
        // The parameter name is reused here as well; the value is forwarded to the first-name
        // native setting only.
        extractFirstNameNativeSet(getNativeContext(), shouldExtractAddress);
    }

    /**
     * Gets whether recognizer is configured to extract first name info.
     *
     * @return true if first name extraction is enabled, false otherwise.
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Specify whether recognizer should extract surname info.
     *
     * @param shouldExtractAddress flag indicating whether surname extraction should be enabled
     */
    public void setExtractSurname(boolean shouldExtractAddress) {
        // Same pattern: the value controls only the surname native setting.
        extractSurnameNativeSet(getNativeContext(), shouldExtractAddress);
    }

    /**
     * Gets whether recognizer is configured to extract surname info.
     *
     * @return true if surname extraction is enabled, false otherwise.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Lifecycle natives; each one except nativeConstruct takes a handle created by nativeConstruct
     * or nativeCopy.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    /**
     * The second argument is a result context, the same kind of handle
     * Entity.nativeGetNativeResultContext returns.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeOtherResultContext);
    private static native void nativeDestruct(long classInstance);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * The image-option setters below follow the same forwarding pattern and write the flag
     * natively with no Java-side state.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Enabling this flag is what lets Result.getFaceImage() return a non-null Image; with it
        // off, that getter is expected to see a handle of 0.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Pairs with Result.getFullDocumentImage(), which returns null whenever the native
        // full-document handle is 0.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Pairs with Result.getSignatureImage(), which returns null whenever the native signature
        // handle is 0.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // DpiOptionsUtils.checkDpiRange is called before the native write, so the native setting
        // is written only after the range check has run.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        // Returns whatever is stored natively, which includes any default set by nativeConstruct
        // if the setter was never called.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same check-then-write order as the face DPI setter, applied to the full-document image
        // DPI.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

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

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls whether Result.getEncodedFaceImage() has bytes to return; the decoded Image
        // from getFaceImage() is a separate native value.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Pairs with Result.getEncodedFullDocumentImage(), which reads a separate native byte
        // array from the full-document Image handle.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Pairs with Result.getEncodedSignatureImage().
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors object is turned into a float array because that is the form the native
        // setter takes; a null argument throws a NullPointerException here, before any native
        // call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a new ImageExtensionFactors from the native float array on each call, so
        // changing the returned object does not change the native setting unless it is passed back
        // to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        // Glare detection is a plain native flag and has no matching field on the Result.
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Native accessors for the image options; each pair reads and writes one native setting for
     * the given handle.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * DPI natives take raw ints; range checking happens only in the Java setters above, not in
     * these declarations.
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Extension factors cross the JNI boundary as a float array in the layout used by
     * serializeToArray and createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionArray);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Native accessors for the field-extraction flags, one set/get pair per public setter/getter
     * above.
     */
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean extractLicenceNumber);
    private static native boolean extractLicenceNumberNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    private static native boolean extractAddressNativeGet(long nativeContext);
    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);
    private static native boolean extractIssuedByNativeGet(long nativeContext);
    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    private static native boolean extractFirstNameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Result of {@link IrelandDlFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult,
            EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Parcelable factory for results: it makes a new native result object first and then
         * restores its state from the parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Uses Result.nativeConstruct, not the recognizer's, so the restored result gets
                // its own native object that is not tied to any recognizer.
                Result result = new Result(nativeConstruct());
                // Restores after construction, because readFromParcel works on the native object
                // that now exists behind the handle.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Array elements start as null; results are only created through createFromParcel.
                return new Result[size];
            }
        };

        /**
         * Protected so that the outer recognizer can wrap its own result context, and the factory
         * and clone can wrap new handles.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        @Override
        public Result clone() {
            // The clone owns a native copy, so it keeps its values even when the source result's
            // native object later changes.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed label; it does not include any extracted field values.
            return "Ireland Dl Front Recognizer";
        }

        @Override
        protected byte[] serialize() {
            // Byte format is opaque to Java and pairs with deserialize() below.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Expects an array produced by serialize() of a result of this type.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result behind the given handle, not necessarily the one from
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        /**
         * Gets driver number result.

         * @return driver number
         */
        @Nullable
        public String getDriverNumber() {
            // Read from native code on each call; there is no dedicated extraction flag for it
            // among the recognizer's setters.
            return driverNumberNativeGet(getNativeContext());
        }

        @Nullable
        public DateResult getDateOfBirth() {
            // Dates are returned as DateResult objects built natively; null means the native
            // getter returned no value.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Nullable
        public String getPlaceOfBirth() {
            // Each String getter asks native code again on every call, so repeated calls can
            // allocate new String objects.
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Nullable
        public DateResult getDateOfExpiry() {
            // Filled when setExtractDateOfExpiry is enabled on the recognizer whose result this
            // is.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @Nullable
        public DateResult getDateOfIssue() {
            // Tied to the setExtractDateOfIssue flag on the recognizer.
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Nullable
        public String getLicenceNumber() {
            // The licence number is a separate native field from the driver number above.
            return licenceNumberNativeGet(getNativeContext());
        }

        @Nullable
        public String getLicenceCategories() {
            // Categories arrive as one String; any splitting is left to the caller.
            return licenceCategoriesNativeGet(getNativeContext());
        }

        @Nullable
        public String getAddress() {
            // Tied to setExtractAddress; setExtractIssuedBy does not affect it.
            return addressNativeGet(getNativeContext());
        }

        @Nullable
        public String getIssuedBy() {
            // Tied to setExtractIssuedBy on the recognizer.
            return issuedByNativeGet(getNativeContext());
        }

        @Nullable
        public String getFirstName() {
            // Tied to setExtractFirstName on the recognizer.
            return firstNameNativeGet(getNativeContext());
        }

        @Nullable
        public String getSurname() {
            // Tied to setExtractSurname on the recognizer.
            return surnameNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            // The native getter returns an image handle, and 0 means there is no signature image.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // This result is passed along with the handle so the built Image is linked to the
                // result it came from.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true,this);
            } else {
                // A handle of 0 becomes null instead of an Image wrapper around an empty handle.
                return null;
            }
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // Same handle-or-0 rule as the signature image, applied to the face image.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // Builds a new Image wrapper on every call that finds a nonzero handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true,this);
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Despite its name, this variable holds the full-document image handle returned by
            // fullDocumentImageNativeGet.
            long nativeFaceImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeFaceImageContext != 0) {
                // Same build call as the other image getters: the handle, true, and this result.
                return ImageBuilder.buildImageFromNativeContext(nativeFaceImageContext, true,this);
            } else {
                // A handle of 0 means no full-document image, so null is returned.
                return null;
            }
        }

        @Nullable
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The encoded bytes come straight from native code as an array and may be null,
            // independent of whether the Image getter finds a handle.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public byte[] getEncodedSignatureImage() {
            // Encoded signature bytes, read separately from the Image handle used by
            // getSignatureImage().
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded face bytes, read separately from the Image handle used by getFaceImage().
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Result lifecycle natives; each one except nativeConstruct takes a handle produced by
         * nativeConstruct, nativeCopy or the recognizer's result context.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long classInstance);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Native field getters; the Nullable annotations match the public getters that return
         * their values unchanged.
         */
        @Nullable
        private static native String driverNumberNativeGet(long nativeContext);
        @Nullable
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        @Nullable
        private static native String placeOfBirthNativeGet(long nativeContext);
        @Nullable
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        @Nullable
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        @Nullable
        private static native String licenceNumberNativeGet(long nativeContext);
        @Nullable
        private static native String licenceCategoriesNativeGet(long nativeContext);
        @Nullable
        private static native String addressNativeGet(long nativeContext);
        @Nullable
        private static native String issuedByNativeGet(long nativeContext);
        @Nullable
        private static native String firstNameNativeGet(long nativeContext);
        @Nullable
        private static native String surnameNativeGet(long nativeContext);
        @Nullable
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        @Nullable
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        @Nullable
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        /**
         * These return raw image handles instead of objects; the Java getters above treat 0 as no
         * image.
         */
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
    }
}
