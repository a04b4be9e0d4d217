package com.microblink.entities.recognizers.photopay.slovakia.qr;

import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.results.date.DateResult;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class that represents one payment on a Slovak QR code payment slip
 */
public class SlovakiaQrPaymentInformation {
    /**
     * Keys are matched exactly against the comma-separated form function codes, case included.
     */
    private static final Map<String, PaymentOption> paymentOptionsByCode;

    static {
        Map<String, PaymentOption> aMap = new HashMap<>();
        aMap.put("paymentorder", PaymentOption.PAYMENT_ORDER);
        aMap.put("standingorder", PaymentOption.STANDING_ORDER);
        aMap.put("directdebit", PaymentOption.DIRECT_DEBIT);
        paymentOptionsByCode = Collections.unmodifiableMap(aMap);
    }

    // Reference to a parent object to prevent Java garbage collecting it when
    // this object is still being used
    private Object owner;
    private long mNativeContext;

    public SlovakiaQrPaymentInformation(long nativeContext, Object owner) {
        this.mNativeContext = nativeContext;
        this.owner = owner;
    }

    private static native String[][] availableAccountsNativeGet(long context);

    private static native String paymentDescriptionNativeGet(long context);

    private static native int amountNativeGet(long context);

    private static native String constantSymbolNativeGet(long context);

    private static native String variableSymbolNativeGet(long context);

    private static native String specificSymbolNativeGet(long context);

    private static native String currencyNativeGet(long context);

    private static native DateResult dueDateNativeGet(long context);

    private static native String referenceNumberNativeGet(long context);

    private static native String recipientNameNativeGet(long context);

    private static native String recipientAddressNativeGet(long context);

    private static native String recipientDetailedAddressNativeGet(long context);

    private static native String formFunctionNativeGet(long context);

    /**
     * Returns a list of bank accounts that can be used to cover this payment
     *
     * @return list of bank accounts
     */
    public List<IbanBicAccount> getAvailableAccounts() {
        // The accounts list is rebuilt from native data on every call.
        return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(this.mNativeContext));
    }

    /**
     * Convenience method that returns a default IBAN bank account that should be used to pay this payment
     *
     * @return default bank account
     */
    public IbanBicAccount getAccount() {
        // Picks from a freshly built list, so repeated calls do repeated native reads.
        return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
    }

    /**
     * Returns a human readable string containing payment description
     *
     * @return the purpose of this payment
     */
    public String getPaymentDescription() {
        return paymentDescriptionNativeGet(this.mNativeContext);
    }

    /**
     * Returns total amount of money
     *
     * @return amount to be paid
     */
    public int getAmount() {
        return amountNativeGet(this.mNativeContext);
    }

    /**
     * Convenience method that converts integer amount to a real amount
     *
     * @return amount to be paid
     */
    public BigDecimal getParsedAmount() {
        // Converts the native integer amount, so both getters always agree.
        return PhotoPayUtils.parseAmount(getAmount());
    }

    /**
     * @return constant symbol
     */
    public String getConstantSymbol() {
        return constantSymbolNativeGet(this.mNativeContext);
    }

    /**
     * @return variable symbol
     */
    public String getVariableSymbol() {
        return variableSymbolNativeGet(this.mNativeContext);
    }

    /**
     * @return specific symbol
     */
    public String getSpecificSymbol() {
        return specificSymbolNativeGet(this.mNativeContext);
    }

    /**
     * Returns information about the currency of the payment
     *
     * @return payment currency code
     */
    public String getCurrency() {
        return currencyNativeGet(this.mNativeContext);
    }

    /**
     * @return the date by which this payment should be sent to the receiver
     */
    public DateResult getDueDate() {
        return dueDateNativeGet(this.mNativeContext);
    }

    /**
     * Returns a payment reference.
     *
     * @return payment reference
     */
    public String getReferenceNumber() {
        return referenceNumberNativeGet(this.mNativeContext);
    }

    /**
     * @return name of the payment recipient
     */
    public String getRecipientName() {
        return recipientNameNativeGet(this.mNativeContext);
    }

    /**
     * @return address of the payment recipient
     */
    public String getRecipientAddress() {
        return recipientAddressNativeGet(this.mNativeContext);
    }

    /**
     * @return detailed address of the payment recipient
     */
    public String getRecipientDetailedAddress() {
        return recipientDetailedAddressNativeGet(this.mNativeContext);
    }

    /**
     * @return a set of payment options of this payment
     */
    public Set<PaymentOption> getPaymentOptions() {
        // A new set is built on each call; it is empty when the form function is null.
        Set<PaymentOption> options = new HashSet<>();

        String rawFormFunction = formFunctionNativeGet(this.mNativeContext);
        if (rawFormFunction != null) {
            // Codes are split on commas with no trimming or case folding; repeated codes collapse
            // into one set entry.
            String[] strOptions = rawFormFunction.split(",");
            for (String strOption : strOptions) {
                PaymentOption option = paymentOptionsByCode.get(strOption);
                options.add(option);
            }
        }

        return options;
    }
}
