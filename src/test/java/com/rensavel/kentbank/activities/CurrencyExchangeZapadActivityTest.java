/*
 * Drives the real-time exchange office end to end against the stub bank server, with Robolectric.
 * Each test signs in, visits a list screen so the app keeps an account subtype, and then builds
 * the office from the main menu with an account-type extra. The first test quotes a kuna-to-euro
 * request, cancels one offer and confirms another, then asks the bank for the accounts again to
 * check the balances. The second test asks for an account type the user has none of and expects an
 * empty-accounts dialog in place of the rates list. The fields `menu` and `office` are shared with
 * the teardown so that it can close whatever a test leaves open.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.CurrencyExchangeZapadDetailsFragment;
import com.rensavel.kentbank.fragments.CurrencyExchangeZapadFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AppConstants;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The real-time exchange office. Nothing in the app opens CurrencyExchangeZapadActivity; it reads
 * the account type under ExchangeRatesActivity's key and the account subtype AccountsActivity keeps, so
 * the host opens it with that extra after login and a visit to the accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeZapadActivityTest {

    private BankServer server;
    /**
     * Set by the `onAccounts` subscriber while this test is registered on the event bus; the waits
     * below poll it until it is non-null.
     */
    private ResponseAccountsRootModel accounts;
    /**
     * Counts every accounts reply delivered while registered, so a wait can tell how many list
     * requests have been answered.
     */
    private final AtomicInteger replies = new AtomicInteger();
    /**
     * Kept in fields so that `stopServer` can close them even when an assertion fails partway
     * through.
     */
    private ActivityController<? extends Activity> menu, office;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // The first test already destroys the office before it reads the balances, so the office
        // is only torn down here if it is still alive.
        if (office != null && !office.get().isDestroyed()) office.pause().stop().destroy();
        if (menu != null) menu.destroy();
        AppHost.stop(server);
    }

    @Test
    public void aRequestIsQuotedThenCancelledOrConfirmedAndOnlyTheConfirmedOneMovesTheMoney() throws Exception {
        menu = AppHost.signIn();
        // Opening the accounts list (menu row 0) and going back leaves the current-account subtype
        // in place for the office to read.
        ActivityController<? extends Activity> accountList = AppHost.openMenuRow(menu, 0);
        accountList.get().onBackPressed();
        AppHost.back(accountList, menu);

        Activity screen = openOffice(AppConstants.AccountType.privateAccount);
        // Second pair: the current account's kuna (the only currency it holds) for euro, 1 / 7.591.
        View row = row(screen, 1);
        assertEquals("HR8824990003200012345", text(screen.findViewById(R.id.textViewFromAccountIBAN)));
        assertEquals("HRK / EUR", text(row.findViewById(R.id.currencies_text)));
        // 1 / 7.591 = 0.1317349…, shown to six places as 0.131735.
        assertEquals("0.131735", text(row.findViewById(R.id.exchange_rate_text)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_exchange_possible).getVisibility());
        // Row 0 is a pair the account cannot exchange, so it hides the marker that row 1 shows.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.image_exchange_possible).getVisibility());

        // The digits "50000" are 500.00 kuna; 500 × 0.131735 = 65.8675, which the offer rounds to
        // 65.87 EUR.
        DialogFragment offer = request(screen, "50000");
        assertEquals("Prodajete: 500.0 HRK", text(offer.getView().findViewById(R.id.from_currency)));
        assertEquals("Kupujete: 65.87 EUR", text(offer.getView().findViewById(R.id.to_currency)));
        assertEquals("Tečaj: 0.131735", text(offer.getView().findViewById(R.id.exchange_rate)));
        assertTrue(text(offer.getView().findViewById(R.id.time)).matches("Vrijeme: 1[45]:\\d\\d"));
        click(offer.getView().findViewById(R.id.button_cancel));
        AppHost.waitFor(() -> top(screen) instanceof CurrencyExchangeZapadFragment, "not cancelled");

        // A new request is the first of the day's list the offer shows.
        offer = request(screen, "100000");
        // 1000.00 × 0.131735 = 131.735, rounded up to 131.74 EUR.
        assertEquals("Kupujete: 131.74 EUR", text(offer.getView().findViewById(R.id.to_currency)));
        click(offer.getView().findViewById(R.id.button_confirm));
        AppHost.waitFor(() -> top(screen) instanceof CurrencyExchangeZapadFragment, "not confirmed");
        // The office is closed before the fresh account request, so the only subscriber counting
        // replies is this test.
        office.pause().stop().destroy();

        // Registering only around this one request keeps `accounts` from holding a reply that
        // arrived earlier.
        EventBus.getInstance().register(this);
        BankApi.getAccounts(menu.get(), AppConstants.AccountType.privateAccount, AppConstants.AccountSubType.accounts);
        AppHost.waitFor(() -> accounts != null, "no accounts");
        EventBus.getInstance().unregister(this);
        List<StateModel> balances = accounts.getRacRespResult().getPartije().get(0).getStanje();
        // Only the confirmed 1000 kuna leaves the kuna balance, so the cancelled 500 was never
        // booked. The euro balance equals the confirmed offer's 131.74.
        assertEquals(8450.32 - 1000, balances.get(0).getIznos(), 1e-9);
        assertEquals(131.74, balances.get(1).getIznos(), 1e-9);
    }

    @Test
    public void withNoAccountOfTheKindAskedForTheOfficeSaysSoInsteadOfOpening() throws Exception {
        menu = AppHost.signIn();
        // The savings list leaves savings as the kind the office asks for, and the business side holds none.
        EventBus.getInstance().register(this);
        // The bus is registered before the savings row opens so that the menu's reply and the
        // savings screen's reply are both counted.
        ActivityController<? extends Activity> savings = AppHost.openMenuRow(menu, 3);
        // The lists the menu and the savings screen asked for have both come, so neither reaches the office.
        AppHost.waitFor(() -> replies.get() == 2, "no savings");
        EventBus.getInstance().unregister(this);
        savings.get().onBackPressed();
        AppHost.back(savings, menu);

        FragmentActivity screen = openOffice(AppConstants.AccountType.businessAccount);
        // The dialog sits in the activity's own fragment manager under the activity's simple class
        // name, not among the office fragment's children.
        AppHost.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(screen.getClass().getSimpleName()) instanceof SimpleConfirmationDialogFragment, "no dialog");
        View dialog = screen.getSupportFragmentManager().findFragmentByTag(screen.getClass().getSimpleName()).getView();
        assertEquals(screen.getString(R.string.empty_accounts), text(dialog.findViewById(R.id.textViewTitle)));
        // With no account of that type, the rates fragment must not become the top screen.
        assertFalse(top(screen) instanceof CurrencyExchangeZapadFragment);
    }

    /** Opens the office for the account type from the signed-in menu, as the host does, since nothing in the app opens it. */
    private FragmentActivity openOffice(AppConstants.AccountType type) {
        // The key is ExchangeRatesActivity's account-type key written out in full, because that is
        // the extra the office reads.
        Intent intent = new Intent(menu.get(), CurrencyExchangeZapadActivity.class)
                .putExtra("com.gauss.kentbank.activities.ExchangeRatesActivity.bundle_key_account_type", type.getValue());
        // The menu is paused and stopped before the office is built, as it would be when the
        // office comes to the front. `setup()` then creates, starts and resumes the office.
        menu.pause().stop();
        office = Robolectric.buildActivity(CurrencyExchangeZapadActivity.class, intent).setup();
        return (FragmentActivity) office.get();
    }

    @Subscribe
    public void onAccounts(ResponseAccountsRootModel reply) {
        accounts = reply;
        replies.incrementAndGet();
    }

    /** A row of the rates list, once the rates have come. */
    private static View row(Activity screen, int position) throws InterruptedException {
        // The rates come asynchronously, so this waits until the top fragment is the rates list,
        // has a view, and has laid out more than `position` rows. `getChildAt` only reaches rows
        // that have been laid out.
        AppHost.waitFor(() -> top(screen) instanceof CurrencyExchangeZapadFragment && top(screen).getView() != null
                && ((RecyclerView) top(screen).getView().findViewById(R.id.exchangeRatesRecycler)).getChildCount() > position, "no rates");
        return ((RecyclerView) top(screen).getView().findViewById(R.id.exchangeRatesRecycler)).getChildAt(position);
    }

    /** Taps the kuna-to-euro pair, types the amount (its last two digits are cents), leaves the field and confirms; returns the offer. */
    private static DialogFragment request(Activity screen, String digits) throws InterruptedException {
        click(row(screen, 1));
        AppHost.waitFor(() -> top(screen) instanceof CurrencyExchangeZapadDetailsFragment && top(screen).getView() != null, "no details");
        View details = top(screen).getView();
        // Confirm stays disabled until a quote for a typed amount has come.
        assertFalse(details.findViewById(R.id.buttonConfirm).isEnabled());
        TextView amount = details.findViewById(R.id.editTextFromAmount);
        amount.requestFocus();
        amount.setText(digits);
        // Moving focus to the description takes it off the amount field, which is what brings the
        // quote that enables Confirm.
        details.findViewById(R.id.editTextDescription).requestFocus();
        AppHost.waitFor(() -> details.findViewById(R.id.buttonConfirm).isEnabled(), "no quote");
        click(details.findViewById(R.id.buttonConfirm));
        // The offer is a dialog in the details fragment's child manager under the tag
        // "ConfirmConversionDialog". The wait returns as soon as it is attached.
        AppHost.waitFor(() -> top(screen).getChildFragmentManager().findFragmentByTag("ConfirmConversionDialog") != null, "no offer");
        return (DialogFragment) top(screen).getChildFragmentManager().findFragmentByTag("ConfirmConversionDialog");
    }
}
