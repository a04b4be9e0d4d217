/*
 * Holds Kosovo slip recognizer settings as a handle to a native object made by nativeConstruct. It
 * has no options of its own and parcels nothing, so a restored copy always starts from native
 * defaults.
 */
package com.microblink.recognizers.photopay.kosovo.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class KosovoSlipRecognizerSettings extends RecognizerSettings {
    /**
     * Ignores the parcel and builds defaults, in step with the empty writeToParcel.
     */
    public static final Parcelable.Creator<KosovoSlipRecognizerSettings> CREATOR = new Parcelable.Creator<KosovoSlipRecognizerSettings>() {
        @Override
        public final KosovoSlipRecognizerSettings createFromParcel(Parcel parcel) {
            return new KosovoSlipRecognizerSettings();
        }

        @Override
        public final KosovoSlipRecognizerSettings[] newArray(int size) {
            return new KosovoSlipRecognizerSettings[size];
        }
    };

    /**
     * Wraps the handle nativeClone returns for this context rather than constructing defaults.
     */
    @Override
    public KosovoSlipRecognizerSettings clone() {
        return new KosovoSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    private static native long nativeConstruct();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public KosovoSlipRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }

    private KosovoSlipRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }
}
