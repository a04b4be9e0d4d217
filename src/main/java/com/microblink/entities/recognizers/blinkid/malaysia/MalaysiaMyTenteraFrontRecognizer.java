/*
 * Wraps a native recognizer for the front of a Malaysian MyTentera card as a Java object, with
 * every setting and every extracted value stored on the native side. The outer class holds a
 * native context handle, and each option setter or getter passes that handle to a matching static
 * native method. The nested Result wraps the result context taken from that same recognizer and
 * reads fields and images through its own native getters. Both classes delegate copying,
 * serialization and destruction to native code and expose Parcelable creators that first build a
 * fresh native object and then fill it.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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

public final class MalaysiaMyTenteraFrontRecognizer extends Recognizer<MalaysiaMyTenteraFrontRecognizer, MalaysiaMyTenteraFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    static {
        // Runs once when the class is initialized, so the native library is loaded before any of
        // the native methods below can be called.
        NativeLibrary.load();
    }

    /**
     * Creates new <code>MalaysiaMyTenteraFrontRecognizer</code>.
     */
    public MalaysiaMyTenteraFrontRecognizer() {
        // Creates a fresh native recognizer and hands its handle to the private constructor, which
        // also builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * The Result is built from the result context that the native recognizer owns. Recognizer and
     * Result therefore share one native object, and values read from the Result reflect the
     * recognizer's last run.
     */
    private MalaysiaMyTenteraFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used only by the Parcelable creator: the native object is constructed first and the parcel
     * is then passed to the superclass together with it.
     */
    private MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle; the Java object must not call
        // native methods with that handle afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    public MalaysiaMyTenteraFrontRecognizer clone() {
        // Copies the native recognizer, settings included, and wraps the copy in a new Java object
        // whose own Result is bound to the copy. Later changes to either object do not touch the
        // other's handle.
        return new MalaysiaMyTenteraFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // The byte form comes entirely from native code; it is what deserialize expects to receive
        // back.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Overwrites the state of the existing native recognizer with the given bytes rather than
        // creating a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Stored only in the native recognizer; no Java field mirrors it, so shouldDetectGlare
        // always reads the native value back.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The value is checked with DpiOptionsUtils before it is written, and the same check
        // guards the full document DPI setter below.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a flat float array, which is rebuilt into an
        // ImageExtensionFactors object on every call, so each call yields a new instance.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray, the inverse of createFromArray used by
        // the getter, so factors must not be null.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * An option specific to this recognizer with no interface behind it; like the others it lives
     * only in native state.
     */
    public void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    /**
     * Toggles native extraction of the full name and address, which feed getFullName and
     * getFullAddress on the Result.
     */
    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    @Override
    public void consumeResultFrom(MalaysiaMyTenteraFrontRecognizer other) {
        // Consuming its own result would pass the same native context on both sides, so that case
        // is skipped and nothing happens.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    // FaceImageOptions
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    // FullDocumentImageOptions
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    // FaceImageDpiOptions
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    // FullDocumentImageDpiOptions
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    // FullDocumentImageExtensionOptions
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    // GlareDetectorOptions
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native void extractReligionNativeSet(long nativeContext, boolean isExtractReligionEnabled);

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean set);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    /**
     * Returns the handle of a newly allocated native recognizer; the public constructor and the
     * parcel creator both start here.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

    /**
     * Takes the recognizer's context and the other recognizer's result context, which moves that
     * result into this recognizer.
     */
    private static native void nativeConsumeResult(long context, long otherContext);

    /**
     * Read-only view of extracted values and images; every getter queries the native result
     * context on each call, so nothing is cached in Java.
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel parcel) {
                // A fresh native result is constructed first, then filled from the parcel, so the
                // restored Result owns its own context instead of sharing one with a recognizer.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result context; the recognizer constructors pass the context
         * owned by the recognizer.
         */
        protected Result(long context) {
            super(context);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result so that the clone survives later runs of the recognizer
            // that owns the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets nric.
         *
         * @return nric.
         */
        public String getNric() {
            // Returns the string exactly as native code supplies it, with no trimming or
            // formatting in Java; every String getter below does the same.
            return nricNativeGet(getNativeContext());
        }

        /**
         * Gets army number
         *
         * @return army number.
         */
        public String getArmyNumber() {
            return armyNumberNativeGet(getNativeContext());
        }

        /**
         * Gets full name.
         *
         * @return full name.
         */
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Gets religion.
         *
         * @return religion.
         */
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /**
         * Get sex.
         *
         * @return sex.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets owner state.
         *
         * @return owner state.
         */
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        /**
         * Gets birth date.
         *
         * @return birth date.
         */
        public DateResult getBirthDate() {
            // The date comes back as a DateResult object built by native code, not as a string.
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Gets zipcode.
         *
         * @return zipcode.
         */
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        /**
         * Gets city.
         *
         * @return city.
         */
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        /**
         * Gets street.
         *
         * @return street.
         */
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        /**
         * Gets full address.
         *
         * @return full address.
         */
        public String getFullAddress() {
            // Filled from the native result; extraction of the full address is toggled by
            // setExtractFullNameAndAddress.
            return fullAddressNativeGet(getNativeContext());
        }

        private static native String nricNativeGet(long context);

        private static native String armyNumberNativeGet(long context);

        private static native String fullNameNativeGet(long context);

        private static native String religionNativeGet(long context);

        private static native String sexNativeGet(long context);

        private static native String ownerStateNativeGet(long context);

        private static native DateResult birthDateNativeGet(long context);

        private static native String zipcodeNativeGet(long context);

        private static native String cityNativeGet(long context);

        private static native String streetNativeGet(long context);

        private static native String fullAddressNativeGet(long context);

        @Override
        public String toString() {
            // Returns a fixed label rather than the extracted data, so logging a Result shows no
            // field values.
            return "Malaysia My Tentera Front Recognizer";
        }

        private static native long nativeCopy(long context);

        private static native byte[] nativeSerialize(long context);

        private static native void nativeDeserialize(long context, byte[] byteArray);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long context);

        /**
         * Returns a native image handle, where 0 means no face image is present; the image getters
         * below test for that value.
         */
        private static native long faceImageNativeGet(long context);

        private static native byte[] encodedFaceImageNativeGet(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        @Override
        public Image getFaceImage() {
            // Example: if face images were not requested with setReturnFaceImage, the native call
            // is expected to yield 0 and this method returns null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The Image is built from the native handle with this Result passed along, so it
                // is tied to this Result.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Works like getFaceImage: a 0 handle from native code becomes null, and any other
            // handle is wrapped in an Image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded bytes directly from native code; no check for a missing image is
            // made in Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
    }

    public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer>() {
        @Override
        public MalaysiaMyTenteraFrontRecognizer createFromParcel(final Parcel parcel) {
            // Constructs the native recognizer before reading anything, then lets the private
            // constructor apply the parcel to it.
            return new MalaysiaMyTenteraFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public MalaysiaMyTenteraFrontRecognizer[] newArray(final int size) {
            return new MalaysiaMyTenteraFrontRecognizer[size];
        }
    };
}
