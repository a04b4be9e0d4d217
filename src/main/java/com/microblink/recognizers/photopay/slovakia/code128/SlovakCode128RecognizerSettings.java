/*
 * Wraps a native settings object for the Slovak Code 128 recognizer, keeping only its handle in
 * mNativeContext and exposing no options. A new instance gets default native settings, clone wraps
 * a native copy, and parceling carries no data at all.
 */
package com.microblink.recognizers.photopay.slovakia.code128;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovakCode128RecognizerSettings extends RecognizerSettings {

    /**
     * The parcel is not read because writeToParcel writes nothing, so unparceling yields fresh
     * default settings; both sides must change together if an option is ever carried.
     */
    public static final Parcelable.Creator<SlovakCode128RecognizerSettings> CREATOR = new Parcelable.Creator<SlovakCode128RecognizerSettings>() {
        @Override
        public SlovakCode128RecognizerSettings createFromParcel( final Parcel in ) {
            return new SlovakCode128RecognizerSettings();
        }

        @Override
        public SlovakCode128RecognizerSettings[] newArray( int size ) {
            return new SlovakCode128RecognizerSettings[size];
        }
    };

    /**
     * Creates new instance of SlovakCode128RecognizerSettings with default settings.
     */
    public SlovakCode128RecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public SlovakCode128RecognizerSettings clone() {
        return new SlovakCode128RecognizerSettings(nativeClone(getNativeContext()));
    }

    // Parcelable interface implementation

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Adopts the handle returned by nativeClone rather than constructing a new native object.
     */
    private SlovakCode128RecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();
}
