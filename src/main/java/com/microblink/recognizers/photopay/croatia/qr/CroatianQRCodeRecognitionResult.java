/*
 * Wraps a native recognition result handle as a barcode result for Croatian QR payments. It adds a
 * lookup of the "optionalData" entry in the inherited result holder, and a Parcelable creator that
 * rebuilds the object through the superclass parcel constructor.
 */
package com.microblink.recognizers.photopay.croatia.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.photopay.croatia.CroBarcodeResult;

@SuppressLint("UnknownNullness")
public class CroatianQRCodeRecognitionResult extends CroBarcodeResult {

    @Keep
    public CroatianQRCodeRecognitionResult(long nativeContext, boolean nativeContextIsCloned, boolean reverseColorOrder) {
        super(nativeContext, nativeContextIsCloned, reverseColorOrder);
    }

    /**
     * Replaces the superclass accessor with a lookup under the exact key "optionalData" in the
     * result holder.
     */
    @Override
    public String getOptionalData() {
        return getResultHolder().getString("optionalData");
    }

    /**
     * Restores all state through the superclass, since this class keeps no fields of its own.
     */
    protected CroatianQRCodeRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CroatianQRCodeRecognitionResult> CREATOR = new Parcelable.Creator<CroatianQRCodeRecognitionResult>() {
        @Override
        public CroatianQRCodeRecognitionResult createFromParcel(Parcel in) {
            return new CroatianQRCodeRecognitionResult(in);
        }

        @Override
        public CroatianQRCodeRecognitionResult[] newArray(int size) {
            return new CroatianQRCodeRecognitionResult[size];
        }
    };
}
