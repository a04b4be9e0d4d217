/*
 * Signs in with AppHost, opens Messages from menu row 8 and checks the list's five messages. It
 * then opens the fourth one, unread with status 0, and checks its details. It leaves by two back
 * presses, destroys the messages screen and restarts the menu. Opening Messages again then shows
 * the server returning that message with status 1.
 */
package com.rensavel.kentbank.fragments;

import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;


import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.activities.MessagesActivity;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Messages from the main menu: the bank's and the user's messages, one read, and the server keeping it read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Taps Messages on the main menu's first page and returns the screen the server's answer opens. */
    private static ActivityController<? extends Activity> messages(ActivityController<? extends Activity> menu) throws Exception {
        // Row 8 of the main menu is the one that leads to MessagesActivity.
        return AppHost.openMenuRow(menu, 8);
    }

    @Test
    public void aMessageOpenedFromTheMainMenuStaysRead() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> messages = messages(menu);
        Activity screen = messages.get();
        assertTrue(screen instanceof MessagesActivity);
        ListView list = screen.findViewById(R.id.listViewContent);
        assertEquals(5, list.getCount());
        // Position 3 is the fourth message. Status 0 is its state before it is opened.
        NewsModel due = (NewsModel) list.getItemAtPosition(3);
        assertEquals("Obavijest o dospijeću rate", due.getNaslov());
        assertEquals(0, due.getStatus());

        // The click goes to position 3 with id 3, without a row view.
        list.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(screen) instanceof MessageDetailsFragment);
        assertEquals("Obavijest o dospijeću rate", text(screen.findViewById(R.id.details_messages_title)));
        assertEquals("Rata kredita dospijeva 10. u mjesecu.", text(screen.findViewById(R.id.details_messages_description)));
        // The date is compared with yesterday computed at run time, so the check holds on any day
        // the test runs.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy.")), text(screen.findViewById(R.id.details_messages_date)));

        // Back to the list, back to the menu, and Messages again: the server now answers it as read.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        // The messages screen is fully torn down and the menu is brought back through restart and
        // resume, as a return to it would do.
        messages.pause().stop().destroy();
        menu.restart().resume();
        ActivityController<? extends Activity> again = messages(menu);
        // The same position now carries status 1, read back from the server's new answer.
        assertEquals(1, ((NewsModel) ((ListView) again.get().findViewById(R.id.listViewContent)).getItemAtPosition(3)).getStatus());
        again.pause().stop().destroy();
        menu.destroy();
    }
}
