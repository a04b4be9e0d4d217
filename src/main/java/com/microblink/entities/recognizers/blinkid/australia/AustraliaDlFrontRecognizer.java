/*
 * Drives a native recognizer for the front of an Australian licence through JNI and reads back
 * what it extracted. Every option setter and getter forwards to a static native method keyed by
 * the long native context that the base class holds, so the Java object keeps no option values of
 * its own. A private constructor pairs each recognizer context with a nested Result that wraps the
 * result context obtained from it. Cloning, unparcelling and result consumption all create, copy
 * or pass native contexts rather than Java fields. Result then exposes extracted text, dates,
 * encoded image bytes and Image objects read from its own context.
 */
package com.microblink.entities.recognizers.blinkid.australia;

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

public final class AustraliaDlFrontRecognizer extends Recognizer<AustraliaDlFrontRecognizer, AustraliaDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs once, when the class is initialized, so the library is loaded before CREATOR or any
        // constructor reaches nativeConstruct or another native method declared here.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer>() {
        @Override
        public AustraliaDlFrontRecognizer createFromParcel(Parcel in) {
            // Unparcelling first allocates a brand-new native context, then hands both the parcel
            // and that context to the private Parcel constructor, so the restored recognizer never
            // shares a native object with the one that was written.
            return new AustraliaDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public AustraliaDlFrontRecognizer[] newArray(int size) {
            return new AustraliaDlFrontRecognizer[size];
        }
    };

    public AustraliaDlFrontRecognizer() {
        // Each public instance gets its own fresh native context, and through the private
        // constructor a Result bound to that context's result.
        this(nativeConstruct());
    }

    @Override
    public AustraliaDlFrontRecognizer clone() {
        // Copies the native context instead of reusing the handle, and the private constructor
        // builds a new Result over the copy's result context, so the clone and the original point
        // at separate native objects.
        long cloneNativeContext = nativeCopy(getNativeContext());
        return new AustraliaDlFrontRecognizer(cloneNativeContext);
    }

    @Override
    public void consumeResultFrom(AustraliaDlFrontRecognizer r) {
        // Consuming from itself makes no native call; otherwise the other recognizer's result
        // context is passed with this recognizer's own context, so only native state changes and
        // neither Java object gets new fields.
        if (this != r) {
            nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
        }
    }

    /**
     * If set to true, input image is checked for glare.
     */
    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        // The flag is stored only in the native context, and shouldDetectGlare reads it back from
        // there, so the value survives anything that copies or serializes that context.
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will extract data about owner of the license.
     */
    public final void setExtractFullName(boolean shouldExtractFullName) {
        // Like the other extract flags below, this only changes native settings; the matching
        // Result getter reads whatever the native side produced after recognition.
        extractFullNameNativeSet(getNativeContext(), shouldExtractFullName);
    }

    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will extract owner's date of birth.
     */
    public final void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), shouldExtractDateOfBirth);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will extract data about license expiry date.
     */
    public final void setExtractLicenseExpiry(boolean shouldExtractLicenseExpiry) {
        extractLicenseExpiryNativeSet(getNativeContext(), shouldExtractLicenseExpiry);
    }

    public final boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will extract data about owner's address.
     */
    public final void setExtractAddress(boolean shouldExtractAddress) {
        extractAddressNativeSet(getNativeContext(), shouldExtractAddress);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Uses the handle the base class passes in rather than getNativeContext, so the base class
        // chooses which context is freed and when.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The dpi is checked by DpiOptionsUtils.checkDpiRange before it is stored natively; the
        // full-document and signature dpi setters apply the same check in the same order.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        // Returns the native setting directly; the face image itself is read later from
        // Result.getFaceImage.
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Extension factors cross JNI as a float array: serializeToArray flattens them here, and
        // the getter rebuilds an ImageExtensionFactors from the array the native side returns. A
        // null argument throws NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override

    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Like the other return-image flags, this is kept only in native state and read back
        // through the matching native getter.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // The encode flags sit beside the return-image flags; Result exposes encoded bytes through
        // separate getters such as getEncodedFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }


    /**
     * All native methods are static and take the context explicitly, which is why every Java
     * method passes getNativeContext or a handle supplied by the base class.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    /**
     * Backs clone: the long it returns is a separate native context that the new Java object
     * wraps.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * The second argument is a result context, not a recognizer context, as consumeResultFrom
     * passes r.getResult().getNativeContext().
     */
    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean extractIssueDate);

    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean useGlareDetector);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);


    private AustraliaDlFrontRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext derives the result context from the recognizer
        // context, so this Result reads the output of this very recognizer, not a separate native
        // object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustraliaDlFrontRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the other constructor, with the parcel also passed to the base class,
        // which handles reading the parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected final void deserialize(byte[] serializedData) {
        // The base class calls this with bytes that nativeSerialize produced; the data goes
        // straight into the existing native context instead of creating a new one.
        nativeDeserialize(getNativeContext(), serializedData);
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Wraps a native result context; every getter reads live from that context, so values reflect
     * the latest native state rather than a snapshot taken when the Result was built.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer.Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Inside Result, nativeConstruct resolves to Result's own static native method,
                // not the recognizer's, so an unparcelled Result gets a standalone result context;
                // readFromParcel must run after that context exists.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public final String getFullName() {
            // The text comes straight from the native getter with no conversion, as do the
            // address, licence number and licence type getters below.
            return fullNameNativeGet(getNativeContext());
        }

        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            // Dates come back already built as DateResult objects by the native side; the licence
            // expiry getter below works the same way.
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(getNativeContext());
        }

        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        public final String getLicenceType() {
            return licenceTypeNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The byte array is returned as the native side hands it over; this class does no
            // encoding or copying of its own.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A zero handle means there is no face image, so null is returned instead of building
            // an Image; the full-document and signature getters follow the same rule.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // Passes true and this Result to ImageBuilder together with the non-zero image
                // handle.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getSignatureImage() {
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        protected final byte[] serialize() {
            // Uses Result's own nativeSerialize, which shadows the recognizer's method of the same
            // name, so only result data is serialized here.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Frees through Result's nativeDestruct on the handle the base class supplies.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final void deserialize(byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public AustraliaDlFrontRecognizer.Result clone() {
            // Result.nativeCopy duplicates just this result context, and the protected constructor
            // wraps it, so the copy is not tied to any recognizer.
            long cloneNativeContext = nativeCopy(getNativeContext());
            return new AustraliaDlFrontRecognizer.Result(cloneNativeContext);

        }

        @Override
        public String toString() {
            // Returns a fixed label and none of the extracted fields, so printing a Result never
            // reads native data.
            return "Australia Dl Front Recognizer";
        }

        protected Result(long nativeContext) {
            // Used both by the recognizer's private constructors, with a result context derived
            // from a recognizer, and by CREATOR and clone, with contexts that Result creates or
            // copies itself.
            super(nativeContext);
        }

        /**
         * Creates a result context that exists on its own, used only when a Result is rebuilt from
         * a parcel.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializeData);

        private static native long nativeCopy(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String licenceTypeNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Returns a raw image handle, where zero stands for no image; the signature and
         * full-document variants below do the same.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);
    }
}
