/*
 * Callback interface that hands a chosen AccountModel to its implementer.
 */
package com.rensavel.kentbank.callbacks;

import com.rensavel.kentbank.models.AccountModel;

public interface AccountSelectionListener {
    void onAccountSelected(AccountModel accountModel);
}
