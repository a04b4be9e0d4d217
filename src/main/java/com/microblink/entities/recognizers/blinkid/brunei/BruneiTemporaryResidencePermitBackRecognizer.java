/*
 * Exposes document-reading settings and read fields to Java by forwarding every getter and setter
 * to a native recognizer object addressed by a long handle. The outer recognizer owns the settings
 * side, and the nested Result wraps the handle of that recognizer's native result context, so
 * fields read after recognition come from the same native state. Copying, parceling and byte
 * serialization are all done by native calls on these handles. The static initializer loads the
 * native library when the class initializes, which must happen before any of the native methods
 * can run.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Holds no Java-side state of its own: each option read or written here goes straight to the
 * native object, so changes take effect immediately and are not buffered.
 */
public final class BruneiTemporaryResidencePermitBackRecognizer extends Recognizer<BruneiTemporaryResidencePermitBackRecognizer, BruneiTemporaryResidencePermitBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Read-only view over a native result handle; each accessor asks the native side again on
     * every call rather than caching a value.
     */
    public static final class Result extends Recognizer.Result<BruneiTemporaryResidencePermitBackRecognizer.Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // The native side reports a missing image as handle 0, which is mapped to null; any
            // other handle is wrapped into an Image, with this result passed along.
            long imageCtx = fullDocumentImageNativeGet(getNativeContext());
            if (imageCtx != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            } else {
                return null;
            }
        }

        public MrzResult getMrzResult() {
            // Handle 0 again means no MRZ data and yields null; otherwise the MrzResult is built
            // around the handle together with this result.
            long mrzResultCtx = mrzResultNativeGet(getNativeContext());
            if (mrzResultCtx != 0L) {
                return new MrzResult(mrzResultCtx, this);
            } else {
                return null;
            }
        }

        public String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            // Produces the byte form that deserialize later feeds back into a native context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // nativeCopy returns a fresh handle, so the clone wraps its own native result instead
            // of sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Rebuilds a Result from a parcel by first allocating an empty native result and then
         * letting readFromParcel fill it; the fill needs that handle to already exist.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public String toString() {
            // Returns a fixed label that is the same for every instance and includes no field
            // values.
            return "Brunei Temporary Residence Permit Back Recognizer";
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String passportNumberNativeGet(long nativeContext);
    }

    /**
     * A recognizer is rebuilt from a parcel by creating a new native recognizer and handing both
     * the handle and the parcel to the private parcel constructor.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer>() {

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer createFromParcel(Parcel parcel) {
            return new BruneiTemporaryResidencePermitBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer[] newArray(int size) {
            return new BruneiTemporaryResidencePermitBackRecognizer[size];
        }
    };

    /**
     * Creates a native recognizer with its default settings and wraps it.
     */
    public BruneiTemporaryResidencePermitBackRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(BruneiTemporaryResidencePermitBackRecognizer other) {
        // Consuming from itself is skipped; otherwise the other recognizer's result handle is
        // passed so the native side can take that result into this recognizer.
        if (this != other) {
            nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long l) {
        nativeDestruct(l);
    }

    /**
     * Asks Entity for the result context belonging to this native recognizer, so the Result
     * created here and the recognizer refer to the same native state.
     */
    private BruneiTemporaryResidencePermitBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public BruneiTemporaryResidencePermitBackRecognizer clone() {
        // Copies the whole native recognizer; the private constructor then looks up the copy's own
        // result context, so the clone and the original do not share results.
        return new BruneiTemporaryResidencePermitBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    private BruneiTemporaryResidencePermitBackRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the handle-only constructor, with the parcel also given to the superclass
        // constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Loads the given bytes into this recognizer's existing native context.
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    /**
     * This flag and setExtractAddress, like the date of issue and passport number pairs below,
     * read and write one boolean in the native settings; each getter returns what the native side
     * currently holds.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    public void setExtractPassportNumber(boolean extractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
    }

    /**
     * Governs the byte array that Result.getEncodedFullDocumentImage returns.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * Governs whether Result.getFullDocumentImage can return an image instead of null.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    /**
     * Reads the glare-detection switch held by the native recognizer.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // DpiOptionsUtils.checkDpiRange runs first, so the native value is written only after that
        // check returns for the given dpi.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the factors as a float array, which
        // ImageExtensionFactors.createFromArray turns back into an object on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Passing null fails with a NullPointerException at serializeToArray before anything
        // reaches the native side.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * These native methods back the recognizer's lifecycle; each takes the handle from
     * getNativeContext, and nativeConstruct returns a new handle.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractPassportNumberNativeGet(long nativeContext);

    private static native void extractPassportNumberNativeSet(long nativeContext, boolean extractPassportNumber);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    static {
        // Static initialization runs before any constructor or static native method of this class
        // is used, so the library is loaded ahead of the first native call.
        NativeLibrary.load();
    }
}
