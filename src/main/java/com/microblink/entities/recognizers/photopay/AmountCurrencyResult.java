package com.microblink.entities.recognizers.photopay;

import android.os.Parcel;

import com.microblink.recognizers.BaseRecognitionResult;

import java.math.BigDecimal;

/**
 * Common recognition result exposing amount and currency fields.
 */
public abstract class AmountCurrencyResult extends BaseRecognitionResult {

    /**
     * Passes the native handle and validity flags straight to the base result; this class keeps no
     * state of its own.
     */
    public AmountCurrencyResult(long nativeContext, boolean valid, boolean empty) {
        super(nativeContext, valid, empty);
    }

    /**
     * Returns the raw amount.
     *
     * @return Amount Raw Amount, without currency
     */
    public int getAmount() {
        return getResultHolder().getInt("Amount");
    }

    /**
     * Get the currency string.
     *
     * @return Currency Currency code
     */
    public String getCurrency() {
        return getResultHolder().getString("Currency");
    }

    /**
     * Get amount as {@link BigDecimal} with implied decimal point
     * @return Amount with implied decimal point
     */
    public BigDecimal getParsedAmount() {
        int amount = getAmount();
        // Treats the raw amount as hundredths, for example 12345 becomes 123.45 and 100 becomes
        // 1.00. Dividing by 100 is always exact, so no rounding actually takes place.
        return new BigDecimal(amount).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    protected AmountCurrencyResult(Parcel in) {
        super(in);
    }

}
