// Stand-in for the scanning SDK's PhotoPayUtils: the payment results' preferred account and amount in hundredths.
package com.microblink.entities.recognizers.photopay;

import java.math.BigDecimal;
import java.util.List;

public final class PhotoPayUtils {

    private PhotoPayUtils() {
    }

    /**
     * The first of the accounts, or null when there is none.
     */
    public static IbanBicAccount getDefaultAccount(List<IbanBicAccount> accounts) {
        return accounts == null || accounts.isEmpty() ? null : accounts.get(0);
    }

    /**
     * The amount read as hundredths: 12345 is 123.45.
     */
    public static BigDecimal parseAmount(int amount) {
        return BigDecimal.valueOf(amount, 2);
    }
}
