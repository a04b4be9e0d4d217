/*
 * Configures and reads a native recognizer for the front side of the Austria driving licence. Each
 * option and result value lives in native memory and is reached through a long handle that the
 * Recognizer base class stores. Every Java getter or setter is a thin wrapper that passes
 * getNativeContext() to a static native method. The recognizer and its nested Result are built
 * together, with the Result wrapping the result handle that belongs to the recognizer's native
 * context. Cloning, serializing, parcelling and destruction also go through native calls, so no
 * option is cached in a Java field.
 */
package com.microblink.entities.recognizers.blinkid.austria;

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
import com.microblink.recognition.IlIllIlIIl;
import com.microblink.results.date.DateResult;

/**
 * Extracts data from the front side of the Austria Driving License
 */
public final class AustriaDlFrontRecognizer
        extends Recognizer<AustriaDlFrontRecognizer, AustriaDlFrontRecognizer.Result>
        implements FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        SignatureImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * The creator object which allows Android OS to unmarshall recognizer from a parcel.
     */
    public static final Parcelable.Creator<AustriaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaDlFrontRecognizer>() {
        @Override
        public AustriaDlFrontRecognizer createFromParcel(Parcel in) {
            // Unmarshalling creates a fresh native recognizer first, then hands it and the parcel
            // to the private constructor, so the Recognizer base class can restore parcelled state
            // into a context that already exists.
            return new AustriaDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public AustriaDlFrontRecognizer[] newArray(int size) {
            // Only allocates the array; its slots stay null until the platform fills them with
            // createFromParcel.
            return new AustriaDlFrontRecognizer[size];
        }
    };

    static {
        // The static initializer runs once, when the class is initialized, which Java guarantees
        // happens before any static native method of this class is first called.
        IlIllIlIIl.IIllIIllll();
    }

    @Override
    public final boolean shouldDetectGlare() {
        // No Java field caches this flag, so the getter returns whatever the native context
        // currently holds, including changes made by deserialize or by a clone's source at copy
        // time.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Writes straight into native state; the new value affects recognition that runs with this
        // context after the call.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        // The encode flags decide whether the matching Result byte-array getters have data to
        // return; the shown code does not check this in Java.
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    public final boolean shouldExtractDateOfBirth() {
        // Reads the flag from the native context each time rather than from a Java copy.
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean extract) {
        // Passed straight to native code with no validation in Java, because any boolean is a
        // valid value.
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extract) {
        extractDateOfIssueNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractFirstName() {
        // First name and name are controlled by two separate flags, so either can be turned off
        // alone.
        return extractFirstNameNativeGet(getNativeContext());
    }

    public final void setExtractFirstName(boolean extract) {
        extractFirstNameNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public final void setExtractIssuingAuthority(boolean extract) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public final void setExtractName(boolean extract) {
        extractNameNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractPlaceOfBirth(boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractVehicleCategories() {
        // The matching result is read with Result.getVehicleCategories, which returns a single
        // String rather than a list.
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    public final void setExtractVehicleCategories(boolean extract) {
        extractVehicleCategoriesNativeSet(getNativeContext(), extract);
    }

    @Override
    public final int getFaceImageDpi() {
        // Returns the DPI stored natively; the Java side keeps no default of its own.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native call, so if it throws, the native DPI keeps its
        // previous value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        // Same native read-through pattern as the face DPI getter, kept for the full document
        // image.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Checked with the same DpiOptionsUtils rule as the face and signature DPI, so all three
        // setters accept the same range.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors cross the native boundary as a plain float array;
        // ImageExtensionFactors.createFromArray rebuilds the object, so the caller gets a new
        // object and not a live view of native state.
        float[] factorsArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factorsArray);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(
            ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors object is flattened with serializeToArray before the native call; a null
        // argument throws NullPointerException in Java before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(),
                fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // Same range rule as the other DPI setters, checked in Java before any native state
        // changes.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        // The return-image flags decide whether the Result image getters find a native image
        // handle or return null.
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Creates new instance of this recognizer.
     */
    public AustriaDlFrontRecognizer() {
        // Allocates a new native recognizer through nativeConstruct and lets the private
        // constructor wrap it together with its Result.
        this(nativeConstruct());
    }

    @Override
    public final AustriaDlFrontRecognizer clone() {
        // nativeCopy produces an independent native context, and the private constructor then
        // gives the copy its own Result bound to the copied context's result handle, so later
        // changes to either object do not reach the other.
        return new AustriaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(AustriaDlFrontRecognizer src) {
        // Consuming from itself is skipped, so the native call never has the same result as both
        // source and target; otherwise the source's result handle, not its recognizer handle, is
        // passed in.
        if (this != src) {
            nativeConsumeResult(getNativeContext(), src.getResult().getNativeContext());
        }
    }

    @Override
    protected final byte[] serialize() {
        // The byte array is opaque to Java and is meant to be read back only by deserialize on a
        // recognizer of this same type.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] bytes) {
        // Overwrites the settings held by the existing native context instead of allocating a new
        // one.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected final void destruct(long nativeContext) {
        // The handle comes in as a parameter instead of from getNativeContext, so the base class
        // decides when and with which handle the native object is released.
        nativeDestruct(nativeContext);
    }

    /**
     * All native methods are static and take the handle explicitly, so one native library entry
     * point serves every instance and no Java object reference is needed on the native side.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractVehicleCategoriesNativeGet(long nativeContext);

    private static native void extractVehicleCategoriesNativeSet(long nativeContext, boolean extractVehicleCategories);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    /**
     * Returns the handle of a newly allocated native recognizer; it is called by the public
     * constructor and by the parcel creator.
     */
    private static native long nativeConstruct();

    /**
     * Reached only through destruct, which the base class calls with the handle to release.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedState);

    /**
     * Returns a new handle and leaves the source context untouched; clone wraps it in a new Java
     * recognizer.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the target recognizer's handle and the source's result handle, matching the arguments
     * built in consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long srcResultNativeContext);

    private AustriaDlFrontRecognizer(long nativeContext) {
        // The Result is not allocated separately; Entity.nativeGetNativeResultContext returns the
        // result handle owned by this recognizer's native context, so the recognizer and its
        // Result share one native lifetime.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustriaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the other private constructor, with the parcel also passed on so the
        // base class can restore the parcelled state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Result of {@link AustriaDlFrontRecognizer} recognizer.
     * <p>
     * Do not create it directly.
     */
    public static final class Result
            extends Recognizer.Result<Result>
            implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult,
            FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {


        /**
         * The creator object which allows Android OS to unmarshall result from a parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Inside Result, nativeConstruct resolves to Result's own static method, which
                // hides the outer one, so a parcelled result gets a standalone native result
                // instead of a recognizer; readFromParcel then fills it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates the array; entries are filled by createFromParcel.
                return new Result[size];
            }
        };

        /**
         * Called with a handle either borrowed from a recognizer or created by
         * Result.nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public final DateResult getDateOfBirth() {
            // The DateResult is built by native code on each call, so two calls return separate
            // objects holding the same date.
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means there is no face image, so the method returns null rather than
            // building an Image.
            long imageNativeResultContext = faceImageNativeGet(getNativeContext());
            if (imageNativeResultContext != 0) {
                // The Image is built from the native handle with this result passed along, and a
                // new Image is built on every call.
                return ImageBuilder.buildImageFromNativeContext(imageNativeResultContext, true, this);
            }
            return null;
        }

        public final String getFirstName() {
            // Like the other string getters, this reads the current native value on each call with
            // no Java-side caching.
            return firstNameNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null and any other handle is
            // wrapped in a new Image.
            long imageNativeResultContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeResultContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeResultContext, true, this);
            }
            return null;
        }

        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        public final String getLicenceNumber() {
            // No recognizer flag in this class toggles the licence number, unlike most other
            // fields here.
            return licenceNumberNativeGet(getNativeContext());
        }

        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // Zero means no signature image was produced, so callers must handle a null return.
            long imageNativeResultContext = signatureImageNativeGet(getNativeContext());
            if (imageNativeResultContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeResultContext, true, this);
            }
            return null;
        }

        public final String getVehicleCategories() {
            // Returns the categories as one native-provided String; the shown code does not split
            // or parse it.
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns a fixed label and not the recognized data, so printing a result reveals none
            // of its fields.
            return "Austria Dl Front Recognizer";
        }

        @Override
        protected final byte[] serialize() {
            // Serializes the result's own native state, separate from the recognizer's settings
            // serialized by the outer class.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            // Loads the bytes into the existing native result rather than creating a new one.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Releases the result handle given by the base class; this uses Result's own
            // nativeDestruct, not the recognizer's.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The copy gets its own native result, so it stays valid and unchanged when the
            // original recognizer later recognizes again or is destroyed.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Result's natives mirror the recognizer's pattern: static, handle-first, and read-only
         * apart from construct, copy, serialize and destruct.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * The image getters return a long handle instead of an object, and zero means no image,
         * which the Java getters turn into null.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        /**
         * This declaration hides the outer class's nativeConstruct within Result, and the Result
         * parcel creator relies on that to allocate a result rather than a recognizer.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedState);

        /**
         * Used by Result.clone to duplicate only the result state, independent of any recognizer.
         */
        private static native long nativeCopy(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Supplies the single String returned by getVehicleCategories.
         */
        private static native String vehicleCategoriesNativeGet(long nativeContext);
    }
}
