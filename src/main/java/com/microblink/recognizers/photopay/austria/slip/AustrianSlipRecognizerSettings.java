/*
 * Wraps a native settings handle for the Austrian slip recognizer. The public constructor gets the
 * handle from nativeConstruct, and clone() wraps the handle returned by nativeClone through the
 * private constructor. Nothing is written to a Parcel, so an unparceled copy always starts from a
 * fresh default native context.
 */
package com.microblink.recognizers.photopay.austria.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the Austrian Slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class AustrianSlipRecognizerSettings extends RecognizerSettings {

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing. The result is a
     * new default object.
     */
    public static final Parcelable.Creator<AustrianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianSlipRecognizerSettings>() {
        @Override
        public AustrianSlipRecognizerSettings createFromParcel(Parcel in) {
            return new AustrianSlipRecognizerSettings();
        }

        @Override
        public AustrianSlipRecognizerSettings[] newArray(int size) {
            return new AustrianSlipRecognizerSettings[size];
        }
    };

    /**
     * Constructs the recognizer settings object with default native part.
     */
    public AustrianSlipRecognizerSettings() {
        // mNativeContext is the inherited handle field that every native call is made against.
        mNativeContext = nativeConstruct();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //nothing to parcel
    }

    @Override
    public AustrianSlipRecognizerSettings clone() {
        // Copies the native state through nativeClone and wraps the returned handle without
        // calling nativeConstruct.
        return new AustrianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Adopts an existing handle instead of creating one. It is used only by clone().
     */
    private AustrianSlipRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();

}
