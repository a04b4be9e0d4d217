/*
 * Wraps a native recognizer behind a Java object. Each option setter and getter passes the
 * recognizer's native context handle to a static native method, so the options live in native
 * state and not in Java fields. The nested Result reads extracted text, dates and images the same
 * way from its own native context, which the private constructors get from the recognizer's native
 * context. Parcelling, cloning, serialization and destruction also go through native calls. The
 * static initializer loads the native library and builds CREATOR, and it must run before any
 * native method here is called.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
 * The generic arguments tie this recognizer to its own Result type, so clone, consumeResultFrom
 * and getResult are typed to this pair and not to a general recognizer.
 */
public final class SingaporeChangiEmployeeIdRecognizer
        extends Recognizer<SingaporeChangiEmployeeIdRecognizer, SingaporeChangiEmployeeIdRecognizer.Result>
        implements FaceImageOptions,
        FullDocumentImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Each setter writes straight into native state with no Java-side copy, so the matching
        // getter reports whatever the native side now holds.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so the native setter is reached only once
        // checkDpiRange has returned for this value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // This is the same check-then-set order as the face image DPI, applied to the full
        // document image DPI.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened into a float array for the native call. A null argument throws
        // NullPointerException at serializeToArray, before native state is touched.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The returned object is rebuilt from the native float array by createFromArray. The
        // setter is the only shown path that writes factors back into native state.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Each extract flag is a native boolean with a matching should getter. The corresponding
     * Result getter reads the extracted value from the result's native context.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractCompanyName(boolean extractCompanyName) {
        extractCompanyNameNativeSet(getNativeContext(), extractCompanyName);
    }

    public boolean shouldExtractCompanyName() {
        return extractCompanyNameNativeGet(getNativeContext());
    }


    /**
     * Glare detection is stored natively like the other options, with no Java-side check on the
     * value.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }


    /**
     * Contains Singapore Changi Employee Id Recognizer results
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result>
            implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            FaceImageResult,
            FullDocumentImageResult {

        /**
         * Unparcelling first creates an empty native result with nativeConstruct and then fills it
         * with readFromParcel. The order matters because the Result must already hold a native
         * context for its data to be written into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Result holds only a native handle. Every getter below passes that handle to a native
         * method instead of reading a Java field.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Image getFaceImage() {
            // A handle of 0 from the native side means there is no image and maps to null. Any
            // other handle is wrapped by ImageBuilder, with this result passed as the last
            // argument.
            long nativeImageHandle = faceImageNativeGet(getNativeContext());
            return nativeImageHandle != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImageHandle, true, this) : null;

        }

        @Override
        public Image getFullDocumentImage() {
            // Uses the same zero-handle rule as getFaceImage, where 0 yields null and any other
            // handle is wrapped as an Image.
            long nativeImageHandle = fullDocumentImageNativeGet(getNativeContext());
            return nativeImageHandle != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImageHandle, true, this) : null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The byte array is returned exactly as the native call delivers it, with no null
            // check or copy here.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Text fields are fetched from native state on every call and are not cached, so repeated
         * calls may build new String objects.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * The DateResult object is created by the native call itself rather than parsed here from
         * a string.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public String getCompanyName() {
            return companyNameNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label and includes none of the extracted field values.
         */
        @Override
        public String toString() {
            return "Singapore Changi Employee Id Recognizer";
        }

        @Override
        protected void deserialize(byte[] bytes) {
            // Deserialize writes the bytes into this result's existing native context and is the
            // counterpart of serialize below.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // The handle to free comes in as a parameter rather than being read through
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public SingaporeChangiEmployeeIdRecognizer.Result clone() {
            // nativeCopy makes a separate native result, so the clone and this result do not share
            // a native context.
            return new SingaporeChangiEmployeeIdRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Natively constructs Singapore Changi Employee Id Recognizer result and returns its native context handle.
         *
         * @return native context handle for the constructed Singapore Changi Employee Id Recognizer result
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String companyNameNativeGet(long nativeContext);

    }

    /**
     * Creates the new {@link SingaporeChangiEmployeeIdRecognizer} instance.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        // Creates a native recognizer and hands its handle to the private constructor, which wires
        // up the matching Result.
        this(nativeConstruct());
    }

    /**
     * Natively constructs Singapore Changi Employee Id Recognizer and returns its native context handle.
     *
     * @return native context handle for the constructed Singapore Changi Employee Id Recognizer
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * The first argument is the receiving recognizer's context and the second is the source
     * result's context, as consumeResultFrom passes them.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeRecognizerResultContext);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary only as this float array, produced by
     * serializeToArray and read back by createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractCompanyNameNativeSet(long nativeContext, boolean shouldExtractCompanyName);

    private static native boolean extractCompanyNameNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR;

    static {
        // must run before any native method of this class is called
        NativeLibrary.load();
        // Unparcelling creates a fresh native recognizer first and then passes the parcel to the
        // superclass constructor together with the new handle.
        CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer>() {
            public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel in) {
                // A new native context is made for every unparcelled instance, so no native state
                // is shared with the instance that was parcelled.
                return new SingaporeChangiEmployeeIdRecognizer(in, nativeConstruct());
            }

            public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
                return new SingaporeChangiEmployeeIdRecognizer[size];
            }
        };
    }

    /**
     * Creates the recognizer around an existing native context.
     *
     * @param nativeContext native handle for the native SingaporeChangiEmployeeId Recognizer
     */
    private SingaporeChangiEmployeeIdRecognizer(long nativeContext) {
        // The Result wraps the result context that lives inside this recognizer's native context.
        // It therefore reflects what this recognizer produces, and it has no separate native
        // construct call.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeChangiEmployeeIdRecognizer(Parcel parcel, long nativeContext) {
        // This is the same result wiring as the other private constructor, with the parcel also
        // handed to the superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)),
                parcel);
    }

    /**
     * Creates a clone of this SingaporeChangiEmployeeId Recognizer from a native copy of its context,
     * with its own native result context.
     */
    @Override
    public SingaporeChangiEmployeeIdRecognizer clone() {
        // The copied native context is passed through the private constructor, so the clone gets a
        // Result bound to the copy's own result context.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(SingaporeChangiEmployeeIdRecognizer other) {
        // Consuming from itself is skipped, because the native call would then read from and write
        // to the same result context.
        if (this != other) {
            // Only the other recognizer's result handle is passed. The native side copies that
            // result into this recognizer's state.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer through the handle given by the caller.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Serialize and deserialize pair up so that recognizer state can be saved to bytes and
        // restored into an existing native context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // The bytes are written into this recognizer's current native context, so a context must
        // already exist when this runs.
        nativeDeserialize(getNativeContext(), bytes);
    }
}
