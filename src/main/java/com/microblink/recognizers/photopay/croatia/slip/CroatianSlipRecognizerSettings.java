/*
 * Keeps three Croatian slip recognizer options in a native object addressed by the inherited
 * mNativeContext: data sanitization, reading the payer name, and reading the payment description.
 * Each getter and setter forwards to a static native call. Objects start from nativeConstruct,
 * from nativeClone in clone, or from a parcel. The parcel format is three bytes in a fixed order
 * (sanitization, payer name, payment description), so writeToParcel and the parcel constructor
 * must change together.
 */
package com.microblink.recognizers.photopay.croatia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class CroatianSlipRecognizerSettings extends RecognizerSettings {

    /**
     * Wraps a nativeClone copy of the current handle using the private constructor, which skips
     * nativeConstruct.
     */
    @Override
    public CroatianSlipRecognizerSettings clone() {
        long cloneNativeContext = nativeClone(getNativeContext());
        return new CroatianSlipRecognizerSettings(cloneNativeContext);
    }

    public CroatianSlipRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Adopts an existing handle without building a new native object; in this class only clone
     * calls it.
     */
    private CroatianSlipRecognizerSettings(long cloneNativeContext) {
        this.mNativeContext = cloneNativeContext;
    }

    /**
     * Starts from a freshly constructed native object, then overwrites the three flags. Reading
     * the bytes in any order other than the one writeToParcel uses would swap settings. A byte
     * counts as true only when it equals 1.
     */
    private CroatianSlipRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetUseDataSanitization(mNativeContext, in.readByte() == 1);
        nativeSetReadPayerName(mNativeContext, in.readByte() == 1);
        nativeSetReadPaymentDescription(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<CroatianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianSlipRecognizerSettings>() {
        @Override
        public CroatianSlipRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianSlipRecognizerSettings(in);
        }

        @Override
        public CroatianSlipRecognizerSettings[] newArray(int size) {
            return new CroatianSlipRecognizerSettings[size];
        }
    };

    /**
     * Setters change the native object at once; no Java field mirrors these values.
     */
    public void setUseDataSanitization(boolean useDataSanitization) {
        nativeSetUseDataSanitization(mNativeContext, useDataSanitization);
    }

    public boolean shouldUseDataSanitization() {
        return nativeShouldUseDataSanitization(mNativeContext);
    }

    public void setReadPayerName(boolean readPayerName) {
        nativeSetReadPayerName(mNativeContext, readPayerName);
    }

    public boolean shouldReadPayerName() {
        return nativeShouldReadPayerName(mNativeContext);
    }

    public void setReadPaymentDescription(boolean readPaymentDescription) {
        nativeSetReadPaymentDescription(mNativeContext, readPaymentDescription);
    }

    public boolean shouldReadPaymentDescription() {
        return nativeShouldReadPaymentDescription(mNativeContext);
    }

    /**
     * Takes the values from native code, because there are no Java fields, and writes 1 or 0 per
     * flag. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldUseDataSanitization(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldReadPayerName(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldReadPaymentDescription(mNativeContext) ? (byte)1 : 0);
    }

    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetUseDataSanitization(long nativeContext, boolean useDataSanitization);
    private static native boolean nativeShouldUseDataSanitization(long nativeContext);
    private static native void nativeSetReadPayerName(long nativeContext, boolean readPayerName);
    private static native boolean nativeShouldReadPayerName(long nativeContext);
    private static native void nativeSetReadPaymentDescription(long nativeContext, boolean readPaymentDescription);
    private static native boolean nativeShouldReadPaymentDescription(long nativeContext);
}
