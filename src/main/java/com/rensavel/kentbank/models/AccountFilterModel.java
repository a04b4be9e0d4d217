/*
 * Holds the filter settings for an account's transaction list: a transaction type, a date range, a
 * transaction count, a receiver/buyer text, an IBAN and a scroll flag. Unset values get defaults
 * lazily in the getters. The dates fall back when they are zero, and the two strings become empty
 * rather than null. Each default is stored, so later calls return the same value.
 */
package com.rensavel.kentbank.models;

import android.content.Context;

import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.SessionManager;

public class AccountFilterModel {

    private int transactionType;
    private boolean shouldScroll;
    private long dateFrom;
    private long dateTo;
    private int numberOfTransactions = 0;
    private String receiverBuyer;
    private String IBAN;

    public long getDateFrom(Context context) {
        // Defaults to the configured number of days back, depending on the account type
        if (dateFrom == 0) {
            // Zero means unset, so the default is computed once and cached; setDateFrom(0) makes
            // the next call compute it again. The day count is negated: in private view mode with
            // getBrdf() returning 30, the call is millisAfterDays(-30). Any other view mode uses
            // getBrdp() instead.
            dateFrom = DateStringUtils.millisAfterDays(-1 *
                    (AccountStore.getInstance().getViewMode() == AppConstants.AccountType.privateAccount.getValue() ?
                            SessionManager.getInstance().getAppConfig(context).getBrdf() :
                            SessionManager.getInstance().getAppConfig(context).getBrdp()));
        }
        return dateFrom;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public long getDateTo() {
        // Zero also means unset here. The first read fixes the end of the range at the current
        // time, and later reads keep that same instant.
        if (dateTo == 0) {
            dateTo = DateStringUtils.currentTimeMillis();
        }
        return dateTo;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public String getIBAN() {
        if (IBAN == null) {
            IBAN = "";
        }
        return IBAN;
    }

    public void setIBAN(String IBAN) {
        this.IBAN = IBAN;
    }

    public boolean isShouldScroll() {
        return shouldScroll;
    }

    public void setShouldScroll(boolean shouldScroll) {
        this.shouldScroll = shouldScroll;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public String getReceiverBuyer() {
        if (receiverBuyer == null) {
            receiverBuyer = "";
        }
        return receiverBuyer;
    }

    public void setReceiverBuyer(String receiverBuyer) {
        this.receiverBuyer = receiverBuyer;
    }
}
