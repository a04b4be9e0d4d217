/*
 * Holds German slip recognizer settings as a handle to a native object built by nativeConstruct.
 * It has no options of its own and sends nothing through a parcel, so any restored copy starts
 * from native defaults.
 */
package com.microblink.recognizers.photopay.germany.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class GermanSlipRecognizerSettings extends RecognizerSettings {
    /**
     * The parcel is never read; this matches writeToParcel, which writes nothing.
     */
    public static final Parcelable.Creator<GermanSlipRecognizerSettings> CREATOR = new Parcelable.Creator<GermanSlipRecognizerSettings>() {
        @Override
        public final GermanSlipRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanSlipRecognizerSettings();
        }

        @Override
        public final GermanSlipRecognizerSettings[] newArray(int size) {
            return new GermanSlipRecognizerSettings[size];
        }
    };

    /**
     * Wraps the handle nativeClone returns for this instance's context instead of calling
     * nativeConstruct, so the clone does not start from defaults.
     */
    @Override
    public GermanSlipRecognizerSettings clone() {
        return new GermanSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    private static native long nativeConstruct();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public GermanSlipRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }

    private GermanSlipRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }
}
