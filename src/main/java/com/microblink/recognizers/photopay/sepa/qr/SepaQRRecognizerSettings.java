/*
 * Wraps a native settings object for the SEPA QR recognizer through a long handle kept in
 * mNativeContext, with a single exposed option, the slow thorough scan flag. The getter and setter
 * pass the handle to static native methods, so the flag lives on the native side rather than in a
 * Java field. Cloning asks the native side for a copy and wraps the new handle. Parceling writes
 * the flag as one byte, and the Parcel constructor builds fresh native settings and then restores
 * that byte.
 */
package com.microblink.recognizers.photopay.sepa.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SepaQRRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<SepaQRRecognizerSettings> CREATOR = new Parcelable.Creator<SepaQRRecognizerSettings>() {
        @Override
        public SepaQRRecognizerSettings createFromParcel( final Parcel in ) {
            return new SepaQRRecognizerSettings( in );
        }

        @Override
        public SepaQRRecognizerSettings[] newArray( int size ) {
            return new SepaQRRecognizerSettings[size];
        }
    };

    /**
     * Creates new instance of SepaQRRecognizerSettings with default settings.
     */
    public SepaQRRecognizerSettings() {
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
    public SepaQRRecognizerSettings clone() {
        return new SepaQRRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the flag is written, as one byte; writeToParcel and the Parcel constructor must
        // stay in step, or createFromParcel reads the wrong data.
        dest.writeByte((byte)( nativeIsSlowThoroughScan(mNativeContext) ? 1 : 0 ));
    }

    /**
     * Adopts an existing handle, as returned by nativeClone, instead of constructing a new native
     * object.
     */
    private SepaQRRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    private SepaQRRecognizerSettings( Parcel in ) {
        mNativeContext = nativeConstruct();

        // Any byte other than 1 reads as false, so the 1 or 0 written by writeToParcel comes back
        // exactly.
        nativeSetSlowThoroughScan(mNativeContext, in.readByte() == 1);
    }

    private static native long nativeClone(long nativeContext);
    private static native long nativeConstruct();
    private static native boolean nativeIsSlowThoroughScan(long nativeContext);
    private static native void nativeSetSlowThoroughScan(long nativeContext, boolean slowThoroughScan);

}
