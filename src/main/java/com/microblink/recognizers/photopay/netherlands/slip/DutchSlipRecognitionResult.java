/*
 * Exposes Dutch payment slip fields produced natively, each read by key from the shared result
 * holder, on top of AmountCurrencyResult. Parceling is left to the parent, and CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.microblink.recognizers.photopay.netherlands.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class DutchSlipRecognitionResult extends AmountCurrencyResult {
    public static final Parcelable.Creator<DutchSlipRecognitionResult> CREATOR = new Parcelable.Creator<DutchSlipRecognitionResult>() {
        @Override
        public final DutchSlipRecognitionResult createFromParcel(Parcel parcel) {
            return new DutchSlipRecognitionResult(parcel);
        }

        @Override
        public final DutchSlipRecognitionResult[] newArray(int size) {
            return new DutchSlipRecognitionResult[size];
        }
    };

    /**
     * Kept through code shrinking so this constructor stays reachable by name; it forwards the
     * native context and both flags to the parent.
     */
    @Keep
    public DutchSlipRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    /**
     * Each getter reads the entry whose key is in the string; "Account" and "IBAN" are separate
     * entries.
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Reads the "Reference" key, which has no "Number" suffix.
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Adds nothing, so the parcel layout comes from the parent alone.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    protected DutchSlipRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
