/*
 * Robolectric tests of currency conversion that run against a stub BankServer started before and
 * stopped after each test. Each test signs in through AppHost and opens menu row 5. It switches to
 * the third account, picks currencies on wheel pickers and types amounts, then polls until the
 * screen shows the bank's quote. The first test also signs with a PIN, confirms the success dialog
 * and reads the account list again through BankApi, with this test registered on the EventBus, to
 * check the new balances. Teardown destroys the conversion screen if it is still alive, then the
 * menu, then stops the server.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.StateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.stubserver.BankServer;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Currency conversion between the currencies of an account, and its currency pickers. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConversionActivityTest {

    /**
     * Tag of the confirmation dialog the conversion screen shows once the bank has booked the
     * conversion.
     */
    private static final String DONE = "com.gauss.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment.tag";
    private BankServer server;
    /**
     * Kept in fields so teardown can destroy both screens even when a test fails halfway.
     */
    private ActivityController<? extends Activity> menu, conversion;
    /**
     * Null until onAccounts receives a reply; the first test polls it with waitFor.
     */
    private ResponseAccountsRootModel accounts;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Tests may already have destroyed the conversion screen themselves, so isDestroyed guards
        // against destroying it twice.
        if (conversion != null && !conversion.get().isDestroyed()) conversion.pause().stop().destroy();
        if (menu != null) menu.destroy();
        AppHost.stop(server);
    }

    @Test
    public void aConversionFromTheMainMenuIsQuotedSignedWithThePinAndBookedOnTheAccount() throws Exception {
        FragmentActivity screen = open();
        // The entry button stays disabled until currencies and an amount are chosen.
        assertFalse(screen.findViewById(R.id.buttonEntry).isEnabled());
        // Selling 100 EUR (the account's first currency) for USD (second of the rates).
        click(screen.findViewById(R.id.textViewCurrencyFrom));
        AppHost.wheel(screen, 0);
        click(screen.findViewById(R.id.textViewCurrencyTo));
        AppHost.wheel(screen, 1);
        assertEquals("EUR (978)", text(screen.findViewById(R.id.textViewCurrencyFrom)));
        assertEquals("USD (840)", text(screen.findViewById(R.id.textViewCurrencyTo)));
        // Rates are shown with six decimals and a comma separator; selling EUR uses 7,478 and
        // buying USD uses 7,010.
        assertEquals("7,478000", text(screen.findViewById(R.id.textViewCurrencyFromRate)));
        assertEquals("7,010000", text(screen.findViewById(R.id.textViewCurrencyToRate)));
        // The digits 10000 mean 100,00 because the last two are cents.
        enter(screen, R.id.editTextSellingCurrencyAmount, "10000");
        // 100 * 7.478 / 7.010 = 106.676..., rounded to cents by the bank.
        AppHost.waitFor(() -> text(screen.findViewById(R.id.editTextBuyingCurrencyAmount)).equals("106,68"), "no quote");

        click(screen.findViewById(R.id.buttonEntry));
        // Follows the activity the conversion screen started, the PIN entry, and gets its
        // controller.
        ActivityController<? extends Activity> pin = AppHost.follow(conversion);
        ((TextView) pin.get().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        // Returns from the PIN screen to the conversion screen so that it can go on to book the
        // conversion.
        AppHost.back(pin, conversion);
        AppHost.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(DONE) != null, "not booked");
        View done = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(DONE)).getView();
        assertTrue(text(done.findViewById(R.id.textViewTitle)).startsWith(screen.getString(R.string.conversion_success_alternative)));
        click(done.findViewById(R.id.buttonOk));
        // Pressing OK on the success dialog finishes the conversion screen.
        assertTrue(screen.isFinishing());

        // The bank's balances of the account, read again as the app reads them.
        conversion.pause().stop().destroy();
        // Registering lets onAccounts receive the reply that getAccounts posts; unregistering
        // afterwards stops later replies from reaching the test.
        EventBus.getInstance().register(this);
        BankApi.getAccounts(screen, AppConstants.AccountType.privateAccount, AppConstants.AccountSubType.accounts);
        AppHost.waitFor(() -> accounts != null, "no accounts");
        EventBus.getInstance().unregister(this);
        // Index 2 is the third account, the one open picked.
        List<StateModel> balances = accounts.getRacRespResult().getPartije().get(2).getStanje();
        assertEquals(2050.0, balances.get(0).getIznos(), 0);
        // 937.18 has no exact double form, so a small tolerance is used, while 2050.0 is compared
        // exactly.
        assertEquals(937.18, balances.get(1).getIznos(), 1e-9);
    }

    @Test
    public void buyingAnAmountQuotesTheSaleAndAQuoteKeepsEachCurrencysOwnRates() throws Exception {
        FragmentActivity screen = open();
        click(screen.findViewById(R.id.textViewCurrencyFrom));
        AppHost.wheel(screen, 0);
        click(screen.findViewById(R.id.textViewCurrencyTo));
        AppHost.wheel(screen, 1);
        enter(screen, R.id.editTextSellingCurrencyAmount, "10000");
        AppHost.waitFor(() -> text(screen.findViewById(R.id.editTextBuyingCurrencyAmount)).equals("106,68"), "no quote");

        // Now the other way, USD to EUR: USD keeps its buying rate, EUR its selling rate; 100 USD buy 90.53 EUR.
        click(screen.findViewById(R.id.textViewCurrencyFrom));
        AppHost.wheel(screen, 1);
        click(screen.findViewById(R.id.textViewCurrencyTo));
        AppHost.wheel(screen, 0);
        // With the direction reversed, USD now shows its buying rate 6,872 and EUR its selling
        // rate 7,591; 100 * 6.872 / 7.591 = 90.528..., shown as 90,53.
        assertEquals("6,872000", text(screen.findViewById(R.id.textViewCurrencyFromRate)));
        assertEquals("7,591000", text(screen.findViewById(R.id.textViewCurrencyToRate)));
        AppHost.waitFor(() -> text(screen.findViewById(R.id.editTextBuyingCurrencyAmount)).equals("90,53"), "no quote");
        // Buying mode: the amount to buy is typed and the amount to sell quoted.
        screen.findViewById(R.id.checkBoxBuyingCurrency).performClick();
        assertFalse(screen.findViewById(R.id.editTextSellingCurrencyAmount).isEnabled());
        AppHost.waitFor(() -> text(screen.findViewById(R.id.editTextSellingCurrencyAmount)).equals("100,00"), "no quote");
        // The typed 100,00 EUR to buy gives 100 * 7.591 / 6.872 = 110.4627..., shown as 110,46.
        enter(screen, R.id.editTextBuyingCurrencyAmount, "10000");
        // 100 * 7.591 / 6.872 = 110.4627..., rounded to cents.
        AppHost.waitFor(() -> text(screen.findViewById(R.id.editTextSellingCurrencyAmount)).equals("110,46"), "no quote");
        conversion.pause().stop().destroy();
    }

    /**
     * Otto calls this on the posting thread for each ResponseAccountsRootModel while the test is
     * registered.
     */
    @Subscribe
    public void onAccounts(ResponseAccountsRootModel reply) {
        accounts = reply;
    }

    /** Signs in, opens the conversion from the main menu and picks the foreign-currency account (the third). */
    private FragmentActivity open() throws Exception {
        menu = AppHost.signIn();
        // Row 5 of the main menu opens the conversion screen.
        conversion = AppHost.openMenuRow(menu, 5);
        FragmentActivity screen = (FragmentActivity) conversion.get();
        // The toolbar shows the first account's IBAN once the accounts have loaded, so waiting on
        // it avoids clicking too early.
        AppHost.waitFor(() -> text(screen.findViewById(R.id.textViewToolbarIBAN)).equals("HR8824990003200012345"), "no accounts");
        // Clicking the account header opens a picker; wheel index 2 selects the third account.
        click(screen.findViewById(R.id.linearLayoutAccountContent));
        AppHost.wheel(screen, 2);
        assertEquals("HR6924990003500012347", text(screen.findViewById(R.id.textViewToolbarIBAN)));
        return screen;
    }

    /** Types the digits into an amount field (its last two are cents) and ends with Done. */
    private static void enter(Activity screen, int field, String digits) {
        TextView amount = screen.findViewById(field);
        amount.setText(digits);
        // Ending with Done stands in for the keyboard action that makes the screen request a quote
        // for the typed amount.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
