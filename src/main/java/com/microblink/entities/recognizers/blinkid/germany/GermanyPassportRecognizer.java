/*
 * Wraps a native German passport recognizer in a Java object that keeps only a long handle to
 * native state. Every getter and setter forwards that handle to a static native method, so Java
 * fields hold no settings or results. The nested Result views the recognizer's native result
 * context and turns native handles into Image and MrzResult objects, returning null when a handle
 * is 0. Both classes can be rebuilt from a Parcel by first allocating a fresh native object and
 * then letting the base class read the parcel into it. The static initializer loads the native
 * library before any of this runs.
 */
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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer object used to scan MRTD compatible passports from Germany.
 */

public final class GermanyPassportRecognizer extends Recognizer<GermanyPassportRecognizer, GermanyPassportRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Holds the handle of a native result. When the recognizer constructs it, the handle comes
     * from Entity.nativeGetNativeResultContext on the recognizer's own handle, so it reads the
     * recognizer's live result rather than a snapshot.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {

        /**
         * Unparcelling allocates an empty native result with nativeConstruct before calling
         * readFromParcel, so the restored state has a live native handle to be written into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The handle is stored by the base class and returned by getNativeContext, which every
         * getter below passes to its native counterpart.
         */
        protected Result(long context) {
            super(context);
        }

        public String getAuthority() { return authorityNativeGet(getNativeContext()); }
        public DateResult getDateOfIssue() { return dateOfIssueNativeGet(getNativeContext()); }
        /**
         * The encoded image getters return native byte arrays directly, with no wrapping or null
         * check on the Java side.
         */
        public byte[] getEncodedFaceImage() { return encodedFaceImageNativeGet(getNativeContext()); }
        public byte[] getEncodedFullDocumentImage() { return encodedFullDocumentImageNativeGet(getNativeContext()); }
        public byte[] getEncodedSignatureImage() { return encodedSignatureImageNativeGet(getNativeContext()); }
        /**
         * The native getter returns an image handle, with 0 meaning no image; in that case the
         * method returns null instead of building an Image. Otherwise ImageBuilder wraps the
         * handle, and this result object is passed along with it.
         */
        public Image getFaceImage() { long nativeContext = faceImageNativeGet(getNativeContext()); return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null; }
        public Image getFullDocumentImage() { long nativeContext = fullDocumentImageNativeGet(getNativeContext()); return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null; }
        public String getGivenName() { return givenNameNativeGet(getNativeContext()); }
        /**
         * Same 0-means-absent pattern as the image getters: a nonzero handle becomes a new
         * MrzResult built with this result object, and 0 gives null.
         */
        public MrzResult getMrzResult() { long nativeContext = mrzResultNativeGet(getNativeContext()); return nativeContext != 0 ? new MrzResult(nativeContext, this) : null; }
        public String getNationality() { return nationalityNativeGet(getNativeContext()); }
        public String getPlaceOfBirth() { return placeOfBirthNativeGet(getNativeContext()); }
        public Image getSignatureImage() { long nativeContext = signatureImageNativeGet(getNativeContext()); return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null; }
        public String getSurname() { return surnameNativeGet(getNativeContext()); }

        @Override
        protected byte[] serialize() {
            // Converts the native state behind this result's handle into a byte array that the
            // base class can store.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            // Writes the bytes into the native object that already exists behind this handle, so
            // the context must be allocated first, as the CREATOR does.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle passed in by the base class rather than reading getNativeContext,
            // so the base class decides which handle is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // nativeCopy yields a new handle, and the clone wraps that handle instead of sharing
            // this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Germany Passport Recognizer";
        }

        /* native methods */
        private static native String authorityNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String givenNameNativeGet(long nativeContext);
        private static native long mrzResultNativeGet(long nativeContext);
        private static native String nationalityNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);

        /**
         * Used only by the CREATOR above, to give an unparcelled result its own native object.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long context);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] dataBytes);
        private static native void nativeDestruct(long nativeContext);
    }

    // native initialization must run before any native call
    static {
        // Runs when the class is first initialized, which happens before the CREATOR field below
        // is assigned and before any constructor or static native method is used.
        NativeLibrary.load();
    }

    /**
     * Allocates a fresh native recognizer and hands it, together with the parcel, to the private
     * constructor so the base class can restore settings into that new handle.
     */
    public static final Parcelable.Creator<GermanyPassportRecognizer> CREATOR = new Parcelable.Creator<GermanyPassportRecognizer>() {
        @Override
        public GermanyPassportRecognizer createFromParcel(Parcel source) {
            return new GermanyPassportRecognizer(source, GermanyPassportRecognizer.nativeConstruct());
        }

        @Override
        public GermanyPassportRecognizer[] newArray(int size) {
            return new GermanyPassportRecognizer[size];
        }
    };
    /**
     * The recognizer handle must exist before its result context can be requested, so the Result
     * is built from the already-constructed handle in the same super call.
     */
    private GermanyPassportRecognizer(long context) {
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }
    /**
     * Same as the constructor above, except the parcel also goes to the base class so the saved
     * state can be read back into the new native object.
     */
    private GermanyPassportRecognizer(Parcel parcel, long context) {
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }


    /**
     * Creates a new native recognizer, and the private constructor then attaches its Result.
     */
    public GermanyPassportRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public GermanyPassportRecognizer clone() {
        // The copy gets its own native handle from nativeCopy, and the private constructor builds
        // a fresh Result from that copy's result context, so the two recognizers do not share
        // results.
        return new GermanyPassportRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public int getFaceImageDpi() { return faceImageDpiNativeGet(getNativeContext()); }

    @Override
    public int getFullDocumentImageDpi() { return fullDocumentImageDpiNativeGet(getNativeContext()); }

    /**
     * Extension factors cross the native boundary as a float array, which
     * ImageExtensionFactors.createFromArray turns back into an object; the setter further down
     * uses serializeToArray for the reverse.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() { return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext())); }

    @Override
    public int getSignatureImageDpi() { return signatureImageDpiNativeGet(getNativeContext()); }

    @Override
    public void setDetectGlare(boolean detectGlare) { detectGlareNativeSet(getNativeContext(), detectGlare); }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) { encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage); }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) { encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage); }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) { encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage); }

    /**
     * The extract setters do no validation, and each one's value can be read back through the
     * matching shouldExtract getter further down.
     */
    public void setExtractAuthority(boolean extract) {
        extractAuthorityNativeSet(getNativeContext(), extract);
    }

    public void setExtractDateOfIssue(boolean extract) {
        extractDateOfIssueNativeSet(getNativeContext(), extract);
    }

    public void setExtractGivenName(boolean extract) {
        extractGivenNameNativeSet(getNativeContext(), extract);
    }

    public void setExtractNationality(boolean extract) {
        extractNationalityNativeSet(getNativeContext(), extract);
    }

    public void setExtractPlaceOfBirth(boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    public void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) { DpiOptionsUtils.checkDpiRange(faceImageDpi); faceImageDpiNativeSet(getNativeContext(), faceImageDpi); }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi); fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi); }

    /**
     * The factors are flattened with serializeToArray before the native call, so a null argument
     * throws a NullPointerException in Java and the native setting is left unchanged.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) { fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray()); }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) { returnFaceImageNativeSet(getNativeContext(), returnFaceImage); }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage); }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) { returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage); }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) { DpiOptionsUtils.checkDpiRange(signatureImageDpi); signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi); }

    @Override
    public boolean shouldDetectGlare() { return detectGlareNativeGet(getNativeContext()); }

    @Override
    public boolean shouldEncodeFaceImage() { return encodeFaceImageNativeGet(getNativeContext()); }

    @Override
    public boolean shouldEncodeFullDocumentImage() { return encodeFullDocumentImageNativeGet(getNativeContext()); }

    @Override
    public boolean shouldEncodeSignatureImage() { return encodeSignatureImageNativeGet(getNativeContext()); }

    /**
     * The shouldExtract getters read each flag straight from native state, so they reflect
     * whatever the last setter or a deserialize left there.
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() { return returnFaceImageNativeGet(getNativeContext()); }

    @Override
    public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImageNativeGet(getNativeContext()); }

    @Override
    public boolean shouldReturnSignatureImage() { return returnSignatureImageNativeGet(getNativeContext()); }

    @Override
    protected byte[] serialize() {
        // Produces the byte form of this recognizer's native settings, which the base class uses
        // when writing it out.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Loads bytes into the existing native recognizer behind this handle, so the handle must
        // already be allocated, as both constructors guarantee.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer whose handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    /**
     * Moves state from another recognizer's result into this recognizer's native object. When
     * other is this same object the call does nothing, so a recognizer is never handed its own
     * result context.
     */
    public final void consumeResultFrom(GermanyPassportRecognizer other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Every native method is static and takes the handle explicitly, so these declarations keep no
     * Java-side state.
     */
    private static native boolean detectGlareNativeGet(long context);
    private static native void detectGlareNativeSet(long context, boolean glareDetectionEnabled);
    private static native boolean encodeFaceImageNativeGet(long context);
    private static native void encodeFaceImageNativeSet(long context, boolean encodeFaceImage);
    private static native boolean encodeFullDocumentImageNativeGet(long context);
    private static native void encodeFullDocumentImageNativeSet(long context, boolean encodeFullDocumentImage);
    private static native boolean encodeSignatureImageNativeGet(long context);
    private static native void encodeSignatureImageNativeSet(long context, boolean encodeSignatureImage);
    private static native boolean extractAuthorityNativeGet(long context);
    private static native void extractAuthorityNativeSet(long context, boolean extract);
    private static native boolean extractDateOfIssueNativeGet(long context);
    private static native void extractDateOfIssueNativeSet(long context, boolean extract);
    private static native boolean extractGivenNameNativeGet(long context);
    private static native void extractGivenNameNativeSet(long context, boolean extract);
    private static native boolean extractNationalityNativeGet(long context);
    private static native void extractNationalityNativeSet(long context, boolean extract);
    private static native boolean extractPlaceOfBirthNativeGet(long context);
    private static native void extractPlaceOfBirthNativeSet(long context, boolean extract);
    private static native boolean extractSurnameNativeGet(long context);
    private static native void extractSurnameNativeSet(long context, boolean extract);
    private static native int faceImageDpiNativeGet(long context);
    private static native void faceImageDpiNativeSet(long context, int faceImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long context);
    private static native void fullDocumentImageDpiNativeSet(long context, int fullDocumentImageDpi);
    /**
     * The float array returned here is the input expected by ImageExtensionFactors.createFromArray
     * in the getter above.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] fullDocumentImageExtensionFactors);
    private static native boolean returnFaceImageNativeGet(long context);
    private static native void returnFaceImageNativeSet(long context, boolean returnFaceImage);
    private static native boolean returnFullDocumentImageNativeGet(long context);
    private static native void returnFullDocumentImageNativeSet(long context, boolean returnFullDocumentImage);
    private static native boolean returnSignatureImageNativeGet(long context);
    private static native void returnSignatureImageNativeSet(long context, boolean returnSignatureImage);
    private static native int signatureImageDpiNativeGet(long context);
    private static native void signatureImageDpiNativeSet(long context, int signatureImageDpi);
    /**
     * Takes two different kinds of handle: this recognizer's own context and the other
     * recognizer's result context.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeResultContext);
    /**
     * Allocates a native recognizer and returns its handle; the public constructor and the CREATOR
     * are its only callers in this class.
     */
    private static native long nativeConstruct();
    /**
     * Returns a new handle holding a copy of the given recognizer, and clone wraps it in a new
     * object.
     */
    private static native long nativeCopy(long context);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] dataBytes);
    /**
     * Called from destruct with the handle the base class supplies.
     */
    private static native void nativeDestruct(long nativeContext);
}
