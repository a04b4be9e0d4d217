/*
 * Exposes Hungarian payment slip fields produced natively, each read by key from the shared result
 * holder. Unlike the other slip results it extends BaseRecognitionResult and reads the amount and
 * currency itself. Parceling defers entirely to the parent, and CREATOR reaches the private Parcel
 * constructor through a package-visible overload.
 */
package com.microblink.recognizers.photopay.hungary.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;

@SuppressLint("UnknownNullness")
public class HungarianSlipRecognitionResult extends BaseRecognitionResult {
    public static final Parcelable.Creator<HungarianSlipRecognitionResult> CREATOR = new Parcelable.Creator<HungarianSlipRecognitionResult>() {
        @Override
        public final HungarianSlipRecognitionResult createFromParcel(Parcel parcel) {
            // The byte argument only selects the package-visible overload and is ignored.
            return new HungarianSlipRecognitionResult(parcel, (byte) 0);
        }

        @Override
        public final HungarianSlipRecognitionResult[] newArray(int size) {
            return new HungarianSlipRecognitionResult[size];
        }
    };

    /**
     * Kept through code shrinking so this constructor stays reachable by name; it forwards the
     * native context and both flags to the parent.
     */
    @Keep
    public HungarianSlipRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    private HungarianSlipRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Returns an int read with getInt from "Amount", not a string, so callers get a plain number.
     */
    public int getAmount() {
        return getResultHolder().getInt("Amount");
    }

    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    public String getCurrency() {
        return getResultHolder().getString("Currency");
    }

    /**
     * The payer getters read keys prefixed "Payer"; the recipient side uses "Account" and
     * "BankCode".
     */
    public String getPayerAccountNumber() {
        return getResultHolder().getString("PayerAccount");
    }

    public String getPayerBankCode() {
        return getResultHolder().getString("PayerBankCode");
    }

    public String getPayerID() {
        return getResultHolder().getString("PayerID");
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds nothing to the parcel, so the parent's write order alone must match what the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    /**
     * Forwards to the private constructor; the byte only tells the overloads apart.
     */
    HungarianSlipRecognitionResult(Parcel parcel, byte unused) {
        this(parcel);
    }
}
