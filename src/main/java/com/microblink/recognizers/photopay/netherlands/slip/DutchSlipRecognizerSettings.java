/*
 * Holds Dutch slip recognizer settings as a native handle with two options: a float start
 * percentage for OCR line detection, and whether to extract the recipient name. Public accessors
 * call static native methods on mNativeContext. Parceling writes the float and then the flag byte,
 * and restoring builds a default native object and reapplies both values in the same order.
 */
package com.microblink.recognizers.photopay.netherlands.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class DutchSlipRecognizerSettings extends RecognizerSettings {
    public static final Parcelable.Creator<DutchSlipRecognizerSettings> CREATOR = new Parcelable.Creator<DutchSlipRecognizerSettings>() {
        @Override
        public final DutchSlipRecognizerSettings createFromParcel(Parcel parcel) {
            return new DutchSlipRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final DutchSlipRecognizerSettings[] newArray(int size) {
            return new DutchSlipRecognizerSettings[size];
        }
    };

    private static native long nativeClone(long nativeContext);

    private static native long nativeConstruct();

    private static native float nativeGetOcrLineDetectionStartPercentage(long nativeContext);

    private static native void nativeSetExtractRecipient(long nativeContext, boolean extractRecipient);

    private static native void nativeSetOcrLineDetectionStartPercentage(long nativeContext, float percentage);

    private static native boolean nativeShouldExtractRecipient(long nativeContext);

    /**
     * The value comes straight from native code; no range is checked on the Java side.
     */
    public float getOcrLineDetectionStartPercentage() {
        return nativeGetOcrLineDetectionStartPercentage(this.mNativeContext);
    }

    /**
     * The public name says "RecipientName", but it drives the native extract-recipient option.
     */
    public void setExtractRecipientName(boolean extractRecipientName) {
        nativeSetExtractRecipient(this.mNativeContext, extractRecipientName);
    }

    /**
     * Passed to native code unchanged; this class enforces no range.
     */
    public void setOcrLineDetectionStartPercentage(float percentage) {
        nativeSetOcrLineDetectionStartPercentage(this.mNativeContext, percentage);
    }

    public boolean shouldExtractRecipientName() {
        return nativeShouldExtractRecipient(this.mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: with 0.5 and extraction on, the parcel holds the float 0.5 and then the
        // byte 1, and the Parcel constructor must read the float first.
        parcel.writeFloat(nativeGetOcrLineDetectionStartPercentage(this.mNativeContext));
        parcel.writeByte(nativeShouldExtractRecipient(this.mNativeContext) ? (byte) 1 : (byte) 0);
    }

    @Override
    public DutchSlipRecognizerSettings clone() {
        // Wraps the handle nativeClone returns instead of building defaults.
        return new DutchSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    public DutchSlipRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }

    private DutchSlipRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Starts from native defaults, then overwrites both options from the parcel.
     */
    private DutchSlipRecognizerSettings(Parcel parcel) {
        this.mNativeContext = nativeConstruct();
        // Reads the float first, then the flag byte; only a byte of 1 turns extraction on, so
        // swapping these reads would misread both values.
        nativeSetOcrLineDetectionStartPercentage(this.mNativeContext, parcel.readFloat());
        nativeSetExtractRecipient(this.mNativeContext, parcel.readByte() == 1);
    }

    /**
     * The byte is ignored; it lets CREATOR reach the private constructor through this
     * package-visible overload.
     */
    DutchSlipRecognizerSettings(Parcel parcel, byte unused) {
        this(parcel);
    }
}
