/*
 * Wraps a native settings handle for the Belgian slip recognizer. The public constructor gets the
 * handle from nativeConstruct, and clone() wraps the handle from nativeClone through the private
 * constructor. writeToParcel writes nothing, so CREATOR always rebuilds a default object rather
 * than restoring state.
 */
package com.microblink.recognizers.photopay.belgium.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the Belgian Slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class BelgianSlipRecognizerSettings extends RecognizerSettings {

    /**
     * Ignores the parcel contents, since none were written, and returns a freshly constructed
     * default object.
     */
    public static final Parcelable.Creator<BelgianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<BelgianSlipRecognizerSettings>() {
        @Override
        public BelgianSlipRecognizerSettings createFromParcel(Parcel in) {
            return new BelgianSlipRecognizerSettings();
        }

        @Override
        public BelgianSlipRecognizerSettings[] newArray(int size) {
            return new BelgianSlipRecognizerSettings[size];
        }
    };

    /**
     * Constructs the recognizer settings object with default native part.
     */
    public BelgianSlipRecognizerSettings() {
        // Stores the new native handle in the field inherited from RecognizerSettings.
        mNativeContext = nativeConstruct();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //nothing to parcel
    }

    @Override
    public BelgianSlipRecognizerSettings clone() {
        // Wraps the handle produced by nativeClone, and does not run nativeConstruct for the copy.
        return new BelgianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Takes over an already created native handle. Only clone() uses this constructor.
     */
    private BelgianSlipRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();

}
