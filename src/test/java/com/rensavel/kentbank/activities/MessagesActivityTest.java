/*
 * Builds MessagesActivity straight from its newIntent with a canned reply of one news item and one
 * personal message, so no server is involved. It checks the list order, that a tap on the second
 * row shows that message's details with its date reformatted, and that Back brings the list
 * fragment back into the container.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.fragments.MessagesFragment;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.models.ResponseMessagesModel;

import hr.abba.kovanica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The messages screen as the main menu opens it with the server's "obavijesti" reply. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @Test
    public void newsThenPersonalMessagesAreListedAndATapOpensTheMessageUntilBack() {
        ResponseMessagesModel reply = new ResponseMessagesModel(0, null,
                new ArrayList<>(Arrays.asList(new NewsModel(1, "2024-03-05", "Kamate", "Nove kamate od travnja.", "", 1))),
                new ArrayList<>(Arrays.asList(new NewsModel(2, "2024-03-06", "Kartica", "Vaša kartica je spremna.", "", 1))));
        ActivityController<MessagesActivity> controller = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.newIntent(KentBank.getInstance(), reply)).setup();
        MessagesActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listViewContent);
        // News items come before personal messages, giving two rows with the news title first.
        assertEquals(2, list.getCount());
        assertEquals("Kamate", ((NewsModel) list.getItemAtPosition(0)).getNaslov());

        // performItemClick with a null view still calls the item listener for position 1, and
        // idling runs the fragment transaction that shows the details.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vaša kartica je spremna.", ((TextView) activity.findViewById(R.id.details_messages_description)).getText().toString());
        // The reply's year-month-day date is shown as day, month and year separated by dots, with
        // a trailing dot.
        assertEquals("06.03.2024.", ((TextView) activity.findViewById(R.id.details_messages_date)).getText().toString());

        // Back pops the details transaction, and idling runs it before the container's fragment is
        // checked.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragmentContainer) instanceof MessagesFragment);
        controller.pause().stop().destroy();
    }
}
