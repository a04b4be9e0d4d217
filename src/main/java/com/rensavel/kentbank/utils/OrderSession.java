/*
 * A lazily created singleton that holds one payment order across screens. It keeps account,
 * amount, reference and recipient strings, currency and selection indexes, a signer state, a
 * template and status flags. It also keeps twelve slots of signature-response models, indexed by
 * signer, that callers replace and prune. reset clears the order fields, signer, selection and
 * slots, while clearSessionFields clears only the order fields; neither touches the token, device
 * id, currency values or flags.
 */
package com.rensavel.kentbank.utils;

import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.models.ResponseOrderSignatureModel;
import com.rensavel.kentbank.models.TemplateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class OrderSession {

    private static final String TAG = "j";
    private static final boolean DEBUG_ENABLED = KentBank.debug;

    private String recipientName;
    private String transactionId;
    private String referenceNumber;
    private String sourceAccount;
    private String destinationAccount;
    private String amount;
    private String token;
    private String deviceId;

    private int currencyCode;
    private int currencyIndex;
    /**
     * -1 means nothing is selected; reset restores it.
     */
    private int selectedIndex = -1;


    private long timestamp;

    private AppConstants.OrderState signer;

    private TemplateModel template;

    private static OrderSession INSTANCE;

    /**
     * Starts empty, with capacity 12 only, so replaceServerData fails until clearServerData or
     * reset has filled the twelve slots.
     */
    private ArrayList<ResponseOrderSignatureModel> serverData = new ArrayList<>(12);

    // Flags
    private boolean verified;
    private boolean confirmed;
    private boolean signatureRequired;
    private boolean ready;
    private boolean finished;

    /**
     * Created on first call and never replaced, so reset empties this same object.
     */
    public static OrderSession getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderSession();
        }
        return INSTANCE;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDestinationAccount(String destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setCurrencyIndex(int currencyIndex) {
        this.currencyIndex = currencyIndex;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setSigner(AppConstants.OrderState signer) {
        this.signer = signer;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setTemplate(TemplateModel template) {
        this.template = template;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void reset() {
        this.transactionId = null;
        this.recipientName = null;
        this.sourceAccount = null;
        this.destinationAccount = null;
        this.referenceNumber = null;
        this.amount = null;
        this.template = null;
        this.signer = null;
        this.timestamp = 0;
        this.selectedIndex = -1;
        // Rebuilds the twelve empty slots instead of leaving the list empty.
        clearServerData();
    }

    public void clearServerData() {
        if (DEBUG_ENABLED)
            Log.d(TAG, "clearServerData() -> ");
        if (serverData != null) {
            serverData.clear();
            serverData = null;
        }
        // A fresh list is created, so a list returned earlier by getServerData no longer reflects
        // the session.
        serverData = new ArrayList<>(12);

        // Each slot gets its own empty model, so indexes 0 to 11 can be set, read and pruned.
        for (int i = 0; i < 12; i++) {
            serverData.add(new ResponseOrderSignatureModel());
        }
    }

    public void replaceServerData(int index, ResponseOrderSignatureModel serverData) {
        if (DEBUG_ENABLED)
            Log.d(TAG, "addServerData() -> "
                    + index
                    + "  size waiting: "
                    + serverData.getCekanjereddata().size()
                    + " size waiting: "
                    + serverData.getGetnajavedata().size()
                    + " size signature: "
                    + serverData.getNalogpotpisdata().size()
                    + " size transactions: "
                    + serverData.getTransakcijedata().size());
        // The parameter shadows the field, so this.serverData names the list; index must be 0 to
        // 11.
        this.serverData.set(index, serverData);
    }

    /**
     * Like reset, but keeps the signer, selectedIndex and the server-data slots.
     */
    public void clearSessionFields() {
        this.transactionId = null;
        this.recipientName = null;
        this.sourceAccount = null;
        this.destinationAccount = null;
        this.referenceNumber = null;
        this.amount = null;
        this.template = null;
        this.timestamp = 0;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getAmount() {
        return amount;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public String getReferenceNumber() {
        // Null and "-1" both become "" and are stored, so later calls return "" without checking
        // again.
        if (this.referenceNumber == null || this.referenceNumber.equals("-1")) {
            this.referenceNumber = "";
        }
        return referenceNumber;
    }

    public int getCurrencyIndex() {
        // 0, the unset default of an int field, is replaced by 1 and stored; any other value is
        // returned as set.
        if (this.currencyIndex == 0) {
            this.currencyIndex = 1;
        }
        return currencyIndex;
    }

    public ArrayList<ResponseOrderSignatureModel> getServerData() {
        // Returns the live list, so changes made by callers act on the session directly.
        return serverData;
    }

    public String getRecipientName() {
        // Null becomes "" and is stored.
        if (this.recipientName == null) {
            this.recipientName = "";
        }
        return recipientName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public AppConstants.OrderState getSigner() {
        return signer;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public TemplateModel getTemplate() {
        return template;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public boolean isReady() {
        return ready;
    }

    public void removeServerDataItems(ArrayList<Integer> positions, int whichSigner) {
        // Sorting in place also reorders the caller's list; ascending order is what makes the
        // index shift below correct.
        Collections.sort(positions);
        HashSet<Integer> positionsHash = new HashSet<>();
        positionsHash.addAll(positions);
        int pos;

        if (serverData != null && serverData.size() > whichSigner - 1) {
            for (int i = 0; i < positionsHash.size(); i++) {
                pos = positions.get(i);
                if (i != 0) {
                    // Each earlier removal moves later items down by one, so the i-th sorted
                    // position shifts left by i. Positions [2, 5] remove index 2, then 5 - 1 = 4,
                    // which is the original item 5.
                    pos = pos - i;
                }
                // The same adjusted position is removed from each of the three lists separately,
                // and any list too short for it is skipped.
                if (serverData.get(whichSigner).getCekanjereddata().size() > 0 && pos < serverData.get(whichSigner).getCekanjereddata().size() && pos >= 0) {
                    this.serverData.get(whichSigner).getCekanjereddata().remove(pos);
                }
                if (serverData.get(whichSigner).getNalogpotpisdata().size() > 0 && pos < serverData.get(whichSigner).getNalogpotpisdata().size() && pos >= 0) {
                    this.serverData.get(whichSigner).getNalogpotpisdata().remove(pos);
                }
                if (serverData.get(whichSigner).getTransakcijedata().size() > 0 && pos < serverData.get(whichSigner).getTransakcijedata().size() && pos >= 0) {
                    this.serverData.get(whichSigner).getTransakcijedata().remove(pos);
                }
            }
        }
    }

}
