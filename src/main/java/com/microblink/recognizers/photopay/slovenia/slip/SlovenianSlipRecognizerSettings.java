package com.microblink.recognizers.photopay.slovenia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovenianSlipRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    private static native long nativeClone(long ctx);

    private static native boolean nativeShouldReadRecipientName(long ctx);

    private static native void nativeSetReadRecipientName(long ctx, boolean b);

    private static native boolean nativeShouldReadPaymentDescription(long ctx);

    private static native void nativeSetReadPaymentDescription(long ctx, boolean b);

    public SlovenianSlipRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * The copy wraps whatever context nativeClone returns, stored by the private long constructor
     * without calling nativeConstruct.
     */
    @Override
    public SlovenianSlipRecognizerSettings clone() {
        return new SlovenianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private SlovenianSlipRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * If set, recipient name field will be read.
     *
     * @param readRecipientName if the recipient name field should be read
     */

    public void setReadRecipientName(boolean readRecipientName) {
        nativeSetReadRecipientName(mNativeContext, readRecipientName);
    }

    /**
     * Does recipient name field need to be read.
     *
     * @return does recipient name field need to be read
     */

    public boolean shouldReadRecipientName() {
        return nativeShouldReadRecipientName(mNativeContext);
    }

    /**
     * If set, payment description field will be read.
     *
     * @param readPaymentDescription if payment description field should be read
     */

    public void setReadPaymentDescription(boolean readPaymentDescription) {
        nativeSetReadPaymentDescription(mNativeContext, readPaymentDescription);
    }

    /**
     * Does payment description field need to be read.
     *
     * @return does payment description field need to be read
     */

    public boolean shouldReadPaymentDescription() {
        return nativeShouldReadPaymentDescription(mNativeContext);
    }

    /**
     * Writes payment description first, then recipient name, which is the reverse of the order the
     * setters appear in. The Parcel constructor reads in exactly this order, so swapping one side
     * alone would exchange the two flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldReadPaymentDescription(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReadRecipientName(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds a fresh native context and applies the bytes in write order. Any byte other than 1
     * reads as false.
     */
    private SlovenianSlipRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetReadPaymentDescription(mNativeContext, in.readByte() == 1);
        nativeSetReadRecipientName(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SlovenianSlipRecognizerSettings> CREATOR
            = new Parcelable.Creator<SlovenianSlipRecognizerSettings>() {
        @Override
        public SlovenianSlipRecognizerSettings createFromParcel(Parcel source) {
            return new SlovenianSlipRecognizerSettings(source);
        }

        @Override
        public SlovenianSlipRecognizerSettings[] newArray(int size) {
            return new SlovenianSlipRecognizerSettings[size];
        }
    };

}
