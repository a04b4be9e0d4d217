/*
 * Exposes Czech payment slip fields as strings under fixed keys in the inherited result holder,
 * alongside the amount and currency from AmountCurrencyResult. Parceling is left to the
 * superclass: writeToParcel only delegates and the parcel constructor calls super(in), so the two
 * stay symmetric.
 */
package com.microblink.recognizers.photopay.czechia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class CzechSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public CzechSlipRecognitionResult(long nativeContext, boolean nativeContextIsCloned, boolean reverseColorOrder) {
        super(nativeContext, nativeContextIsCloned, reverseColorOrder);
    }

    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * The symbol and prefix keys start in lowercase while "BankCode" and "Account" are
     * capitalized. Each lookup uses the key exactly as written here.
     */
    public String getVariableSymbol() {
        return getResultHolder().getString("variableSymbol");
    }

    public String getConstantSymbol() {
        return getResultHolder().getString("constantSymbol");
    }

    public String getSpecificSymbol() {
        return getResultHolder().getString("specificSymbol");
    }

    public String getAccountPrefix() {
        return getResultHolder().getString("accountPrefix");
    }

    /**
     * Returning 0 declares that the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only delegates. Any field written here would need a matching read, in the same order, in the
     * parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CzechSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CzechSlipRecognitionResult> CREATOR = new Parcelable.Creator<CzechSlipRecognitionResult>() {
        @Override
        public CzechSlipRecognitionResult createFromParcel(Parcel in) {
            return new CzechSlipRecognitionResult(in);
        }

        @Override
        public CzechSlipRecognitionResult[] newArray(int size) {
            return new CzechSlipRecognitionResult[size];
        }
    };
}
