/*
 * Exposes a Slovak Data Matrix payment result: IBAN, amount, description, reference, payer name
 * and address, raw text, and several code and symbol fields, each read by key from
 * getResultHolder(). The class keeps no fields, so currency handling and all parceling come from
 * AmountCurrencyResult, reached through the Parcel constructor that CREATOR calls. getAmount is
 * overridden to return the integer stored under the Amount key.
 */
package com.microblink.recognizers.photopay.slovakia.dataMatrix;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class SlovakDataMatrixRecognitionResult extends AmountCurrencyResult {

    /**
     * Delegates to the protected Parcel constructor, which passes the Parcel to the parent for
     * reading.
     */
    public static final Parcelable.Creator<SlovakDataMatrixRecognitionResult> CREATOR = new Parcelable.Creator<SlovakDataMatrixRecognitionResult>() {
        @Override
        public SlovakDataMatrixRecognitionResult createFromParcel(final Parcel source) {
            return new SlovakDataMatrixRecognitionResult(source);
        }

        @Override
        public SlovakDataMatrixRecognitionResult[] newArray(final int size) {
            return new SlovakDataMatrixRecognitionResult[size];
        }
    };

    @Keep
    public SlovakDataMatrixRecognitionResult(final long nativeContext, final boolean isResultReference, final boolean hasOwnership) {
        super(nativeContext, isResultReference, hasOwnership);
    }

    /**
     * Protected, unlike its Code 128 counterpart, so subclasses can also be rebuilt from a Parcel.
     */
    protected SlovakDataMatrixRecognitionResult(final Parcel in) {
        super(in);
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Reads the integer under Amount directly, replacing the inherited amount; nothing here scales
     * or converts it.
     */
    @Override
    public int getAmount() {
        return getResultHolder().getInt("Amount");
    }

    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    public String getPaymentReference() {
        // Uses the key Reference, the same key the Code 128 and SEPA QR results read for their
        // reference fields.
        return getResultHolder().getString("Reference");
    }

    public String getPayerName() {
        return getResultHolder().getString("PayerName");
    }

    public String getPayerAddress() {
        return getResultHolder().getString("PayerAddress");
    }

    public String getRawResult() {
        return getResultHolder().getString("rawResult");
    }

    /**
     * @return orientation number
     **/
    public String getOrientationNumber() {
        // Reads orientationNumber, a field the Code 128 result does not expose; this class has no
        // operationalCode getter in return.
        return getResultHolder().getString("orientationNumber");
    }

    /**
     * @return process code
     **/
    public String getProcessingCode() {
        return getResultHolder().getString("processingCode");
    }

    /**
     * @return product code
     **/
    public String getProductCode() {
        return getResultHolder().getString("productCode");
    }

    /**
     * @return service code
     **/
    public String getServiceCode() {
        return getResultHolder().getString("serviceCode");
    }

    /**
     * @return variable symbol
     **/
    public String getVariableSymbol() {
        return getResultHolder().getString("variableSymbol");
    }

    /**
     * @return specific symbol
     **/
    public String getSpecificSymbol() {
        return getResultHolder().getString("specificSymbol");
    }

    /**
     * @return constant symbol
     **/
    public String getConstantSymbol() {
        return getResultHolder().getString("constantSymbol");
    }
}
