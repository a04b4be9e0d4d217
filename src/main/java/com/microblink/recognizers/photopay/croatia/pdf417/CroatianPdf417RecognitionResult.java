/*
 * Concrete result type for the Croatian PDF417 recognizer. Every payer, recipient and payment
 * getter, including the slip id mapping, is inherited from CroBarcodeResult. This class supplies
 * only the constructors and the Parcelable CREATOR.
 */
package com.microblink.recognizers.photopay.croatia.pdf417;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.photopay.croatia.CroBarcodeResult;

/**
 * Result of Croatian PDF417 recognizer.
 */
@SuppressLint("UnknownNullness")
public class CroatianPdf417RecognitionResult extends CroBarcodeResult {

    /**
     * Restores instances through the protected Parcel constructor, which defers to the base
     * classes.
     */
    public static final Parcelable.Creator<CroatianPdf417RecognitionResult> CREATOR = new Parcelable.Creator<CroatianPdf417RecognitionResult>() {
        @Override
        public CroatianPdf417RecognitionResult createFromParcel(Parcel in) {
            return new CroatianPdf417RecognitionResult(in);
        }

        @Override
        public CroatianPdf417RecognitionResult[] newArray(int size) {
            return new CroatianPdf417RecognitionResult[size];
        }
    };

    @Keep
    public CroatianPdf417RecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    /* Internal methods - ignore them */
    protected CroatianPdf417RecognitionResult(Parcel in) {
        // Adds no state of its own, so reading is left wholly to the superclass chain.
        super(in);
    }

}
