/*
 * Drives the signed-in app through its account screens against a BankServer and checks what each
 * screen shows and what the bank answers. Each test begins with a fresh server and the main menu
 * from AppHost.signIn(). open() taps a menu row and keeps the accounts controller in a field,
 * account() opens one product, and page() switches its pager. dialog(), pick() and pickDate() work
 * on dialog fragments only after idling the main looper. pin() follows to the PIN screen and comes
 * back, and rows(), shown() and points() turn views into strings. Dates are always computed
 * relative to today with day().
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static com.rensavel.kentbank.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.AccountDetailsCardDetailsHolderFragment;
import com.rensavel.kentbank.fragments.AccountDetailsFiltersFragment;
import com.rensavel.kentbank.fragments.AccountDetailsFragment;
import com.rensavel.kentbank.fragments.AccountDetailsSetRatesFragment;
import com.rensavel.kentbank.fragments.AccountDetailsTransactionDetailsFragment;
import com.rensavel.kentbank.fragments.CancelSavingsFragment;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AppConstants;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From the login on: the main menu, the products per type, an account's transactions (filters, currency, details, instalments),
 * details, statistics and cards (blocking, details, statistics, ID check), and the savings with their cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class AccountsJobsTest {

    /**
     * Started before and stopped after every test, so no bank state carries over from one test to
     * the next.
     */
    private BankServer server;
    /**
     * menu comes from sign-in; accounts stays null until a test opens a menu row, and each open()
     * replaces it.
     */
    private ActivityController<? extends Activity> menu, accounts;

    /**
     * Every test starts from the signed-in main menu, with the server already running.
     */
    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        menu = AppHost.signIn();
    }

    /**
     * Screens are torn down before the server stops, accounts first because it was opened from the
     * menu.
     */
    @After
    public void stopServer() {
        // Arrays.asList accepts the null accounts of a test that never opened a row; the next line
        // treats it as destroyed.
        for (ActivityController<? extends Activity> screen : Arrays.asList(accounts, menu)) {
            // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED,
            // so the three checks below run only the steps the screen still needs, e.g. a stopped
            // screen is only destroyed.
            Lifecycle.State state = screen == null ? Lifecycle.State.DESTROYED : ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            if (state != Lifecycle.State.DESTROYED) screen.destroy();
        }
        // Runs after both screens are down, so no screen is still working against the server as it
        // stops.
        AppHost.stop(server);
    }

    /**
     * Menu row 4 opens the loans in the private colour, and the second tab switches the menu so
     * row 0 lists the business account in the business colour.
     */
    @Test
    public void thePrivateAndBusinessTabsOpenTheirOwnProductsInTheirColour() throws Exception {
        ListView items = menu.get().findViewById(R.id.listViewNavigationItems);
        TabLayout tabs = menu.get().findViewById(R.id.tabLayoutNavigation);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Tab 0 is the private tab, the one selected when the menu first shows.
        assertEquals("Osobni računi", tabs.getTabAt(0).getText().toString());
        assertEquals(Arrays.asList("Računi", "Plaćanja", "Kreditne kartice", "Štednja", "Krediti", "Konverzija valuta", "Tečajna lista",
                "Lokacije", "Poruke", "financijski kalkulatori", "mToken", "postavke i informacije"), rows(items));

        // Row 4 of the twelve listed rows is "Krediti", which the toolbar title below confirms.
        FragmentActivity screen = open(4);
        // The expected colour is resolved from the private account type's resource and compared
        // with the toolbar's plain ColorDrawable.
        int privateColour = ContextCompat.getColor(screen, AppConstants.AccountType.getResourceFor(AppConstants.AccountType.privateAccount.getValue()));
        assertEquals(privateColour, ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals("Krediti", text(screen.findViewById(R.id.textViewToolbarTitle)));
        // Leaves the loans screen as a user would, so the same menu can open the next row.
        accounts.get().onBackPressed();
        AppHost.back(accounts, menu);

        assertEquals("Poslovni računi", tabs.getTabAt(1).getText().toString());
        // Tapping tab 1 switches the menu to business products before row 0 is opened again.
        click(tabs.getTabAt(1).view);
        accounts = AppHost.openMenuRow(menu, 0);
        RecyclerView list = accounts.get().findViewById(R.id.recyclerViewContent);
        String account = "Poslovni račun - Obrt Horvat | Obrt Horvat, vl. Ivan Horvat | IBAN: | HR6924990001100012351 | 23.400,00 HRK";
        // The loans' reply may reach the new screen first (the bus is shared).
        waitFor(() -> list.getChildCount() == 1 && shown(list.getChildAt(0)).equals(account), "no business account");
        // The business colour is resolved against the loans screen's context, but it is read from
        // the new accounts screen's toolbar.
        int businessColour = ContextCompat.getColor(screen, AppConstants.AccountType.getResourceFor(AppConstants.AccountType.businessAccount.getValue()));
        assertEquals(businessColour, ((ColorDrawable) accounts.get().findViewById(R.id.toolbar).getBackground()).getColor());
    }

    /**
     * Rows are compared through shown(), so each row reads as its visible texts joined by " | ".
     */
    @Test
    public void eachProductTypeListsItsAccountsWithTheirBalances() throws Exception {
        // Accounts: one balance row per currency, the currency's code after the amount.
        RecyclerView list = open(0).findViewById(R.id.recyclerViewContent);
        // Three private accounts; the foreign-currency one is the third, at index 2.
        assertEquals(3, list.getChildCount());
        assertEquals("Tekući račun | Ivan Horvat | IBAN: | HR8824990003200012345 | 8.450,32 HRK", shown(list.getChildAt(0)));
        // One account holding four currencies shows four balance lines, each with its code after
        // the amount.
        assertEquals("Devizni račun | Ivan Horvat | IBAN: | HR6924990003500012347 | 2.150,00 EUR | 830,50 USD | 120,00 CHF | 250,00 HRK",
                shown(list.getChildAt(2)));

        // Credits: the account number label, and the currency before an amount that carries none.
        accounts.get().onBackPressed();
        AppHost.back(accounts, menu);
        // The loans list arrives asynchronously, hence the waitFor instead of a direct assertion.
        RecyclerView loans = open(4).findViewById(R.id.recyclerViewContent);
        String loan = "Gotovinski kredit | Ivan Horvat | Broj računa: | HR1324990005100012350 | HRK: | -48.200,00";
        waitFor(() -> loans.getChildCount() == 1 && shown(loans.getChildAt(0)).equals(loan), "no loan");
    }

    /**
     * Account 2 holds EUR and USD. Widening the period to 45 days brings up a EUR entry, and the
     * currency spinner then reloads with the same period.
     */
    @Test
    public void aPeriodFilterAndACurrencySwitchReloadTheTransactions() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 2);
        View page = page(screen, 0);
        ListView moves = page.findViewById(R.id.listViewContent);
        // The default period runs from three days back to today, e.g. day(3) " – " day(0).
        assertEquals(day(3) + " – " + day(0), text(page.findViewById(R.id.textViewFilter)));
        // No EUR entries fall in the default three days, so the empty view shows first.
        waitFor(() -> page.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, "no empty list");

        click(screen.findViewById(R.id.imageViewFilters));
        waitFor(() -> top(screen) instanceof AccountDetailsFiltersFragment, "no filters");
        click(screen.findViewById(R.id.relativeLayoutTransactionPeriodDateFrom));
        // Moves the start of the period 45 days back; the end stays today.
        pickDate(screen, 45);
        click(screen.findViewById(R.id.buttonContinue));
        // The EUR entry dated day(30) is now inside the 45-day window.
        waitFor(() -> rows(moves).equals(Arrays.asList("Obiteljska pomoć | " + day(30) + " | 750,00 EUR")), "no EUR transactions");
        // The page is fetched again to read the period label after the reload.
        assertEquals(day(45) + " – " + day(0), text(page(screen, 0).findViewById(R.id.textViewFilter)));

        ((Spinner) screen.findViewById(R.id.spinnerCurrency)).setSelection(1);
        // Spinner index 1 is USD. The USD entry at day(40) only shows because the 45-day period is
        // still in force.
        waitFor(() -> rows(moves).equals(Arrays.asList("Konverzija | " + day(40) + " | 300,00 USD")), "no USD transactions");
    }

    /**
     * Each filter is applied over 30 days: first the transaction type alone, then the payee name
     * alone.
     */
    @Test
    public void theTransactionTypeAndTheNameNarrowTheListAsTheBankFiltersIt() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 0);
        ListView moves = page(screen, 0).findViewById(R.id.listViewContent);

        // "Uplate" (incoming) is the third entry of the picker, sent as the bank's code 1.
        filters(screen, 30);
        click(screen.findViewById(R.id.relativeLayoutTransactionType));
        pick(screen, "AccountDetailsFiltersFragment", 2);
        assertEquals("Uplate", text(screen.findViewById(R.id.textViewTransactionTypeValue)));
        click(screen.findViewById(R.id.buttonContinue));
        // Of the entries in 30 days, only the salary at day(5) is incoming.
        waitFor(() -> rows(moves).equals(Arrays.asList("Plaća za prethodni mjesec | " + day(5) + " | 9.850,00 HRK")), "not only incoming");

        // Opens the filters anew; the type chosen before is not asserted to carry over.
        filters(screen, 30);
        ((TextView) screen.findViewById(R.id.editTextTransactionReceiverBuyerValue)).setText("konzum");
        click(screen.findViewById(R.id.buttonContinue));
        // A lowercase name still matches, and only the card purchase at day(3) is left.
        waitFor(() -> rows(moves).equals(Arrays.asList("Kupnja karticom | " + day(3) + " | 236,48 HRK")), "not only the named payee");
    }

    /**
     * Opens the first of the two default-period transactions, a cash withdrawal, and reads its
     * detail rows.
     */
    @Test
    public void aTransactionOpensWithItsAmountDatesAndCounterparty() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 0);
        ListView moves = page(screen, 0).findViewById(R.id.listViewContent);
        // The list fills asynchronously; two entries fall in the default three days.
        waitFor(() -> moves.getCount() == 2, "no transactions");
        // performItemClick with a null view runs the list's item listener for position 0.
        moves.performItemClick(null, 0, 0);
        waitFor(() -> top(screen) instanceof AccountDetailsTransactionDetailsFragment, "no transaction details");

        // The detail layout's children in order; the rows asserted here are the first eight.
        List<String> details = rows(screen.findViewById(R.id.linearLayoutContent));
        assertEquals(Arrays.asList("Opis", "Iznos | 500,00 HRK", "Datum knjiženja | " + day(1), "Datum valute | " + day(1), "Model i poziv na broj platitelja",
                "Stvarni dužnik", "PRIMATELJ", "Naziv | Bankomat Ilica 1"), details.subList(0, 8));
        // The kind row comes later in the layout, so only its presence is checked.
        assertTrue(details.contains("Vrsta transakcije | Isplata na bankomatu"));
        // A cash withdrawal is no booking kind the bank splits into instalments.
        assertEquals(View.GONE, screen.findViewById(R.id.textViewSetRates).getVisibility());
    }

    /**
     * On the credit card account, a recent purchase can be split. After the PIN the progress
     * dialog reports the split, and the re-read list shows the new kind with no second offer.
     */
    @Test
    public void aRecentCardPurchaseIsSplitIntoInstalmentsWithThePin() throws Exception {
        FragmentActivity screen = open(2);
        account(screen, 0);
        ListView moves = page(screen, 0).findViewById(R.id.listViewContent);
        // Menu row 2 is the credit cards; their only entry in the period is the 1.249,00 HRK
        // purchase at day(2).
        waitFor(() -> rows(moves).equals(Arrays.asList("Kupnja karticom | " + day(2) + " | 1.249,00 HRK")), "no card purchase");
        moves.performItemClick(null, 0, 0);
        // The split entry is shown once the purchase's details have loaded.
        waitFor(() -> screen.findViewById(R.id.textViewSetRates).getVisibility() == View.VISIBLE, "no split offered");

        click(screen.findViewById(R.id.textViewSetRates));
        waitFor(() -> top(screen) instanceof AccountDetailsSetRatesFragment, "no instalments screen");
        // The instalments screen writes the currency code in lowercase.
        assertEquals("1.249,00 hrk", text(screen.findViewById(R.id.textViewAmount)));
        click(screen.findViewById(R.id.relativeLayoutModel));
        // Picker index 2 gives 6 instalments.
        pick(screen, "AccountDetailsSetRatesFragment", 2);
        assertEquals("6", text(screen.findViewById(R.id.textViewTransactionTypeValue)));
        // 1.249,00 / 6 = 208,1666…, shown rounded to 208,17.
        assertEquals("208,17 hrk", text(screen.findViewById(R.id.editTextAmountOfRate)));
        click(screen.findViewById(R.id.submitButton));
        // Submitting asks for the PIN; pin() types it and returns to the accounts screen.
        pin();
        // The bank's success text lands in the progress dialog's message view once the split is
        // done.
        waitFor(() -> dialog(screen.getSupportFragmentManager(), ProgressDialogFragment.TAG) != null && text(dialog(screen.getSupportFragmentManager(),
                ProgressDialogFragment.TAG).findViewById(R.id.textViewProgressMessage)).equals("Transakcija od 1.249,00 HRK podijeljena je na 6 rata od 208,17 HRK."), "not split");

        // Read again: the purchase now stands as split, and no second split is offered.
        click(screen.findViewById(R.id.imageViewBackButton));
        // The first back leaves the instalments, the second leaves the account details.
        click(screen.findViewById(R.id.imageViewBackButton));
        // Waits until some other fragment, the card list, is on top again.
        waitFor(() -> top(screen) != null && !(top(screen) instanceof AccountDetailsFragment), "not back on the cards");
        account(screen, 0);
        ListView again = page(screen, 0).findViewById(R.id.listViewContent);
        waitFor(() -> rows(again).equals(Arrays.asList("Kupnja karticom na 6 rata | " + day(2) + " | 1.249,00 HRK")), "purchase not changed");
        again.performItemClick(null, 0, 0);
        waitFor(() -> top(screen) instanceof AccountDetailsTransactionDetailsFragment, "no transaction details");
        assertEquals(View.GONE, screen.findViewById(R.id.textViewSetRates).getVisibility());
    }

    /**
     * Reads the details page, tab 1: IBAN, holder and address first, then from "Izvod" the
     * balances and the authorised persons.
     */
    @Test
    public void theDetailsPageShowsTheBalancesAndTheAuthorisedPersons() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 0);
        ListView details = page(screen, 1).findViewById(R.id.listViewContent);
        // The authorised persons close the list, so waiting for that heading means the rows being
        // asserted have arrived.
        waitFor(() -> rows(details).contains("Opunomoćenici računa"), "no authorised persons");
        List<String> shown = rows(details);
        assertEquals(Arrays.asList("IBAN | HR8824990003200012345", "Vlasnik | Ivan Horvat", "Adresa | Ilica 42, 10000 Zagreb"), shown.subList(0, 3));
        // Raspoloživo is the balance plus the allowed overdraft minus the reserved amount:
        // 8.450,32 + 5.000,00 − 0,00 = 13.450,32.
        assertEquals(Arrays.asList("Izvod", "Stanje | 8.450,32 HRK", "Raspoloživo | 13.450,32 HRK", "Rezervirano | 0,00 HRK",
                "Dozvoljeno prekoračenje | 5.000,00 HRK", "Opunomoćenici računa", "Opunomoćenik po računu | Marija Horvat"),
                shown.subList(shown.indexOf("Izvod"), shown.size()));
    }

    /**
     * Statistics are on tab 3. The filters there offer only the period, and changing it reloads
     * both charts.
     */
    @Test
    public void statisticsChartTheMoneyOutAndInAndTheBalanceOverADateOnlyPeriod() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 0);
        BarLineChartBase<?> bars = page(screen, 3).findViewById(R.id.accountBarChart);
        waitFor(() -> bars.getData() != null, "no statistics");
        // Money out in the default period is 500,00 + 236,48 = 736.48, the withdrawal and the
        // purchase; nothing came in.
        assertEquals(Arrays.asList("ISPLATA 736.48", "POLOG 0.0"), points(bars));
        // The balance stands at 8950.32 at day(3) and falls by the 500,00 withdrawal to 8450.32 at
        // day(1), then stays there.
        assertEquals(Arrays.asList(day(3) + " 8950.32", day(1) + " 8450.32", day(0) + " 8450.32"), points(page(screen, 3).findViewById(R.id.accountLineChart)));

        // The statistics page asks for the period alone.
        click(screen.findViewById(R.id.imageViewFilters));
        waitFor(() -> top(screen) instanceof AccountDetailsFiltersFragment, "no filters");
        // The type and payee rows are gone because the statistics filter only by period.
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayoutTransactionType).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayoutTransactionReceiverBuyer).getVisibility());
        click(screen.findViewById(R.id.relativeLayoutTransactionPeriodDateFrom));
        pickDate(screen, 30);
        click(screen.findViewById(R.id.buttonContinue));
        waitFor(() -> top(screen) instanceof AccountDetailsFragment, "filters stay");
        // The chart is looked up anew from the page after the filters close.
        BarLineChartBase<?> month = page(screen, 3).findViewById(R.id.accountBarChart);
        // Over 30 days the salary of 9850.0 now counts as money in.
        waitFor(() -> points(month).equals(Arrays.asList("ISPLATA 4298.68", "POLOG 9850.0")), "statistics not reloaded");
        assertEquals(day(30) + " – " + day(0), text(page(screen, 3).findViewById(R.id.textViewFilter)));
    }

    /**
     * A savings account opens on its details page. Cancelling pays the principal out to a chosen
     * account after the PIN, and the savings list then reads back empty.
     */
    @Test
    public void aSavingsAccountOpensOnItsDetailsAndCancellingPaysItOut() throws Exception {
        FragmentActivity screen = open(3);
        account(screen, 0);
        // Savings open on pager item 1, the details, not on item 0.
        assertEquals(1, ((ViewPager) top(screen).getView().findViewById(R.id.viewPagerNavigation)).getCurrentItem());
        ListView details = page(screen, 1).findViewById(R.id.listViewContent);
        waitFor(() -> rows(details).contains("Glavnica | 5.000,00 EUR"), "no principal");
        // A negative daysBack moves forward, so the maturity date lies 895 days from today.
        assertTrue(rows(details).contains("Datum dospijeća | " + day(-895)));
        // The toolbar's cancel entry is hidden as written; the screen is shown the way its click handler shows it.
        assertEquals(View.GONE, screen.findViewById(R.id.textViewCancelSavings).getVisibility());
        ((AccountsActivity) screen).showFragment(new CancelSavingsFragment());
        waitFor(() -> top(screen) instanceof CancelSavingsFragment, "no cancel screen");

        // Kept because dialogs on this screen are looked up several times by the fragment's tag.
        FragmentManager fragments = screen.getSupportFragmentManager();
        // The follow-through button stays disabled until a target account is chosen.
        assertFalse(screen.findViewById(R.id.buttonFollowThrough).isEnabled());
        click(screen.findViewById(R.id.relativeLayoutToAccountState));
        // The account picker is a dialog fragment tagged with the cancel screen's name; its select
        // button takes the picker's current entry.
        click(dialog(fragments, "CancelSavingsFragment").findViewById(R.id.buttonSelect));
        assertEquals("HR8824990003200012345", text(screen.findViewById(R.id.textViewFromAccountIBAN)));
        ((TextView) screen.findViewById(R.id.editTextComment)).setText("Kupnja stana");
        // Follow-through asks for the PIN before the bank is called.
        click(screen.findViewById(R.id.buttonFollowThrough));
        pin();
        // The answer reuses the same tag, so the wait lasts until a dialog with a title view is
        // present.
        waitFor(() -> dialog(fragments, "CancelSavingsFragment") != null
                && dialog(fragments, "CancelSavingsFragment").findViewById(R.id.textViewTitle) != null, "not cancelled");
        // The payout is 5.000,27 EUR against the principal of 5.000,00 EUR shown on the details
        // page.
        assertEquals("Štednja je razročena; na račun HR8824990003200012345 isplaćeno je 5.000,27 EUR.",
                text(dialog(fragments, "CancelSavingsFragment").findViewById(R.id.textViewTitle)));

        // Confirmed, the app goes back to the savings account; one step more and the savings, read again, are gone.
        click(dialog(fragments, "CancelSavingsFragment").findViewById(R.id.buttonOk));
        // The answer's OK button leads back to the savings account's details.
        waitFor(() -> top(screen) instanceof AccountDetailsFragment, "not back on the savings account");
        click(screen.findViewById(R.id.imageViewBackButton));
        // One more back reaches the savings list, which the bank now answers empty.
        waitFor(() -> screen.findViewById(R.id.emptyView) != null && screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, "savings still listed");
        // The adapter, not only the empty view, must hold no items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerViewContent)).getAdapter().getItemCount());
    }

    /**
     * Card blocking is driven from the card's switch. Cancelling the dialog leaves the card
     * active; confirming blocks it, and the re-read card shows a disabled, unchecked switch.
     */
    @Test
    public void aCardIsBlockedFromItsSwitchOnlyOnceConfirmedAndReadsBackBlocked() throws Exception {
        FragmentActivity screen = open(0);
        account(screen, 0);
        View cards = page(screen, 2);
        // The current account has exactly one card.
        waitFor(() -> ((ViewGroup) cards.findViewById(R.id.linearLayoutContent)).getChildCount() == 1, "no cards");
        assertEquals(Arrays.asList("Isplata na bankomatu - Bankomat Ilica 1 | " + day(1) + " | 500,00 HRK",
                "Kupnja karticom - Konzum d.d. | " + day(3) + " | 236,48 HRK",
                "Kupnja karticom - Benzinska postaja Jadran | " + day(12) + " | 412,30 HRK"), rows(cards.findViewById(R.id.linearLayoutTransactions)));
        // The card's row inside the cards page, holding its name, holder and switch.
        View card = ((ViewGroup) cards.findViewById(R.id.linearLayoutContent)).getChildAt(0);
        assertEquals("Maestro debitna kartica | IVAN HORVAT", shown(card));
        CompoundButton active = card.findViewById(R.id.switchItem);
        assertTrue(active.isChecked() && active.isEnabled());

        // Cancelled, the switch goes back on; confirmed, the bank blocks the card and the list is read again.
        active.performClick();
        // Turning the switch off opens a confirmation; getLatestDialog returns the dialog just
        // opened.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.card_deactivation), text(ask.findViewById(android.R.id.message)));
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Runs the posted work of the cancel so the switch's state is final before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling puts the switch back on.
        assertTrue(active.isChecked());
        active.performClick();
        // The positive button confirms and sends the block to the bank.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The bank's answer opens in the child fragment manager of the account details fragment,
        // not in the activity's.
        FragmentManager pages = top(screen).getChildFragmentManager();
        // The answer dialog is tagged with the cards page's fragment name.
        waitFor(() -> dialog(pages, "AccountDetailsPageCardsFragment") != null, "no answer");
        assertEquals("Kartica 6759 **** **** 8453 je blokirana.", text(dialog(pages, "AccountDetailsPageCardsFragment").findViewById(R.id.textViewTitle)));
        ViewGroup list = cards.findViewById(R.id.linearLayoutContent);
        // A re-read blocked card shows its switch disabled, which marks that the list was read
        // again.
        waitFor(() -> !list.getChildAt(0).findViewById(R.id.switchItem).isEnabled(), "card not read again");
        assertTrue(!((CompoundButton) list.getChildAt(0).findViewById(R.id.switchItem)).isChecked());
    }

    /**
     * The credit card account has two cards. The first one's details list its credit limits, and
     * its statistics split spending into cash and POS.
     */
    @Test
    public void aCreditCardShowsItsCreditLimitsAndStatisticsKeepCashApartFromPos() throws Exception {
        FragmentActivity screen = open(2);
        account(screen, 0);
        ViewGroup cards = page(screen, 2).findViewById(R.id.linearLayoutContent);
        // Two card rows are expected before the first is opened.
        waitFor(() -> cards.getChildCount() == 2, "no cards");
        click(cards.getChildAt(0));
        waitFor(() -> top(screen) instanceof AccountDetailsCardDetailsHolderFragment, "no card details");

        // The first five detail rows are asserted here, and the next five below.
        assertEquals(Arrays.asList("Status kartice | Aktivna", "Naziv kartice | Visa Classic", "Vrsta kartice | Charge kartica",
                "Broj kartice (PAN) | 4532 **** **** 0366", "Vlasnik kartice | IVAN HORVAT"), rows(page(screen, 0).findViewById(R.id.linearLayoutContent)).subList(0, 5));
        assertEquals(Arrays.asList("Dnevni limit kreditnog računa na bankomatu | 3.000,00", "Dnevni limit kreditnog računa na pos-u | 0,00",
                "Dnevni limit kreditnog računa | 0,00", "vrijedi od | 01.02.2022.", "vrijedi do | 28.02.2026."),
                rows(page(screen, 0).findViewById(R.id.linearLayoutContent)).subList(5, 10));
        // The period's card spending: one purchase at a shop, no cash.
        BarLineChartBase<?> bars = page(screen, 1).findViewById(R.id.creditCardBarChart);
        waitFor(() -> bars.getData() != null, "no card statistics");
        // POS spending equals the single 1.249,00 purchase; cash is 0.0.
        assertEquals(Arrays.asList("GOTOVINA 0.0", "POS TRANSAKCIJE 1249.0"), points(bars));
        // The pie legend lists one category, matching the single purchase.
        assertEquals(Arrays.asList("Trgovina"), rows(page(screen, 1).findViewById(R.id.LLPieLegend)));
    }

    /**
     * A valid password typed twice is sent; after the progress closes the PIN is asked, and the
     * bank's confirmation follows with the field cleared.
     */
    @Test
    public void theIdCheckPasswordIsSetForTheCardAfterThePin() throws Exception {
        // Leaves the screen on the ID check page of the current account's card.
        FragmentActivity screen = idCheck();
        ((TextView) screen.findViewById(R.id.newPasswordEditText)).setText("Lozinka2024");
        ((TextView) screen.findViewById(R.id.confirmPasswordEditText)).setText("Lozinka2024");
        // Both fields hold the same password, with letters and digits, 8 to 20 characters long.
        click(screen.findViewById(R.id.sendButton));
        // The bank accepts the password, the progress closes and the PIN is asked for.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null && dialog(screen.getSupportFragmentManager(), ProgressDialogFragment.TAG) == null, "no PIN asked");
        pin();
        // The answer opens in the card details holder's child manager.
        FragmentManager pages = top(screen).getChildFragmentManager();
        // The answer dialog here has an empty tag.
        waitFor(() -> dialog(pages, "") != null, "no answer");
        assertEquals("Lozinka za internetska plaćanja karticom 6759 **** **** 8453 je postavljena.", text(dialog(pages, "").findViewById(R.id.textViewTitle)));
        // The new password field is emptied after success.
        assertEquals("", text(screen.findViewById(R.id.newPasswordEditText)));
    }

    /**
     * First the two entries differ; then both are alike but have no digit. Each time a dialog says
     * why and no PIN screen is started.
     */
    @Test
    public void anIdCheckPasswordMustBeTypedTwiceAlikeAndMeetTheBanksRules() throws Exception {
        FragmentActivity screen = idCheck();
        FragmentManager pages = top(screen).getChildFragmentManager();
        ((TextView) screen.findViewById(R.id.newPasswordEditText)).setText("Lozinka2024");
        ((TextView) screen.findViewById(R.id.confirmPasswordEditText)).setText("Lozinka2025");
        // The mismatch dialog is asserted without waiting, since dialog() idles the looper and the
        // dialog is already there.
        click(screen.findViewById(R.id.sendButton));
        // The message comes from the app's resources, not from the bank.
        assertEquals(screen.getString(R.string.passwords_must_match), text(dialog(pages, "").findViewById(R.id.textViewTitle)));
        // Closes the mismatch dialog so the next lookup by the empty tag finds the new answer.
        click(dialog(pages, "").findViewById(R.id.buttonOk));

        ((TextView) screen.findViewById(R.id.confirmPasswordEditText)).setText("lozinka");
        ((TextView) screen.findViewById(R.id.newPasswordEditText)).setText("lozinka");
        // "lozinka" is alike in both fields but has no digit.
        click(screen.findViewById(R.id.sendButton));
        waitFor(() -> dialog(pages, "") != null, "no answer");
        // This rule's text is the bank's reply, so the test waits for it.
        assertEquals("Lozinka mora imati od 8 do 20 znakova, barem jedno slovo i jednu znamenku.", text(dialog(pages, "").findViewById(R.id.textViewTitle)));
        // A rejected password clears the field too.
        assertEquals("", text(screen.findViewById(R.id.newPasswordEditText)));
        // Nothing was started, so no PIN was asked for the rejected passwords.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The ID check page of the current account's debit card (the bank's parameter 1/841 is "1"). */
    private FragmentActivity idCheck() throws Exception {
        // Row 0 of the menu is the private accounts; the checking account at index 0 carries one
        // debit card.
        FragmentActivity screen = open(0);
        account(screen, 0);
        ViewGroup cards = page(screen, 2).findViewById(R.id.linearLayoutContent);
        waitFor(() -> cards.getChildCount() == 1, "no cards");
        click(cards.getChildAt(0));
        waitFor(() -> top(screen) instanceof AccountDetailsCardDetailsHolderFragment, "no card details");
        // Checks by title that pager page 2 is the ID check page before switching to it.
        assertEquals("provjera identiteta", ((ViewPager) top(screen).getView().findViewById(R.id.viewPagerNavigation)).getAdapter().getPageTitle(2));
        // Only selects the page; its view is not needed here.
        page(screen, 2);
        return screen;
    }

    /** Taps the menu's item and brings up the accounts screen it opens, once its list has come. */
    private FragmentActivity open(int item) throws Exception {
        // Stored in the field so pin() and the teardown reach the same controller.
        accounts = AppHost.openMenuRow(menu, item);
        FragmentActivity screen = (FragmentActivity) accounts.get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewContent);
        // At least one row must be laid out before a test reads or clicks rows.
        waitFor(() -> list.getChildCount() > 0, "no accounts");
        return screen;
    }

    /**
     * Opens the product at the given row of the current accounts list.
     */
    private static void account(FragmentActivity screen, int index) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerViewContent);
        // Waits for the row itself, since the list fills asynchronously.
        waitFor(() -> list.getChildCount() > index, "no account " + index);
        // The click goes to the row's inner content layout, the view tapped to open details.
        click(list.getChildAt(index).findViewById(R.id.linearLayoutContent));
        waitFor(() -> top(screen) instanceof AccountDetailsFragment, "no account details");
    }

    /** Selects a tab of the account's (or the card's) pager and returns its page. */
    private static View page(FragmentActivity screen, int index) {
        // The pager is looked up in the view of the fragment top() returns, the account or card
        // details.
        ViewPager pager = top(screen).getView().findViewById(R.id.viewPagerNavigation);
        // Selecting the item does what tapping its tab would do.
        pager.setCurrentItem(index);
        // The page's view is taken from the adapter's fragment for that index; tests then look
        // their views up inside it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Opens the filters from a loaded page and sets the start of the period, leaving the other
     * filters to the caller.
     */
    private static void filters(FragmentActivity screen, int daysBack) throws InterruptedException {
        // The icon is waited for because this helper may run right after a reload of the list.
        waitFor(() -> screen.findViewById(R.id.imageViewFilters).getVisibility() == View.VISIBLE, "no filter icon");
        click(screen.findViewById(R.id.imageViewFilters));
        waitFor(() -> top(screen) instanceof AccountDetailsFiltersFragment, "no filters");
        click(screen.findViewById(R.id.relativeLayoutTransactionPeriodDateFrom));
        pickDate(screen, daysBack);
    }

    /**
     * Sets the date dialog's picker to a day relative to today and confirms it.
     */
    private static void pickDate(FragmentActivity screen, int daysBack) {
        // The date dialog is tagged with the filters fragment's name.
        View dialog = dialog(screen.getSupportFragmentManager(), "AccountDetailsFiltersFragment");
        // DatePicker months run 0–11, hence getMonthValue() - 1 on the next line.
        LocalDate d = LocalDate.now().minusDays(daysBack);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        click(dialog.findViewById(R.id.buttonOk));
    }

    /**
     * Sets a number-picker dialog to the given index and confirms with select.
     */
    private static void pick(FragmentActivity screen, String tag, int index) {
        View dialog = dialog(screen.getSupportFragmentManager(), tag);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(index);
        // Confirming closes the dialog and writes the choice back to the calling screen.
        click(dialog.findViewById(R.id.buttonSelect));
    }

    /**
     * Returns the view of the dialog fragment under the tag, or null when there is none yet, which
     * suits waitFor polling.
     */
    private static View dialog(FragmentManager fragments, String tag) {
        // Idling first runs pending fragment transactions, so a dialog just shown can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the tag names a DialogFragment.
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Types the PIN on the screen the accounts activity started and returns to that activity.
     */
    private void pin() throws Exception {
        // The PIN screen is the activity just started from the accounts screen.
        ActivityController<? extends Activity> pin = AppHost.follow(accounts);
        ((TextView) pin.get().findViewById(R.id.editTextPinEnter)).setText("1234");
        // Verifying the PIN lets the waiting operation go on to the bank.
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        // Brings the accounts screen back to the front for the assertions that follow.
        AppHost.back(pin, accounts);
    }

    /** What each row of a list or layout shows. */
    private static List<String> rows(ViewGroup list) {
        // Works for ListViews and plain layouts alike.
        List<String> rows = new ArrayList<>();
        // A ListView is counted by its adapter, so rows outside the laid-out area count too; other
        // groups count their children.
        int n = list instanceof ListView ? ((ListView) list).getAdapter().getCount() : list.getChildCount();
        // getView(i, null, list) builds a fresh row for each position instead of reusing a
        // laid-out one.
        for (int i = 0; i < n; i++) rows.add(shown(list instanceof ListView ? ((ListView) list).getAdapter().getView(i, null, list) : list.getChildAt(i)));
        return rows;
    }

    /** The texts a view shows, in order. */
    private static String shown(View view) {
        // Hidden or gone views give "", which the caller drops.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return text(view);
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.add(shown(((ViewGroup) view).getChildAt(i)));
        // Drops the empty texts so no separators stack up, e.g. "A | B" instead of "A |  | B".
        texts.removeIf(String::isEmpty);
        return String.join(" | ", texts);
    }

    /** A chart's points as its axis labels them. */
    private static List<String> points(BarLineChartBase<?> chart) {
        List<String> points = new ArrayList<>();
        // Without data the list is empty, which lets waitFor poll a chart whose data has not come
        // yet.
        if (chart.getData() == null) return points;
        // Only the first data set is read; its entries come back untyped and are cast to Entry.
        for (Object e : chart.getData().getDataSets().get(0).getEntries()) {
            // x goes through the axis formatter, giving a label such as "ISPLATA" or a date; y is
            // appended as a float, e.g. "ISPLATA 736.48".
            points.add(chart.getXAxis().getFormattedLabel(((Entry) e).getX()) + " " + ((Entry) e).getY());
        }
        return points;
    }

    /**
     * day(0) is today, positive values lie in the past and negative ones in the future.
     */
    private static String day(int daysBack) {
        // The pattern ends with a dot after the year, in the form the app shows its dates.
        return LocalDate.now().minusDays(daysBack).format(DateTimeFormatter.ofPattern("dd.MM.yyyy."));
    }
}
