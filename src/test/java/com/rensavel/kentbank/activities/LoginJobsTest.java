/*
 * Tests the login screen's own behaviour against the stub bank server: root detection on the
 * splash and on resume, the language switch and the stored support number of the pre-login menu,
 * the support call with and without that number, the developer-options warning, and the test-user
 * dialog. Several tests first sign in and close that session, leaving the stored state a returning
 * user has, such as the signature key checked in the resume test. A rooted device is simulated
 * through ShadowBuild's tags and the developer option through global settings. The bank's activity
 * log is read from the stub server by reflection, and a dialog is taken to be the last fragment in
 * the activity's fragment manager.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.InitialMenuFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.fragments.dialogs.EngeneeringTestUserDialogFragment;
import com.rensavel.kentbank.fragments.dialogs.SimpleConfirmationDialogFragment;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.PrefsUtils;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The login screen's own jobs: the root check and its report, the pre-login menu's language and support number, the support call, the developer-option warning and the test-user dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Preference key under which the pre-login menu stores the support phone number that it
     * fetches from the server.
     */
    private static final String PHONE = "com.gauss.kentbank.shared_preferences_telephone_number";

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void aRootedDeviceIsBlockedOnTheSplashAndReportedToTheBank() throws Exception {
        AppHost.signIn().pause().stop().destroy();
        // RootBeer reads the build's signing tags; a self-built system carries test keys.
        ShadowBuild.setTags("test-keys");
        ActivityController<? extends Activity> splash = AppHost.launch();
        String model = Build.MANUFACTURER + " " + Build.MODEL;
        // The report reaches the server asynchronously and its log entry names the device's
        // manufacturer and model, so the log is polled for that entry.
        AppHost.waitFor(() -> serverLog().contains("Uređaj s root pristupom: " + model), "no root report");
        assertEquals("Aplikacija se ne može koristiti na uređaju s root pristupom.", dialogTitle(splash.get()));
        // Advancing the main looper five seconds runs any delayed task posted by the splash; no
        // activity is started, so the blocking dialog stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the splash went on to login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theLoginScreenReportsARootedDeviceForgetsItAndCloses() throws Exception {
        AppHost.signIn().pause().stop().destroy();
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        // Signing in stored the signature key; the resumed screen must delete it once it detects
        // root.
        assertTrue(PrefsUtils.getPreference(login.get(), "com.gauss.kentbank.shared_preferences.signature_key") != null);

        // Rooted while the app was in the background: the next resume reports, wipes the device's keys and leaves.
        login.pause();
        ShadowBuild.setTags("test-keys");
        login.resume();
        assertTrue(login.get().isFinishing());
        assertNull(PrefsUtils.getPreference(login.get(), "com.gauss.kentbank.shared_preferences.signature_key"));
        AppHost.waitFor(() -> serverLog().contains("Uređaj s root pristupom: " + Build.MANUFACTURER + " " + Build.MODEL), "no root report");
    }

    @Test
    public void theLanguageButtonsRestartTheLoginScreenInTheirLanguageAndTheSupportNumberIsStored() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        // The support number arrives asynchronously from the server, so its preference is polled
        // until set.
        AppHost.waitFor(() -> PrefsUtils.getPreference(login.get(), PHONE) != null, "no support number");
        assertEquals("+385 1 4980 000", PrefsUtils.getPreference(login.get(), PHONE));

        // The English button stores "en" under "locale" and opens a new login screen while
        // destroying the old one; follow picks up that new screen.
        click(login.get().findViewById(R.id.imageViewButtonEnglish));
        assertEquals("en", PrefsUtils.getPreference(login.get(), "locale"));
        ActivityController<? extends Activity> english = AppHost.follow(login);
        assertTrue(login.get().isDestroyed());
        assertTrue(top(english.get()) instanceof InitialMenuFragment);
        // titles joins the menu items' labels with ", ", so this checks the text and order of
        // every item in the new language.
        assertEquals("Exchange rates, financial calculators, Locations", titles(english.get()));
        assertEquals("Sign in to the app", text(((ViewGroup) english.get().findViewById(R.id.relativeLayoutRegister)).getChildAt(0)));
        assertEquals("Version 1.6.07 (1156)", text(english.get().findViewById(R.id.textViewVersionName)));

        click(english.get().findViewById(R.id.imageViewButtonCroatian));
        assertEquals("hr", PrefsUtils.getPreference(english.get(), "locale"));
        ActivityController<? extends Activity> croatian = AppHost.follow(english);
        assertEquals("Tečajna lista, financijski kalkulatori, Lokacije", titles(croatian.get()));
        croatian.pause().stop().destroy();
    }

    @Test
    public void theSupportIconDialsTheBanksNumber() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        AppHost.waitFor(() -> PrefsUtils.getPreference(login.get(), PHONE) != null, "no support number");
        click(login.get().findViewById(R.id.image_view_call_support));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the stored number as a tel URI with its spaces kept.
        assertEquals("tel:+385 1 4980 000", dial.getData().toString());
    }

    @Test
    public void withoutTheSupportNumberTheIconShowsAnError() throws Exception {
        // Offline, the pre-login menu cannot fetch the number.
        server.stop();
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        // One second of looper time lets the failed request return before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(login.get().findViewById(R.id.image_view_call_support));
        shadowOf(Looper.getMainLooper()).idle();
        // No dial intent is started; an error dialog appears in its place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Poziv korisničkoj podršci nije moguć.", dialogTitle(login.get()));
    }

    @Test
    public void withDontKeepActivitiesOnThePinScreenSendsTheUserToDeveloperOptions() throws Exception {
        AppHost.signIn().pause().stop().destroy();
        // A value of 1 for ALWAYS_FINISH_ACTIVITIES in global settings is how the "Don't keep
        // activities" developer option reads on the device.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1);
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        click(login.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(login.get()) instanceof PinFragment, "no PIN screen");
        // Idling lets the PIN screen show its warning dialog after it comes on top.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U postavkama za razvojne programere isključite opciju „Ne zadržavaj aktivnosti“.", dialogTitle(login.get()));

        click(dialog(login.get()).getView().findViewById(R.id.buttonOk));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, settings.getAction());
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen out of the back stack once the user
        // leaves it.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void longPressingTheUserLabelShowsTheTestUserPickerWhichDoesNothing() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        // performLongClick returns true only when a long-click listener consumed the event, so
        // this proves the label has one.
        assertTrue(login.get().findViewById(R.id.textViewSignOut).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = dialog(login.get());
        assertTrue(picker instanceof EngeneeringTestUserDialogFragment);

        click(picker.getView().findViewById(R.id.buttonSelect));
        shadowOf(Looper.getMainLooper()).idle();
        // After Select the picker is still added, the menu still on top and no activity started,
        // which is what the test name means by "does nothing".
        assertTrue(picker.isAdded());
        assertTrue(top(login.get()) instanceof InitialMenuFragment);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the bank has logged, oldest first: logins, sign-outs and device reports. */
    private List<String> serverLog() {
        // The stub server's bank object and its logins list are private fields, read by
        // reflection; each entry's aktivnost field holds the logged text.
        Object bank = ReflectionHelpers.getField(server, "bank");
        List<String> log = new ArrayList<>();
        // The entries are copied inside a synchronized block on bank, so the returned copy can be
        // searched later without holding that lock.
        synchronized (bank) {
            for (Object entry : (List<?>) ReflectionHelpers.getField(bank, "logins")) log.add(ReflectionHelpers.getField(entry, "aktivnost"));
        }
        return log;
    }

    private static Fragment dialog(Activity activity) {
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Takes the last of getFragments, the most recently added fragment, which after a dialog
        // is shown is that dialog.
        return shown.get(shown.size() - 1);
    }

    private static String dialogTitle(Activity activity) {
        Fragment shown = dialog(activity);
        // Fails unless the newest fragment is a SimpleConfirmationDialogFragment, then returns the
        // text of its title view.
        assertTrue(shown instanceof SimpleConfirmationDialogFragment);
        return text(shown.getView().findViewById(R.id.textViewTitle));
    }

    private static String titles(Activity activity) {
        LinearLayout items = activity.findViewById(R.id.linearLayoutContent);
        List<String> titles = new ArrayList<>();
        // Each child row contributes its textViewItemNavigation text, so three rows A, B and C
        // come back as "A, B, C".
        for (int i = 0; i < items.getChildCount(); i++) titles.add(text(items.getChildAt(i).findViewById(R.id.textViewItemNavigation)));
        return String.join(", ", titles);
    }
}
