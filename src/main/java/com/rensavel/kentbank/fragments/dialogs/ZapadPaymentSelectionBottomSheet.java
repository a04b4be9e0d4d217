package com.rensavel.kentbank.fragments.dialogs;

import butterknife.BindView;

import com.rensavel.kentbank.views.ButtonCustom;

import hr.abba.kovanica.R;

public class ZapadPaymentSelectionBottomSheet extends com.google.android.material.bottomsheet.a {

    /**
     * These fields stay null until ButterKnife binds them to a view that contains these ids.
     */
    @BindView(R.id.internalTransactionTextView) ButtonCustom internalTransactionTextView;
    @BindView(R.id.nationalPaymentTextView) ButtonCustom nationalPaymentTextView;
    @BindView(R.id.internationalPaymentTextView) ButtonCustom internationalPaymentTextView;
    @BindView(R.id.cancelButton) ButtonCustom cancelButton;
}
