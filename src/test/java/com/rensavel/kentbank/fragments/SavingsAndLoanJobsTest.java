package com.rensavel.kentbank.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.activities.AccountsActivity;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A new term deposit and a new loan request. The accounts screen's button to them is
 * hidden by the code (AccountsFragment), so the test shows them in their host, AccountsActivity,
 * through its showFragment as that button would.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingsAndLoanJobsTest {

    private BankServer server;
    private static final AtomicInteger accountLists = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        EventBus.getInstance().register(this);
    }

    @Subscribe
    public void onAccountList(ResponseAccountsRootModel reply) {
        accountLists.incrementAndGet();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void aDepositIsOpenedAfterItsTermsAndPinAndItsFilledContractIsSharedThroughTheFileProvider() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> host = row(menu, 3);
        AccountsActivity screen = (AccountsActivity) host.get();
        View form = show(screen, new NewSavingsFragment());
        assertFalse(form.findViewById(R.id.buttonConfirmSavings).isEnabled());
        // A user taps again until the products of the first account's currency (HRK) have come.
        AppHost.waitFor(() -> picker(screen) != null || !form.findViewById(R.id.relativeLayoutSavingsModel).performClick(), "no products");
        pick(screen, 0);
        // The amount first: picking the period asks for the interest of the amount typed.
        TextView amount = form.findViewById(R.id.editTextSavingsAmountSubtitle);
        amount.setText("9000,00");
        click(form.findViewById(R.id.relativeLayoutSavingsPeriod));
        pick(screen, 1);
        AppHost.waitFor(() -> text(form.findViewById(R.id.textViewSavingsInterestSubtitle)).equals("0,90 %"), "no interest");

        // More than the account holds (8.450,32) is refused on the screen, before any PIN.
        click(form.findViewById(R.id.buttonConfirmSavings));
        ActivityController<? extends Activity> refused = AppHost.follow(host);
        assertEquals(screen.getString(R.string.error_entered_amount_higher_than_account_amount),
                refused.get().getIntent().getStringExtra("com.gauss.kentbank.activities.AlertActivity.message"));
        FragmentManager dialogs = ((FragmentActivity) refused.get()).getSupportFragmentManager();
        AppHost.waitFor(() -> !dialogs.getFragments().isEmpty(), "no alert");
        click(((DialogFragment) dialogs.getFragments().get(0)).getView().findViewById(R.id.buttonOk));
        AppHost.back(refused, host);

        amount.setText("2000,00");
        click(form.findViewById(R.id.buttonConfirmSavings));
        ActivityController<? extends Activity> terms = AppHost.follow(host);
        AppHost.waitFor(() -> top(terms.get()) instanceof TermsOfServiceFragment, "no terms");
        load(terms.get());
        click(terms.get().findViewById(R.id.textViewToolbarAccept));
        pin(terms.get());
        AppHost.back(terms, host);

        ActivityController<? extends Activity> alert = AppHost.follow(host);
        String partno = alert.get().getIntent().getStringExtra("com.gauss.kentbank.activities.AlertActivity.message")
                .substring(screen.getString(R.string.savings_success).length());
        AppHost.back(alert, host);
        ActivityController<? extends Activity> contract = AppHost.follow(host);
        AppHost.waitFor(() -> top(contract.get()) instanceof TermsOfServiceFragment, "no contract");
        load(contract.get());
        click(contract.get().findViewById(R.id.imageViewPrint));
        Intent send = shadowOf(contract.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("hr.abba.kovanica.contentprovider", shared.getAuthority());
        // Read as the receiving app does (left open: Robolectric's descriptor close needs java.io opened to it).
        String html = new String(screen.getContentResolver().openInputStream(shared).readAllBytes(), "Cp1250");
        assertTrue(html, html.contains("br. " + partno + "</h1><p>Štediša Ivan Horvat, Ilica 42, 10000 Zagreb, OIB 12345678903, oročuje 2.000,00 HRK na 12 mjeseci uz kamatnu stopu 0,90 % s računa HR8824990003200012345."));
        click(contract.get().findViewById(R.id.imageViewBackButton));
        AppHost.back(contract, host);
        AppHost.back(host, menu);

        // The savings list now holds the new deposit.
        ActivityController<? extends Activity> savings = row(menu, 3);
        AppHost.waitFor(() -> top(savings.get()) instanceof AccountsFragment, "no savings");
        RecyclerView list = top(savings.get()).getView().findViewById(R.id.recyclerViewContent);
        AppHost.waitFor(() -> list.getChildCount() == 2, "no new deposit");
        assertTrue(text(list.getChildAt(0).findViewById(R.id.textViewItemIBANValue)).endsWith(partno)
                || text(list.getChildAt(1).findViewById(R.id.textViewItemIBANValue)).endsWith(partno));
        savings.pause().stop().destroy();
        menu.destroy();
    }

    @Test
    public void aLoanRequestIsConfirmableOnceEveryChoiceIsMadeAndReachesTheBankAfterThePin() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> host = row(menu, 4);
        AccountsActivity screen = (AccountsActivity) host.get();
        View form = show(screen, new NewLoanRequestFragment());
        ViewGroup rows = form.findViewById(R.id.linearLayoutContent);
        AppHost.waitFor(() -> rows.getChildCount() == 18, "no questions");
        // The seed's questions in order: kind, employment, years, employer's account, employer, pay, extra
        // income, its kind, instalments, limits, blocked, blocked amount, household, amount, term, currency,
        // purpose, branch. Amounts are typed in cents.
        String[] answers = {"0", "0", "12", "0", "Tvornica d.o.o.", "1500000", "0", "0", "0", "0", "0", "0", "3", "2000000", "2", "0", "Automobil", "0"};
        for (int i = 0; i < answers.length; i++) {
            TextView field = rows.getChildAt(i).findViewById(R.id.editTextItemValue);
            if (field != null) {
                field.setText(answers[i]);
                continue;
            }
            assertFalse(form.findViewById(R.id.buttonConfirm).isEnabled());
            click(rows.getChildAt(i));
            pick(screen, Integer.parseInt(answers[i]));
        }
        assertTrue(form.findViewById(R.id.buttonConfirm).isEnabled());
        // An unanswered text field keeps the PIN step from starting.
        TextView years = rows.getChildAt(2).findViewById(R.id.editTextItemValue);
        years.setText("");
        click(form.findViewById(R.id.buttonConfirm));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        years.setText("12");
        click(form.findViewById(R.id.buttonConfirm));
        ActivityController<? extends Activity> pin = AppHost.follow(host);
        pin(pin.get());
        AppHost.waitFor(() -> ((FragmentActivity) pin.get()).getSupportFragmentManager().findFragmentByTag("VerifyPinFragment") != null, "PIN not checked");
        DialogFragment done = (DialogFragment) ((FragmentActivity) pin.get()).getSupportFragmentManager().findFragmentByTag("VerifyPinFragment");
        assertEquals(screen.getString(R.string.success_loan_request), text(done.getView().findViewById(R.id.textViewTitle)));
        click(done.getView().findViewById(R.id.buttonOk));
        AppHost.back(pin, host);
        // The request screen has closed; the credits list it returns to is read again, and once it shows, the user goes back.
        assertTrue(top(screen) instanceof AccountsFragment);
        RecyclerView credits = top(screen).getView().findViewById(R.id.recyclerViewContent);
        RecyclerView.Adapter<?> stored = credits.getAdapter();
        AppHost.waitFor(() -> credits.getAdapter() != stored, "the credits are not read again");
        screen.onBackPressed();
        AppHost.back(host, menu);

        // The bank answers the request in the user's messages: 20.000,00 HRK over 36 months at 5,49 %.
        ActivityController<? extends Activity> messages = row(menu, 8);
        AppHost.waitFor(() -> messages.get().findViewById(R.id.listViewContent) != null, "no messages");
        ListView list = messages.get().findViewById(R.id.listViewContent);
        String answer = null;
        for (int i = 0; i < list.getCount(); i++) {
            NewsModel m = (NewsModel) list.getItemAtPosition(i);
            if (m.getNaslov().matches("Zahtjev za kredit \\d+ zaprimljen")) answer = m.getDesc();
        }
        assertTrue(answer, answer.startsWith("Traženi iznos 20.000,00 HRK na 36 mjeseci, kamatna stopa 5,49 %, mjesečna rata 603,83 HRK."));
        messages.pause().stop().destroy();
        menu.destroy();
    }

    /** Taps a row of the main menu's private page and follows to the screen it opens. */
    private static ActivityController<? extends Activity> row(ActivityController<? extends Activity> menu, int row) throws Exception {
        accountLists.set(0);
        return AppHost.openMenuRow(menu, row);
    }

    /**
     * Once the products lists the menu and the host's list asked for have come (a later one would reach the new
     * screen too), shows a screen through the host's own navigation and waits until it is on top.
     */
    private static View show(AccountsActivity host, BaseFragment fragment) throws InterruptedException {
        AppHost.waitFor(() -> top(host) instanceof AccountsFragment && accountLists.get() == 2, "no accounts");
        host.showFragment(fragment);
        AppHost.waitFor(() -> top(host) == fragment, "not shown");
        return fragment.getView();
    }

    private static PickerDialogFragment picker(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) if (f instanceof PickerDialogFragment) return (PickerDialogFragment) f;
        return null;
    }

    /** Turns the open picker to the row and selects it. */
    private static void pick(Activity screen, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        View picker = picker(screen).getView();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(row);
        click(picker.findViewById(R.id.buttonSelect));
    }

    /** Types PIN 1234 on the PIN screen and confirms it. */
    private static void pin(Activity screen) throws InterruptedException {
        AppHost.waitFor(() -> top(screen) instanceof VerifyPinFragment, "no PIN screen");
        ((TextView) top(screen).getView().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(top(screen).getView().findViewById(R.id.buttonVerifyPin));
    }

    /** The host's WebView: loads the screen's page from the server, reports it loaded and runs the script the screen sends. */
    private static void load(Activity screen) throws Exception {
        WebView web = top(screen).getView().findViewById(R.id.termsOfServiceWebView);
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadow.getWebViewClient().onPageFinished(web, url);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML("));
        ((TermsOfServiceFragment.HtmlBridge) shadow.getJavascriptInterface("HtmlViewer")).showHTML(page);
    }
}
