package com.microblink.recognizers.photopay.switzerland.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Result of scanning a Swiss payment slip. The currency code, reference number and subscriber
 * number are read by key from the result holder.
 */
@SuppressLint("UnknownNullness")
public class SwissSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public SwissSlipRecognitionResult(long nativeContext, boolean owned, boolean disposed) {
        super(nativeContext, owned, disposed);
    }

    /**
     * @return currency code of the payment specified on the Swiss slip
     */
    public String getCurrencyCode() {
        return getResultHolder().getString("CurrencyCode");
    }

    /**
     * @return reference number of the payment specified on the Swiss slip
     */
    public String getReferenceNumber() {
        // The key is "Reference", not "ReferenceNumber".
        return getResultHolder().getString("Reference");
    }

    /**
     * @return subscriber number of the payment specified on the Swiss slip
     */
    public String getSubscriberNumber() {
        return getResultHolder().getString("SubscriberNumber");
    }

    /**
     * Restores only what the superclass wrote to the parcel.
     */
    protected SwissSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Creator<SwissSlipRecognitionResult> CREATOR = new Creator<SwissSlipRecognitionResult>() {
        @Override
        public final SwissSlipRecognitionResult createFromParcel(Parcel in) {
            return new SwissSlipRecognitionResult(in);
        }

        @Override
        public final SwissSlipRecognitionResult[] newArray(int size) {
            return new SwissSlipRecognitionResult[size];
        }
    };
}
