/*
 * Exposes the fields of a Belgian slip scan as string lookups by key in the result holder
 * inherited from AmountCurrencyResult. Parceling is left entirely to the superclass: writeToParcel
 * only delegates, and the private Parcel constructor only calls super(in). Because that
 * constructor is private, CREATOR is the only way to rebuild an instance from a parcel.
 */
package com.microblink.recognizers.photopay.belgium.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Result of Belgian Slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class BelgianSlipRecognitionResult extends AmountCurrencyResult {

    /**
     * Goes through the private Parcel constructor, the only Parcel-based entry point.
     */
    public static final Parcelable.Creator<BelgianSlipRecognitionResult> CREATOR = new Parcelable.Creator<BelgianSlipRecognitionResult>() {
        @Override
        public BelgianSlipRecognitionResult createFromParcel(Parcel in) {
            return new BelgianSlipRecognitionResult(in);
        }

        @Override
        public BelgianSlipRecognitionResult[] newArray(int size) {
            return new BelgianSlipRecognitionResult[size];
        }
    };

    @Keep
    public BelgianSlipRecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * The value is read from the "Reference" key.
     */
    public String getReference() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Writes only what the superclass writes, which is exactly what the Parcel constructor reads
     * back through super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* Internal methods - ignore them */
    private BelgianSlipRecognitionResult(Parcel in) {
        super(in);
    }

}
