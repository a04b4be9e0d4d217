/*
 * Robolectric tests that open the signed-in menu (ContentActivity) for a given user type and check
 * how it reacts to replies posted on the shared EventBus and to clicks on its rows. Each test
 * builds the activity through signedIn, which stores the type in the session's app config first.
 * Each test then reads what followed: the intents started, dialog fragments found by tag, and the
 * stored preferences. Every test ends by taking its controller through pause, stop and destroy.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.events.MessageEvent;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.models.NewsModel;
import com.rensavel.kentbank.models.ResponseMessagesModel;
import com.rensavel.kentbank.models.ResponseSignOutModel;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The signed-in main menu (ContentActivity) as LoginActivity opens it after a login reply. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Preference key holding the saved app config; after sign-out the test expects it to read back
     * as null, meaning it was removed.
     */
    private static final String CONFIG = "com.gauss.kentbank.shared_preferences.application_configuration";
    private final KentBank app = KentBank.getInstance();

    /** As LoginActivity.onSuccessLogin stores the login reply's user type (vrsterac) before opening the menu. */
    private ActivityController<ContentActivity> signedIn(int userType) {
        // The type is set and saved to disk before setup runs the activity's lifecycle, so the
        // menu is created with that type already stored.
        SessionManager.getInstance().getAppConfig(app).setUserAccountType(userType);
        SessionManager.getInstance().getAppConfig(app).saveToDisk(app);
        return Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)).setup();
    }

    @Test
    public void theSignOutReplyReachesKentBankWhichClearsTheSessionAndReturnsToLogin() {
        ActivityController<ContentActivity> content = signedIn(1);

        // What BankApi.signOut posts when the server answers "odjava" with error code 0;
        // ContentActivity then posts LogoutEvent(false) for KentBank.
        EventBus.getInstance().post(new ResponseSignOutModel(0, null));

        // A sign-out reply with error code 0 must finish the menu as well as open the login
        // screen.
        assertTrue(content.get().isFinishing());
        // The application's shadow is read, not the activity's, because KentBank starts
        // LoginActivity in response to the LogoutEvent.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so nothing of the signed-in task stays under the
        // login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(PrefsUtils.getPreference(app, CONFIG));
        content.pause().stop().destroy();
    }

    @Test
    public void aUserOfBothKindsGetsBothTabsAndTheBusinessTabAsksForBusinessCards() {
        // Type 3 gives both tabs, private first at page 0 and business at page 1.
        ActivityController<ContentActivity> content = signedIn(3);
        ViewPager pager = content.get().findViewById(R.id.viewPagerNavigation);
        assertEquals(app.getString(R.string.private_accounts), pager.getAdapter().getPageTitle(0));
        assertEquals(app.getString(R.string.business_accounts), pager.getAdapter().getPageTitle(1));

        // The business page is made current before its fragment's row list is read.
        pager.setCurrentItem(1);
        Fragment business = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ListView items = business.getView().findViewById(R.id.listViewNavigationItems);
        // Row 2 of the business list is clicked, so position and id are both 2.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);

        Intent cards = shadowOf(content.get()).getNextStartedActivity();
        assertEquals(AccountsActivity.class.getName(), cards.getComponent().getClassName());
        // The default 0 makes a missing extra fail; the business cards screen expects type 2 and
        // subtype 2.
        assertEquals(2, cards.getIntExtra("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_type", 0));
        assertEquals(2, cards.getIntExtra("com.gauss.kentbank.activities.AccountsActivity.bundle_key_account_subtype", 0));
        content.pause().stop().destroy();
    }

    @Test
    public void messagesShowProgressUntilTheReplyOpensThemAndAPausedMenuIgnoresReplies() {
        ActivityController<ContentActivity> content = signedIn(1);
        ListView items = AppHost.menuRows(content.get());
        // Row 8 of the private menu asks for messages; the progress dialog is added by a fragment
        // transaction, so the main looper is idled before looking it up by tag.
        items.performItemClick(items.getAdapter().getView(8, null, items), 8, 8);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(content.get().getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG));

        // What BankApi.getMessages posts on a reply with error code 0.
        ResponseMessagesModel reply = new ResponseMessagesModel(0, null,
                new ArrayList<>(Arrays.asList(new NewsModel(1, "2024-03-05", "Kamate", "Nove kamate", "", 0))), new ArrayList<NewsModel>());
        EventBus.getInstance().post(new MessageEvent());
        EventBus.getInstance().post(reply);
        // Idling 400 ms lets tasks the menu delays on the main looper run before checking that
        // MessagesActivity started and the dialog was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(MessagesActivity.class.getName(), shadowOf(content.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(content.get().getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG));

        // Once paused, the same reply starts nothing, so the menu only acts on replies while
        // resumed.
        content.pause();
        EventBus.getInstance().post(reply);
        assertNull(shadowOf(content.get()).getNextStartedActivity());
        content.stop().destroy();
    }
}
