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
 * Recognizer that performs scanning of financial cards and extracting fields from them.
 */
public final class BlinkCardRecognizer extends Recognizer<BlinkCardRecognizer, BlinkCardRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    // native methods below require the native library to be loaded
    static {
        // Every native method in this class and in Result depends on the library being loaded, and
        // this block runs when the class is first used, before any constructor or CREATOR can
        // reach them.
        NativeLibrary.load();
    }

    /**
     * Returns new BlinkCardRecognizer.
     */
    public BlinkCardRecognizer() {
        // Allocates a fresh native recognizer; this object holds its handle, and destruct below
        // frees it.
        this(nativeConstruct());
    }

    private BlinkCardRecognizer(long nativeContext) {
        // The Result is built on the result context taken from this recognizer's native context,
        // not on a separately constructed one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public BlinkCardRecognizer clone() {
        // The clone gets its own native context from nativeCopy, which carries all options, since
        // every option here lives only in native state.
        return new BlinkCardRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // The bytes come entirely from native state; this class keeps no Java-side fields of its
        // own to write.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Writes into the already existing native context, so construction must come first.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Object used for holding results of BlinkCardRecognizer
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {
        /**
         * The handle is supplied by the caller; Result allocates one itself only through CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns card owner
         *
         * @return card owner
         */
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * Returns card number
         *
         * @return card number
         */
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Returns card issuer
         *
         * @return card issuer
         */
        public CardIssuer getIssuer() {
            int retval = issuerNativeGet(getNativeContext());
            // -1 is the value for no issuer and maps to null rather than to an enum constant.
            if (retval == -1) {
                return null;
            }
            // Any other value is used as a CardIssuer ordinal, so the enum's declaration order
            // must match the native numbering. Reordering or inserting constants shifts every
            // mapping, and a value past the last constant throws ArrayIndexOutOfBoundsException.
            return CardIssuer.values()[retval];
        }

        /**
         * Returns card Valid Thru
         *
         * @return card Valid Thru field
         */
        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        /**
         * Returns cvv
         *
         * @return cvv
         */
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        /**
         * Returns inventory number
         *
         * @return inventory number
         */
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        /**
         * Returns digital signature of the scanned data.
         *
         * @return digital signature of the scanned data
         */
        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Returns the version of digital signature algorithm used.
         *
         * @return version of digital signature algorithm used.
         */
        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Gets whether scanning of the first side of the document is done.
         */
        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * Gets flag indicating whether the data on both the front and back side of the document match.
         *
         * @return whether data from both sides of the document match
         */
        @Override
        public boolean isDocumentDataMatch() {
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * Gets encoded full document image from the front side.
         *
         * @return encoded full document image from the front side
         */
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets encoded full document image from the back side.
         *
         * @return encoded full document image from the back side
         */
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets full document image from the front side as image.
         *
         * @return full document image from the front side, or null if there is none
         */
        @Override
        public Image getFullDocumentFrontImage() {
            long nativeCtx = fullDocumentFrontImageNativeGet(getNativeContext());
            // A zero handle means there is no front image, and null is returned instead of an
            // Image.
            if (nativeCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeCtx, true, this);
            }
            return null;
        }

        /**
         * Gets full document image from the back side as image.
         *
         * @return full document image from the back side, or null if there is none
         */
        @Override
        public Image getFullDocumentBackImage() {
            long nativeCtx = fullDocumentBackImageNativeGet(getNativeContext());
            // A zero handle means there is no back image, and null is returned instead of an
            // Image.
            if (nativeCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeCtx, true, this);
            }
            return null;
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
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
        public Result clone() {
            // The copy gets a separate native handle from nativeCopy instead of sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Used only by CREATOR, to allocate a blank native result before the parcel contents are
         * read into it.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native int issuerNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Fixed label naming the type; it includes none of the scanned fields.
            return "BlinkCard Combined Recognizer";
        }


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel fills it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Slots start out null; the Parcelable machinery fills them.
                return new Result[size];
            }
        };
    }

    /**
     * Set to true to enable anonymization of the card number.
     */
    public void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        // Like every option below, this flag is stored only in native state, with no Java field,
        // so clone and serialize carry it along.
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    /**
     * Indicates whether the card number will be anonymized.
     *
     * @return if card number will be anonymized
     */
    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * Set to true to enable anonymization of the owner.
     */
    public void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    /**
     * Indicates whether the owner will be anonymized.
     *
     * @return if owner will be anonymized
     */
    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    /**
     * Set to true to enable anonymization of the cvv.
     */
    public void setAnonymizeCvv(boolean anonymizeCvv) {
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    /**
     * Indicates whether the cvv will be anonymized.
     *
     * @return if  cvv will be anonymized
     */
    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }


    /**
     * Should inventory number be extracted.
     */
    public void setExtractInventoryNumber(boolean extractInventoryNumber) {
        // Turning extraction off is separate from anonymization; the anonymize setters above cover
        // card number, owner and cvv, not inventory number.
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    /**
     * Indicates whether inventory number will be extracted.
     *
     * @return if inventory number will be extracted
     */
    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of valid thru field.
     */
    public void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    /**
     * Indicates whether valid thru field will be extracted.
     *
     * @return if valid thru will be extracted
     */
    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of CVV.
     */
    public void setExtractCvv(boolean extractCvv) {
        extractCvvNativeSet(getNativeContext(), extractCvv);
    }

    /**
     * Indicates whether CVV will be extracted.
     *
     * @return if Cvv will be extracted
     */
    public boolean shouldExtractCvv() {
        return extractCvvNativeGet(getNativeContext());
    }


    /**
     * Enables or disables extraction of owner field.
     */
    public void setExtractOwner(boolean extractOwner) {
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    /**
     * Indicates whether owner field will be extracted.
     *
     * @return if owner will be extracted
     */
    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    @Override
    public void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void consumeResultFrom(BlinkCardRecognizer other) {
        // Consuming its own result is skipped, so native code is never given one context as both
        // target and source.
        if (this == other) {
            return;
        }
        // The source is the other recognizer's Result context, not its recognizer context, as
        // nativeConsumeResult expects.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The value goes through DpiOptionsUtils.checkDpiRange before native code sees it.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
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
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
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
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code holds the factors as a flat float array, and createFromArray rebuilds the
        // object. The array layout must therefore stay in step with serializeToArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // factors must not be null; it is dereferenced before the native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns this recognizer's own Result object, the same one getResult gives.
        return getResult();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * The second handle is a Result context, as passed from consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeContextOfNewResult);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);

    private static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean shouldExtractInventoryNumber);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean shouldExtractValidThru);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void extractCvvNativeSet(long nativeContext, boolean shouldExtractCvv);

    private static native boolean extractCvvNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeResultContext, float[] factors);

    public static final Parcelable.Creator<BlinkCardRecognizer> CREATOR = new Parcelable.Creator<BlinkCardRecognizer>() {
        @Override
        public BlinkCardRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is built first, then handed to the parcel constructor, which
            // passes it and the parcel to the base class.
            long nativeContext = nativeConstruct();
            return new BlinkCardRecognizer(source, nativeContext);
        }

        @Override
        public BlinkCardRecognizer[] newArray(int size) {
            return new BlinkCardRecognizer[size];
        }
    };

    private BlinkCardRecognizer(Parcel parcel, long nativeContext) {
        // Same result wiring as the plain constructor, with the parcel passed on to the base class
        // as well.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

}
