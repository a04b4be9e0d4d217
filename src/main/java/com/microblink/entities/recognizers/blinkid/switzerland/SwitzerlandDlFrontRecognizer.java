/*
 * Wraps a native recognizer for the front of a Swiss driving licence. Each Java object holds only
 * a native context handle. Every option getter and setter forwards that handle to a matching
 * static native method. The nested Result reads license number, names, birth data, issue and
 * expiry data, vehicle categories and the face, signature and full-document images from a result
 * context that the native layer derives from the recognizer's context. Cloning, parceling and the
 * serialize hooks all go through native copy, construct and (de)serialize calls, so the native
 * library must be loaded before any of them.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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

public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer, SwitzerlandDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        NativeLibrary.load();
    }

    /**
     * Shared by the public constructor and clone. The Result is built around the result context
     * that Entity.nativeGetNativeResultContext derives from this recognizer's context, so the
     * recognizer and its result refer to the same native recognizer.
     */
    private SwitzerlandDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Allocates a fresh native recognizer with its default settings and hands the handle to the
     * private constructor.
     */
    public SwitzerlandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public SwitzerlandDlFrontRecognizer clone() {
        long nativeContextCopy = nativeCopy(getNativeContext());
        return new SwitzerlandDlFrontRecognizer(nativeContextCopy);
    }

    /**
     * Holds no Java fields of its own. Every getter queries the native result context on each
     * call, so values reflect whatever the native side holds at that moment, and the results of
     * successive calls may differ.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public String getLicenseNumber() {
            return licenseNumberNativeGet(getNativeContext());
        }

        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public boolean isExpiryDatePermanent() {
            return expiryDatePermanentNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // The native call returns a raw image handle. Zero is mapped to null instead of being
            // wrapped; any other value is turned into an Image that is tied to this result.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Uses the same zero-means-null rule as getFaceImage, applied to the full document
            // image handle.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // Uses the same zero-means-null rule as getFaceImage, applied to the signature image
            // handle.
            long nativeImageContext = signatureImageNativeGet(getNativeContext());
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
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
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        public Result clone() {
            long nativeContextCopy = nativeCopy(getNativeContext());
            return new Result(nativeContextCopy);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native String licenseNumberNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String vehicleCategoriesNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean expiryDatePermanentNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Rebuilds a Result from a Parcel in two steps. First a native result context is made with
         * Result.nativeConstruct; then readFromParcel from the base class fills it, which reaches
         * deserialize.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(final Parcel in) {
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(final int size) {
                // Only allocates the array; its slots stay null until the Parcel machinery fills
                // them.
                return new Result[size];
            }

        };

        @Override
        public String toString() {
            return "Switzerland Dl Front Recognizer";
        }
    }

    @Override
    public void consumeResultFrom(SwitzerlandDlFrontRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Used only by CREATOR. The native context has to be built before this runs, because the base
     * constructor receives both the result wrapper and the parcel together with that handle.
     */
    private SwitzerlandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long fromNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * Each extraction option below is a native getter and setter pair keyed by the recognizer
     * context. The flags are stored only on the native side, so clone and parceling carry them
     * over only through nativeCopy and native (de)serialization.
     */
    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractVehicleCategoriesNativeGet(long nativeContext);

    private static native void extractVehicleCategoriesNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldEncode);

    /**
     * DPI values cross as plain ints. Range checking happens in the Java setters, not in these
     * declarations.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean shouldEncode);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the boundary as a float array, which is converted to and from
     * ImageExtensionFactors by the Java wrapper methods.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean shouldEncode);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetect);

    /**
     * The extract accessors here and below are thin pass-throughs with no Java-side validation.
     * Any boolean is forwarded as is, and the getter reports whatever the native side holds.
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public void setExtractFirstName(boolean value) {
        extractFirstNameNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public void setExtractLastName(boolean value) {
        extractLastNameNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean value) {
        extractDateOfBirthNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean value) {
        extractPlaceOfBirthNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public void setExtractIssuingAuthority(boolean value) {
        extractIssuingAuthorityNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean value) {
        extractDateOfIssueNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractVehicleCategories() {
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    public void setExtractVehicleCategories(boolean value) {
        extractVehicleCategoriesNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean value) {
        extractDateOfExpiryNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Applies the same DPI range check as setFaceImageDpi before storing the full document
        // value natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray before crossing to native code. A null
        // argument fails with a NullPointerException here, before the native setter is called.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean value) {
        returnSignatureImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        // Applies the same DPI range check as setFaceImageDpi before storing the signature value
        // natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setEncodeSignatureImage(boolean value) {
        encodeSignatureImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Restores a recognizer from a Parcel. It creates the native context first with the
     * recognizer's own nativeConstruct, then hands that context and the parcel to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandDlFrontRecognizer>() {

        @Override
        public SwitzerlandDlFrontRecognizer createFromParcel(final Parcel in) {
            long nativeContext = nativeConstruct();
            return new SwitzerlandDlFrontRecognizer(in, nativeContext);
        }

        @Override
        public SwitzerlandDlFrontRecognizer[] newArray(final int size) {
            // Only allocates the array; its slots stay null until the Parcel machinery fills them.
            return new SwitzerlandDlFrontRecognizer[size];
        }

    };

}
