/*
 * Holds QR recognizer options in a native object whose handle is kept in the inherited
 * mNativeContext, and every getter and setter forwards that handle to a static native call.
 * Instances come from a fresh nativeConstruct, from nativeClone of another handle, or from a
 * parcel. writeToParcel and the parcel constructor must agree on byte order: slow thorough scan
 * first, then data sanitization.
 */
package com.microblink.recognizers.photopay.croatia.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class CroatianQRCodeRecognizerSettings extends RecognizerSettings {

    /**
     * Gets a new handle from nativeClone and wraps it with the private constructor, which skips
     * nativeConstruct, so the copy starts from the source's native state.
     */
    @Override
    public CroatianQRCodeRecognizerSettings clone() {
        long cloneNativeContext = nativeClone(getNativeContext());
        return new CroatianQRCodeRecognizerSettings(cloneNativeContext);
    }

    public CroatianQRCodeRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Adopts the given handle as is; in this class it is called only from clone.
     */
    private CroatianQRCodeRecognizerSettings(long cloneNativeContext) {
        this.mNativeContext = cloneNativeContext;
    }

    public boolean isSlowThoroughScan() {
        return nativeIsSlowThoroughScan(mNativeContext);
    }

    /**
     * Each setter writes straight to the native object, and there is no Java-side copy to keep in
     * sync.
     */
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        nativeSetSlowThoroughScan(mNativeContext, slowThoroughScan);
    }

    public void setUseDataSanitization(boolean useDataSanitization) {
        nativeSetUseDataSanitization(mNativeContext, useDataSanitization);
    }

    public boolean shouldUseDataSanitization() {
        return nativeShouldUseDataSanitization(mNativeContext);
    }

    /**
     * Creates a default native object, then overwrites both flags in the order writeToParcel wrote
     * them. A byte counts as true only when it equals 1, so a stray value such as 2 reads as
     * false.
     */
    private CroatianQRCodeRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetSlowThoroughScan(mNativeContext, in.readByte() == 1);
        nativeSetUseDataSanitization(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<CroatianQRCodeRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianQRCodeRecognizerSettings>() {
        @Override
        public CroatianQRCodeRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianQRCodeRecognizerSettings(in);
        }

        @Override
        public CroatianQRCodeRecognizerSettings[] newArray(int size) {
            return new CroatianQRCodeRecognizerSettings[size];
        }
    };

    /**
     * Reads the current values back from native code and writes each as one byte, 1 for true and 0
     * for false. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeIsSlowThoroughScan(mNativeContext) ? (byte)1 : 0);
        dest.writeByte(nativeShouldUseDataSanitization(mNativeContext) ? (byte)1 : 0);
    }

    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);

    private static native boolean nativeIsSlowThoroughScan(long nativeContext);
    private static native void nativeSetSlowThoroughScan(long nativeContext, boolean slowThoroughScan);

    private static native void nativeSetUseDataSanitization(long nativeContext, boolean useDataSanitization);
    private static native boolean nativeShouldUseDataSanitization(long nativeContext);
}
