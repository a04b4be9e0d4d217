/*
 * Watches one card's switch and, when it is turned off, asks for confirmation in a dialog. The
 * block button uses BlockConfirmListener and the cancel button uses RevertSwitchListener, and both
 * reach the fragment, switch and card through this object's fields.
 */
package com.rensavel.kentbank.fragments;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.rensavel.kentbank.models.CardModel;
import com.rensavel.kentbank.views.SwitchCompatCustom;

import hr.abba.kovanica.R;

class CardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final AccountDetailsPageCardsFragment fragment;
    /**
     * Index of the card in the fragment's list; used only in the log line.
     */
    final int position;
    final SwitchCompatCustom custom;
    final CardModel card;

    CardSwitchListener(AccountDetailsPageCardsFragment fragment, int position, SwitchCompatCustom custom, CardModel card) {
        this.fragment = fragment;
        this.position = position;
        this.custom = custom;
        this.card = card;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!fragment.refreshing && BaseFragment.DEBUG)
            Log.d(fragment.getLogTag(), "setOnCheckedChangeListener() -> " + position + " checked: " + isChecked);
        // Turning the switch on does nothing; only turning it off opens the dialog.
        if (!isChecked) {
            AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity()).create();
            alertDialog.setMessage(fragment.getString(R.string.card_deactivation));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(R.string.block), new BlockConfirmListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, fragment.getString(R.string.txt_cancel), new RevertSwitchListener(this));
            // A touch outside the dialog does not cancel it, so the user has to pick a button.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // The buttons exist only after show(), so their colours are set after it.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(fragment.context, R.color.colorBluePrimary));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(fragment.context, R.color.colorBluePrimary));
        }
    }
}
