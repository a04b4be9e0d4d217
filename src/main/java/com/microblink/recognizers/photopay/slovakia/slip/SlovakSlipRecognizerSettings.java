package com.microblink.recognizers.photopay.slovakia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovakSlipRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    private static native long nativeClone(long ctx);

    private static native boolean nativeShouldReadRecipientName(long ctx);

    private static native void nativeSetReadRecipientName(long ctx, boolean b);

    private static native boolean nativeShouldReadRecipientAddress(long ctx);

    private static native void nativeSetReadRecipientAddress(long ctx, boolean b);

    public SlovakSlipRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * The copy wraps whatever context nativeClone returns. The private long constructor stores it
     * without calling nativeConstruct.
     */
    @Override
    public SlovakSlipRecognizerSettings clone() {
        return new SlovakSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private SlovakSlipRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * If set, recipient name field will be read.
     *
     * @param readRecipientName if recipient name field should be read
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
     * If set, recipient address field will be read.
     *
     * @param readRecipientAddress if recipient address field should be read
     */

    public void setReadRecipientAddress(boolean readRecipientAddress) {
        nativeSetReadRecipientAddress(mNativeContext, readRecipientAddress);
    }

    /**
     * Does recipient address field need to be read.
     *
     * @return does recipient address field need to be read
     */

    public boolean shouldReadRecipientAddress() {
        return nativeShouldReadRecipientAddress(mNativeContext);
    }

    /**
     * Writes two bytes, recipient name then recipient address, each 1 for true and 0 for false.
     * The Parcel constructor reads them back in this same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldReadRecipientName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReadRecipientAddress(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds a fresh native context, then applies the parcelled flags in write order. Any byte
     * other than 1 reads as false.
     */
    private SlovakSlipRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetReadRecipientName(mNativeContext, in.readByte() == 1);
        nativeSetReadRecipientAddress(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SlovakSlipRecognizerSettings> CREATOR
            = new Parcelable.Creator<SlovakSlipRecognizerSettings>() {
        @Override
        public SlovakSlipRecognizerSettings createFromParcel(Parcel source) {
            return new SlovakSlipRecognizerSettings(source);
        }

        @Override
        public SlovakSlipRecognizerSettings[] newArray(int size) {
            return new SlovakSlipRecognizerSettings[size];
        }
    };

}
