/*
 * Exercises the payments hub's order lists with PaymentsJobsTest's static helpers and AppHost.
 * Every test signs in afresh, opens the hub and moves between its rows by index: 0 for a new
 * order, 2 for prepared orders, 3 for orders in progress, 4 for executed ones and 5 for
 * uncompleted ones. hubWithTwoPreparedOrders saves two orders through the new order form, and page
 * waits for the order list's first page to hold a given number of rows. The tests check the
 * running total of ticked orders, paying one with the PIN, filtering it out by date, deleting an
 * order opened for editing, and reversing an order dated two days ahead.
 */
package com.rensavel.kentbank.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.back;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.dialog;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.fill;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.OrderSession;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The order lists of the payments hub, their toolbar actions (pay, delete, date filter) and the order opened for editing. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderStatesJobsTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The hub with two orders saved from the new order form (prepared, not signed). */
    private static ActivityController<? extends Activity> hubWithTwoPreparedOrders() throws Exception {
        // Both orders go to the same account with the same description; only the payee and the
        // amount differ.
        ActivityController<? extends Activity> hub = PaymentsJobsTest.payments(AppHost.signIn());
        Activity screen = hub.get();
        for (String[] order : new String[][]{{"Ana Kovač", "125,50"}, {"Marko Marić", "80,00"}}) {
            item(screen, 0);
            AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
            fill(top(screen).getView(), "HR3924990003200022345", order[0], order[1], "Najam");
            click(top(screen).getView().findViewById(R.id.buttonSave));
            // The form emptying its IBAN field is taken as the sign that the save went through.
            AppHost.waitFor(() -> text(top(screen).getView().findViewById(R.id.editTextIBAN)).isEmpty(), "not saved");
            // Going back returns to the hub for the next order, or for the caller.
            back(screen);
        }
        return hub;
    }

    /** The list of the page shown in the order list screen, once it holds that many rows. */
    private static ListView page(Activity screen, int rows) throws Exception {
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderStatesFragment, "no order list");
        // The first child fragment of the order list screen is the page whose list is read.
        Fragment page = top(screen).getChildFragmentManager().getFragments().get(0);
        ListView list = page.getView().findViewById(R.id.listViewContent);
        AppHost.waitFor(() -> list.getAdapter().getCount() == rows, rows + " rows expected");
        // Idling after the count matches lets the list finish its pending work before rows are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void checkedOrdersAreTotalledAndOneIsPaidWithThePinThenFilteredOutByDate() throws Exception {
        ActivityController<? extends Activity> hub = hubWithTwoPreparedOrders();
        FragmentActivity screen = (FragmentActivity) hub.get();
        item(screen, 2);
        ListView list = page(screen, 2);
        View total = ((View) list.getParent()).findViewById(R.id.totalSumTextView);
        // Worked number: 125,50 + 80,00 = 205,50. Unticking row 1 leaves 125,50, so row 0 holds
        // the first saved order.
        list.getChildAt(0).findViewById(R.id.checkBoxItem).performClick();
        list.getChildAt(1).findViewById(R.id.checkBoxItem).performClick();
        assertEquals("205,50", text(total));
        list.getChildAt(1).findViewById(R.id.checkBoxItem).performClick();
        assertEquals("125,50", text(total));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewPay).getVisibility());
        click(screen.findViewById(R.id.textViewPay));
        PaymentsJobsTest.pin(hub);
        ActivityController<? extends Activity> alert = AppHost.follow(hub);
        // The message must end in "KB" followed by digits.
        assertTrue(dialog(alert.get(), "Nalog je uspješno izvršen. Broj transakcije: KB").matches(".*KB\\d+"));
        click(((FragmentActivity) alert.get()).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.buttonOk));
        // The alert screen is closed, and back then leaves the list for the hub.
        AppHost.back(alert, hub);
        back(screen);

        item(screen, 4);
        // The executed list holds one row, the order just paid.
        ListView done = page(screen, 1);
        assertEquals("Ana Kovač", text(done.getAdapter().getView(0, null, done).findViewById(R.id.textViewItemTitle)));
        // A period that ends yesterday leaves today's payment out.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewFilters).getVisibility());
        click(screen.findViewById(R.id.imageViewFilters));
        View filter = PaymentsJobsTest.shown(top(screen).getChildFragmentManager(), "PaymentOrderStatePageFragment");
        click(filter.findViewById(R.id.textViewDateToDate));
        View picker = PaymentsJobsTest.shown(top(screen).getChildFragmentManager(), "DatePickerDialogFragment");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        click(picker.findViewById(R.id.buttonOk));
        click(filter.findViewById(R.id.buttonOk));
        // Zero rows are expected once the period ends the day before the payment.
        page(screen, 0);
        hub.pause().stop().destroy();
    }

    @Test
    public void aPreparedOrderOpenedForEditingIsDeletedAndListedAsUncompleted() throws Exception {
        ActivityController<? extends Activity> hub = hubWithTwoPreparedOrders();
        FragmentActivity screen = (FragmentActivity) hub.get();
        item(screen, 2);
        ListView list = page(screen, 2);
        // Row 1 is the second saved order, the one for 80,00.
        click(list.getChildAt(1).findViewById(R.id.relativeLayoutItem));
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "not opened for editing");
        View form = top(screen).getView();
        AppHost.waitFor(() -> text(form.findViewById(R.id.editTextName)).equals("Marko Marić"), "order not shown");
        assertEquals("80,00", text(form.findViewById(R.id.editTextAmount)));
        // An order opened from the list offers no Pay button.
        assertEquals(View.GONE, form.findViewById(R.id.buttonPay).getVisibility());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewReverse).getVisibility());
        // For a prepared order, the reverse action is labelled with the delete string.
        assertEquals(screen.getString(R.string.delete), text(screen.findViewById(R.id.textViewReverse)));
        click(screen.findViewById(R.id.textViewReverse));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog carries out the delete.
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> !(top(screen) instanceof PaymentOrderFragment), "not deleted");
        ListView left = page(screen, 1);
        assertEquals("Ana Kovač", text(left.getAdapter().getView(0, null, left).findViewById(R.id.textViewItemTitle)));
        PaymentsJobsTest.settle();
        back(screen);

        // The deleted order reappears in the uncompleted list.
        item(screen, 5);
        ListView uncompleted = page(screen, 1);
        assertEquals("Marko Marić", text(uncompleted.getAdapter().getView(0, null, uncompleted).findViewById(R.id.textViewItemTitle)));
        hub.pause().stop().destroy();
    }

    @Test
    public void anOrderForALaterDayWaitsInProgressUntilItIsReversed() throws Exception {
        ActivityController<? extends Activity> hub = PaymentsJobsTest.payments(AppHost.signIn());
        FragmentActivity screen = (FragmentActivity) hub.get();
        item(screen, 0);
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        View form = top(screen).getView();
        fill(form, "HR3924990003200022345", "Ana Kovač", "75,00", "Najam za sijecanj");
        // The date picker is opened from the form and set two days ahead, so the order is not
        // executed today.
        click(form.findViewById(R.id.textViewOnDate));
        View picker = PaymentsJobsTest.shown(screen.getSupportFragmentManager(), "PaymentOrderFragment");
        LocalDate later = LocalDate.now().plusDays(2);
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        click(picker.findViewById(R.id.buttonOk));
        click(form.findViewById(R.id.buttonPay));
        PaymentsJobsTest.pin(hub);
        dialog(screen, screen.getString(R.string.payment_order_success));
        back(screen);
        // The fourth child of the hub's content holds row 3's counter, which should show 1 for the
        // waiting order.
        View inProgress = ((ViewGroup) screen.findViewById(R.id.linearLayoutContent)).getChildAt(3).findViewById(R.id.textViewItemIndicator);
        AppHost.waitFor(() -> inProgress.getVisibility() == View.VISIBLE, "not in progress");
        assertEquals("1", text(inProgress));

        item(screen, 3);
        // The wait holds until entry 6 of the shared OrderSession data is filled, not only until
        // the screen is shown.
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderStatesFragment && OrderSession.getInstance().getServerData().get(6) != null, "no waiting orders");
        TabLayout tabs = top(screen).getView().findViewById(R.id.tabLayoutNavigation);
        assertEquals("Na čekanju", tabs.getTabAt(2).getText().toString());
        click(tabs.getTabAt(2).view);
        // Child fragment 2 is the page behind the third tab.
        ListView waiting = ((Fragment) top(screen).getChildFragmentManager().getFragments().get(2)).getView().findViewById(R.id.listViewContent);
        // Both the adapter count and the laid-out child count must be 1 before getChildAt(0) can
        // be used.
        AppHost.waitFor(() -> waiting.getAdapter().getCount() == 1 && waiting.getChildCount() == 1, "not waiting");
        // Ticking the row is what makes the reverse action visible.
        waiting.getChildAt(0).findViewById(R.id.checkBoxItem).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewReverse).getVisibility());
        click(screen.findViewById(R.id.textViewReverse));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The row goes once the bank has cancelled the order.
        AppHost.waitFor(() -> waiting.getAdapter().getCount() == 0, "not reversed");
        hub.pause().stop().destroy();
    }
}
