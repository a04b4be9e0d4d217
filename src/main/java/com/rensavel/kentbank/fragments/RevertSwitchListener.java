/*
 * Handles the cancel button of the deactivation dialog by turning the switch back on and closing
 * the dialog.
 */
package com.rensavel.kentbank.fragments;

import android.content.DialogInterface;

class RevertSwitchListener implements DialogInterface.OnClickListener {

    final CardSwitchListener cardSwitchListener;

    RevertSwitchListener(CardSwitchListener switchListener) {
        cardSwitchListener = switchListener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // This fires CardSwitchListener again, which does nothing when the switch is on.
        cardSwitchListener.custom.setChecked(true);
        arg0.dismiss();
    }
}
