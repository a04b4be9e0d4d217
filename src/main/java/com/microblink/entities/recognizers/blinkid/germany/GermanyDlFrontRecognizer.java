package com.microblink.entities.recognizers.blinkid.germany;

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
 * Thin Java wrapper around one native recognizer object, addressed by the long context handle. No
 * setting is held in a Java field: every getter and setter reads or writes native state directly,
 * so two calls always reflect the current native value.
 */
public final class GermanyDlFrontRecognizer extends Recognizer<GermanyDlFrontRecognizer, GermanyDlFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    public static final Parcelable.Creator<GermanyDlFrontRecognizer> CREATOR;

    static {
        // Native setup must run before any native method of this class is used
        NativeLibrary.load();
        // Assigned after the library load on purpose. createFromParcel calls nativeConstruct,
        // which would fail if the creator could run before loading.
        CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer>() {
            @Override
            public final GermanyDlFrontRecognizer createFromParcel(Parcel parcel) {
                // A fresh native object is built first, and then the parcel goes to the base
                // constructor along with it. Restoring from a parcel never reuses a handle from
                // another process or instance.
                return new GermanyDlFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public final GermanyDlFrontRecognizer[] newArray(int i) {
                return new GermanyDlFrontRecognizer[i];
            }
        };
    }

    private GermanyDlFrontRecognizer(Parcel parcel, long j) {
        // The Result is bound to the native result context owned by recognizer j. It is not a
        // separate native object, so it shows whatever that recognizer last produced.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }

    public GermanyDlFrontRecognizer() {
        // This instance takes the new handle from nativeConstruct. destruct(long) is the hook that
        // releases it.
        this(nativeConstruct());
    }

    private GermanyDlFrontRecognizer(long j) {
        // The result context is fetched from j before super runs because the base constructor
        // needs the Result instance up front.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }

    private static native void detectGlareNativeSet(long j, boolean z);

    private static native void encodeFaceImageNativeSet(long j, boolean z);

    private static native void encodeFullDocumentImageNativeSet(long j, boolean z);

    private static native void encodeSignatureImageNativeSet(long j, boolean z);

    private static native void extractDateOfBirthNativeSet(long j, boolean z);

    private static native void extractDateOfExpiryNativeSet(long j, boolean z);

    private static native void extractDateOfIssueNativeSet(long j, boolean z);

    private static native void extractFirstNameNativeSet(long j, boolean z);

    private static native void extractIssuingAuthorityNativeSet(long j, boolean z);

    private static native void extractLastNameNativeSet(long j, boolean z);

    private static native void extractLicenceCategoriesNativeSet(long j, boolean z);

    private static native void extractPlaceOfBirthNativeSet(long j, boolean z);

    private static native void faceImageDpiNativeSet(long j, int i);

    private static native void fullDocumentImageDpiNativeSet(long j, int i);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long j, float[] fArr);

    private static native void returnFaceImageNativeSet(long j, boolean z);

    private static native void returnFullDocumentImageNativeSet(long j, boolean z);

    private static native void returnSignatureImageNativeSet(long j, boolean z);

    private static native void signatureImageDpiNativeSet(long j, int i);

    private static native boolean detectGlareNativeGet(long j);

    private static native boolean encodeFaceImageNativeGet(long j);

    private static native boolean encodeFullDocumentImageNativeGet(long j);

    private static native boolean encodeSignatureImageNativeGet(long j);

    private static native boolean extractDateOfBirthNativeGet(long j);

    private static native boolean extractDateOfExpiryNativeGet(long j);

    private static native boolean extractDateOfIssueNativeGet(long j);

    private static native boolean extractFirstNameNativeGet(long j);

    private static native boolean extractIssuingAuthorityNativeGet(long j);

    private static native boolean extractLastNameNativeGet(long j);

    private static native boolean extractLicenceCategoriesNativeGet(long j);

    private static native boolean extractPlaceOfBirthNativeGet(long j);

    private static native int faceImageDpiNativeGet(long j);

    private static native int fullDocumentImageDpiNativeGet(long j);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long j);

    private static native boolean returnFaceImageNativeGet(long j);

    private static native boolean returnFullDocumentImageNativeGet(long j);

    private static native boolean returnSignatureImageNativeGet(long j);

    private static native int signatureImageDpiNativeGet(long j);

    private static native long nativeConstruct();

    private static native long nativeCopy(long j);

    @Override
    public final void consumeResultFrom(GermanyDlFrontRecognizer germanyDlFrontRecognizer) {
        // Consuming from itself would pass this recognizer's own result context as the source. The
        // guard turns that case into a no-op.
        if (this != germanyDlFrontRecognizer) {
            // The source is the other recognizer's result context, not its recognizer handle.
            nativeConsumeResult(getNativeContext(), germanyDlFrontRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final GermanyDlFrontRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy rather than this handle. Later setter
        // calls on one instance go through a different context than the other's.
        return new GermanyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void setEncodeFaceImage(boolean z) {
        encodeFaceImageNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean z) {
        encodeFullDocumentImageNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setEncodeSignatureImage(boolean z) {
        encodeSignatureImageNativeSet(getNativeContext(), z);
    }

    public final void setExtractDateOfBirth(boolean z) {
        extractDateOfBirthNativeSet(getNativeContext(), z);
    }

    public final void setExtractDateOfExpiry(boolean z) {
        extractDateOfExpiryNativeSet(getNativeContext(), z);
    }

    public final void setExtractDateOfIssue(boolean z) {
        extractDateOfIssueNativeSet(getNativeContext(), z);
    }

    public final void setExtractFirstName(boolean z) {
        extractFirstNameNativeSet(getNativeContext(), z);
    }

    public final void setExtractIssuingAuthority(boolean z) {
        extractIssuingAuthorityNativeSet(getNativeContext(), z);
    }

    public final void setExtractLastName(boolean z) {
        extractLastNameNativeSet(getNativeContext(), z);
    }

    public final void setExtractLicenceCategories(boolean z) {
        extractLicenceCategoriesNativeSet(getNativeContext(), z);
    }

    public final void setExtractPlaceOfBirth(boolean z) {
        extractPlaceOfBirthNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setFaceImageDpi(int i) {
        // Keep the range check ahead of the native call. If it throws, the native DPI setting is
        // left unchanged. The same ordering applies to the other two DPI setters.
        DpiOptionsUtils.checkDpiRange(i);
        faceImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public final void setFullDocumentImageDpi(int i) {
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Factors cross into native code as a flat float array. serializeToArray here and
        // createFromArray in the getter must agree on the element order. A null argument fails on
        // the serializeToArray call before any native state changes.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean z) {
        returnFaceImageNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean z) {
        returnFullDocumentImageNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setReturnSignatureImage(boolean z) {
        returnSignatureImageNativeSet(getNativeContext(), z);
    }

    @Override
    public final void setSignatureImageDpi(int i) {
        DpiOptionsUtils.checkDpiRange(i);
        signatureImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new object is rebuilt from the native array on every call. Edits to it only take
        // effect once it is passed back to setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean z) {
        detectGlareNativeSet(getNativeContext(), z);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] bArr) {
        nativeDeserialize(getNativeContext(), bArr);
    }

    @Override
    protected final void destruct(long j) {
        // Frees the handle passed in, not getNativeContext(). The base class chooses which handle
        // to release.
        nativeDestruct(j);
    }

    @Override
    protected final byte[] serialize() {
        // The byte form of all native settings. It is paired with deserialize for parceling.
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeConsumeResult(long j, long j2);

    private static native void nativeDeserialize(long j, byte[] bArr);

    private static native void nativeDestruct(long j);

    private static native byte[] nativeSerialize(long j);

    /**
     * Read-only view of native result fields. Each getter calls into native code on every call;
     * nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult,
            FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // A parcelled Result gets its own native result object instead of binding to a
                // recognizer. It stays independent of any recognizer after unparcelling.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public final Result[] newArray(int i) {
                return new Result[i];
            }
        };

        private static native DateResult dateOfBirthNativeGet(long j);

        private static native DateResult dateOfExpiryNativeGet(long j);

        private static native DateResult dateOfIssueNativeGet(long j);

        private static native byte[] encodedFaceImageNativeGet(long j);

        private static native byte[] encodedFullDocumentImageNativeGet(long j);

        private static native byte[] encodedSignatureImageNativeGet(long j);

        private static native long faceImageNativeGet(long j);

        private static native String firstNameNativeGet(long j);

        private static native long fullDocumentImageNativeGet(long j);

        private static native String issuingAuthorityNativeGet(long j);

        private static native String lastNameNativeGet(long j);

        private static native String licenceCategoriesNativeGet(long j);

        private static native String licenceNumberNativeGet(long j);

        private static native long nativeConstruct();

        private static native long nativeCopy(long j);

        private static native void nativeDeserialize(long j, byte[] bArr);

        private static native void nativeDestruct(long j);

        private static native byte[] nativeSerialize(long j);

        private static native String placeOfBirthNativeGet(long j);

        private static native long signatureImageNativeGet(long j);


        /**
         * Wraps an existing native result handle. The caller decides whether that handle is owned,
         * as in the CREATOR and clone, or borrowed from a recognizer.
         */
        protected Result(long j) {
            super(j);
        }


        @Override
        public final Result clone() {
            // The copy wraps the nativeCopy handle. It keeps its values after the source
            // recognizer produces a new result.
            return new Result(nativeCopy(getNativeContext()));
        }


        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFaceImage() {
            // Zero means the native result holds no face image. It maps to null so a zero handle
            // is never wrapped in an Image. The full document and signature getters follow the
            // same rule.
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            if (faceImageNativeGet != 0) {
                // This result is handed to the builder together with the handle it produced.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }


        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }


        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getSignatureImage() {
            long signatureImageNativeGet = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // A fixed label only. Logging a result never prints the extracted names, dates or
            // numbers.
            return "Germany Dl Front Recognizer";
        }

        @Override
        protected final void destruct(long j) {
            nativeDestruct(j);
        }

        @Override
        protected final void deserialize(byte[] bArr) {
            // Expects bytes from serialize of this Result type. They go to native code
            // unchanged.
            nativeDeserialize(getNativeContext(), bArr);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

    }
}
