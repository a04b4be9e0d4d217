/*
 * Exposes the fields a native recognizer produced for a German payment slip as typed getters, each
 * reading one string entry by key from the shared result holder. The public constructor wraps an
 * existing native context, and the parcel constructor rebuilds an instance that CREATOR hands
 * back.
 */
package com.microblink.recognizers.photopay.germany.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class GermanSlipRecognitionResult extends AmountCurrencyResult {
    /**
     * Unparcels through the protected Parcel constructor, so the parent class alone decides what
     * is read.
     */
    public static final Parcelable.Creator<GermanSlipRecognitionResult> CREATOR = new Parcelable.Creator<GermanSlipRecognitionResult>() {
        @Override
        public final GermanSlipRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanSlipRecognitionResult(parcel);
        }

        @Override
        public final GermanSlipRecognitionResult[] newArray(int size) {
            return new GermanSlipRecognitionResult[size];
        }
    };

    /**
     * Kept through code shrinking, so this constructor stays reachable by name even though no Java
     * code here calls it; it passes the native context and both flags straight to the parent.
     */
    @Keep
    public GermanSlipRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    /**
     * The key string, not the method name, picks the value; renaming a getter leaves the looked-up
     * entry unchanged.
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Reads the "BankCode" entry, so the BLZ getter and the key name differ.
     */
    public String getBLZ() {
        return getResultHolder().getString("BankCode");
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    protected GermanSlipRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
