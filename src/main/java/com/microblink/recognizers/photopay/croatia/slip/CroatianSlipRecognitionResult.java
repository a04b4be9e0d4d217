/*
 * Exposes the fields of a Croatian payment slip result as strings looked up under fixed keys in
 * the inherited result holder, on top of the amount and currency handled by AmountCurrencyResult.
 * getSlipID turns the stored slip text into a CroatianSlipId constant. Parceling adds nothing of
 * its own: the parcel constructor hands everything to the superclass.
 */
package com.microblink.recognizers.photopay.croatia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;

@SuppressLint("UnknownNullness")
public class CroatianSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public CroatianSlipRecognitionResult(long nativeContext, boolean nativeContextIsCloned, boolean reverseColorOrder) {
        super(nativeContext, nativeContextIsCloned, reverseColorOrder);
    }

    /**
     * Compares the stored "SlipID" text with four exact strings, case and spacing included; for
     * example, "HUB3 left part" gives HUB3_LEFT. Any other text gives null. If getString yields
     * null, the literal-first equals returns false instead of throwing, so the method also returns
     * null.
     */
    public CroatianSlipId getSlipID() {
        String slipID =  getResultHolder().getString("SlipID");
        if("HUB1 right part".equals(slipID)) {
            return CroatianSlipId.HUB1_RIGHT;
        } else if("HUB1 left part".equals(slipID)) {
            return CroatianSlipId.HUB1_LEFT;
        } else if("HUB3 left part".equals(slipID)) {
            return CroatianSlipId.HUB3_LEFT;
        } else if("HUB3 right part".equals(slipID)) {
            return CroatianSlipId.HUB3_RIGHT;
        }
        return null;
    }

    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    /**
     * Some keys differ from the method names: the account number is stored under "Account" and the
     * reference number under "Reference".
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * The payer getters mirror the recipient getters, using the same keys with a "Payer" prefix.
     */
    public String getPayerBankCode() {
        return getResultHolder().getString("PayerBankCode");
    }

    public String getPayerAccountNumber() {
        return getResultHolder().getString("PayerAccount");
    }

    public String getPayerIBAN() {
        return getResultHolder().getString("PayerIBAN");
    }

    public String getPayerName() {
        return getResultHolder().getString("PayerName");
    }

    public String getPayerReferenceModel() {
        return getResultHolder().getString("PayerReferenceModel");
    }

    public String getPayerReferenceNumber() {
        return getResultHolder().getString("PayerReference");
    }

    /**
     * PaymentDescription and PaymentDescriptionCode are separate keys, so one can be present
     * without the other.
     */
    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    public String getPaymentDescriptionCode() {
        return getResultHolder().getString("PaymentDescriptionCode");
    }

    public String getPurposeCode() {
        return getResultHolder().getString("PurposeCode");
    }


    /**
     * Restores all state through the superclass; there are no subclass fields to read.
     */
    protected CroatianSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CroatianSlipRecognitionResult> CREATOR = new Parcelable.Creator<CroatianSlipRecognitionResult>() {
        @Override
        public CroatianSlipRecognitionResult createFromParcel(Parcel in) {
            return new CroatianSlipRecognitionResult(in);
        }

        @Override
        public CroatianSlipRecognitionResult[] newArray(int size) {
            return new CroatianSlipRecognitionResult[size];
        }
    };
}
