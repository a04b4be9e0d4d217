/*
 * Wraps a native settings object for the Slovenian QR code recognizer and exposes its one slow
 * thorough scan flag. Each constructor leaves a native handle in mNativeContext, made by
 * nativeConstruct, taken from nativeClone, or built fresh when read from a parcel. Parcelling
 * writes the flag as one byte, and the parcel constructor reads it back the same way.
 */
package com.microblink.recognizers.photopay.slovenia.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovenianQRCodeRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    private static native long nativeClone(long ctx);

    private static native boolean nativeIsSlowThoroughScan(long ctx);

    private static native void nativeSetSlowThoroughScan(long ctx, boolean b);

    public SlovenianQRCodeRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public SlovenianQRCodeRecognizerSettings clone() {
        // Wraps the handle returned by nativeClone instead of reusing this object's handle.
        return new SlovenianQRCodeRecognizerSettings(nativeClone(getNativeContext()));
    }

    private SlovenianQRCodeRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    public boolean isSlowThoroughScan() {
        return nativeIsSlowThoroughScan(mNativeContext);
    }

    public void setSlowThoroughScan(boolean slowThoroughScan) {
        nativeSetSlowThoroughScan(mNativeContext, slowThoroughScan);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false; the reader treats any byte other than 1 as false.
        dest.writeByte(nativeIsSlowThoroughScan(mNativeContext) ? (byte) 1 : (byte) 0);
    }

    private SlovenianQRCodeRecognizerSettings(Parcel in) {
        // Builds a new native object first so the flag has a handle to land on; the bytes read
        // must match writeToParcel in count and order.
        mNativeContext = nativeConstruct();
        nativeSetSlowThoroughScan(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SlovenianQRCodeRecognizerSettings> CREATOR
            = new Parcelable.Creator<SlovenianQRCodeRecognizerSettings>() {
        @Override
        public SlovenianQRCodeRecognizerSettings createFromParcel(Parcel source) {
            return new SlovenianQRCodeRecognizerSettings(source);
        }

        @Override
        public SlovenianQRCodeRecognizerSettings[] newArray(int size) {
            return new SlovenianQRCodeRecognizerSettings[size];
        }
    };

}
