/*
 * Holds Hungarian slip recognizer settings as a native handle with one option, whether to read the
 * recipient name. Getters and setters go straight to native calls on mNativeContext. Parceling
 * writes that option as a single byte, and restoring builds a fresh native object and applies the
 * byte to it.
 */
package com.microblink.recognizers.photopay.hungary.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class HungarianSlipRecognizerSettings extends RecognizerSettings {
    public static final Parcelable.Creator<HungarianSlipRecognizerSettings> CREATOR = new Parcelable.Creator<HungarianSlipRecognizerSettings>() {
        @Override
        public final HungarianSlipRecognizerSettings createFromParcel(Parcel parcel) {
            return new HungarianSlipRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final HungarianSlipRecognizerSettings[] newArray(int size) {
            return new HungarianSlipRecognizerSettings[size];
        }
    };

    /**
     * Both native accessors take the context handle explicitly because they are static.
     */
    private static native void nativeSetReadRecipientName(long nativeContext, boolean readRecipientName);

    private static native boolean nativeShouldReadRecipientName(long nativeContext);

    public void setReadRecipientName(boolean readRecipientName) {
        nativeSetReadRecipientName(this.mNativeContext, readRecipientName);
    }

    public boolean shouldReadRecipientName() {
        return nativeShouldReadRecipientName(this.mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 1 for true and 0 for false; the Parcel constructor must read exactly one byte
        // back.
        parcel.writeByte(nativeShouldReadRecipientName(this.mNativeContext) ? (byte) 1 : (byte) 0);
    }

    @Override
    public HungarianSlipRecognizerSettings clone() {
        // Wraps the handle nativeClone returns rather than building defaults with nativeConstruct.
        return new HungarianSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    private static native long nativeConstruct();

    public HungarianSlipRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }

    private HungarianSlipRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Creates a default native object first, then overrides only the recipient-name option.
     */
    private HungarianSlipRecognizerSettings(Parcel parcel) {
        this.mNativeContext = nativeConstruct();
        // Only a byte equal to 1 gives true, so a written 1 restores true and a 0, or any other
        // value, restores false.
        nativeSetReadRecipientName(this.mNativeContext, parcel.readByte() == 1);
    }

    /**
     * The byte argument is ignored; CREATOR calls this overload to reach the private constructor.
     */
    HungarianSlipRecognizerSettings(Parcel parcel, byte unused) {
        this(parcel);
    }
}
