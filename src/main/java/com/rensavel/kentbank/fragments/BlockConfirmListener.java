/*
 * Handles the block button of the card deactivation dialog. It shows a progress dialog, sends the
 * new status for the card with the selected account's IBAN and records the switch state on the
 * fragment.
 */
package com.rensavel.kentbank.fragments;

import android.content.DialogInterface;
import android.net.Uri;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.utils.AccountStore;

class BlockConfirmListener implements DialogInterface.OnClickListener {

    final CardSwitchListener cardSwitchListener;

    BlockConfirmListener(CardSwitchListener switchListener) {
        cardSwitchListener = switchListener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // deactivate card
        if (cardSwitchListener.fragment.navigationListener != null) {
            cardSwitchListener.fragment.navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog").build());
        }
        // Status is 0 when the switch is on and 1 when off; the dialog opens only after the switch
        // is turned off, so normally 1 is sent.
        BankApi.setCardStatus(cardSwitchListener.fragment.context, cardSwitchListener.custom.isChecked() ? 0 : 1, cardSwitchListener.card.getBr(), AccountStore.getInstance().getSelectedAccount().getIban());
        cardSwitchListener.fragment.cardChecked = cardSwitchListener.custom.isChecked();
    }
}
