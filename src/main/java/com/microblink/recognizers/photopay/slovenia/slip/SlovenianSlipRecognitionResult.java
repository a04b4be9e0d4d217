package com.microblink.recognizers.photopay.slovenia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class SlovenianSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public SlovenianSlipRecognitionResult(long mNativeContext, boolean mOwnership, boolean mReady) {
        super(mNativeContext, mOwnership, mReady);
    }

    /**
     * Returns the recognized BIC.
     *
     * @return The recognized BIC.
     */

    public String getBIC() {
        return getResultHolder().getString("BIC");
    }

    /**
     * Returns the recognized IBAN.
     *
     * @return The recognized IBAN.
     */

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Returns the recognized payment description.
     *
     * @return The recognized payment description.
     */

    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Returns the recognized recipient name.
     *
     * @return The recognized recipient name.
     */

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Returns the recognized reference model.
     *
     * @return The recognized reference model.
     */

    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    /**
     * Returns the recognized reference number.
     *
     * @return The recognized reference number.
     */

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * There is no writeToParcel override, so this constructor reads only what the superclass
     * wrote.
     */
    protected SlovenianSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SlovenianSlipRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianSlipRecognitionResult>() {
        @Override
        public SlovenianSlipRecognitionResult createFromParcel(Parcel source) {
            return new SlovenianSlipRecognitionResult(source);
        }

        @Override
        public SlovenianSlipRecognitionResult[] newArray(int size) {
            return new SlovenianSlipRecognitionResult[size];
        }
    };

}
