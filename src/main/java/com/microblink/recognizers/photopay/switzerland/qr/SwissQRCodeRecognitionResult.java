package com.microblink.recognizers.photopay.switzerland.qr;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Result of scanning a Swiss QR payment code. Amount and currency come from AmountCurrencyResult,
 * and every other field is read by string key from the result holder. Nullness lint is suppressed
 * because the getters carry no nullness annotations.
 */
@SuppressLint("UnknownNullness")
public class SwissQRCodeRecognitionResult extends AmountCurrencyResult {

    @Keep
    public SwissQRCodeRecognitionResult(long nativeContext, boolean owned, boolean disposed) {
        super(nativeContext, owned, disposed);
    }

    /**
     * @return recipient's postal code
     */
    public String getRecipientPostalCode() {
        // Each key string must match the key stored on the native side. Renaming a getter is
        // harmless, but changing a key string breaks the lookup.
        return getResultHolder().getString("RecipientPostalCode");
    }

    /**
     * @return ultimate recipient's country
     */
    public String getUltimateRecipientCountry() {
        return getResultHolder().getString("UltimateRecipientCountry");
    }

    /**
     * @return additional payment information
     */
    public String getAdditionalInformation() {
        return getResultHolder().getString("AdditionalInformation");
    }

    /**
     * @return payer's name
     */
    public String getPayerName() {
        return getResultHolder().getString("PayerName");
    }

    /**
     * @return ultimate recipient's postal code
     */
    public String getUltimateRecipientPostalCode() {
        return getResultHolder().getString("UltimateRecipientPostalCode");
    }

    /**
     * @return recipient's country
     */
    public String getRecipientCountry() {
        return getResultHolder().getString("RecipientCountry");
    }

    /**
     * @return payer's country
     */
    public String getPayerCountry() {
        return getResultHolder().getString("PayerCountry");
    }

    /**
     * @return recipient's house number
     */
    public String getRecipientHouseNumber() {
        return getResultHolder().getString("RecipientHouseNumber");
    }

    /**
     * @return payment reference
     */
    public String getReference() {
        // The key is "Reference". The slip and UK results read this same key through
        // getReferenceNumber.
        return getResultHolder().getString("Reference");
    }

    /**
     * @return ultimate recipient's name
     */
    public String getUltimateRecipientName() {
        return getResultHolder().getString("UltimateRecipientName");
    }

    /**
     * @return payer's street
     */
    public String getPayerStreet() {
        return getResultHolder().getString("PayerStreet");
    }

    /**
     * @return recipient's address
     */
    public String getRecipientAddress() {
        // Address is its own key, apart from the street, house number, postal code and city keys.
        return getResultHolder().getString("RecipientAddress");
    }

    /**
     * @return recipient's city
     */
    public String getRecipientCity() {
        return getResultHolder().getString("RecipientCity");
    }

    /**
     * @return reference model
     */
    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    /**
     * @return payer's address
     */
    public String getPayerAddress() {
        return getResultHolder().getString("PayerAddress");
    }

    /**
     * @return international bank account number (IBAN) for the recipient of the payment
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * @return ultimate recipient's street
     */
    public String getUltimateRecipientStreet() {
        return getResultHolder().getString("UltimateRecipientStreet");
    }

    /**
     * @return payer's city
     */
    public String getPayerCity() {
        return getResultHolder().getString("PayerCity");
    }

    /**
     * @return recipient's street
     */
    public String getRecipientStreet() {
        return getResultHolder().getString("RecipientStreet");
    }

    /**
     * @return payer's house number
     */
    public String getPayerHouseNumber() {
        return getResultHolder().getString("PayerHouseNumber");
    }

    /**
     * @return due date of the payment
     */
    public String getDueDate() {
        // Returned as the stored string; no date parsing happens here.
        return getResultHolder().getString("DueDate");
    }

    /**
     * @return ultimate recipient's house number
     */
    public String getUltimateRecipientHouseNumber() {
        return getResultHolder().getString("UltimateRecipientHouseNumber");
    }

    /**
     * @return ultimate recipient's address
     */
    public String getUltimateRecipientAddress() {
        return getResultHolder().getString("UltimateRecipientAddress");
    }

    /**
     * @return recipient's name
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * @return payer's postal code
     */
    public String getPayerPostalCode() {
        return getResultHolder().getString("PayerPostalCode");
    }

    /**
     * @return ultimate recipient's city
     */
    public String getUltimateRecipientCity() {
        return getResultHolder().getString("UltimateRecipientCity");
    }

    /**
     * @return parameters for alternative schemes
     */
    public String getAlternativeSchemeParameters() {
        return getResultHolder().getString("AlternativeSchemeParameters");
    }

    /**
     * Restores only what the superclass wrote, since this class adds no fields of its own to the
     * parcel.
     */
    protected SwissQRCodeRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Parcelable requires this field to be public, static and named CREATOR.
     */
    public static final Creator<SwissQRCodeRecognitionResult> CREATOR = new Creator<SwissQRCodeRecognitionResult>() {
        @Override
        public final SwissQRCodeRecognitionResult createFromParcel(Parcel in) {
            return new SwissQRCodeRecognitionResult(in);
        }

        @Override
        public final SwissQRCodeRecognitionResult[] newArray(int size) {
            return new SwissQRCodeRecognitionResult[size];
        }
    };
}
