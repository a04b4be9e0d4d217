/*
 * Exposes a Slovak Code 128 payment barcode result: the IBAN, amount, reference, raw barcode text
 * and a set of code and symbol fields, each fetched by key from getResultHolder(). Currency
 * handling comes from AmountCurrencyResult, while getAmount is overridden to read an integer
 * stored under the Amount key. Parceling is left to the parent, through a private Parcel
 * constructor that only CREATOR uses.
 */
package com.microblink.recognizers.photopay.slovakia.code128;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class SlovakCode128RecognitionResult extends AmountCurrencyResult {

    public static final Parcelable.Creator<SlovakCode128RecognitionResult> CREATOR = new Parcelable.Creator<SlovakCode128RecognitionResult>() {
        @Override
        public SlovakCode128RecognitionResult createFromParcel(final Parcel source) {
            return new SlovakCode128RecognitionResult(source);
        }

        @Override
        public SlovakCode128RecognitionResult[] newArray(final int size) {
            return new SlovakCode128RecognitionResult[size];
        }
    };

    @Keep
    public SlovakCode128RecognitionResult(final long nativeContext, final boolean isResultReference, final boolean hasOwnership) {
        super(nativeContext, isResultReference, hasOwnership);
    }

    /**
     * Private, so only CREATOR in this class can build a result from a Parcel, and subclasses
     * cannot reuse it.
     */
    private SlovakCode128RecognitionResult(final Parcel in) {
        super(in);
    }

    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Replaces the inherited amount with the integer stored under Amount in the result holder; no
     * conversion or scaling is done here.
     */
    @Override
    public int getAmount() {
        return getResultHolder().getInt("Amount");
    }

    public String getPaymentReference() {
        return getResultHolder().getString("Reference");
    }

    /**
     * <p>Returns raw result of barcode</p>
     * @return barcode
     **/
    public String getRawResult() {
        return getResultHolder().getString("rawResult");
    }

    /**
     * @return operational code
     **/
    public String getOperationalCode() {
        return getResultHolder().getString("operationalCode");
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

    /**
     * Adds nothing to the parent's parcel layout, since the class has no fields and every value is
     * read from the result holder.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
