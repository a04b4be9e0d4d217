package com.microblink.recognizers.photopay.uk.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class UnitedKingdomQRCodeRecognitionResult extends AmountCurrencyResult {

    @Keep
    public UnitedKingdomQRCodeRecognitionResult(long nativeContext, boolean owned, boolean disposed) {
        super(nativeContext, owned, disposed);
    }

    /**
     * @return reference number of the payment specified on the UK QR code
     */
    public String getReferenceNumber() {
        // The key is "Reference" even though the getter name says ReferenceNumber.
        return getResultHolder().getString("Reference");
    }

    /**
     * @return account number of the payment specified on the UK QR code
     */
    public String getAccountNumber() {
        // The key is "Account", not "AccountNumber".
        return getResultHolder().getString("Account");
    }

    /**
     * @return name of the payment recipient specified on the UK QR code
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * @return sorting code of the payment specified on the UK QR code
     */
    public String getSortingCode() {
        return getResultHolder().getString("SortingCode");
    }

    /**
     * Private, so it is reached only through CREATOR. It reads back exactly what the superclass
     * wrote.
     */
    private UnitedKingdomQRCodeRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing to the superclass output, which keeps the read in the Parcel constructor in
        // step with this write.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<UnitedKingdomQRCodeRecognitionResult> CREATOR = new Creator<UnitedKingdomQRCodeRecognitionResult>() {
        @Override
        public final UnitedKingdomQRCodeRecognitionResult createFromParcel(Parcel in) {
            return new UnitedKingdomQRCodeRecognitionResult(in);
        }

        @Override
        public final UnitedKingdomQRCodeRecognitionResult[] newArray(int size) {
            return new UnitedKingdomQRCodeRecognitionResult[size];
        }
    };

}
