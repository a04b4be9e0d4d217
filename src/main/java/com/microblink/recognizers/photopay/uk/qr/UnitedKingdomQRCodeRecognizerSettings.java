package com.microblink.recognizers.photopay.uk.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * These settings have no Java-side options; the native instance keeps only its defaults.
 */
@SuppressLint("UnknownNullness")
public class UnitedKingdomQRCodeRecognizerSettings extends RecognizerSettings {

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
     * Writes nothing, and createFromParcel reads nothing in return. A parcelled setting would need
     * changes on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Creates settings with default parameters for UK QR code recognizer.
     */
    public UnitedKingdomQRCodeRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public UnitedKingdomQRCodeRecognizerSettings clone() {
        return new UnitedKingdomQRCodeRecognizerSettings(nativeClone(getNativeContext()));
    }

    /* INTERNAL METHODS */

    private UnitedKingdomQRCodeRecognizerSettings(long nativeContext) {
        super();
        // Adopts the given handle and does not call nativeConstruct; clone passes in the handle of
        // the native copy.
        mNativeContext = nativeContext;
    }

    public static final Parcelable.Creator<UnitedKingdomQRCodeRecognizerSettings> CREATOR = new Parcelable.Creator<UnitedKingdomQRCodeRecognizerSettings>() {
        @Override
        public final UnitedKingdomQRCodeRecognizerSettings createFromParcel(Parcel in) {
            // Ignores the parcel content and rebuilds defaults, which matches the empty
            // writeToParcel.
            return new UnitedKingdomQRCodeRecognizerSettings();
        }

        @Override
        public final UnitedKingdomQRCodeRecognizerSettings[] newArray(int size) {
            return new UnitedKingdomQRCodeRecognizerSettings[size];
        }
    };
}
