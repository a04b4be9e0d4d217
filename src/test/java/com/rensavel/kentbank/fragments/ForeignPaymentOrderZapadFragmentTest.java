/*
 * Drives the foreign order form inside PaymentsActivity through AppHost's helpers and the real
 * views. form() signs in, opens menu row 1, picks the account on wheel row 2 and shows the
 * fragment with newInstance's arguments, then waits until ForeignOrderSession holds its code
 * lists. fill types the payee, the BIC and the amount, and turns each picker to a fixed row. The
 * tests then pay with the PIN and check the new balance, save a template and reload it into a new
 * form, and walk through the refusals: missing fields, too small a balance, and the bank's check
 * on a non-IBAN account. menu and hub are set by form() and torn down after each test.
 */
package com.rensavel.kentbank.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.ForeignOrderSession;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The foreign payment order "Zapad". Nothing in the app opens ForeignPaymentOrderZapadFragment (its
 * chooser, ZapadPaymentSelectionBottomSheet, is never shown), so it is shown in the payments hub through the
 * hub's own navigation with the arguments its factory builds for an order.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignPaymentOrderZapadFragmentTest {

    private BankServer server;
    /**
     * Kept in fields so teardown can destroy them. They stay null if a test fails before form()
     * sets them, hence the null checks below.
     */
    private ActivityController<? extends Activity> menu, hub;
    /**
     * Written by onAccounts when the bus delivers the accounts reply. The first test polls it with
     * waitFor.
     */
    private ResponseAccountsRootModel accounts;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // hub goes through pause, stop and destroy in lifecycle order; menu is only destroyed.
        if (hub != null) hub.pause().stop().destroy();
        if (menu != null) menu.destroy();
        AppHost.stop(server);
    }

    @Test
    public void aForeignOrderIsFilledCheckedAndPaidWithThePin() throws Exception {
        PaymentsActivity screen = form();
        View form = top(screen).getView();
        // This account is the one chosen on wheel row 2 in form().
        assertEquals("HR6924990003500012347", text(form.findViewById(R.id.textViewFromAccountIBAN)));
        // The picker shows the currency that was passed to newInstance.
        assertEquals("EUR", text(form.findViewById(R.id.zapadCurrencyPicker)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.buttonPay).getVisibility());
        fill(screen, form);
        click(form.findViewById(R.id.buttonPay));
        // Checked (nalogdevprovjera) and prepared (nalog) by the bank, which asks for the foreign fee.
        ActivityController<? extends Activity> pin = AppHost.follow(hub);
        // The 100 EUR comes from fill typing "10000". The amount field reads digits as cents, as
        // the "100,00" checked in the template test shows. The fee comes from the bank's reply.
        assertEquals("Broj naloga: 1\nIznos: 100 EUR\nNaknada: 7,96 EUR\nNalog se izvršava prema terminskom planu.",
                text(pin.get().findViewById(R.id.textViewVerPinMessage)));
        ((TextView) pin.get().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        // Closes the PIN screen and returns control to the hub.
        AppHost.back(pin, hub);
        // Signed (potpisi) and executed (nalogprovedi).
        AppHost.waitFor(() -> dialog(screen) != null, "not paid");
        assertTrue(text(dialog(screen).findViewById(R.id.textViewTitle)).startsWith("Nalog je uspješno izvršen. Broj transakcije: KB"));
        click(dialog(screen).findViewById(R.id.buttonOk));

        // The test subscribes only around this one request, so onAccounts sees only this reply and
        // not the ones posted while paying.
        EventBus.getInstance().register(this);
        BankApi.getAccounts(screen, AppConstants.AccountType.privateAccount, AppConstants.AccountSubType.accounts);
        AppHost.waitFor(() -> accounts != null, "no accounts");
        EventBus.getInstance().unregister(this);
        // Worked number: 2150 - 100 - 7.96 = 2042.04. The third account's first balance drops by
        // the amount and the fee.
        assertEquals(2150 - 100 - 7.96, accounts.getRacRespResult().getPartije().get(2).getStanje().get(0).getIznos(), 1e-9);
    }

    @Test
    public void anOrderSavedAsAForeignTemplateFillsANewFormFromTheTemplates() throws Exception {
        PaymentsActivity screen = form();
        fill(screen, top(screen).getView());
        click(top(screen).getView().findViewById(R.id.buttonSaveAsTemplate));
        // Idling runs the pending fragment transaction, so the template-name dialog is the last
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View name = last(screen).getView();
        type(name, R.id.editTextEnterTemplateName, "Weber");
        click(name.findViewById(R.id.buttonSelectEnterTitle));
        // Checked as a template (nalogdevprovjera) and saved (spremipredlozak).
        AppHost.waitFor(() -> dialog(screen) != null, "not saved");
        click(dialog(screen).findViewById(R.id.buttonOk));

        // A new form; its Templates link lists the foreign templates, and the one tapped fills the form.
        // Back (the message dialog left an entry on the back stack, so it may take two).
        for (int i = 0; i < 3 && !(top(screen) instanceof PaymentsFragment); i++) click(screen.findViewById(R.id.imageViewBackButton));
        assertTrue(top(screen) instanceof PaymentsFragment);
        // The fresh form must start with an empty IBAN, which shows nothing is carried over from
        // the filled one.
        show(screen);
        assertEquals("", text(top(screen).getView().findViewById(R.id.editTextIBAN)));
        click(top(screen).getView().findViewById(R.id.textViewTemplate));
        // Exactly one row is expected, because this test saved one template.
        AppHost.waitFor(() -> top(screen) instanceof TemplatesFragment && ((ListView) top(screen).getView().findViewById(R.id.listViewContent)).getCount() == 1, "no templates");
        ListView templates = top(screen).getView().findViewById(R.id.listViewContent);
        // The row view is built straight from the adapter, not taken from the list's children.
        View row = templates.getAdapter().getView(0, null, templates);
        assertEquals("Weber", text(row.findViewById(R.id.textViewItemValue)));
        click(row.findViewById(R.id.textViewItemValue));
        AppHost.waitFor(() -> top(screen) instanceof ForeignPaymentOrderZapadFragment && top(screen).isResumed(), "template not used");
        View form = top(screen).getView();
        assertEquals("DE89370400440532013000", text(form.findViewById(R.id.editTextIBAN)));
        assertEquals("Hans Weber", text(form.findViewById(R.id.editTextName)));
        assertEquals("80331 Muenchen", text(form.findViewById(R.id.editTextCity)));
        assertEquals("ALPHDEMMXXX", text(form.findViewById(R.id.editTextUserBankBicManualInput)));
        assertEquals("Alpha Bank AG", text(form.findViewById(R.id.editTextUserTitle)));
        // This is "10000" from fill, read as cents.
        assertEquals("100,00", text(form.findViewById(R.id.editTextAmount)));
    }

    @Test
    public void theFormAsksForTheMissingFieldsAndTheBalanceAndTheBankForABicToANonIbanAccount() throws Exception {
        // A turn of the device while the basis-of-payment picker shows: the screen comes back with the form.
        click(top(form()).getView().findViewById(R.id.basisOfPaymentLayout));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and builds it again, as a configuration change would.
        // The assertion after it expects the form fragment to be back on top.
        hub.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        assertTrue(top(screen) instanceof ForeignPaymentOrderZapadFragment);
        View form = top(screen).getView();
        // Pressing Pay on the empty form opens the missing-fields dialog instead of contacting the
        // bank.
        click(form.findViewById(R.id.buttonPay));
        shadowOf(Looper.getMainLooper()).idle();
        View missing = last(screen).getView();
        assertEquals("Ispunite obavezna polja.", text(missing.findViewById(R.id.textViewMessage)));
        // The missing fields are listed in this order, each followed by ", ", including the last
        // one.
        assertEquals("iban, mjesto, naziv, adresa, opis plaćanja, ", text(missing.findViewById(R.id.textViewContent)));
        click(missing.findViewById(R.id.buttonOk));

        // 3000 EUR from 2150 EUR: refused before the bank is asked; the dialog's OK empties the payee.
        fill(screen, form);
        // Read as cents like the "10000" in fill, so this is the 3000 EUR of the comment above.
        type(form, R.id.editTextAmount, "300000");
        click(form.findViewById(R.id.buttonPay));
        AppHost.waitFor(() -> dialog(screen) != null, "no balance check");
        assertEquals("Nema dovoljno sredstava na računu.", text(dialog(screen).findViewById(R.id.textViewTitle)));
        click(dialog(screen).findViewById(R.id.buttonOk));

        // An account number that is not an IBAN, without the bank's BIC: the bank's check refuses the order.
        fill(screen, form);
        // The IBAN is swapped for a plain account number and the BIC is emptied, which leaves the
        // bank no BIC to route by.
        type(form, R.id.editTextIBAN, "0532013000");
        type(form, R.id.editTextUserBankBicManualInput, "");
        click(form.findViewById(R.id.buttonPay));
        // The bank's refusal appears as the progress dialog's message, not as a confirmation
        // dialog.
        AppHost.waitFor(() -> progress(screen).equals("Za račun primatelja koji nije IBAN unesite BIC banke primatelja."), "no bank check");
        // After three more seconds, no activity has been started, so the refused order never
        // reaches the PIN screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(screen.getApplication()).peekNextStartedActivity());
    }

    /**
     * Called only while the test is registered on the bus, which is during the accounts request in
     * the first test.
     */
    @Subscribe
    public void onAccounts(ResponseAccountsRootModel reply) {
        accounts = reply;
    }

    /** The message the progress dialog shows, if any. */
    private static String progress(Activity screen) {
        Fragment progress = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
        // Returns "" when there is no progress fragment or it has no view, so the equals check
        // inside waitFor never meets null.
        return progress == null || progress.getView() == null ? "" : text(progress.getView().findViewById(R.id.textViewProgressMessage));
    }

    /** The message dialog the form shows last, if any. */
    private static View dialog(Activity screen) {
        // Returns the first SimpleConfirmationDialogFragment with a view, in the fragment
        // manager's order, or null if none is shown yet.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleConfirmationDialogFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** What the user enters: the payee and the bank, the amount, description and the codes from the pickers. */
    private static void fill(Activity screen, View form) throws InterruptedException {
        type(form, R.id.editTextIBAN, "DE89370400440532013000");
        type(form, R.id.editTextName, "Hans Weber");
        type(form, R.id.editTextAddress, "Marienplatz 8");
        type(form, R.id.editTextCity, "80331 Muenchen");
        type(form, R.id.editTextPaymentDescription, "Racun 2024-17");
        // The BIC is typed with its field focused, then focus moves to the amount. The next step
        // waits until the bank name field holds text.
        form.findViewById(R.id.editTextUserBankBicManualInput).requestFocus();
        type(form, R.id.editTextUserBankBicManualInput, "ALPHDEMMXXX");
        form.findViewById(R.id.editTextAmount).requestFocus();
        AppHost.waitFor(() -> text(form.findViewById(R.id.editTextUserTitle)).length() > 0, "no bank");
        // Read as cents, this makes the 100,00 amount.
        type(form, R.id.editTextAmount, "10000");
        form.findViewById(R.id.editTextPaymentDescription).requestFocus();
        // Each picker is turned to a fixed row. The resulting fee and country data come from the
        // form's code lists.
        choose(screen, form, R.id.userBICLayout, 1);
        choose(screen, form, R.id.transactionTypeLayout, 1);
        choose(screen, form, R.id.inoChargeLayout, 0);
        choose(screen, form, R.id.userTypeLayout, 0);
        choose(screen, form, R.id.userCountryLayout, 2);
        click(form.findViewById(R.id.basisOfPaymentLayout));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bases = last(screen).getView().findViewById(R.id.recyclerView);
        // A RecyclerView creates its child views only during layout, so it is measured and laid
        // out by hand before getChildAt(1), the second basis, is read.
        bases.measure(0, 0);
        bases.layout(0, 0, 480, 800);
        click(bases.getChildAt(1).findViewById(R.id.textView));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View form, int field, String value) {
        ((TextView) form.findViewById(field)).setText(value);
    }

    /** Opens a picker of the form, turns it to a row and selects it. */
    private static void choose(Activity screen, View form, int layout, int row) throws InterruptedException {
        click(form.findViewById(layout));
        shadowOf(Looper.getMainLooper()).idle();
        View picker = last(screen).getView();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(row);
        click(picker.findViewById(R.id.buttonSelect));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment last(Activity screen) {
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        // The newest fragment is last in the manager's list. An empty list would throw here.
        return shown.get(shown.size() - 1);
    }

    /** Signs in, opens the payments hub on the foreign-currency account and shows the foreign order form in it. */
    private PaymentsActivity form() throws Exception {
        menu = AppHost.signIn();
        hub = AppHost.openMenuRow(menu, 1);
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        // The toolbar IBAN having text is the sign that the hub has loaded its account.
        AppHost.waitFor(() -> top(screen) instanceof PaymentsFragment && text(screen.findViewById(R.id.textViewToolbarIBAN)).length() > 0, "no hub");
        click(top(screen).getView().findViewById(R.id.linearLayoutAccount));
        // The account layout opens a wheel, and row 2 of it is chosen.
        AppHost.wheel(screen, 2);
        show(screen);
        return screen;
    }

    /** Shows the form in the hub with the factory's arguments for an order, and waits for its code lists. */
    private static void show(PaymentsActivity screen) throws InterruptedException {
        screen.showFragment(ForeignPaymentOrderZapadFragment.newInstance(screen.getString(R.string.zapad_international_payment), "EUR", true, true, false, false));
        // ForeignOrderSession is read through getInstance, one shared object. On a second show()
        // in a test, its lists may already be set, and only the fragment check holds the wait.
        AppHost.waitFor(() -> top(screen) instanceof ForeignPaymentOrderZapadFragment && ForeignOrderSession.getInstance().getInoCharge() != null
                && ForeignOrderSession.getInstance().getUserCountries() != null && ForeignOrderSession.getInstance().getPayeeInfo() != null, "no form");
    }
}
