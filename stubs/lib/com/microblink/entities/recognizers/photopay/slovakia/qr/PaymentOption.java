// Stand-in for the scanning SDK's PaymentOption: the kinds of payment a Slovak QR code offers.
package com.microblink.entities.recognizers.photopay.slovakia.qr;

public enum PaymentOption {
    PAYMENT_ORDER,
    STANDING_ORDER,
    DIRECT_DEBIT
}
