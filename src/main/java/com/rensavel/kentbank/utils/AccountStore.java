/*
 * Holds one shared, process-wide set of account, card and statistics data, so one screen can read
 * what another loaded without passing it along. Callers get the instance from getInstance and use
 * plain setters and getters. Nothing is copied, so lists and models are shared by reference. The
 * account filter and the default state are built on first read, and two long values treat zero as
 * unset and fill themselves from DateStringUtils.
 */
package com.rensavel.kentbank.utils;

import android.content.Context;

import com.rensavel.kentbank.models.AccountFilterModel;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseCardsListModel;
import com.rensavel.kentbank.models.ResponseStatisticCardsModel;
import com.rensavel.kentbank.models.ResponseStatisticTransactionsModel;
import com.rensavel.kentbank.models.StateModel;

import java.util.ArrayList;

/**
 * Singleton class for storing data globally on application level.
 */
public class AccountStore {

    private static AccountStore instance;

    private ArrayList<AccountModel> accounts;
    private AccountModel selectedAccount;
    private AccountFilterModel accountFilter;
    private int sortOrder;
    private int viewMode;
    /**
     * Zero doubles as "not yet computed": getAvailableFunds and getTotalBalance refill their field
     * whenever it is zero, so setting 0 forces a recompute on the next read.
     */
    private long availableFunds;
    private long totalBalance;
    private ArrayList<AccountModel> accountsList;
    private ResponseStatisticTransactionsModel transactionsStatistics;
    private ResponseStatisticCardsModel cardsStatistics;
    private ResponseCardsListModel cardsList;
    private StateModel defaultState;
    private ArrayList<StateModel> stateList;
    private int itemCount;

    public static AccountStore getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Replaces any existing instance with an empty one, so every field returns to its default.
     * References obtained earlier still point at the old object.
     */
    public static void createInstance() {
        instance = new AccountStore();
    }

    public void setAccountsList(ArrayList<AccountModel> accountsList) {
        this.accountsList = accountsList;
    }

    public void setCardsList(ResponseCardsListModel cardsList) {
        this.cardsList = cardsList;
    }

    public void setDefaultState(StateModel defaultState) {
        this.defaultState = defaultState;
    }

    public void setStateList(ArrayList<StateModel> stateList) {
        this.stateList = stateList;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    public ArrayList<AccountModel> getAccounts() {
        return accounts;
    }

    /**
     * Returns the index of the first account whose getFocus() is 1, or 0 when none is. For
     * example, focus values [0,0,1,1] give 2. No focused account and a focused first account give
     * the same result. setAccounts must have been given a non-null list first.
     */
    public int getFocusedAccountIndex() {
        for (int i = 0; i < getAccounts().size(); i++) {
            if (getAccounts().get(i).getFocus() == 1) {
                return i;
            }
        }
        return 0;
    }

    public AccountModel getSelectedAccount() {
        return selectedAccount;
    }

    public AccountFilterModel getAccountFilter() {
        // Created on first read so callers never get null; even after setAccountFilter(null), the
        // next read builds a new one.
        if (accountFilter == null) {
            accountFilter = new AccountFilterModel();
        }
        return accountFilter;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getViewMode() {
        return viewMode;
    }

    public long getAvailableFunds(Context context) {
        // The negated getBrdf value is used when the view mode equals privateAccount's value, and
        // the negated getBrdp value otherwise; for example, 30 becomes -30 before
        // DateStringUtils.millisAfterDays.
        if (availableFunds == 0) {
            availableFunds = DateStringUtils.millisAfterDays(getInstance().getViewMode() == AppConstants.AccountType.privateAccount.getValue() ? SessionManager.getInstance().getAppConfig(context).getBrdf() * -1 : SessionManager.getInstance().getAppConfig(context).getBrdp() * -1);
        }
        return availableFunds;
    }

    public long getTotalBalance() {
        // Filled once, so later reads repeat the same number rather than a fresh time.
        if (totalBalance == 0) {
            totalBalance = DateStringUtils.currentTimeMillis();
        }
        return totalBalance;
    }

    public ArrayList<AccountModel> getAccountsList() {
        return accountsList;
    }

    public ResponseCardsListModel getCardsList() {
        return cardsList;
    }

    public StateModel getDefaultState() {
        // Builds a zero-value state in the hrk currency from its code and enum name.
        if (defaultState == null) {
            defaultState = new StateModel(0.0, AppConstants.Currency.hrk.getCode(), AppConstants.Currency.hrk.name());
        }
        return defaultState;
    }

    public ArrayList<StateModel> getStateList() {
        return stateList;
    }

    public int getItemCount() {
        return itemCount;
    }

    public ResponseStatisticCardsModel getCardsStatistics() {
        return cardsStatistics;
    }

    public ResponseStatisticTransactionsModel getTransactionsStatistics() {
        return transactionsStatistics;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show here.
     */
    public void setAccounts(ArrayList<AccountModel> accountList) {
        accounts = new ArrayList<>();
        accounts = accountList;
    }

    public void setSelectedAccount(AccountModel accountModel) {
        selectedAccount = accountModel;
    }

    public void setCardsStatistics(ResponseStatisticCardsModel s) {
        cardsStatistics = s;
    }

    public void setTransactionsStatistics(ResponseStatisticTransactionsModel s) {
        transactionsStatistics = s;
    }

    public void setAccountFilter(AccountFilterModel accountFilterModel) {
        accountFilter = accountFilterModel;
    }

    public void setSortOrder(int order) {
        sortOrder = order;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setAvailableFunds(long availableFunds) {
        this.availableFunds = availableFunds;
    }

    public void setTotalBalance(long totalBalance) {
        this.totalBalance = totalBalance;
    }
}
