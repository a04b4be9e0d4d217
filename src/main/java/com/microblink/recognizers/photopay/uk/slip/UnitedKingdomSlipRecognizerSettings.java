package com.microblink.recognizers.photopay.uk.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the United Kingdom payment slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class UnitedKingdomSlipRecognizerSettings extends RecognizerSettings {
    @Override
    public UnitedKingdomSlipRecognizerSettings clone() {
        // The clone wraps the context returned by nativeClone instead of sharing this object's
        // context.
        return new UnitedKingdomSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    public UnitedKingdomSlipRecognizerSettings() {
        // Every public instance starts with a context from nativeConstruct.
        mNativeContext = nativeConstruct();
    }

    private UnitedKingdomSlipRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param in    The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel in, int flags) {
    }

    public static final Parcelable.Creator<UnitedKingdomSlipRecognizerSettings> CREATOR
            = new Parcelable.Creator<UnitedKingdomSlipRecognizerSettings>() {
        @Override
        public UnitedKingdomSlipRecognizerSettings createFromParcel(Parcel in) {
            // writeToParcel writes nothing, so unparcelling always yields default settings. Native
            // state changed before parcelling is not carried over.
            return new UnitedKingdomSlipRecognizerSettings();
        }

        @Override
        public UnitedKingdomSlipRecognizerSettings[] newArray(int size) {
            return new UnitedKingdomSlipRecognizerSettings[size];
        }
    };

    static private native long nativeConstruct();
    static private native long nativeClone(long nativeContext);
}
