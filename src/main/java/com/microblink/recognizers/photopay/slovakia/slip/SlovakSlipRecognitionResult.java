package com.microblink.recognizers.photopay.slovakia.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class SlovakSlipRecognitionResult extends AmountCurrencyResult {

    @Keep
    public SlovakSlipRecognitionResult(long mNativeContext, boolean mOwnership, boolean mReady) {
        super(mNativeContext, mOwnership, mReady);
    }

    /**
     * Returns the recognized account number.
     *
     * @return Recognized account number.
     */

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Returns the recognized constant symbol.
     *
     * @return The recognized constant symbol.
     */

    public String getConstantSymbol() {
        return getResultHolder().getString("constantSymbol");
    }

    /**
     * Returns the recognized recipient address.
     *
     * @return The recognized recipient address.
     */

    public String getRecipientAddress() {
        return getResultHolder().getString("RecipientAddress");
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
     * Returns the recognized reference.
     *
     * @return The recognized reference.
     */

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Returns the recognized specific symbol.
     *
     * @return The recognized specific symbol.
     */

    public String getSpecificSymbol() {
        return getResultHolder().getString("specificSymbol");
    }

    /**
     * Returns the recognized variable symbol.
     *
     * @return The recognized variable symbol.
     */

    public String getVariableSymbol() {
        return getResultHolder().getString("variableSymbol");
    }

    /**
     * Adds nothing beyond the superclass, so the Parcel constructor below likewise reads only
     * through super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    protected SlovakSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SlovakSlipRecognitionResult> CREATOR = new Parcelable.Creator<SlovakSlipRecognitionResult>() {
        @Override
        public SlovakSlipRecognitionResult createFromParcel(Parcel source) {
            return new SlovakSlipRecognitionResult(source);
        }

        @Override
        public SlovakSlipRecognitionResult[] newArray(int size) {
            return new SlovakSlipRecognitionResult[size];
        }
    };
}
