/*
 * Wraps a native settings object for the Slovak Data Matrix recognizer through the long handle in
 * mNativeContext. Its one option, the slow thorough scan flag, is held on the native side and
 * reached only through static native calls. New instances start from default native settings,
 * clone wraps a copy made by nativeClone, and parceling carries just the flag as a single byte.
 */
package com.microblink.recognizers.photopay.slovakia.dataMatrix;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovakDataMatrixRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<SlovakDataMatrixRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakDataMatrixRecognizerSettings>() {
        @Override
        public SlovakDataMatrixRecognizerSettings createFromParcel( final Parcel source ) {
            return new SlovakDataMatrixRecognizerSettings( source );
        }

        @Override
        public SlovakDataMatrixRecognizerSettings[] newArray( int size ) {
            return new SlovakDataMatrixRecognizerSettings[size];
        }
    };

    /**
     * Creates new instance of SlovakDataMatrixRecognizerSettings with default settings.
     */
    public SlovakDataMatrixRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * @return slowThoroughScan flag value, see {@link #setSlowThoroughScan(boolean)}.
     */
    public boolean isSlowThoroughScan() {
        return nativeIsSlowThoroughScan(mNativeContext);
    }

    /**
     * Enables or disables the slow thorough scan in the native recognizer.
     *
     * @param slowThoroughScan new slowThoroughScan flag value
     */
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        nativeSetSlowThoroughScan(mNativeContext, slowThoroughScan);
    }

    @Override
    public SlovakDataMatrixRecognizerSettings clone() {
        return new SlovakDataMatrixRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one byte, 1 or 0; the Parcel constructor reads one byte back, so both
        // must change together.
        dest.writeByte((byte)( nativeIsSlowThoroughScan(mNativeContext) ? 1 : 0 ));
    }

    /**
     * Adopts a handle from nativeClone without constructing a new native object.
     */
    private SlovakDataMatrixRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Public, unlike the SEPA QR settings' Parcel constructor, so callers can unparcel directly;
     * it builds default native settings first and then applies the flag, with any byte other than
     * 1 read as false.
     */
    public SlovakDataMatrixRecognizerSettings(final Parcel source) {
        mNativeContext = nativeConstruct();

        nativeSetSlowThoroughScan(mNativeContext, source.readByte() == 1);
    }

    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();
    private static native boolean nativeIsSlowThoroughScan(long nativeContext);
    private static native void nativeSetSlowThoroughScan(long nativeContext, boolean slowThoroughScan);

}
