/*
 * Wraps a native recognizer handle so its settings and results can be used from Java on Android.
 * Each option getter and setter passes the handle from getNativeContext() to a matching static
 * native method, and no setting is cached in a Java field. The nested Result reads extracted text
 * fields, dates and images from a native result context the same way. Cloning, parceling and
 * consuming another recognizer's result also work on native handles, so the native library must be
 * loaded before any of them runs.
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

/**
 * Recognizer for the front side of the Malaysian iKad.
 *
 */
public final class MalaysiaIkadFrontRecognizer extends Recognizer<MalaysiaIkadFrontRecognizer, MalaysiaIkadFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    static {
        // The static initializer runs before any constructor or static native call in this class,
        // so the native symbols that every method here relies on are loaded first.
        NativeLibrary.load();
    }

    /**
     * Creates a fresh native recognizer with nativeConstruct() and passes its handle to the
     * private constructor, which also builds the matching Result.
     */
    public MalaysiaIkadFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result gets no native object of its own here; its context is taken from this
     * recognizer's handle, so its getters read whatever that context holds.
     */
    private MalaysiaIkadFrontRecognizer(long nativeHandle) {
        // Create a new Result object that wraps the native result context of this recognizer
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)));
    }

    /**
     * The handle must already exist when the superclass receives the parcel, because the parcel's
     * contents are written into that native object rather than into Java fields.
     */
    private MalaysiaIkadFrontRecognizer(final Parcel parcel, final long nativeHandle) {
        // Create a new Result object that wraps the native result context of this recognizer
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    /**
     * Copies the result state of another recognizer of the same type into this one, passing this
     * recognizer's context and the other's result context to native code.
     */
    @Override
    public void consumeResultFrom(final MalaysiaIkadFrontRecognizer consumeFrom) {
        // Consuming from itself would make the source and target the same native object, so that
        // case returns at once and nothing changes.
        if (this == consumeFrom) {
            return;
        }
        nativeConsumeResult(getNativeContext(), consumeFrom.getResult().getNativeContext());
    }

    /**
     * Called by the base class with the recognizer's native handle to free it; this handle must
     * not be used again afterwards.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Writes bytes produced by serialize() back into the existing native context; the context must
     * already exist, as it does in the parcel constructor.
     */
    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Wraps the handle returned by nativeCopy in a new Java object, which gets its own Result
     * built from that new handle rather than sharing this object's Result.
     */
    @Override
    public MalaysiaIkadFrontRecognizer clone() {
        return new MalaysiaIkadFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Produces the byte form of the native recognizer that deserialize() accepts, used when the
     * recognizer is written to a parcel.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

   
    /**
     * Rebuilds recognizers from parcels: a new native object is made first, then filled from the
     * parcel by the superclass constructor.
     */
    public static final Parcelable.Creator<MalaysiaIkadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaIkadFrontRecognizer>() {

        @Override
        public MalaysiaIkadFrontRecognizer createFromParcel(final Parcel parcel) {
            // create a new native recognizer into which the data from the parcel is read
            return new MalaysiaIkadFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public MalaysiaIkadFrontRecognizer[] newArray(final int i) {
            return new MalaysiaIkadFrontRecognizer[i];
        }
    };

    /**
     * Every option accessor below reads or writes native state directly, so a value set here is
     * visible to all Java wrappers that share the same native handle.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(final boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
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
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * The range check runs before the native setter, so if checkDpiRange throws, the native DPI
     * setting stays as it was.
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // Checked the same way as the full document DPI: validation comes first, and the native
        // value changes only if it passes.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * The factors are flattened into a float array with serializeToArray() for the native call; a
     * null argument throws a NullPointerException at that call before any native code runs.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Rebuilds the factors object from the float array held natively, so changing the returned
     * object has no effect on the recognizer until it is passed back to the setter.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Stores the glare detection flag in the native recognizer; shouldDetectGlare() reads it back
     * from the same place.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }


    /* Properties of Result native object */

    public static final class Result extends Recognizer.Result<MalaysiaIkadFrontRecognizer.Result> implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            FaceImageResult,
            FullDocumentImageResult {

        /**
         * A Result created here owns a native object from Result.nativeConstruct(), unlike the
         * Result built by the recognizer constructors, whose context comes from the recognizer's
         * handle.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel parcel) {
                // when parcel is written, also native object is written with nativeSerialize method.
                // to reconstruct parcel, you must first create a new Result object, to create
                // native object which will be target for deserialization, and then read the data
                // from parcel into native object.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(final int i) {
                return new Result[i];
            }
        };

        /**
         * Takes an existing native context; the Result does not create one itself, and the callers
         * decide whether it is a fresh object or the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

    

        
        /**
         * The date is returned as a DateResult object built by native code from the result
         * context.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

    
        /**
         * The native getter returns an image handle, where zero means the result holds no full
         * document image.
         */
        @Override
        public Image getFullDocumentImage() {

            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());

            // A non-zero handle is wrapped together with this Result; a zero handle becomes null,
            // so callers must check for null before using the image.
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Works like getFullDocumentImage(): a zero face image handle gives null, and any other
         * handle is wrapped with this Result passed alongside it.
         */
        @Override
        public Image getFaceImage() {
            long imageNativeContext = faceImageNativeGet(getNativeContext());

            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

    
        /**
         * Returns the encoded full document image bytes straight from native code; unlike the
         * Image getters there is no Java-side null mapping here.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded face image bytes as produced by the native getter, with no
         * conversion in Java.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Frees the Result's native context through the Result's own nativeDestruct, separate from
         * the recognizer's native methods.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Loads serialized bytes into the existing result context; CREATOR reaches this through
         * readFromParcel after constructing a fresh native Result.
         */
        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Builds a new Result around the handle from nativeCopy, so the clone has its own native
         * context instead of pointing at this one.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Always returns the same fixed label, whatever fields the result holds.
         */
        @Override
        public String toString() {
            return "Malaysia I Kad Front Recognizer";
        }

        /**
         * Each text getter below reads one string field from the native result context on every
         * call; nothing is stored on the Java side.
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        
        public String getGender() {
            return genderNativeGet(getNativeContext());
        }

       
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

       
        public String getEmployer() {
            return employerNativeGet(getNativeContext());
        }

        public String getSector() {
            return sectorNativeGet(getNativeContext());
        }

        public String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        public String getFacultyAddress() {
            return facultyAddressNativeGet(getNativeContext());
        }

        /* Native methods for query of Result properties */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * The Result's native accessors all take the result context handle, not the recognizer's
         * handle; passing the wrong one would read the wrong native object.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Result's own constructor, distinct from the recognizer's nativeConstruct; in this class
         * only Result.CREATOR calls it.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String genderNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String employerNativeGet(long nativeContext);

        private static native String sectorNativeGet(long nativeContext);

        private static native String passportNumberNativeGet(long nativeContext);

        private static native String facultyAddressNativeGet(long nativeContext);

    }

    /**
     * The extract flags below each read or write one boolean in the native recognizer, in get and
     * set pairs with the matching result getters.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    
    public void setExtractName(boolean shouldExtractName) {
        extractNameNativeSet(getNativeContext(), shouldExtractName);
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public void setExtractNationality(boolean shouldExtractNationality) {
        extractNationalityNativeSet(getNativeContext(), shouldExtractNationality);
    }

    
    public boolean shouldExtractGender() {
        return extractGenderNativeGet(getNativeContext());
    }

    public void setExtractGender(boolean shouldExtractGender) {
        extractGenderNativeSet(getNativeContext(), shouldExtractGender);
    }

    
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Sets the address extraction flag natively; the parameter name differs from the other
     * setters, but the value is passed through unchanged.
     */
    public void setExtractAddress(boolean shouldExtraxctAddress) {
       extractAddressNativeSet(getNativeContext(), shouldExtraxctAddress);
    }

    public boolean shouldExtractEmployer() {
        return extractEmployerNativeGet(getNativeContext());
    }

    public void setExtractEmployer(boolean shouldExtractEmployer) {
        extractEmployerNativeSet(getNativeContext(), shouldExtractEmployer);
    }

    public boolean shouldExtractSector() {
        return extractSectorNativeGet(getNativeContext());
    }

    public void setExtractSector(boolean shouldExtractSector) {
        extractSectorNativeSet(getNativeContext(), shouldExtractSector);
    }

   
    public boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }
   
    public void setExtractPassportNumber(boolean shouldExtractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), shouldExtractPassportNumber);
    }

    /**
     * Controls the expiry date extraction read back by Result.getDateOfExpiry(); the date of birth
     * has no such flag in this class.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean shouldExtractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), shouldExtractDateOfExpiry);
    }

    public boolean shouldExtractFacultyAddress() {
        return extractFacultyAddressNativeGet(getNativeContext());
    }

    /**
     * Sets the faculty address extraction flag natively, paired with Result.getFacultyAddress().
     */
    public void setExtractFacultyAddress(boolean shouldExtraxctFacultyAddress) {
        extractFacultyAddressNativeSet(getNativeContext(), shouldExtraxctFacultyAddress);
    }

   
    /**
     * The recognizer's native bindings start here; each takes the recognizer handle from
     * getNativeContext() as its first argument.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Receives the float array produced by ImageExtensionFactors.serializeToArray() in the setter
     * above.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean shouldExtractName);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean shouldExtractNationality);

    private static native boolean extractGenderNativeGet(long nativeContext);

    private static native void extractGenderNativeSet(long nativeContext, boolean shouldExtractGender);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean shouldExtractAddress);


    private static native boolean extractEmployerNativeGet(long nativeContext);

    private static native void extractEmployerNativeSet(long nativeContext, boolean shouldExtractEmployer);

    private static native boolean extractSectorNativeGet(long nativeContext);

    private static native void extractSectorNativeSet(long nativeContext, boolean shouldExtractSector);

    private static native boolean extractPassportNumberNativeGet(long nativeContext);

    private static native void extractPassportNumberNativeSet(long nativeContext, boolean shouldExtractPassportNumber);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtractDateOfExpiry);

    private static native boolean extractFacultyAddressNativeGet(long nativeContext);

    private static native void extractFacultyAddressNativeSet(long nativeContext, boolean shouldExtractFacultyAddress);

    /**
     * Creates a new native recognizer and returns its handle; used by the public constructor and
     * by CREATOR.createFromParcel.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Takes this recognizer's handle first and the other recognizer's result context second, in
     * the order used by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeThis, long nativeOther);

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Stores the flag given to setDetectGlare(); detectGlareNativeGet returns it for
     * shouldDetectGlare().
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean performGlareDetection);
	
}
