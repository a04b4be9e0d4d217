/*
 * Exposes a natively implemented recognizer and its result to Java: each instance holds a native
 * pointer, and each option getter or setter passes that pointer to a static native function. The
 * recognizer's Result is not allocated on its own; it wraps the result context taken from the
 * recognizer's pointer and reads its date fields and images from native code on each call. Both
 * Parcelable creators first construct a fresh native object and then let the parent class restore
 * state into it. The static block must load the native library before any native method runs.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
 * <p>
 * Recognizer for the back side of German Driving License Card document.
 * </p>
 */
public final class GermanyDlBackRecognizer extends Recognizer<GermanyDlBackRecognizer, GermanyDlBackRecognizer.Result>
        implements FullDocumentImageOptions, FullDocumentImageDpiOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Result of GermanyDlBackRecognizer.
     * It can be obtained by getting results from GermanyDlBackRecognizer ( recognizer.getResult() ).
     */
    public static final class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {

        /**
         * The pointer is supplied by the caller, either from the recognizer's result context, from
         * nativeCopy in clone, or from nativeConstruct in CREATOR.
         */
        protected Result(long pointer) {
            super(pointer);
        }

        /**
         * Nothing is cached on the Java side, so each call crosses into native code and reflects
         * the native result's current state.
         */
        public DateResult getDateOfIssueB10() {
            return dateOfIssueB10NativeGet(getNativeContext());
        }

        /**
         * Read through its own native call, separate from the date itself, so callers can inspect
         * both together.
         */
        public boolean isDateOfIssueB10NotSpecified() {
            return dateOfIssueB10NotSpecifiedNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // A zero native pointer is mapped to null, so callers never get an Image built around
            // an invalid address.
            long fullDocumentNativePointer = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentNativePointer == 0) {
                return null;
            }
            return ImageBuilder.buildImageFromNativeContext(fullDocumentNativePointer, true, this);
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The byte array comes straight from native code, with no null or empty check applied
            // here.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Germany Dl Back Recognizer";
        }

        /**
         * Deserialization writes into the existing native object behind getNativeContext rather
         * than creating a new one, so a valid context must exist beforehand.
         */
        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * The pointer to free arrives as an argument instead of being read from getNativeContext,
         * so the parent class decides which native object is released.
         */
        @Override
        protected void destruct(long pointer) {
            nativeDestruct(pointer);
        }

        @Override
        public Result clone() {
            // The native state is copied into a new native object, so the clone and the original
            // hold separate pointers.
            return new Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeConstruct();

        private native static long nativeCopy(long pointer);

        private native static byte[] nativeSerialize(long pointer);

        private native static void nativeDeserialize(long pointer, byte[] dataArray);

        private native static void nativeDestruct(long pointer);

        private native static long fullDocumentImageNativeGet(long pointer);

        private native static byte[] encodedFullDocumentImageNativeGet(long pointer);

        private native static DateResult dateOfIssueB10NativeGet(long pointer);

        private native static boolean dateOfIssueB10NotSpecifiedNativeGet(long pointer);


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // An empty native result is created before readFromParcel because reading the
                // parcel needs a live native context to fill; swapping these two steps would leave
                // nothing to deserialize into.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    static {
        // must run before any native method of this class is used
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<GermanyDlBackRecognizer> CREATOR = new Parcelable.Creator<GermanyDlBackRecognizer>() {
        @Override
        public GermanyDlBackRecognizer createFromParcel(Parcel in) {
            // The native recognizer is constructed first and the parcel is handed on, through the
            // private constructor, to the parent class to restore settings.
            return new GermanyDlBackRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyDlBackRecognizer[] newArray(int size) {
            return new GermanyDlBackRecognizer[size];
        }
    };

    /**
     * Creates a new GermanyDlBackRecognizer.
     */
    public GermanyDlBackRecognizer() {
        // Allocates a new native recognizer, then reuses the pointer constructor so the paired
        // Result is wired up the same way as in clone.
        this(nativeConstruct());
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
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The DPI is validated in Java before it is passed to the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Extension factors cross the native boundary as a float array; createFromArray here and
        // serializeToArray in the setter must agree on the element order.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null argument throws a NullPointerException here before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void consumeResultFrom(GermanyDlBackRecognizer other) {
        // Consuming from itself is skipped; otherwise the other recognizer's result context is
        // passed so native code can take that result into this one.
        if (this == other) return;
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void destruct(long pointer) {
        nativeDestruct(pointer);
    }

    @Override
    public GermanyDlBackRecognizer clone() {

        // The copied native recognizer goes through the private constructor, so the clone gets its
        // own Result bound to the copy's result context.
        return new GermanyDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    private GermanyDlBackRecognizer(long pointer) {
        // The Result wraps the context extracted from this recognizer's pointer rather than one
        // from Result.nativeConstruct, so getResult reads what this native recognizer produces.
        super(pointer, new Result(Entity.nativeGetNativeResultContext(pointer)));
    }

    private GermanyDlBackRecognizer(Parcel parcel, long pointer) {
        // Same pairing as the other private constructor, with the parcel forwarded so the parent
        // can restore state after the Result is attached.
        super(pointer, new Result(Entity.nativeGetNativeResultContext(pointer)), parcel);
    }

    /**
     * Each native function below takes the recognizer's native context as its first argument, and
     * each getter or setter above forwards to exactly one of them.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long pointer);

    private native static byte[] nativeSerialize(long pointer);

    private native static void nativeDeserialize(long pointer, byte[] dataArray);

    private native static void nativeDestruct(long pointer);

    /**
     * Takes two pointers, this recognizer's context and the other recognizer's result context, as
     * passed by consumeResultFrom.
     */
    private native static void nativeConsumeResult(long pointer, long resultPointer);

    private native static boolean returnFullDocumentImageNativeGet(long pointer);

    private native static void returnFullDocumentImageNativeSet(long pointer, boolean returnFullDocumentImage);

    private native static int fullDocumentImageDpiNativeGet(long pointer);

    private native static void fullDocumentImageDpiNativeSet(long pointer, int dpi);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long pointer);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long pointer, float[] extensionFactors);

    private native static void encodeFullDocumentImageNativeSet(long pointer, boolean encodeImage);

    private native static boolean encodeFullDocumentImageNativeGet(long pointer);

    private native static void detectGlareNativeSet(long pointer, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long pointer);
}
