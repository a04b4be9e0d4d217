package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Recognizer used for scanning back side of Singapore ID.
 */
@SuppressWarnings("unused")
public final class SingaporeIdBackRecognizer extends
        Recognizer<SingaporeIdBackRecognizer, SingaporeIdBackRecognizer.Result> implements FullDocumentImageOptions,
                                                                                           FullDocumentImageDpiOptions,
                                                                                           EncodeFullDocumentImagesOptions,
                                                                                           FullDocumentImageExtensionOptions,
                                                                                           GlareDetectorOptions {

    // native library must be loaded before any native method is used
    static {
        NativeLibrary.load();
    }

    /**
     * Result of {@link SingaporeIdBackRecognizer}.
     */
    public final static class Result extends Recognizer.Result<Result> implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // Each parceled Result gets its own native object before readFromParcel fills it.
                // The deserialize() override writes into getNativeContext(), which must already be
                // valid.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the address.
         *
         * @return address
         */
        @Nullable
        public String getAddress() {
            // Nothing is cached in Java. Every call asks the native result, and the value may be
            // null when the field is absent.
            return addressNativeGet(getNativeContext());
        }

        /**
         * Get the address change date.
         *
         * @return address change date
         */
        @Nullable
        public DateResult getAddressChangeDate() {
            return addressChangeDateNativeGet(getNativeContext());
        }

        /**
         * Get the blood group.
         *
         * @return blood group
         */
        @Nullable
        @Deprecated
        public String getBloodGroup() {
            // The getter still reads the native value despite the @Deprecated mark. Extraction of
            // this field is switched by setExtractBloodGroup.
            return bloodGroupNativeGet(getNativeContext());
        }

        private static native String bloodGroupNativeGet(long nativeContext);

        @Nullable
        private static native String addressNativeGet(long nativeContext);

        @Nullable
        private static native DateResult addressChangeDateNativeGet(long nativeContext);

        /**
         * Get the card number.
         *
         * @return card number
         */
        @Nullable
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        private static native String cardNumberNativeGet(long nativeContext);

        @Nullable
        private static native DateResult dateOfIssueNativeGet(long nativeContext);


        /**
         * Get the encoded image of the full document.
         *
         * @return the encoded image of the full document.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the image of the full document.
         *
         * @return the image of the full document.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long nativeData = fullDocumentImageNativeGet(getNativeContext());
            // A handle of 0 means the result holds no full document image, and null is returned
            // instead of an Image around an empty handle.
            if (nativeData != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeData, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the date of issue.
         *
         * @return date of issue
         */
        @Nullable
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public Result clone() {
            // For a Result, the handle from nativeCopy is the result context itself, so it is
            // wrapped without any Entity lookup.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // This fixed label carries no extracted values such as the address or card number.
            return "Singapore Id Back Recognizer";
        }
    }

    /**
     * Constructs a new SingaporeIdBackRecognizer.
     */
    public SingaporeIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Makes a copy of the recognizer.
     *
     * @return copy of the recognizer.
     */
    @Override
    public SingaporeIdBackRecognizer clone() {
        // Routing through the private constructor binds the clone's Result to the copied native
        // context, not to this instance's Result.
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(SingaporeIdBackRecognizer other) {
        // Skipping self-consumption keeps the native merge from receiving this recognizer's own
        // result context as its source.
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private SingaporeIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this recognizer's native object rather than
        // constructing one. Both Java objects therefore refer to the same native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the handle given by the caller, not getNativeContext().
        nativeDestruct(nativeContext);
    }

    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    /*
     *
     * FullDocumentImageOptions
     */

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Set the requested full document image dpi.
     *
     * @param dpi Dpi for the full document image.
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The native setter runs only after DpiOptionsUtils.checkDpiRange has returned for this
        // value.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the set full document image dpi.
     *
     * @return set full document dpi.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the full document image should be encoded into the result.
     *
     * @param encodeFullDocumentImage true if full document image should be encoded in result, false otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Should the full document image be encoded into the result.
     *
     * @return should the full document image be encoded into the result.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] data);

    /**
     * Set the image extension factors for full document image.
     *
     * @param imageExtensionFactors {@link ImageExtensionFactors} for full document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors travel to native code as a float array from serializeToArray, and
        // createFromArray in the getter rebuilds them. A null argument fails on the
        // serializeToArray call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Get the set image extension factors for full document image.
     *
     * @return set image extension factors for full document image.
     */
    @Nullable
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call. Edits to it
        // take effect only if passed back through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the image of the full document should be saved into the result.
     *
     * @param returnFullDocumentImage true if full document image should be saved in result, false otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should the full document image be saved into the result.
     *
     * @return should the full document image be saved into the result.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     *
     * Glare detection
     */

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether glare detection is enabled.
     *
     * @param detectGlare true if glare detection is enabled, false otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Is glare detection enabled.
     *
     * @return is glare detection enabled.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /*
     *
     * Singapore ID Back recognizer specific API
     */

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the address should be extracted.
     *
     * @param extractAddress true if address parsing is enabled, false otherwise.
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Is address extraction enabled.
     *
     * @return is address extraction enabled.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    private static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    private static native void extractAddressChangeDateNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the address change date should be extracted.
     *
     * @param extractAddressChangeDate true if address change date parsing is enabled, false otherwise.
     */
    public void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        // Only the native flag changes here. getAddressChangeDate stays @Nullable regardless of
        // this setting.
        extractAddressChangeDateNativeSet(getNativeContext(), extractAddressChangeDate);
    }

    /**
     * Is address change date extraction enabled.
     *
     * @return is address change date extraction enabled.
     */
    public boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(getNativeContext());
    }

    private static native boolean extractBloodGroupNativeGet(long nativeContext);

    private static native void extractBloodGroupNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the blood group should be extracted.
     *
     * @param extractBloodGroup true if blood group parsing is enabled, false otherwise.
     */
    public void setExtractBloodGroup(boolean extractBloodGroup) {
        extractBloodGroupNativeSet(getNativeContext(), extractBloodGroup);
    }

    /**
     * Is blood group extraction enabled.
     *
     * @return is blood group extraction enabled.
     */
    public boolean shouldExtractBloodGroup() {
        return extractBloodGroupNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    /**
     * Sets whether the date of issue should be extracted.
     *
     * @param extractDateOfIssue true if date of issue parsing is enabled, false otherwise.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Is date of issue extraction enabled.
     *
     * @return is date of issue extraction enabled.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    @Override
    protected byte[] serialize() {
        // The recognizer declares no instance fields besides CREATOR. All settings are held
        // natively, and this array carries all of them.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }


    private SingaporeIdBackRecognizer(Parcel in, long nativeContext) {
        // Same result wiring as the private constructor, with the parcel also passed to the base
        // constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * A creator required for Parcelable contract.
     */
    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR = new Parcelable
            .Creator<SingaporeIdBackRecognizer>() {
        public SingaporeIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native object is constructed per unparceled recognizer, and the parcel's
            // state is applied to it.
            return new SingaporeIdBackRecognizer(in, nativeConstruct());
        }

        public SingaporeIdBackRecognizer[] newArray(int size) {
            return new SingaporeIdBackRecognizer[size];
        }
    };
}
