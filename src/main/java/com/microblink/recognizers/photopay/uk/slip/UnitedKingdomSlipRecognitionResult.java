package com.microblink.recognizers.photopay.uk.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Result of the United Kingdom payment slip recognizer.
 */
@SuppressLint("UnknownNullness")
public class UnitedKingdomSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public UnitedKingdomSlipRecognitionResult(long nativeInstanceId, boolean hasValidNativeInstanceId, boolean assignNativeOwnership) {
        super(nativeInstanceId, hasValidNativeInstanceId, assignNativeOwnership);
    }

    public int getTransactionCode() {
        // Each getter reads its value by key from the result holder, so these key strings must
        // match the keys the holder was filled with.
        return getResultHolder().getInt("TransactionCode");
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    public String getSortingCode() {
        return getResultHolder().getString("SortingCode");
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors or other special objects are marshaled, so the bitmask is zero.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     * @param in The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel in, int flags) {
        // call super implementation to write super class
        super.writeToParcel(in, flags);
    }

    public static final Parcelable.Creator<UnitedKingdomSlipRecognitionResult> CREATOR = new Parcelable.Creator<UnitedKingdomSlipRecognitionResult>() {
        @Override
        public UnitedKingdomSlipRecognitionResult createFromParcel(Parcel in) {
            // writeToParcel writes only superclass state, so this constructor restores everything
            // through super(in). Any field added later must be read there in the same order it is
            // written.
            return new UnitedKingdomSlipRecognitionResult(in);
        }

        @Override
        public UnitedKingdomSlipRecognitionResult[] newArray(int size) {
            return new UnitedKingdomSlipRecognitionResult[size];
        }
    };

    private UnitedKingdomSlipRecognitionResult(Parcel in) {
        super(in);
    }

}
