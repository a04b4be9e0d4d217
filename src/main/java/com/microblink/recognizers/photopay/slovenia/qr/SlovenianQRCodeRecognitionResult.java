package com.microblink.recognizers.photopay.slovenia.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

@SuppressLint("UnknownNullness")
public class SlovenianQRCodeRecognitionResult extends AmountCurrencyResult {

    @Keep
    public SlovenianQRCodeRecognitionResult(long mNativeContext, boolean mOwnership, boolean mReady) {
        super(mNativeContext, mOwnership, mReady);
    }

    /**
     * Returns the recognized deposit information.
     *
     * @return The recognized deposit information.
     */

    public boolean getDeposit() {
        // Deposit and Withdraw are read with getBoolean, unlike the other fields, which are
        // strings or dates.
        return getResultHolder().getBoolean("Deposit");
    }

    /**
     * Returns the recognized due date.
     *
     * @return The recognized due date.
     */

    public Date getDueDate() {
        // The cast assumes any object stored under "DueDate" is a DateResult. When no entry exists
        // this returns null, so callers must handle a missing date.
        DateResult res = ((DateResult) getResultHolder().getObject("DueDate"));
        if (res != null) {
            return res.getDate();
        } else {
            return null;
        }
    }

    /**
     * Returns the recognized execution date
     *
     * @return The recognized execution date
     */

    public Date getExecutionDate() {
        // Same null handling as getDueDate, but the key here starts lowercase.
        DateResult res = ((DateResult) getResultHolder().getObject("executionDate"));
        if (res != null) {
            return res.getDate();
        } else {
            return null;
        }
    }

    /**
     * Returns the recognized recipient IBAN.
     *
     * @return The recognized recipient IBAN.
     */

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Returns the recognized payer IBAN.
     *
     * @return The recognized payer IBAN.
     */

    public String getPayerIBAN() {
        return getResultHolder().getString("PayerIBAN");
    }

    /**
     * Returns the recognized payer name.
     *
     * @return The recognized payer name.
     */

    public String getPayerName() {
        return getResultHolder().getString("PayerName");
    }

    /**
     * Returns the recognized payer's place.
     *
     * @return The recognized payer's place.
     */

    public String getPayerPlace() {
        return getResultHolder().getString("PayerPlace");
    }

    /**
     * Returns the recognized payer reference.
     *
     * @return The recognized payer reference.
     */

    public String getPayerReference() {
        return getResultHolder().getString("PayerReference");
    }

    /**
     * Returns the recognized payer's street.
     *
     * @return The recognized payer's street.
     */

    public String getPayerStreet() {
        return getResultHolder().getString("PayerStreet");
    }

    /**
     * Returns the recognized payment description.
     *
     * @return The recognized payment description.
     */

    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Returns the recognized reference.
     *
     * @return Recognized reference number.
     */

    public String getPaymentReference() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Returns the recognized purpose code.
     *
     * @return The recognized purpose code.
     */

    public String getPurposeCode() {
        return getResultHolder().getString("PurposeCode");
    }

    /**
     * Returns the recognized raw result string.
     *
     * @return The recognized raw result string.
     */

    public String getRawResult() {
        return getResultHolder().getString("rawResult");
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
     * Returns the recognized recipient place.
     *
     * @return The recognized recipient place.
     */

    public String getRecipientPlace() {
        return getResultHolder().getString("RecipientPlace");
    }

    /**
     * Returns the recognized recipient street.
     *
     * @return The recognized recipient street.
     */

    public String getRecipientStreet() {
        return getResultHolder().getString("RecipientStreet");
    }

    /**
     * Returns the withdraw flag.
     *
     * @return The withdraw flag.
     */

    public boolean getWithdraw() {
        return getResultHolder().getBoolean("Withdraw");
    }

    /**
     * There is no writeToParcel override, so parcelling is entirely the superclass's. This
     * constructor matches by reading only through super.
     */
    protected SlovenianQRCodeRecognitionResult(Parcel in) { super(in); }

    public static final Parcelable.Creator<SlovenianQRCodeRecognitionResult> CREATOR =
            new Parcelable.Creator<SlovenianQRCodeRecognitionResult>() {
        @Override
        public SlovenianQRCodeRecognitionResult createFromParcel(Parcel in) {
            return new SlovenianQRCodeRecognitionResult(in);
        }

        @Override
        public SlovenianQRCodeRecognitionResult[] newArray(int size) {
            return new SlovenianQRCodeRecognitionResult[size];
        }
    };

}
