/*
 * Runs whole journeys through the payments hub against a server that is started before each test
 * and stopped after it. Each journey signs in, opens the hub from the main menu, taps rows and
 * then checks the forms, dialogs, counters and lists that follow. Shared static helpers carry the
 * repeated steps: opening the hub, tapping a row, typing an order, getting through the PIN screen,
 * going back to the hub and waiting for a dialog by tag or by title. Nearly every check waits
 * through AppHost.waitFor with a failure message rather than asserting at once. Every test ends by
 * destroying the activities it opened.
 */
package com.rensavel.kentbank.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.activities.Pdf417ScanActivity;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The payments hub, the order forms it opens and the standing orders, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The main menu's Payments row (after AppHost.signIn() from the launcher): the hub showing the focused account. */
    static ActivityController<? extends Activity> payments(ActivityController<? extends Activity> menu) throws Exception {
        // Row 1 of the main menu opens the hub, and a non-empty IBAN in the toolbar is taken as
        // the sign that the account data has been shown.
        ActivityController<? extends Activity> hub = AppHost.openMenuRow(menu, 1);
        // The lambda calls hub.get() each time it polls, so it reads the activity the controller
        // holds at that moment.
        AppHost.waitFor(() -> text(hub.get().findViewById(R.id.textViewToolbarIBAN)).length() > 0, "no account");
        return hub;
    }

    /** Taps a row of the hub: 0 new order, 1 slip scan, 2 prepared, 3 in progress, 4 completed, 5 uncompleted, 6 templates, 7 standing orders. */
    static void item(Activity hub, int row) {
        // The row number is a child index of linearLayoutContent, so adding or moving a row shifts
        // what every test taps.
        click(((ViewGroup) hub.findViewById(R.id.linearLayoutContent)).getChildAt(row));
    }

    /**
     * Address and city are always the same fixed values, and only the fields passed in change
     * between calls.
     */
    static void fill(View form, String iban, String name, String amount, String description) {
        ((TextView) form.findViewById(R.id.editTextIBAN)).setText(iban);
        ((TextView) form.findViewById(R.id.editTextName)).setText(name);
        ((TextView) form.findViewById(R.id.editTextAddress)).setText("Riva 7");
        ((TextView) form.findViewById(R.id.editTextCity)).setText("21000 Split");
        ((TextView) form.findViewById(R.id.editTextAmount)).setText(amount);
        ((TextView) form.findViewById(R.id.editTextPaymentDescription)).setText(description);
    }

    /** The PIN screen the screen below started: PIN 1234, then back with its result. */
    static void pin(ActivityController<? extends Activity> below) throws Exception {
        // The screen below stops once the PIN screen has slid in, after its progress dialog closed.
        AppHost.waitFor(() -> shadowOf(below.get()).peekNextStartedActivity() != null, "no PIN screen");
        // After the PIN screen is queued, the main looper's clock is moved on by 500 ms so the
        // dialog can close and the screen below can stop before the PIN screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityController<? extends Activity> pin = AppHost.follow(below);
        // With no PIN typed yet, the verify button must start disabled.
        assertFalse(pin.get().findViewById(R.id.buttonVerifyPin).isEnabled());
        ((TextView) pin.get().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        // Hands the PIN screen's result back to the screen that started it.
        AppHost.back(pin, below);
    }

    /** Back to the hub with the toolbar's back button (each dialog shown leaves a step on the back stack). */
    static void back(Activity hub) throws Exception {
        // At most five presses: each press idles the main looper so the pop runs before the top
        // fragment is checked again, and the loop stops early once the hub is on top.
        for (int i = 0; i < 5 && !(top(hub) instanceof PaymentsFragment); i++) {
            click(hub.findViewById(R.id.imageViewBackButton));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If five presses were not enough, this wait is where the test fails with its message.
        AppHost.waitFor(() -> top(hub) instanceof PaymentsFragment, "not back on the hub");
    }

    /** A second for the answers still under way (the app matches answers to requests by their order). */
    static void settle() throws Exception {
        // This is one second of real clock time, and the condition only compares the clock against
        // it, so the answers still on their way keep arriving during the wait.
        long end = System.currentTimeMillis() + 1000;
        AppHost.waitFor(() -> System.currentTimeMillis() > end, "");
    }

    /** The view of the dialog shown under the tag, once it shows. */
    static View shown(FragmentManager manager, String tag) throws Exception {
        // The dialog has to be attached under the tag and also have its view created, since its
        // view is read as soon as the wait ends.
        AppHost.waitFor(() -> manager.findFragmentByTag(tag) instanceof DialogFragment && manager.findFragmentByTag(tag).getView() != null, "no dialog " + tag);
        return manager.findFragmentByTag(tag).getView();
    }

    /** The title of the dialog shown last, once it shows one starting with the text. */
    static String dialog(Activity activity, String start) throws Exception {
        // The single-element array lets the polling lambda, which can only capture effectively
        // final locals, pass the last title it read back out.
        String[] title = new String[1];
        AppHost.waitFor(() -> {
            List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            // The hub's own fragment stays in the list, so there is always a last entry, and that
            // entry is the fragment added most recently.
            Fragment last = shown.get(shown.size() - 1);
            View view = last instanceof DialogFragment ? last.getView() : null;
            // A last fragment that is not a dialog, or a dialog with no title view, yields "",
            // which fails the prefix check unless start is empty, so the wait goes on.
            title[0] = view == null || view.findViewById(R.id.textViewTitle) == null ? "" : text(view.findViewById(R.id.textViewTitle));
            // A prefix match lets callers check text that ends in a generated part, such as the
            // transaction number matched later with KB followed by digits.
            return title[0].startsWith(start);
        }, "no dialog " + start);
        return title[0];
    }

    @Test
    public void theHubCountsThePreparedOrdersOfTheAccountItShows() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        Activity screen = hub.get();
        // Owner and IBAN are the signed-in user's first account, as the server returns it.
        assertEquals("Ivan Horvat", text(screen.findViewById(R.id.textViewToolbarOwner)));
        assertEquals("HR8824990003200012345", text(screen.findViewById(R.id.textViewToolbarIBAN)));
        assertEquals(View.GONE, screen.findViewById(R.id.textViewPay).getVisibility());

        item(screen, 0);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        fill(top(screen).getView(), "HR3924990003200022345", "Ana Kovač", "310,00", "Najam za studeni");
        click(top(screen).getView().findViewById(R.id.buttonSave));
        // The save has gone through once the form clears its IBAN field.
        AppHost.waitFor(() -> text(top(screen).getView().findViewById(R.id.editTextIBAN)).isEmpty(), "not saved");
        back(screen);
        // Child 2 is the prepared-orders row, and its indicator shows the count only while there
        // is at least one.
        TextView prepared = ((ViewGroup) screen.findViewById(R.id.linearLayoutContent)).getChildAt(2).findViewById(R.id.textViewItemIndicator);
        AppHost.waitFor(() -> prepared.getVisibility() == View.VISIBLE, "no count");
        assertEquals("1", text(prepared));

        // The other payment account has no orders (once the hub's second count request, 200 ms after it shows, is answered).
        settle();
        // Opens the account picker, and AppHost.wheel then chooses index 1, the second payment
        // account.
        click(screen.findViewById(R.id.linearLayoutAccount));
        AppHost.wheel(screen, 1);
        assertEquals("HR6124990003200012346", text(screen.findViewById(R.id.textViewToolbarIBAN)));
        // The indicator hides once the count for the second account, which has no orders, comes
        // back.
        AppHost.waitFor(() -> prepared.getVisibility() == View.GONE, "count of the first account");
        hub.pause().stop().destroy();
    }

    @Test
    public void aNewOrderWithoutIbanIsRefusedAndWithItIsPaidWithThePin() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        item(screen, 0);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        View form = top(screen).getView();
        fill(form, "", "Ana Kovač", "125,50", "Najam");
        click(form.findViewById(R.id.buttonPay));
        // Both the missing-fields notice and the template-name prompt are dialogs that the order
        // form shows under the tag "PaymentOrderFragment".
        View missing = shown(screen.getSupportFragmentManager(), "PaymentOrderFragment");
        // The missing fields are listed with a separator after each, so a single missing IBAN
        // reads "iban, " with the trailing comma and space.
        assertEquals("iban, ", text(missing.findViewById(R.id.textViewContent)));
        click(missing.findViewById(R.id.buttonOk));

        ((TextView) form.findViewById(R.id.editTextIBAN)).setText("HR3924990003200022345");
        click(form.findViewById(R.id.buttonSaveAsTemplate));
        View name = shown(screen.getSupportFragmentManager(), "PaymentOrderFragment");
        ((TextView) name.findViewById(R.id.editTextEnterTemplateName)).setText("Najam Ana");
        click(name.findViewById(R.id.buttonSelectEnterTitle));
        dialog(screen, "Predložak Najam Ana je spremljen.");
        // Closes the confirmation of the saved template before the order is paid.
        click(shown(screen.getSupportFragmentManager(), "PaymentOrderFragment").findViewById(R.id.buttonOk));

        click(form.findViewById(R.id.buttonPay));
        pin(hub);
        // The success title ends with a transaction number made of KB followed by digits.
        assertTrue(dialog(screen, "Nalog je uspješno izvršen. Broj transakcije: KB").matches(".*KB\\d+"));
        click(shown(screen.getSupportFragmentManager(), "PaymentOrderFragment").findViewById(R.id.buttonOk));
        // Confirming the success dialog clears the form, so an empty IBAN marks the end of the
        // payment.
        AppHost.waitFor(() -> text(form.findViewById(R.id.editTextIBAN)).isEmpty(), "form not cleared");
        back(screen);
        item(screen, 6);
        AppHost.waitFor(() -> top(screen) instanceof TemplatesFragment, "no templates");
        ListView templates = top(screen).getView().findViewById(R.id.listViewContent);
        // The new template is the third one, listed after two that already exist, and it is read
        // from index 2.
        AppHost.waitFor(() -> templates.getAdapter().getCount() == 3, "template not saved");
        assertEquals("Najam Ana", ((TemplateModel) templates.getAdapter().getItem(2)).getNaziv());
        hub.pause().stop().destroy();
    }

    @Test
    public void aWrongIbanOrReferenceStopsTheOrderBeforeItIsMade() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        item(screen, 0);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        View form = top(screen).getView();
        // The IBAN's check digits do not match its account number.
        fill(form, "HR3924990003200022346", "Ana Kovač", "99,00", "Najam");
        click(form.findViewById(R.id.buttonPay));
        // The IBAN is refused inside the progress dialog's message, not in a separate dialog.
        TextView progress = shown(screen.getSupportFragmentManager(), "ProgressDialogFragment").findViewById(R.id.textViewProgressMessage);
        AppHost.waitFor(() -> text(progress).equals("Neispravan IBAN."), "IBAN not refused");

        // A reference with three dashes under model 01.
        ((TextView) form.findViewById(R.id.editTextIBAN)).setText("HR3924990003200022345");
        ((TextView) form.findViewById(R.id.editTextModel)).setText("01");
        ((TextView) form.findViewById(R.id.editTextConfirmationCallNumber)).setText("1-2-3-4");
        click(form.findViewById(R.id.buttonPay));
        // The reference check happens on the form and shows its own dialog, titled with the rule
        // that was broken.
        dialog(screen, "Poziv na broj smije sadržavati samo znamenke i najviše dvije crtice.");

        // Corrected and saved, it is the account's only prepared order.
        ((TextView) form.findViewById(R.id.editTextConfirmationCallNumber)).setText("12-34");
        click(form.findViewById(R.id.buttonSave));
        AppHost.waitFor(() -> text(form.findViewById(R.id.editTextIBAN)).isEmpty(), "not saved");
        back(screen);
        TextView prepared = ((ViewGroup) screen.findViewById(R.id.linearLayoutContent)).getChildAt(2).findViewById(R.id.textViewItemIndicator);
        AppHost.waitFor(() -> prepared.getVisibility() == View.VISIBLE, "no count");
        // One prepared order in total means neither of the refused attempts was stored.
        assertEquals("1", text(prepared));
        hub.pause().stop().destroy();
    }

    @Test
    public void aScannedSlipFillsTheOrderWhichIsPaidWithItsFee() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        Activity screen = hub.get();
        // Granted before the tap, as in the single-fragment test, so the slip row starts the
        // scanner.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        item(screen, 1);
        ActivityController<? extends Activity> scanner = AppHost.follow(hub);
        // The private barcodeDetector field is read by reflection so the test can hand the scanner
        // a decoded PDF417 text line by line.
        Field detector = Pdf417ScanActivity.class.getDeclaredField("barcodeDetector");
        detector.setAccessible(true);
        ((BarcodeDetector) detector.get(scanner.get())).receiveDecoded(Barcode.PDF417, "HRVHUB30\nHRK\n000000000034990\nIvan Horvat\nIlica 42\n"
                + "10000 Zagreb\nOpskrba energijom d.o.o.\nUlica grada Vukovara 37\n10000 Zagreb\nHR9624880011100223344\nHR01\n1234567-2024\nELEC\nRacun za struju");
        // Closing the scanner passes its result back to the hub, which then opens a filled order
        // form.
        AppHost.back(scanner, hub);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        View form = top(screen).getView();
        // The IBAN field filling in marks the point where the scanned values have all been
        // applied.
        AppHost.waitFor(() -> text(form.findViewById(R.id.editTextIBAN)).equals("HR9624880011100223344"), "not filled");
        // "000000000034990" in the slip is a count of minor units, and it shows as 349,90 with a
        // comma before the cents.
        assertEquals("349,90", text(form.findViewById(R.id.editTextAmount)));
        assertEquals("Opskrba energijom d.o.o.", text(form.findViewById(R.id.editTextName)));
        // The slip's model "HR01" is shown without the country prefix, as "01".
        assertEquals("01", text(form.findViewById(R.id.editTextModel)));
        assertEquals("1234567-2024", text(form.findViewById(R.id.editTextConfirmationCallNumber)));

        click(form.findViewById(R.id.buttonPay));
        pin(hub);
        assertTrue(dialog(screen, "Nalog je uspješno izvršen. Broj transakcije: KB").matches(".*KB\\d+"));
        hub.pause().stop().destroy();
    }

    @Test
    public void standingOrdersOfTheAccountAreListed() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        Activity screen = hub.get();
        item(screen, 7);
        AppHost.waitFor(() -> top(screen) instanceof PaymentsLastingOrderFragment, "no standing orders");
        ListView list = top(screen).getView().findViewById(R.id.listViewContent);
        // The account has exactly two standing orders on the server, and the first row is read
        // below.
        AppHost.waitFor(() -> list.getAdapter().getCount() == 2, "not listed");
        View rent = list.getAdapter().getView(0, null, list);
        assertEquals("Najam stana", text(rent.findViewById(R.id.textViewItemTitle)));
        assertEquals("Mjesečno, 20. u mjesecu", text(rent.findViewById(R.id.textViewItemValue)));
        // The amount is shown with a dot between thousands, a comma before the cents and the
        // currency after it.
        assertEquals("2.800,00 HRK", text(rent.findViewById(R.id.textViewItemCustom)));
        hub.pause().stop().destroy();
    }

    /** PaymentsFragment has no row for it: shown in the payments screen with the account list, as the hub's click branch for it does. */
    @Test
    public void anInternalTransferMovesMoneyBetweenOwnAccounts() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> hub = payments(menu);
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        // The transfer fragment is set up and shown by hand, with a copy of the stored account
        // list, because the hub offers no row for it.
        PaymentsInternalFragment internal = new PaymentsInternalFragment();
        internal.setAccountList(new ArrayList<>(AccountStore.getInstance().getAccountsList()));
        screen.showFragment(internal);
        AppHost.waitFor(() -> top(screen) instanceof PaymentsInternalFragment, "no transfer form");
        View form = top(screen).getView();
        // Pay starts disabled before anything has been entered.
        assertFalse(form.findViewById(R.id.buttonPay).isEnabled());
        click(form.findViewById(R.id.linearLayoutToAccount));
        // The target account is chosen with the wheel at index 1, the second own account.
        AppHost.wheel(screen, 1);
        assertEquals("HR6124990003200012346", text(form.findViewById(R.id.textViewToAccountIBAN)));
        ((TextView) form.findViewById(R.id.editTextAmount)).setText("200,00");
        ((TextView) form.findViewById(R.id.editTextPaymentDescription)).setText("Ustedjevina");
        click(form.findViewById(R.id.buttonPay));
        pin(hub);
        assertTrue(dialog(screen, "Nalog je uspješno izvršen. Broj transakcije:").contains("KB"));
        click(shown(screen.getSupportFragmentManager(), "PaymentsInternalFragment").findViewById(R.id.buttonOk));

        // Back on the menu, the payments of the first account list it as completed.
        AppHost.back(hub, menu);
        ActivityController<? extends Activity> again = payments(menu);
        item(again.get(), 4);
        AppHost.waitFor(() -> top(again.get()) instanceof PaymentOrderStatesFragment, "no completed orders");
        // The completed orders sit in the states fragment's first child fragment, not in its own
        // view.
        ListView done = top(again.get()).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.listViewContent);
        // Exactly one completed order, the transfer, for the first account.
        AppHost.waitFor(() -> done.getAdapter().getCount() == 1, "transfer not completed");
        assertEquals("200,00 HRK", text(done.getAdapter().getView(0, null, done).findViewById(R.id.textViewItemCustom)));
        again.pause().stop().destroy();
        // The menu controller was kept apart from the hub, so it is destroyed separately.
        menu.destroy();
    }

    /** Nothing opens the second hub: shown in the payments screen, its new order row opens the V3 order. */
    @Test
    public void theV3OrderIsPaidAndTheV3TemplateSaved() throws Exception {
        ActivityController<? extends Activity> hub = payments(AppHost.signIn());
        PaymentsActivity screen = (PaymentsActivity) hub.get();
        // The second hub reuses the first hub's arguments so it shows the same account.
        PaymentsFragmentv2 second = new PaymentsFragmentv2();
        second.setArguments(top(screen).getArguments());
        screen.showFragment(second);
        AppHost.waitFor(() -> top(screen) instanceof PaymentsFragmentv2, "no second hub");
        item(screen, 0);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderV3Fragment, "no V3 order form");
        View form = top(screen).getView();
        fill(form, "HR6124990003200012346", "Ivan Horvat", "60,00", "Stednja");
        ((TextView) form.findViewById(R.id.editTextPostCode)).setText("10000");
        ((TextView) form.findViewById(R.id.editTextBuildingNumber)).setText("42");
        ((TextView) form.findViewById(R.id.editTextConfirmationCallNumber)).setText("123-45");
        click(form.findViewById(R.id.buttonPay));
        pin(hub);
        assertTrue(dialog(screen, "Nalog je uspješno izvršen. Broj transakcije: KB").matches(".*KB\\d+"));

        // The V3 template form is opened directly, in new mode and with HRK.
        screen.showFragment(TemplateDetailsFragmentV3.newInstance("HRK", AppConstants.FragmentMode.new_mode));
        AppHost.waitFor(() -> top(screen) instanceof TemplateDetailsFragmentV3, "no V3 template form");
        View template = top(screen).getView();
        ((TextView) template.findViewById(R.id.editTextTemplateName)).setText("Stednja");
        fill(template, "HR6124990003200012346", "Ivan Horvat", "60,00", "Stednja");
        // Leaving the app for a moment keeps what was typed.
        hub.pause().resume();
        assertEquals("Ivan Horvat", text(template.findViewById(R.id.editTextName)));
        click(template.findViewById(R.id.buttonSaveTemplate));
        // A saved V3 template brings the screen back to the V3 order form, which is on the back
        // stack below it.
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderV3Fragment, "V3 template not saved");
        back(screen);
        item(screen, 6);
        AppHost.waitFor(() -> top(screen) instanceof TemplatesFragment, "no templates");
        ListView templates = top(screen).getView().findViewById(R.id.listViewContent);
        // Three templates again: the two already listed plus the one saved here.
        AppHost.waitFor(() -> templates.getAdapter().getCount() == 3, "template not saved");

        // The paid order carries the reference it was given.
        back(screen);
        item(screen, 4);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderStatesFragment, "no completed orders");
        ListView completed = ((Fragment) top(screen).getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.listViewContent);
        // Rows are read from the laid-out children, so the wait is for at least one child to
        // exist.
        AppHost.waitFor(() -> completed.getChildCount() > 0, "no completed orders");
        for (int i = 0; i < completed.getChildCount(); i++) {
            // Every row titled with the recipient typed in the V3 order is clicked, and each click
            // opens that order.
            if (text(completed.getChildAt(i).findViewById(R.id.textViewItemTitle)).equals("Ivan Horvat")) click(completed.getChildAt(i).findViewById(R.id.relativeLayoutItem));
        }
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "the paid order is not listed");
        View paid = top(screen).getView();
        AppHost.waitFor(() -> text(paid.findViewById(R.id.editTextName)).equals("Ivan Horvat"), "order not shown");
        // The reference typed in the V3 order is kept in the completed order.
        assertEquals("123-45", text(paid.findViewById(R.id.editTextConfirmationCallNumber)));
        hub.pause().stop().destroy();
    }
}
