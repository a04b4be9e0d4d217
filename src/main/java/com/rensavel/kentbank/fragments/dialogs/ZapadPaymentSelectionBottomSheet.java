/*
 * Declares a Material bottom sheet dialog with four ButtonCustom fields, tied by @BindView to the
 * ids internal_transaction_button, national_payment_button, international_payment_button and
 * button_cancel, and adds no behaviour of its own.
 */
package com.rensavel.kentbank.fragments.dialogs;

import butterknife.BindView;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class ZapadPaymentSelectionBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @BindView(R.id.internal_transaction_button) ButtonCustom internalTransactionTextView;
    @BindView(R.id.national_payment_button) ButtonCustom nationalPaymentTextView;
    @BindView(R.id.international_payment_button) ButtonCustom internationalPaymentTextView;
    @BindView(R.id.button_cancel) ButtonCustom cancelButton;
}
