package com.microblink.entities.recognizers.blinkcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that scans both sides of a payment card in a combined process.
 */
public final class BlinkCardEliteRecognizer extends Recognizer<BlinkCardEliteRecognizer, BlinkCardEliteRecognizer.Result>
        implements CombinedRecognizer, DigitalSignatureOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Result of the {@link BlinkCardEliteRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result>
            implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        /**
         * Creates new {@link Result} of {@link BlinkCardEliteRecognizer}
         * object by wrapping a native context.
         *
         * @param nativeContext native context of internal {@link BlinkCardEliteRecognizer.Result}
         *                      object
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the card number
         *
         * @return card number
         */
        public final String getCardNumber() {
            // When card number anonymization is enabled on the recognizer, this returns the
            // anonymized form and not the full number.
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Get the Card Verification Value
         *
         * @return CVV
         */
        public final String getCvv() {
            // When CVV anonymization is enabled on the recognizer, the anonymized CVV is returned.
            return cvvNativeGet(getNativeContext());
        }

        /**
         * Returns back image of the card.
         *
         * @return {@link Image} containing raw back image of the card, or null if there is none
         */
        @Override
        public final Image getFullDocumentBackImage() {
            long fullDocumentBackImageNativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            // A native handle of 0 means no back image was produced, for example when returning
            // full document images is disabled. The method then returns null and never wraps a
            // zero handle.
            if (fullDocumentBackImageNativeContext != 0) {
                // The image is built over the native handle and is given this result. Keep the
                // result reachable while the image is in use.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentBackImageNativeContext, true, this);
            }
            return null;
        }


        /**
         * Returns front image of the card
         *
         * @return {@link Image} containing raw front image of the card, or null if there is none
         */
        @Override
        public final Image getFullDocumentFrontImage() {
            long fullDocumentFrontImageNativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            // Same rule as the back image: 0 means no front image, and null is returned.
            if (fullDocumentFrontImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentFrontImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * Gets the inventory number.
         * <p>
         * Note: inventory number extraction needs to be enabled, through {@link BlinkCardEliteRecognizer#setExtractInventoryNumber(boolean)}
         *
         * @return inventory number
         */
        public final String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        /**
         * Gets the owner of the card
         *
         * @return card owner
         */
        public final String getOwner() {
            // The owner comes back anonymized when owner anonymization is enabled on the
            // recognizer.
            return ownerNativeGet(getNativeContext());
        }

        /**
         * Get date of card expiry
         *
         * @return expiry date
         */
        public final DateResult getValidThru() {
            // The expiry date is read only when setExtractValidThru is enabled on the recognizer.
            return validThruNativeGet(getNativeContext());
        }

        /**
         * Returns digital signature of the result.
         * <p>
         * Signing is enabled through {@link BlinkCardEliteRecognizer#setSignResult(boolean)}.
         *
         * @return byte array containing the signature
         */
        @Override
        public final byte[] getDigitalSignature() {
            // Returns signature bytes only when result signing was enabled before scanning.
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Obtains the version of the digital signature, which is created when
         * {@link BlinkCardEliteRecognizer#setSignResult(boolean)} is enabled.
         *
         * @return digital signature version
         */
        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded back image of the card. Encoding is enabled through
         * {@link BlinkCardEliteRecognizer#setEncodeFullDocumentImage(boolean)}.
         *
         * @return byte array containing the encoded image
         */
        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            // Holds encoded bytes only when both returning and encoding full document images are
            // enabled.
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded front image of the card. Encoding is enabled through
         * {@link BlinkCardEliteRecognizer#setEncodeFullDocumentImage(boolean)}.
         *
         * @return byte array containing the encoded image
         */
        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns whether the data scanned from both sides of the card match.
         *
         * @return true if the data match
         */
        @Override
        public final boolean isDocumentDataMatch() {
            // Reports whether data read from the front and back agree after both sides are
            // scanned.
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * If scanning finished on the first side, it will return true
         *
         * @return true if scanning finished on the first side
         */
        @Override
        public final boolean isScanningFirstSideDone() {
            // This turns true once the first side is finished. It shows that scanning has moved on
            // to the second side.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns fixed text with no card fields, so logging a result does not print the card
            // number, CVV or owner.
            return "BlinkCardElite Combined Recognizer";
        }

        @Override
        protected final void destruct(long nativeContext) {
            // This releases the native result behind this wrapper. After that the getters must not
            // be used with the same context.
            nativeDestruct(nativeContext);
        }

        @Override
        protected final byte[] serialize() {
            // The result state is serialized by native code. The returned bytes are opaque on the
            // Java side.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(byte[] data) {
            // This restores state into the native result that already exists for this wrapper.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            // The clone wraps a separate native copy, so destroying either object leaves the
            // other's native state intact.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native String ownerNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs, because reading writes
                // into that native context.
                Result r = new Result(nativeConstruct());
                // This overwrites the default state of the new native result with whatever was
                // parcelled.
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int i) {
                // Returns an array of i null slots, as Parcelable.Creator expects.
                return new Result[i];
            }
        };
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code stores the factors as a float array, and the object is rebuilt from it on
        // every call. Changing the returned object does not change the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @return true if the card number result should be anonymized
     */
    public final boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * @return true if the CVV result should be anonymized
     */
    public final boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    /**
     * @return true if the owner name should be anonymized
     */
    public final boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    /**
     * Set the value of should anonymize card number flag.
     * <p>
     * If this flag is set to true, {@link Result#getCardNumber()} will return an anonymized card number.
     *
     * @param shouldAnonymize value to set should anonymize flag to
     */
    public final void setAnonymizeCardNumber(boolean shouldAnonymize) {
        // The flag affects only what Result#getCardNumber returns, not whether the card is
        // scanned.
        anonymizeCardNumberNativeSet(getNativeContext(), shouldAnonymize);
    }

    /**
     * Set the value of should anonymize CVV flag.
     * <p>
     * If this flag is set to true, {@link Result#getCvv()} will return an anonymized CVV.
     *
     * @param shouldAnonymize value to set should anonymize flag to
     */
    public final void setAnonymizeCvv(boolean shouldAnonymize) {
        anonymizeCvvNativeSet(getNativeContext(), shouldAnonymize);
    }

    /**
     * Set the value of should anonymize owner flag.
     * <p>
     * If this flag is set to true, {@link Result#getOwner()} will return an anonymized owner's name.
     *
     * @param shouldAnonymize value to set should anonymize flag to
     */
    public final void setAnonymizeOwner(boolean shouldAnonymize) {
        // The owner flag affects only how getOwner reports the value, not whether it is extracted.
        // Extraction is set through setExtractOwner.
        anonymizeOwnerNativeSet(getNativeContext(), shouldAnonymize);
    }

    @Override
    public final void setDetectGlare(boolean b) {
        detectGlareNativeSet(getNativeContext(), b);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean b) {
        // Encoded images are available only when full document images are also returned.
        encodeFullDocumentImageNativeSet(getNativeContext(), b);
    }

    /**
     * Set whether an inventory number should be extracted.
     *
     * @param b true if it should be extracted
     */
    public final void setExtractInventoryNumber(boolean b) {
        extractInventoryNumberNativeSet(getNativeContext(), b);
    }

    /**
     * Set whether an owner name should be extracted.
     *
     * @param b true if it should be extracted
     */
    public final void setExtractOwner(boolean b) {
        extractOwnerNativeSet(getNativeContext(), b);
    }

    /**
     * Set whether the expiry date information should be extracted.
     *
     * @param b true if it should be extracted
     */
    public final void setExtractValidThru(boolean b) {
        extractValidThruNativeSet(getNativeContext(), b);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The value is validated before it reaches native code. A value the range check rejects
        // leaves the current DPI setting unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross to native code as a float array. A null argument fails here with a
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean b) {
        // When this is off, the full document image getters return null because the native handle
        // is 0.
        returnFullDocumentImageNativeSet(getNativeContext(), b);
    }

    @Override
    public final void setSignResult(boolean b) {
        signResultNativeSet(getNativeContext(), b);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return true if inventory number should be extracted
     */
    public final boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * @return true if owner name should be extracted
     */
    public final boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    /**
     * @return true if the expiry date should be read, false if not
     */
    public final boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public final CombinedResult getCombinedResult() {
        // This returns the same Result object as getResult() and does not make a copy.
        return getResult();
    }

    @Override
    public final void consumeResultFrom(BlinkCardEliteRecognizer recognizer) {
        // Consuming from itself is skipped. That would hand this recognizer's own result context
        // back to it as the source.
        if (this != recognizer) {
            // Only the other recognizer's result context is passed. Its state is merged into this
            // recognizer's native context, and the other recognizer stays as it was on the Java
            // side.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    public BlinkCardEliteRecognizer() {
        // Each public instance owns a new native recognizer, which is released through destruct.
        this(nativeConstruct());
    }

    @Override
    protected final void destruct(long nativeContext) {
        // This frees the native recognizer whose context is passed in. No native method may be
        // called with that context afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final byte[] serialize() {
        // The byte format is produced and read only by the native side. Bytes from serialize are
        // meant only for deserialize of the same recognizer type.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(byte[] bytes) {
        // The bytes overwrite the state of the existing native recognizer. No new native object is
        // created.
        nativeDeserialize(getNativeContext(), bytes);
    }


    @Override
    public final BlinkCardEliteRecognizer clone() {
        // The copy is a distinct native recognizer with its own result context, wrapped through
        // the private constructor.
        return new BlinkCardEliteRecognizer(nativeCopy(getNativeContext()));
    }

    private BlinkCardEliteRecognizer(long nativeContext) {
        // The Result wraps the result context that lives inside this recognizer's native object,
        // so it is created from the same native context and not constructed on its own.
        // getResult() and getCombinedResult() both expose this one wrapper.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BlinkCardEliteRecognizer(Parcel parcel, long nativeContext) {
        // The native object is already newly constructed when this runs. The superclass then
        // restores settings and result state from the parcel into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }


    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean val);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean val);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean val);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean val);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean val);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean val);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean val);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int val);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] val);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean val);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long anotherNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    static {
        // The library is loaded when this class is initialized, so that the native methods
        // declared here resolve before the first constructor or CREATOR call.
        NativeLibrary.load();
    }

    public static final Parcelable.Creator<BlinkCardEliteRecognizer> CREATOR = new Parcelable.Creator<BlinkCardEliteRecognizer>() {
        @Override
        public BlinkCardEliteRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is built first, so the parcel data has a native object to be
            // read into. Reading into a zero context is never attempted.
            return new BlinkCardEliteRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BlinkCardEliteRecognizer[] newArray(int i) {
            return new BlinkCardEliteRecognizer[i];
        }
    };
}
