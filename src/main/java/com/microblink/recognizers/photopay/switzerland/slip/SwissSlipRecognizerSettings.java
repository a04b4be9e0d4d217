package com.microblink.recognizers.photopay.switzerland.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * These settings have no Java-side options; the native instance holds only its defaults.
 */
@SuppressLint("UnknownNullness")
public class SwissSlipRecognizerSettings extends RecognizerSettings {

    /**
     * Native method for creating native copy.
     *
     * @param nativeContext handle to native instance
     * @return handle to copied instance
     */
    private static native long nativeClone(long nativeContext);

    /**
     * Native method for creating native instance.
     *
     * @return handle to native instance
     */
    private static native long nativeConstruct();

    /**
     * Nothing is written, because there are no settings beyond the native defaults.
     * createFromParcel reads nothing to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Creates settings with default parameters for Swiss slip recognizer.
     */
    public SwissSlipRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public SwissSlipRecognizerSettings clone() {
        return new SwissSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    /* INTERNAL METHODS */

    private SwissSlipRecognizerSettings(long nativeContext) {
        super();
        // Wraps an existing handle; clone passes in the handle of the native copy.
        mNativeContext = nativeContext;
    }

    public static final Parcelable.Creator<SwissSlipRecognizerSettings> CREATOR = new Parcelable.Creator<SwissSlipRecognizerSettings>() {
        @Override
        public final SwissSlipRecognizerSettings createFromParcel(Parcel in) {
            // Ignores the parcel and returns a default instance. If a setting is ever parcelled,
            // this must read it back.
            return new SwissSlipRecognizerSettings();
        }

        @Override
        public final SwissSlipRecognizerSettings[] newArray(int size) {
            return new SwissSlipRecognizerSettings[size];
        }

    };
}
