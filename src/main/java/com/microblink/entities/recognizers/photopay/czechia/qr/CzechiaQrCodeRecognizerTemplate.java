package com.microblink.entities.recognizers.photopay.czechia.qr;

import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;

import java.util.List;

/**
 * This class is package-private. Its Result mirrors the account accessors of
 * CzechiaQrCodeRecognizer.Result.
 */
class CzechiaQrCodeRecognizerTemplate {

    static class Result {

        private final long nativeContext;

        Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        /**
         * Get the available bank accounts in list.
         *
         * @return {@link List} of bank accounts that can be used to pay to the given recipient
         */
        public List<IbanBicAccount> getAvailableAccounts() {
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(nativeContext));
        }

        /**
         * Get the preferred bank account for this result, chosen from {@link #getAvailableAccounts()}.
         *
         * @return bank account that is considered to be preferred by the recipient
         */
        public IbanBicAccount getAccount() {
            // The account list is rebuilt through getAvailableAccounts on each call before the
            // default is picked.
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }

        @Override
        public String toString() {
            // This is the same fixed label as CzechiaQrCodeRecognizer.Result.toString.
            return "Czech QR code";
        }

        private static native String[][] availableAccountsNativeGet(long context);
    }
}
