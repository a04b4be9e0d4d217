/*
 * Czech slip recognizer settings with no options of their own. The native object is created by
 * nativeConstruct or copied by nativeClone, and its handle lives in the inherited mNativeContext.
 * Parceling carries no data.
 */
package com.microblink.recognizers.photopay.czechia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class CzechSlipRecognizerSettings extends RecognizerSettings {

    /**
     * Wraps a nativeClone copy of the current handle using the private constructor, which does not
     * call nativeConstruct.
     */
    @Override
    public CzechSlipRecognizerSettings clone() {
        long cloneNativeContext = nativeClone(getNativeContext());
        return new CzechSlipRecognizerSettings(cloneNativeContext);
    }

    public CzechSlipRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private CzechSlipRecognizerSettings(long cloneNativeContext) {
        this.mNativeContext = cloneNativeContext;
    }

    // nothing is written to the parcel, so a fresh instance is created
    public static final Parcelable.Creator<CzechSlipRecognizerSettings> CREATOR = new Parcelable.Creator<CzechSlipRecognizerSettings>() {
        @Override
        public CzechSlipRecognizerSettings createFromParcel(Parcel in) {
            // Reads nothing from the parcel, so an unparcelled object is a new default native
            // object, not a copy of the sender's.
            return new CzechSlipRecognizerSettings();
        }

        @Override
        public CzechSlipRecognizerSettings[] newArray(int size) {
            return new CzechSlipRecognizerSettings[size];
        }
    };

    /**
     * Writes nothing. If settings are added, createFromParcel must read them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
}
