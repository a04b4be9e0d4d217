package com.microblink.recognizers.photopay.croatia.pdf417;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the Croatian PDF417 recognizer.
 */
@SuppressLint("UnknownNullness")
public class CroatianPdf417RecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<CroatianPdf417RecognizerSettings> CREATOR = new Parcelable.Creator<CroatianPdf417RecognizerSettings>() {
        @Override
        public CroatianPdf417RecognizerSettings createFromParcel(Parcel in) {
            // Unlike the slip settings, this creator reads the two flags that writeToParcel
            // stored.
            return new CroatianPdf417RecognizerSettings(in);
        }

        @Override
        public CroatianPdf417RecognizerSettings[] newArray(int size) {
            return new CroatianPdf417RecognizerSettings[size];
        }
    };

    /**
     * Constructs a settings object with the default native part.
     */
    public CroatianPdf417RecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Should the uncertain scanning mode be used
     * @return true if uncertain scanning mode enabled
     */
    public boolean isUncertainScanMode() {
        // Reads the native context on each call. No Java copy is kept, so the result always
        // reflects the native state.
        return nativeIsUncertainScanning(mNativeContext);
    }

    private static native boolean nativeIsUncertainScanning(long nativeContext);

    /**
     * Set whether to scan barcode in "uncertain" mode.
     *
     * @param uncertainScanning true if uncertain scanning mode should be used
     */
    public void setUncertainScanning(boolean uncertainScanning) {
        nativeSetUncertainScanning(mNativeContext, uncertainScanning);
    }

    private static native void nativeSetUncertainScanning(long nativeContext, boolean uncertainScanning);

    /**
     * Should data sanitization be used
     * @return true if data sanitization enabled
     */
    public boolean shouldUseDataSanitization() {
        return nativeShouldUseDataSanitization(mNativeContext);
    }

    private static native boolean nativeShouldUseDataSanitization(long nativeContext);

    /**
     * Set whether to sanitize data.
     *
     * @param useDataSanitization true if data sanitization should be used
     */
    public void setUseDataSanitization(boolean useDataSanitization) {
        nativeSetUseDataSanitization(mNativeContext, useDataSanitization);
    }

    private static native void nativeSetUseDataSanitization(long nativeContext, boolean useDataSanitization);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is fixed: the uncertain flag first, then sanitization. The Parcel constructor
        // reads the bytes in the same order, so swapping either side swaps the flags.
        out.writeByte(nativeIsUncertainScanning(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldUseDataSanitization(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    @Override
    public CroatianPdf417RecognizerSettings clone() {
        // The copy owns its own native context, with settings copied by nativeClone.
        return new CroatianPdf417RecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts an existing native context instead of building a default one.
     */
    private CroatianPdf417RecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    private CroatianPdf417RecognizerSettings(Parcel in) {
        // Starts from a default native part, then overwrites only the two parceled flags. Any
        // other native setting reverts to its default.
        mNativeContext = nativeConstruct();
        // Only the byte 1 counts as true; any other byte gives false.
        nativeSetUncertainScanning(mNativeContext, in.readByte() == 1);
        nativeSetUseDataSanitization(mNativeContext, in.readByte() == 1);
    }

    private static native long nativeClone(long nativeContext);

}
