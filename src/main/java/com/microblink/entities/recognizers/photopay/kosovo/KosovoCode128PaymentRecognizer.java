/*
 * Exposes a native Code128 Kosovo payment recognizer and its result to Java through long handles.
 * The recognizer owns one native object, and its Result is bound to the result context obtained
 * from that object. A Result built from a parcel or by clone instead gets its own native result
 * from the Result class's own native methods. The recognizer has no settings: clone builds a blank
 * native object, serialize returns null and deserialize ignores its input, while the Result
 * round-trips its state through native byte arrays. consumeResultFrom copies another recognizer's
 * result into this one on the native side.
 */
package com.microblink.entities.recognizers.photopay.kosovo;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.NativeLibrary;

public final class KosovoCode128PaymentRecognizer extends Recognizer<KosovoCode128PaymentRecognizer, KosovoCode128PaymentRecognizer.Result> {

    static {
        // Loads the native library at class load, before any of the static native methods below
        // can be called.
        NativeLibrary.load();
    }

    public KosovoCode128PaymentRecognizer() {
        // Uses the recognizer's own nativeConstruct, not the one declared in Result.
        this(nativeConstruct());
    }

    private KosovoCode128PaymentRecognizer(final long wrappedObject) {
        // The Result shares the native recognizer's result context, so it reflects whatever that
        // native object recognizes.
        super(wrappedObject, new KosovoCode128PaymentRecognizer.Result(Entity.nativeGetNativeResultContext(wrappedObject)));
    }

    @Override
    public final KosovoCode128PaymentRecognizer clone() {
        // Nothing from this instance is passed to nativeConstruct, so the clone starts as a fresh
        // native recognizer; there is no configuration to carry over.
        final long wrappedObjectClone = nativeConstruct();
        return new KosovoCode128PaymentRecognizer(wrappedObjectClone);
    }

    @Override
    public final void consumeResultFrom(final KosovoCode128PaymentRecognizer recognizerToCopyResultFrom) {
        // Skips the native copy when asked to consume its own result.
        if(this != recognizerToCopyResultFrom) {
            nativeConsumeResult(getNativeContext(), recognizerToCopyResultFrom.getResult().getNativeContext());
        }
    }

    @Override
    protected final byte[] serialize() {
        // There is no recognizer state to save, so null is returned, and deserialize below accepts
        // and ignores any input.
        return null;
    }

    @Override
    protected final void deserialize(final byte[] state) {}

    @Override
    protected final void destruct(final long object) {
        // Releases the native object handle passed in, using the recognizer-level nativeDestruct.
        nativeDestruct(object);
    }

    private KosovoCode128PaymentRecognizer(final Parcel in, final long nativeObject) {
        super(nativeObject, new KosovoCode128PaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeObject)), in);
    }

    private static native long nativeConstruct();
    private static native void nativeConsumeResult(final long nativeContext, final long recognizerToCopyResultFrom);
    private static native void nativeDestruct(final long object);

    public static final Parcelable.Creator<KosovoCode128PaymentRecognizer> CREATOR = new Parcelable.Creator<KosovoCode128PaymentRecognizer>() {
        @Override
        public final KosovoCode128PaymentRecognizer createFromParcel(final Parcel in) {
            // A new native recognizer is constructed first, and the base constructor then reads
            // the parcel into the new object.
            return new KosovoCode128PaymentRecognizer(in, nativeConstruct());
        }

        @Override
        public final KosovoCode128PaymentRecognizer[] newArray(final int size) {
            return new KosovoCode128PaymentRecognizer[size];
        }
    };



    public static final class Result extends Recognizer.Result<KosovoCode128PaymentRecognizer.Result> {

        @Override
        public final String toString() {
            // Returns a fixed label and does not include any field values.
            return "Kosovo Code128payment Recognizer";
        }

        public final String getCode128Result() { return code128ResultNativeGet(getNativeContext()); }
        private static native String code128ResultNativeGet(final long nativeContext);

        public final String getCustomerID() { return customerIDNativeGet(getNativeContext()); }
        private static native String customerIDNativeGet(final long nativeContext);

        public final String getReference() { return referenceNativeGet(getNativeContext()); }
        private static native String referenceNativeGet(final long nativeContext);

        public final String getService() { return serviceNativeGet(getNativeContext()); }
        private static native String serviceNativeGet(final long nativeContext);

        public final String getDueDate() { return dueDateNativeGet(getNativeContext()); }
        private static native String dueDateNativeGet(final long nativeContext);

        /**
         * The amount comes from native code as a plain int with no currency or scale attached.
         */
        public final int getAmount() { return amountNativeGet(getNativeContext()); }
        private static native int amountNativeGet(final long nativeContext);

        public final String getDistrict() { return districtNativeGet(getNativeContext()); }
        private static native String districtNativeGet(final long nativeContext);

        /**
         * The native int is used directly as an index into values(), so it must lie between 0 and
         * values().length - 1; for example, 0 maps to the first declared constant, and any other
         * value throws ArrayIndexOutOfBoundsException.
         */
        public final KosovoCode128SlipIdType getSlipId() { return KosovoCode128SlipIdType.values()[slipIdNativeGet(getNativeContext())]; }
        private static native int slipIdNativeGet(final long nativeContext);

        public final String getPayerAccountNumber() { return payerAccountNumberNativeGet(getNativeContext()); }
        private static native String payerAccountNumberNativeGet(final long nativeContext);

        public final String getUtilityID() { return utilityIDNativeGet(getNativeContext()); }
        private static native String utilityIDNativeGet(final long nativeContext);

        protected Result(final long wrappedContext) {
            super(wrappedContext);
        }


        public static final Parcelable.Creator<KosovoCode128PaymentRecognizer.Result> CREATOR = new Parcelable.Creator<KosovoCode128PaymentRecognizer.Result>() {
            @Override
            public final KosovoCode128PaymentRecognizer.Result createFromParcel(final Parcel in) {
                // This nativeConstruct is Result's own, not the recognizer's. A native result must
                // exist before readFromParcel because deserialize writes into
                // getNativeContext().
                KosovoCode128PaymentRecognizer.Result result = new KosovoCode128PaymentRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final KosovoCode128PaymentRecognizer.Result[] newArray(final int size) {
                return new KosovoCode128PaymentRecognizer.Result[size];
            }
        };

        @Override
        public final KosovoCode128PaymentRecognizer.Result clone() {
            // nativeCopy gives the clone its own native result, so later changes to either object
            // do not pass through a shared context.
            return new KosovoCode128PaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected final byte[] serialize() {
            // Native state is exported as a byte array; deserialize below writes the same form
            // back into an existing native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void destruct(final long object) {
            // Inside Result, the unqualified name resolves to Result's own nativeDestruct, which
            // shadows the recognizer's method of the same name.
            nativeDestruct(object);
        }

        @Override
        protected final void deserialize(final byte[] state) {
            nativeDeserialize(getNativeContext(), state);
        }

        private static native long nativeConstruct();
        private static native byte[] nativeSerialize(final long nativeContext);
        private static native long nativeCopy(final long nativeContext);
        private static native void nativeDeserialize(final long nativeContext, final byte[] state);
        private static native void nativeDestruct(final long object);
    }

}
