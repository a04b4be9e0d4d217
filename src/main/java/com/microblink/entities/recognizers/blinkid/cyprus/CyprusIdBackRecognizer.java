/*
 * Configures and reads back a native recognizer for the back of a Cyprus identity card, whose
 * result holds MRZ data, an optional full document image and that image's encoded bytes. Every
 * setting and result field lives in native memory behind a long context handle. Each Java setter
 * or getter passes that handle to a matching static native method, and no setting is cached in a
 * Java field. A recognizer and its nested Result are built as a pair: the Result wraps the result
 * context that Entity reports for the recognizer's native context. Cloning, parceling and byte
 * serialization all go through native construct, copy, serialize and deserialize calls on these
 * handles.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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

/**
 * Recognizer for MRZ in Cyprus identity cards.
 */
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer, CyprusIdBackRecognizer.Result> implements
        FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions{

    static {
        // Runs once when the class is initialized, which the JVM finishes before any static native
        // method of this class can be invoked, so the library load is requested before the first
        // native call.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
        @Override
        public CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
            // A new native context with default settings is created first, and the parcel is then
            // passed to the superclass constructor together with that new handle.
            return new CyprusIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdBackRecognizer[] newArray(int size) {
            return new CyprusIdBackRecognizer[size];
        }
    };

    /**
     * Settings exist only in native state: each setter and getter pair is keyed by the
     * recognizer's context handle, so getters read the current native value rather than a Java
     * copy.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);


    /**
     * Constructs new CyprusIdBackRecognizer with default settings
     */
    public CyprusIdBackRecognizer() {
        // Delegates to the private constructor so that the Result is built from the same freshly
        // constructed native context.
        this(nativeConstruct());
    }

    private CyprusIdBackRecognizer(Parcel parcel, long nativeContext) {
        // The result handle comes from the recognizer handle through
        // Entity.nativeGetNativeResultContext, so the Result always wraps the result context of
        // this recognizer's own native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private CyprusIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public CyprusIdBackRecognizer clone() {
        // The copy gets a new native handle from nativeCopy, and the private constructor gives it
        // its own Result wrapper built from that handle, so the two recognizers share no Java
        // Result object.
        return new CyprusIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // The superclass supplies the handle to release, which is forwarded unchanged to native
        // code.
        nativeDestruct(nativeContext);
    }

    @Override
    protected void deserialize(byte[] data) {
        // Both serialization directions run in native code on this recognizer's handle, and the
        // Java side never inspects the bytes.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void consumeResultFrom(CyprusIdBackRecognizer other) {
        // The other recognizer's result handle is passed, not its recognizer handle; when other is
        // this same instance the call does nothing, because the recognizer would otherwise consume
        // its own result.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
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
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so the native value changes only after
        // the check has passed.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // Factors cross the native boundary as a float array, produced here by serializeToArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The getter rebuilds an ImageExtensionFactors from the array that native code returns.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Result of Cyprus ID back side recognition process.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result has to exist before readFromParcel can fill it, so
                // construction comes first and the parceled data is then read into that new
                // handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native byte [] nativeSerialize(long nativeContext);

        /**
         * Object getters return a native handle in which zero means the value is absent, while the
         * encoded image getter returns its bytes directly.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long mrzResultNativeGet(long nativeContext);
        private static native byte [] encodedFullDocumentImageNativeGet(long nativeContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Get MRZ data extracted from the Cyprus ID card
         * @return MRZ data, or null if not available
         */
        public MrzResult getMrzResult() {
            // A zero handle yields null, so callers must check for null; any other handle is
            // wrapped in an MrzResult that is also given this Result.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            return mrzResultNativeContext != 0 ? new MrzResult(mrzResultNativeContext, this) : null;
        }

        /**
         * Get the full document image.
         * @return Image of full document
         */
        @Override
        public Image getFullDocumentImage() {
            final long nativeImageCtx = fullDocumentImageNativeGet(getNativeContext());
            if(nativeImageCtx != 0) {
                // ImageBuilder turns a nonzero handle into an Image and is also given this Result;
                // a zero handle returns null, so an image that was not produced reads as null.
                return ImageBuilder.buildImageFromNativeContext(nativeImageCtx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the encoded full document image.
         * @return encoded image
         */
        @Override
        public byte [] getEncodedFullDocumentImage() {
            // The array is returned exactly as native code supplies it, with no check or wrapping
            // on the Java side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the recognized fields.
            return "Cyprus Id Back Recognizer";
        }
    }
}
