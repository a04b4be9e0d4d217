/*
 * Binds a ZapadPaymentSelectionBottomSheet's cancel button and three payment-type buttons to its
 * fields from the given view, and clears those fields again on unbind.
 */
package com.rensavel.kentbank.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class ZapadPaymentSelectionBottomSheet_ViewBinding implements Unbinder {
    private ZapadPaymentSelectionBottomSheet target;

    public ZapadPaymentSelectionBottomSheet_ViewBinding(ZapadPaymentSelectionBottomSheet target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or the view is not a ButtonCustom,
        // and names the field in the message.
        target.cancelButton = Utils.findRequiredViewAsType(view, R.id.button_cancel, "field 'cancelButton'", ButtonCustom.class);
        target.internalTransactionTextView = Utils.findRequiredViewAsType(view, R.id.internal_transaction_button, "field 'internalTransactionTextView'", ButtonCustom.class);
        target.internationalPaymentTextView = Utils.findRequiredViewAsType(view, R.id.international_payment_button, "field 'internationalPaymentTextView'", ButtonCustom.class);
        target.nationalPaymentTextView = Utils.findRequiredViewAsType(view, R.id.national_payment_button, "field 'nationalPaymentTextView'", ButtonCustom.class);
    }

    @Override
    public void unbind() {
        ZapadPaymentSelectionBottomSheet target = this.target;
        // Unbinding twice is rejected: target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelButton = null;
        target.internalTransactionTextView = null;
        target.internationalPaymentTextView = null;
        target.nationalPaymentTextView = null;
    }
}
