package com.rensavel.kentbank.utils;

import android.content.Context;
import android.util.Patterns;

import java.util.regex.Pattern;

import hr.abba.kovanica.R;

/**
 * Constants shared by the screens and the server calls. The numbers of AccountType,
 * AccountSubType, OrderState and the page types of OrderState are sent to the server, so the
 * server has to use the same ones.
 */
public final class AppConstants {

    /**
     * Dates shown to the user and sent to the bank server, e.g. "31.07.2012.".
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy.";

    /**
     * ISO dates, e.g. "2012-07-31": the foreign payment order requests and the dates the server
     * sends back.
     */
    public static final String DATE_FORMAT_API = "yyyy-MM-dd";

    /**
     * The confirmation e-mail address of a payment order.
     */
    public static final Pattern INPUT_PATTERN = Patterns.EMAIL_ADDRESS;

    private AppConstants() {
    }

    /**
     * Currencies by their ISO 4217 numeric code, e.g. hrk is 191. The index is the payments page
     * of the currency (OrderSession currencyIndex, the opt of the payments count and the sign type).
     */
    public enum Currency {
        hrk(191, 1, "kn", R.drawable.ic_flag_hrk),
        eur(978, 2, "\u20ac", R.drawable.ic_flag_eur);

        private final int code;
        private final int index;
        private final String symbol;
        private final int icon;

        Currency(int code, int index, String symbol, int icon) {
            this.code = code;
            this.index = index;
            this.symbol = symbol;
            this.icon = icon;
        }

        public int getCode() {
            return code;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Returns null for an unknown code.
         */
        public static Currency fromCode(int code) {
            for (Currency currency : values()) {
                if (currency.code == code) {
                    return currency;
                }
            }
            return null;
        }

        /**
         * Matches the name in any case, e.g. "EUR" or "eur". Returns null for null or an unknown
         * name.
         */
        public static Currency fromName(String name) {
            for (Currency currency : values()) {
                if (currency.name().equalsIgnoreCase(name)) {
                    return currency;
                }
            }
            return null;
        }

        public static int getIndex(Currency currency) {
            return currency.index;
        }

        /**
         * The flag of the named currency, or a placeholder for a currency without one.
         */
        public static int getIconByCurrency(String name) {
            Currency currency = fromName(name);
            return currency == null ? R.drawable.ic_flag_placeholder : currency.icon;
        }

        public static int getIconByCode(int code) {
            Currency currency = fromCode(code);
            return currency == null ? R.drawable.ic_flag_placeholder : currency.icon;
        }
    }

    /**
     * The account type of a user, a menu page and an accounts request (AccountStore view mode).
     * allAccounts is a user with both private and business accounts.
     */
    public enum AccountType {
        privateAccount(1, R.color.colorPrivateAccount),
        businessAccount(2, R.color.colorBusinessAccount),
        allAccounts(3, R.color.colorPrivateAccount);

        private final int value;
        private final int color;

        AccountType(int value, int color) {
            this.value = value;
            this.color = color;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an unknown value.
         */
        public static AccountType fromValue(int value) {
            for (AccountType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }

        /**
         * The theme colour resource of the account type; an unknown type gets the private one.
         */
        public static int getResourceFor(int value) {
            AccountType type = fromValue(value);
            return type == null ? privateAccount.color : type.color;
        }
    }

    /**
     * The kind of accounts a menu item lists and an accounts request asks for (AccountStore sort
     * order). all_with_exclusion asks for the accounts a transfer can use.
     */
    public enum AccountSubType {
        accounts(1),
        cards(2),
        savings(3),
        loans(4),
        transactions(5),
        all_with_exclusion(6);

        private final int value;

        AccountSubType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an unknown value.
         */
        public static AccountSubType fromValue(int value) {
            for (AccountSubType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * How a payment order or template screen opens. 0, the value of a missing bundle key, is
     * new_mode.
     */
    public enum FragmentMode {
        new_mode(0),
        edit_mode(1),
        preview_mode(2);

        private final int value;

        FragmentMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an unknown value.
         */
        public static FragmentMode fromValue(int value) {
            for (FragmentMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return null;
        }
    }

    /**
     * The pickers of the foreign payment order; the id comes back with the picked value. None is
     * -1, which stands for "no picker".
     */
    public enum PickerType {
        userCountriesPicker(1),
        userBankCountryPicker(2),
        correspondentBankCountryPicker(3),
        userBicSwiftPicker(4),
        correspondentBicSwiftPicker(5),
        userTypePicker(6),
        transactionTypesPicker(7),
        currencyTypesPicker(8),
        paymentTypePicker(9),
        inoChargePicker(10),
        paymentOnCargoPicker(11);

        private final int id;

        PickerType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Which menu items a main menu page shows, by the mToken status of its arguments.
     */
    public enum MTokenFilter {
        all(0),
        onlyToken(1),
        noToken(2);

        private final int code;

        MTokenFilter(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Card kinds by CardModel.getVrsta(). The icon is chosen by CardModel.getTip(): types 1-7 are
     * debit cards, 8 charge and 9 revolving cards.
     */
    public enum CardIcons {
        debit(1, R.drawable.ic_card_debit, R.string.card_type_debit),
        charge(2, R.drawable.ic_card_charge, R.string.card_type_charge),
        revolving(3, R.drawable.ic_card_revolving, R.string.card_type_revolving);

        private final int code;
        private final int icon;
        private final int label;

        CardIcons(int code, int icon, int label) {
            this.code = code;
            this.icon = icon;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public static int getIcon(int tip) {
            if (tip == 8) {
                return charge.icon;
            }
            if (tip == 9) {
                return revolving.icon;
            }
            return debit.icon;
        }

        /**
         * An unknown kind gives "".
         */
        public static String getLabel(Context context, int code) {
            for (CardIcons card : values()) {
                if (card.code == code) {
                    return context.getString(card.label);
                }
            }
            return "";
        }
    }

    /**
     * The payment order lists. Each state has pages; a page type is the opt of the order list
     * request and the index of its reply in OrderSession: 0 orders to sign, 1 signed orders, 2
     * orders in processing, 3 not executed orders (all three in nalogpotpisdata), 4 executed
     * transactions (transakcijedata), 5 announced orders (getnajavedata), 6 the waiting queue
     * (cekanjereddata). A page flag is the status filter of its list, -1 for none. A page URI
     * holds the toolbar actions of the page.
     */
    public enum OrderState {
        prepared_orders(1, R.string.prepared_orders,
                new int[]{R.string.orders_to_sign, R.string.orders_signed},
                new int[]{0, 1},
                new String[]{Page.FILTERS + Page.PAY, Page.FILTERS + Page.PAY}),
        in_process(2, R.string.orders_in_progress,
                new int[]{R.string.orders_processing, R.string.orders_announced, R.string.orders_waiting},
                new int[]{2, 5, 6},
                new String[]{Page.FILTERS + Page.DELETE, Page.FILTERS + Page.NO_REVERSE, Page.FILTERS + Page.DELETE}),
        finished_orders(3, R.string.completed_orders,
                new int[]{0},
                new int[]{4},
                new String[]{Page.FILTERS + Page.NO_REVERSE}),
        un_finished_orders(4, R.string.uncompleted_orders,
                new int[]{0},
                new int[]{3},
                new String[]{Page.FILTERS + Page.NO_REVERSE});

        private final int value;
        private final int titleRes;
        private final int[] pageTitleRes;
        private final int[] pageTypes;
        private final String[] pageUris;

        OrderState(int value, int titleRes, int[] pageTitleRes, int[] pageTypes, String[] pageUris) {
            this.value = value;
            this.titleRes = titleRes;
            this.pageTitleRes = pageTitleRes;
            this.pageTypes = pageTypes;
            this.pageUris = pageUris;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an unknown value.
         */
        public static OrderState getSigner(int value) {
            for (OrderState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return null;
        }

        public static int getTitleRes(int value) {
            return getSigner(value).titleRes;
        }

        /**
         * 0 stands for a page without a title.
         */
        public static int[] getPageTitleRes(int value) {
            return getSigner(value).pageTitleRes.clone();
        }

        public static int[] getPageTypes(int value) {
            return getSigner(value).pageTypes.clone();
        }

        public static int[] getPageFlags(int value) {
            int[] flags = new int[getSigner(value).pageTypes.length];
            java.util.Arrays.fill(flags, -1);
            return flags;
        }

        public static String[] getPageSubtitles(int value) {
            return getSigner(value).pageUris.clone();
        }

        /**
         * The status that is listed together with the given one, -999 for none. No status is
         * paired.
         */
        public static int getPairedStatus(int status) {
            return -999;
        }

        private static final class Page {
            static final String FILTERS = "com.gauss.kentbank.utils/action_bar_filters_show";
            static final String NO_REVERSE = "/com.gausss.kentbank.utils/action_bar_title_hide_text_whatever";
            static final String DELETE = "/com.gausss.kentbank.utils/action_bar_title_show_text_whatever/com.gauss.kentbank.utils/action_bar_delete_text";
            static final String PAY = "/com.gauss.kentbank.utils/action_bar_title_custom?action_bar_pay=true";
        }
    }
}
