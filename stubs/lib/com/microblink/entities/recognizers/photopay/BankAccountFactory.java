// Stand-in for the scanning SDK's BankAccountFactory: turns the engine's table of {IBAN, BIC} rows into accounts.
package com.microblink.entities.recognizers.photopay;

import java.util.ArrayList;
import java.util.List;

public final class BankAccountFactory {

    private BankAccountFactory() {
    }

    public static List<IbanBicAccount> createIbanBicAccounts(String[][] accounts) {
        List<IbanBicAccount> list = new ArrayList<>();
        if (accounts != null) {
            for (String[] account : accounts) {
                list.add(new IbanBicAccount(account[0], account[1]));
            }
        }
        return list;
    }
}
