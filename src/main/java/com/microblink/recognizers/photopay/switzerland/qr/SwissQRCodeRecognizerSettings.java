package com.microblink.recognizers.photopay.switzerland.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings backed by a native instance whose handle is kept in mNativeContext. The getter and
 * setter below do not cache the value in Java; they call straight through to native code.
 */
@SuppressLint("UnknownNullness")
public class SwissQRCodeRecognizerSettings extends RecognizerSettings {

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
     * Native method for returning SlowThoroughScan setting.
     *
     * @param nativeContext handle to native instance
     * @return SlowThoroughScan setting
     */
    private static native boolean nativeIsSlowThoroughScan(long nativeContext);

    /**
     * Native method for setting up SlowThoroughScan setting.
     *
     * @param nativeContext   handle to native instance
     * @param slowThoroughScan SlowThoroughScan setting
     */
    private static native void nativeSetSlowThoroughScan(long nativeContext, boolean slowThoroughScan);

    /**
     * Sets whether the recognizer performs a slower but more thorough scan.
     *
     * @param slowThoroughScan <code>true</code> to enable the slow thorough scan
     */
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        nativeSetSlowThoroughScan(mNativeContext, slowThoroughScan);
    }

    /**
     * Does the recognizer perform a slower but more thorough scan.
     *
     * @return <code>true</code> if slow thorough scan is enabled, <code>false</code> otherwise
     */
    public boolean isSlowThoroughScan() {
        return nativeIsSlowThoroughScan(mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one byte, 0x01 for true and 0x00 for false. The Parcel constructor reads
        // this byte, so the two must change together.
        dest.writeByte(nativeIsSlowThoroughScan(mNativeContext) ? (byte) 0x01 : (byte) 0x00);
    }

    /**
     * Creates settings with default parameters for Swiss QR Code recognizer.
     */
    public SwissQRCodeRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    @Override
    public SwissQRCodeRecognizerSettings clone() {
        // Wraps the handle returned by nativeClone instead of constructing a fresh default
        // instance.
        return new SwissQRCodeRecognizerSettings(nativeClone(getNativeContext()));
    }

    /* INTERNAL METHODS */

    private SwissQRCodeRecognizerSettings(long nativeContext) {
        super();
        // Takes over the given handle and does not call nativeConstruct.
        mNativeContext = nativeContext;
    }

    private SwissQRCodeRecognizerSettings(Parcel parcel) {
        // Builds a native instance with defaults first, then applies the parcelled flag. Only byte
        // 0x01 reads as true; any other value gives false.
        super();
        // create native context
        mNativeContext = nativeConstruct();
        // initialize native context
        nativeSetSlowThoroughScan(mNativeContext, parcel.readByte() == 0x01);
    }

    public static final Parcelable.Creator<SwissQRCodeRecognizerSettings> CREATOR = new Parcelable.Creator<SwissQRCodeRecognizerSettings>() {
        @Override
        public final SwissQRCodeRecognizerSettings createFromParcel(Parcel in) {
            return new SwissQRCodeRecognizerSettings(in);
        }

        @Override
        public final SwissQRCodeRecognizerSettings[] newArray(int size) {
            return new SwissQRCodeRecognizerSettings[size];
        }

    };
}
