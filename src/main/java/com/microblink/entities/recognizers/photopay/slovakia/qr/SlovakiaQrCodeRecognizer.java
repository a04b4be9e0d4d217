/*
 * Recognizes Slovak QR payment slips through a native recognizer whose state sits behind a long
 * handle returned by nativeConstruct. Each Java method passes that handle to a matching static
 * native call. destruct releases the handle, serialize and deserialize move its state as bytes,
 * clone copies it, and the thorough-scan flag is read and written on it. The nested Result wraps
 * the native result context taken from the recognizer at construction. It turns the payment
 * handles it reports into SlovakiaQrPaymentInformation objects, which keep the Result as their
 * owner.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.NativeLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognizer for Slovak QR code payment slips
 */
public final class SlovakiaQrCodeRecognizer extends Recognizer<SlovakiaQrCodeRecognizer, SlovakiaQrCodeRecognizer.Result> {

    /**
     * Each native handle is a long; destruct frees it, and serialize and deserialize carry
     * it through a Parcel.
     */
    private static native long nativeConstruct();

    /**
     * Returns a handle for a copy of the given recognizer's native state; clone wraps it in a new
     * object.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Receives this recognizer's handle and the other recognizer's result handle, not the other
     * recognizer's own handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherResult);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean isSlowerThoroughScan);

    /**
     * Creates a new native recognizer first, then hands it and the parcel to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<SlovakiaQrCodeRecognizer> CREATOR = new Parcelable.Creator<SlovakiaQrCodeRecognizer>() {
        @Override
        public final SlovakiaQrCodeRecognizer createFromParcel(Parcel in) {
            return new SlovakiaQrCodeRecognizer(in, nativeConstruct());
        }

        @Override
        public final SlovakiaQrCodeRecognizer[] newArray(int size) {
            return new SlovakiaQrCodeRecognizer[size];
        }
    };

    static {
        // Loads the native library on class initialisation, before any of the native methods above
        // can be called.
        NativeLibrary.load();
    }

    private SlovakiaQrCodeRecognizer(long nativeContext) {
        // The Result is bound to the result context inside this native recognizer, so it reflects
        // what this recognizer produced.
        super(nativeContext, new SlovakiaQrCodeRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SlovakiaQrCodeRecognizer(Parcel parcel, long nativeContext) {
        // Passes the parcel to the base constructor together with a freshly constructed native
        // handle.
        super(nativeContext, new SlovakiaQrCodeRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates an instance of this recognizer
     */
    public SlovakiaQrCodeRecognizer() {
        this(nativeConstruct());
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Releases the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }

    @Override
    protected final void deserialize(byte[] nativeState) {
        nativeDeserialize(getNativeContext(), nativeState);
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final SlovakiaQrCodeRecognizer clone() {
        // Wraps a native copy of this recognizer, so later changes to the clone go through a
        // different handle.
        return new SlovakiaQrCodeRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(SlovakiaQrCodeRecognizer other) {
        // Consuming from itself would feed its own result handle back into itself, so that case
        // returns without a native call.
        if (this == other) {
            return;
        }
        nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Returns if slower, but thorough scan is enabled.
     *
     * @return {@code true} if slower thorough scan is enabled, {@code false} otherwise.
     */
    public final boolean isSlowerThoroughScan() {
        // Read from native state on every call; nothing is cached on the Java side.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Sets if slower, but thorough scan should be enabled.
     *
     * @param isSlowerThoroughScan {@code true} if slower scan should be enabled, {@code false} otherwise.
     */
    public final void setSlowerThoroughScan(boolean isSlowerThoroughScan) {
        // Writes straight into native state, so the change applies to this handle only.
        slowerThoroughScanNativeSet(getNativeContext(), isSlowerThoroughScan);
    }

    /**
     * Result of {@link SlovakiaQrCodeRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<SlovakiaQrCodeRecognizer.Result> {

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeCopy);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native long[] paymentInformationListNativeGet(long nativeContext);

        private static native String invoiceIdNativeGet(long nativeContext);


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result createFromParcel(Parcel in) {
                // Creates an empty native result first, so readFromParcel has a handle to restore
                // state into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }


        @Override
        protected final void deserialize(byte[] nativeState) {
            nativeDeserialize(getNativeContext(), nativeState);
        }

        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * @return list of {@link SlovakiaQrPaymentInformation} objects that represent information
         * about specific payments
         */
        public final List<SlovakiaQrPaymentInformation> getPaymentInformationList() {
            // The native side returns one handle per payment; an empty array gives an empty list.
            long[] nativeInstances = paymentInformationListNativeGet(getNativeContext());
            List<SlovakiaQrPaymentInformation> pis = new ArrayList<>(nativeInstances.length);
            for (long nativeInstance : nativeInstances) {
                // Passing this as owner keeps the Result reachable while any returned payment
                // object is still in use.
                pis.add(new SlovakiaQrPaymentInformation(nativeInstance, this));
            }
            return pis;
        }

        /**
         * @return invoice identifier
         */
        public final String getInvoiceId() {
            return invoiceIdNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Fixed label that never includes scanned data.
            return "Slovak QR code";
        }

        @Override
        public final SlovakiaQrCodeRecognizer.Result clone() {
            // Wraps a native copy of this result's state in a new Result.
            return new SlovakiaQrCodeRecognizer.Result(nativeCopy(getNativeContext()));
        }
    }
}
