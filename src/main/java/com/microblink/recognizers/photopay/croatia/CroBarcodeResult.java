package com.microblink.recognizers.photopay.croatia;

import android.os.Parcel;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Base result for Croatian barcode recognizers.
 *
 */
public abstract class CroBarcodeResult extends AmountCurrencyResult {

    /**
     * Subclasses pass the native context and the empty and uncertain flags straight through.
     */
    public CroBarcodeResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    /**
     * Gets payer's name.
     * @return payer's name
     */
    public String getPayerName() {
        // Every getter reads by key. The key text, not the method name, decides which value comes
        // back.
        return getResultHolder().getString("PayerName");
    }

    /**
     * Gets payer's address.
     * @return payer's address
     */
    public String getPayerAddress() {
        return getResultHolder().getString("PayerAddress");
    }

    /**
     * Gets detailed payer's address.
     * @return payer's detailed address
     */
    public String getPayerDetailedAddress() {
        return getResultHolder().getString("PayerDetailedAddress");
    }

    /**
     * Gets payer's account number.
     * @return payer's account number
     */
    public String getPayerAccountNumber() {
        return getResultHolder().getString("PayerAccount");
    }

    /**
     * Gets payer bank's code.
     * @return payer bank's code
     */
    public String getPayerBankCode() {
        return getResultHolder().getString("PayerBankCode");
    }

    /**
     * Gets payer IBAN.
     * @return payer IBAN
     */
    public String getPayerIBAN() {
        return getResultHolder().getString("PayerIBAN");
    }

    /**
     * Gets payer's reference model.
     * @return payer's reference model
     */
    public String getPayerReferenceModel() {
        return getResultHolder().getString("PayerReferenceModel");
    }

    /**
     * Gets payer's reference number.
     * @return payer's reference number
     */
    public String getPayerReferenceNumber() {
        // The key is PayerReference, without Number.
        return getResultHolder().getString("PayerReference");
    }

    /**
     * Gets recipient's name.
     * @return recipient's name
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Gets recipient's address.
     * @return recipient's address
     */
    public String getRecipientAddress() {
        return getResultHolder().getString("RecipientAddress");
    }

    /**
     * Gets recipient's detailed address.
     * @return recipient's detailed address
     */
    public String getRecipientDetailedAddress() {
        return getResultHolder().getString("RecipientDetailedAddress");
    }

    /**
     * Gets recipient's account number.
     * @return recipient's account number
     */
    public String getAccountNumber() {
        // Recipient keys carry no prefix: Account, BankCode, IBAN and Reference. Payer keys all
        // start with Payer.
        return getResultHolder().getString("Account");
    }

    /**
     * Gets recipient's bank code.
     * @return recipient's bank code
     */
    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    /**
     * Gets recipient's IBAN.
     * @return recipient's IBAN
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Gets recipient's reference model.
     * @return recipient's reference model
     */
    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    /**
     * Gets recipient's reference number.
     * @return recipient's reference number
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Gets purpose code.
     * @return purpose code
     */
    public String getPurposeCode() {
        return getResultHolder().getString("PurposeCode");
    }

    /**
     * Gets payment description.
     * @return payment description
     */
    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Gets payment description code.
     * @return payment description code
     */
    public String getPaymentDescriptionCode() {
        return getResultHolder().getString("PaymentDescriptionCode");
    }

    /**
     * Gets due date.
     * @return due date
     */
    public String getDueDate() {
        // The date is returned as the stored string, with no parsing.
        return getResultHolder().getString("DueDate");
    }

    /**
     * Gets slip type identification.
     * @return slip type identification, or null if the slip type is not recognized
     */
    public CroatianSlipId getSlipID() {
        // The id must match one of the two literals exactly, including case and the space. Calling
        // equals on the literal means a null id returns null here rather than throwing.
        String id = getResultHolder().getString("SlipID");
        if("HUB1 barcode".equals(id)) {
            return CroatianSlipId.HUB1_BARCODE;
        }
        if("HUB3 barcode".equals(id)) {
            return CroatianSlipId.HUB3_BARCODE;
        }
        // Any other id, and a missing one, yields null. Callers must check for it.
        return null;
    }

    /**
     * Gets optional data field.
     * @return optional data field
     */
    public String getOptionalData() {
        // This key alone starts in lower case, and it must match exactly.
        return getResultHolder().getString("optionalData");
    }

    /* Internal methods - ignore them */
    protected CroBarcodeResult(Parcel in) {
        super(in);
    }

}
