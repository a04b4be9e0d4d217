/*
 * Wraps a native recognizer for the back side of an Australian driver's licence. Every option
 * getter and setter forwards to a static native method keyed by this object's native context
 * handle, so no setting is kept in a Java field. Each constructor first obtains a native context
 * and then wraps that context's result handle in a nested Result, whose getters likewise read
 * extracted text, dates and images from native memory. Cloning, consuming another recognizer's
 * result, serialization and destruction all delegate to native calls on the same handle. The
 * static initializer loads the native library before CREATOR can build instances from a Parcel.
 */
package com.microblink.entities.recognizers.blinkid.australia;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the back side of Australian Driver's license.
 */
public final class AustraliaDlBackRecognizer extends Recognizer<AustraliaDlBackRecognizer, AustraliaDlBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    /**
     * Assigned in the static block after the native library loads; it rebuilds a recognizer from a
     * parcel by allocating a new native context and handing the parcel to the superclass
     * constructor.
     */
    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR;

    /**
     * Each native accessor takes the handle produced by nativeConstruct or nativeCopy, and the
     * option value exists only on the native side.
     */
    private static native boolean detectGlareNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean value);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] value);

    /**
     * Returns a new native context handle, which every public constructor and the parcel creator
     * use as the starting point.
     */
    private static native long nativeConstruct();

    /**
     * Duplicates an existing native context so that clone can produce an independent recognizer.
     */
    private static native long nativeCopy(long context);

    private static native void nativeDeserialize(long context, byte[] data);

    private static native void nativeDestruct(long context);

    private static native byte[] nativeSerialize(long context);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean value);

    @Override
    public final int getFullDocumentImageDpi() {
        // Reads the current value straight from native memory on every call; nothing is cached.
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns a float array in the layout produced by serializeToArray in the
        // setter, and createFromArray turns it back into a factors object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(this.getNativeContext(), extractAddress);
    }

    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(this.getNativeContext(), extractLastName);
    }

    public final void setExtractLicenceNumber(boolean extractLicenceNumber) {
        extractLicenceNumberNativeSet(this.getNativeContext(), extractLicenceNumber);
    }

    public final void setExtractLicenseExpiry(boolean extractLicenseExpiry) {
        extractLicenseExpiryNativeSet(this.getNativeContext(), extractLicenseExpiry);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native call, so the value is validated before native
        // code stores it.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native call. Passing null throws
        // NullPointerException at this call, before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    static {
        // Loading the library first is needed because CREATOR and every constructor call native
        // methods such as nativeConstruct.
        NativeLibrary.load();
        CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {
            @Override
            public final AustraliaDlBackRecognizer createFromParcel(Parcel parcel) {
                // Passing the extra byte selects the package-visible constructor, which forwards
                // to the private parcel constructor.
                return new AustraliaDlBackRecognizer(parcel, AustraliaDlBackRecognizer.nativeConstruct(), (byte) 0);
            }

            @Override
            public final AustraliaDlBackRecognizer[] newArray(int size) {
                return new AustraliaDlBackRecognizer[size];
            }
        };
    }

    // Package-visible entry point for the parcel creator; the byte argument is unused.
    AustraliaDlBackRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    /**
     * Allocates a new native context and delegates to the private constructor, which attaches the
     * matching Result.
     */
    public AustraliaDlBackRecognizer() {
        this(nativeConstruct());
    }

    private AustraliaDlBackRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native context, so its getters see
        // whatever the recognizer writes into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustraliaDlBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle-only constructor, but the superclass also receives the parcel to
        // restore state from it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final AustraliaDlBackRecognizer clone() {
        // The copy gets its own native context, and the private constructor builds a new Result
        // around that copy's result context, so the clone and the original do not share a result
        // object.
        return new AustraliaDlBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(AustraliaDlBackRecognizer recognizer) {
        // Consuming one's own result is skipped. Otherwise the native call reads the other
        // recognizer's result context into this recognizer's context.
        if (this != recognizer) {
            nativeConsumeResult(this.getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext, so the superclass decides which
        // context is released.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        // Produces the native byte form of this recognizer's settings and state.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] data) {
        // Writes bytes from serialize back into the existing native context instead of allocating
        // a new one.
        nativeDeserialize(this.getNativeContext(), data);
    }

    private static native boolean extractAddressNativeGet(long context);

    private static native void extractAddressNativeSet(long context, boolean value);

    private static native boolean extractLastNameNativeGet(long context);

    private static native void extractLastNameNativeSet(long context, boolean value);

    private static native boolean extractLicenceNumberNativeGet(long context);

    private static native void extractLicenceNumberNativeSet(long context, boolean value);

    private static native boolean extractLicenseExpiryNativeGet(long context);

    private static native void extractLicenseExpiryNativeSet(long context, boolean value);

    private static native void nativeConsumeResult(long context, long resultContext);

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(this.getNativeContext());
    }

    /**
     * Read-only view over a native result context. Each getter queries native memory on every
     * call, so values change whenever the owning recognizer updates its result.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR;

        private static native String addressNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native String lastNameNativeGet(long context);

        private static native DateResult licenceExpiryNativeGet(long context);

        private static native String licenceNumberNativeGet(long context);

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] data);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        public final String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
            // A zero handle means no full document image is available, and the method returns
            // null. Otherwise the handle is wrapped in an Image tied to this result.
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        public final String getLastName() {
            return lastNameNativeGet(this.getNativeContext());
        }

        public final DateResult getLicenceExpiry() {
            // Returns a DateResult object built on the native side, not a plain string.
            return licenceExpiryNativeGet(this.getNativeContext());
        }

        public final String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public final Result createFromParcel(Parcel parcel) {
                    // Allocates an empty native result first, then fills it from the parcel
                    // through the superclass readFromParcel.
                    Result result = new Result(Result.nativeConstruct());
                    result.readFromParcel(parcel);
                    return result;
                }

                @Override
                public final Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        protected Result(long nativeContext) {
            // Only stores the handle. Unlike the recognizer constructors, it does not allocate
            // one, so the caller must supply a valid context.
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // Returns a fixed label identifying the recognizer, not any extracted field.
            return "Australia Dl Back Recognizer";
        }

        @Override
        public final Result clone() {
            // Copies the native result, so the clone keeps its values even after the recognizer's
            // own result changes.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        protected final void destruct(long nativeContext) {
            // Releases the native result context that the superclass passes in.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final byte[] serialize() {
            // Serializes the native result into bytes. The matching deserialize writes them back
            // into this object's existing context.
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }
    }
}
