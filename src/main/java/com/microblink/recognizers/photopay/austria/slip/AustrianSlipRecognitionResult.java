/*
 * Exposes the fields of an Austrian slip scan. Each getter is a single lookup by string key in the
 * result holder inherited from AmountCurrencyResult, and it returns whatever the holder gives for
 * that key. An instance comes either from the public constructor, which takes a native context, or
 * from a Parcel through CREATOR. Both paths hand all state to the superclass.
 */
package com.microblink.recognizers.photopay.austria.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Result of Austrian Slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class AustrianSlipRecognitionResult extends AmountCurrencyResult {

    /**
     * Rebuilds instances through the protected Parcel constructor, which passes all restoring to
     * AmountCurrencyResult.
     */
    public static final Parcelable.Creator<AustrianSlipRecognitionResult> CREATOR = new Parcelable.Creator<AustrianSlipRecognitionResult>() {
        @Override
        public AustrianSlipRecognitionResult createFromParcel(Parcel in) {
            return new AustrianSlipRecognitionResult(in);
        }

        @Override
        public AustrianSlipRecognitionResult[] newArray(int size) {
            return new AustrianSlipRecognitionResult[size];
        }
    };

    @Keep
    public AustrianSlipRecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * The value is read from the "BankCode" key.
     */
    public String getBLZ() {
        return getResultHolder().getString("BankCode");
    }

    public String getTaxNumber() {
        return getResultHolder().getString("TaxNumber");
    }

    public String getCustomerData() {
        return getResultHolder().getString("CustomerData");
    }

    /**
     *      Get the slip form type id.      <br>
     */
    public int getBelegart() {
        // The integer comes from the "FormID" key. The "Belegart" key is read as text by
        // getBelegNummer instead.
        return getResultHolder().getInt("FormID");
    }

    /**
     *      Returns the slip form type name.  <br>
     */
    public String getBelegNummer() {
        return getResultHolder().getString("Belegart");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /* Internal methods - ignore them */
    protected AustrianSlipRecognitionResult(Parcel in) {
        // No subclass-specific state is read here, so this stays in step with the superclass's own
        // writeToParcel.
        super(in);
    }

}
