/*
 * Signs in, opens the payments hub through PaymentsJobsTest's helpers and its entry at index 6,
 * which the next wait shows to be the templates list. With the two seeded templates it fills an
 * order from one, deletes the other, renames the remaining one and creates a new one, checking the
 * list after each step. The templates helper is called again after every navigation, so the list
 * is always looked up from the fragment now on top and only once it holds the expected rows.
 */
package com.rensavel.kentbank.fragments;

import static org.junit.Assert.assertEquals;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.fill;
import static com.rensavel.kentbank.fragments.PaymentsJobsTest.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The templates of the payments hub, used for an order, deleted, edited and created. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesJobsTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The templates list, once it holds that many rows. */
    private static ListView templates(Activity screen, int rows) throws Exception {
        AppHost.waitFor(() -> top(screen) instanceof TemplatesFragment, "no templates");
        ListView list = top(screen).getView().findViewById(R.id.listViewContent);
        // Both the adapter count and the laid-out children must match, because swipeMenu and the
        // row clicks reach rows through getChildAt; an adapter that has its data before layout
        // would leave those children missing.
        AppHost.waitFor(() -> list.getAdapter().getCount() == rows && list.getChildCount() == rows, rows + " templates expected");
        return list;
    }

    private static String name(ListView list, int row) {
        // The name comes from the adapter's TemplateModel, not from the row's views, so it holds
        // even for a row not laid out.
        return ((TemplateModel) list.getAdapter().getItem(row)).getNaziv();
    }

    /** Taps an item of a row's swipe menu: 0 delete, 1 edit. */
    private static void swipeMenu(ListView list, int row, int index) {
        // Goes two levels down: the row's first child is the group of swipe menu items, and the
        // item at index is clicked directly, with no swipe gesture.
        click(((ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getChildAt(index));
    }

    @Test
    public void aTemplateFillsAnOrderAndTemplatesAreDeletedEditedAndCreated() throws Exception {
        ActivityController<? extends Activity> hub = PaymentsJobsTest.payments(AppHost.signIn());
        Activity screen = hub.get();
        item(screen, 6);
        ListView list = templates(screen, 2);
        assertEquals("Najam stana", name(list, 0));
        assertEquals("Struja", name(list, 1));

        // Row 1 is "Struja"; tapping its body opens an order form filled from that template.
        click(list.getChildAt(1).findViewById(R.id.item_relative_layout));
        AppHost.waitFor(() -> top(screen) instanceof PaymentOrderFragment, "no order form");
        View order = top(screen).getView();
        // The IBAN is waited for because the form is filled after it opens; the amount and
        // reference are read at once after it appears.
        AppHost.waitFor(() -> text(order.findViewById(R.id.editTextIBAN)).equals("HR9624880011100223344"), "order not filled");
        assertEquals("349,90", text(order.findViewById(R.id.editTextAmount)));
        assertEquals("1234567-2024", text(order.findViewById(R.id.editTextConfirmationCallNumber)));
        // Back returns to the templates list, which the next call waits for with both rows still
        // there.
        click(screen.findViewById(R.id.imageViewBackButton));

        // Deleting row 0 ("Najam stana") leaves one row, so "Struja" moves up to row 0.
        swipeMenu(templates(screen, 2), 0, 0);
        list = templates(screen, 1);
        assertEquals("Struja", name(list, 0));

        swipeMenu(list, 0, 1);
        AppHost.waitFor(() -> top(screen) instanceof TemplateDetailsFragment, "not opened for editing");
        View edit = top(screen).getView();
        assertEquals("Struja", text(edit.findViewById(R.id.editTextTemplateName)));
        ((TextView) edit.findViewById(R.id.editTextTemplateName)).setText("Struja - stan");
        // Saving returns to the list, which still holds one row, now under the new name.
        click(edit.findViewById(R.id.buttonSaveTemplate));
        assertEquals("Struja - stan", name(templates(screen, 1), 0));

        // The create action sits on the activity's toolbar, so it is found through the screen
        // rather than the fragment's view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewCreate).getVisibility());
        click(screen.findViewById(R.id.textViewCreate));
        AppHost.waitFor(() -> top(screen) instanceof TemplateDetailsFragment, "no new template");
        View created = top(screen).getView();
        ((TextView) created.findViewById(R.id.editTextTemplateName)).setText("Vrtić");
        // PaymentsJobsTest.fill enters these four order values into the new template's form, the
        // same helper the payment tests use.
        fill(created, "HR6124990003200012346", "Vrtić Sunce", "450,00", "Vrtić za prosinac");
        click(created.findViewById(R.id.buttonSaveTemplate));
        // The new template is appended after "Struja - stan", giving two rows with it at row 1.
        assertEquals("Vrtić", name(templates(screen, 2), 1));
        hub.pause().stop().destroy();
    }
}
