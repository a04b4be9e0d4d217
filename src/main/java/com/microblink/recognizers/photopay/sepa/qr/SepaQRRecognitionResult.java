/*
 * Exposes the fields of a decoded SEPA QR payment as strings, on top of the amount and currency
 * handling inherited from AmountCurrencyResult. Each getter does one keyed lookup in
 * getResultHolder(), so the class holds no state of its own. Instances come either from a native
 * context handle or from a Parcel through CREATOR.
 */
package com.microblink.recognizers.photopay.sepa.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class SepaQRRecognitionResult extends AmountCurrencyResult {

    /**
     * Rebuilds results from a Parcel by handing it to the protected Parcel constructor, which
     * leaves all reading to the parent class.
     */
    public static final Parcelable.Creator<SepaQRRecognitionResult> CREATOR = new Parcelable.Creator<SepaQRRecognitionResult>() {
        @Override
        public SepaQRRecognitionResult createFromParcel(final Parcel source) {
            return new SepaQRRecognitionResult(source);
        }

        @Override
        public SepaQRRecognitionResult[] newArray(final int size) {
            return new SepaQRRecognitionResult[size];
        }
    };

    @Keep
    public SepaQRRecognitionResult(final long nativeContext, final boolean isResultReference, final boolean hasOwnership) {
        super(nativeContext, isResultReference, hasOwnership);
    }

    protected SepaQRRecognitionResult(final Parcel in) {
        super(in);
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    public String getBIC() {
        return getResultHolder().getString("BIC");
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    public String getBeneficiaryToOriginatorInformation() {
        // Reads the key DisplayData, not a key named after the method.
        return getResultHolder().getString("DisplayData");
    }

    public String getPurposeCode() {
        return getResultHolder().getString("PurposeCode");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    public String getOptionalData() {
        return getResultHolder().getString("optionalData");
    }

    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

}
