/*
 * Runs the app's login and session flows end to end against a local BankServer that each test
 * starts before and stops after. It covers PIN login from the launcher, counting wrong PINs up to
 * a device wipe, unlocking after inactivity, sign-out, the inactivity and session timers, and
 * storing the bank's parameters. Tests pass from screen to screen with AppHost.follow. They check
 * both the app's stored preferences and whether the server still accepts the session signature.
 * The private helpers fill and confirm the PIN on the top fragment, read the text of the shown
 * dialog, and post a signed getparam request straight to the server.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.ActivationFragment;
import com.rensavel.kentbank.fragments.InitialMenuFragment;
import com.rensavel.kentbank.fragments.MainMenuFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
import com.rensavel.kentbank.models.AutoLogoutModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** PIN login, unlock, sign-out, the logout timers, the forced wipe, the parameters. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * The action the PIN lock screen is started with; comparing an intent's action against it
     * tells the lock apart from a fresh login.
     */
    private static final String PIN_ACTION = "com.gauss.kentbank.utils.LoginActivity.PinFragment";
    /**
     * Preference key for the stored configuration; the tests expect it to be gone after every kind
     * of logout they trigger.
     */
    private static final String CONFIG = "com.gauss.kentbank.shared_preferences.application_configuration";
    /**
     * Preference key for the signature key; the tests expect it to be gone after a wipe forced by
     * wrong PINs.
     */
    private static final String SIGNATURE_KEY = "com.gauss.kentbank.shared_preferences.signature_key";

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
    public void anActivatedDeviceLogsInWithItsPin() throws Exception {
        // The signed-in menu is closed straight away; what carries over is the device state that
        // lets the launcher lead to the PIN screen.
        AppHost.signIn().pause().stop().destroy();
        ActivityController<? extends Activity> login = pinScreen();
        confirmPin(login.get(), "1234");
        ActivityController<? extends Activity> menu = AppHost.follow(login);
        assertTrue(menu.get() instanceof ContentActivity);
        assertTrue(top(menu.get()) instanceof MainMenuFragment);
    }

    @Test
    public void aWrongLoginPinIsRefusedAndTheThirdWipesTheDevice() throws Exception {
        AppHost.signIn().pause().stop().destroy();
        ActivityController<? extends Activity> login = pinScreen();
        Activity screen = login.get();
        // A wrong PIN keeps the user on the login screen; the dialog counts the attempts left,
        // first 2, then 1.
        confirmPin(screen, "4321");
        AppHost.waitFor(() -> "Pogrešan PIN. Preostalo pokušaja: 2.".equals(dialogText(screen)), "wrong PIN not refused");
        // next() peeks, so null here means no activity was started after the first wrong PIN.
        assertNull(next());
        confirmPin(screen, "4321");
        AppHost.waitFor(() -> "Pogrešan PIN. Preostalo pokušaja: 1.".equals(dialogText(screen)), "second wrong PIN not refused");

        // The third: the bank unbinds the device and answers -3; the app wipes its keys and logs out to a fresh start.
        confirmPin(screen, "4321");
        // With the third wrong PIN the app leaves the PIN screen without a dialog the test waits
        // for, and starts a new screen.
        ActivityController<? extends Activity> fresh = AppHost.follow(login);
        // FLAG_ACTIVITY_CLEAR_TASK on the new screen's intent means the old task, the PIN screen
        // included, was cleared.
        assertTrue((fresh.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(PrefsUtils.getPreference(screen, SIGNATURE_KEY));
        // On the wiped device, the row that led to the PIN screen now leads to activation.
        click(fresh.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(fresh.get()) instanceof ActivationFragment, "not back to activation");
    }

    @Test
    public void thePinUnlocksTheScreenLeft() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // What KentBank's timer posts after the user's inactivity.
        EventBus.getInstance().post(new AutoLogoutModel.AutoLogoutEnd());
        ActivityController<? extends Activity> login = AppHost.follow(menu);
        // The lock runs as a separate activity started with PIN_ACTION, while the menu stays
        // underneath.
        assertEquals(PIN_ACTION, login.get().getIntent().getAction());
        assertTrue(top(login.get()) instanceof PinFragment);
        // Back on the lock screen must not finish it; otherwise the menu would show without a PIN.
        login.get().onBackPressed();
        assertFalse(login.get().isFinishing());

        confirmPin(login.get(), "1234");
        // A correct PIN returns to the same menu controller, still showing MainMenuFragment and
        // not finishing.
        AppHost.back(login, menu);
        assertTrue(top(menu.get()) instanceof MainMenuFragment);
        assertFalse(menu.get().isFinishing());
    }

    @Test
    public void signOutEndsTheSessionAtTheBankAndReturnsToLogin() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // The signature is taken while signed in, so serverAccepts can confirm the bank takes it
        // now and refuses it after sign-out.
        String signature = SessionManager.getInstance().refreshSignedHash(menu.get());
        assertTrue(serverAccepts(signature));
        click(menu.get().findViewById(R.id.textViewSignOut));
        ActivityController<? extends Activity> login = AppHost.follow(menu);
        assertTrue(login.get() instanceof LoginActivity);
        assertTrue((login.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(top(login.get()) instanceof InitialMenuFragment);
        // Sign-out clears the stored configuration as well as the bank session.
        assertNull(PrefsUtils.getPreference(login.get(), CONFIG));
        assertFalse(serverAccepts(signature));
    }

    @Test
    public void theTimerLocksAfterInactivityThenLogsOut() throws Exception {
        // The bank's own timeouts (seconds) in a copy of the seed: a second's inactivity, two more to the logout.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/kentbank-seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("settings").addProperty("user_inactivity", 1);
        seed.getAsJsonObject("settings").addProperty("ses_timeout", 2);
        Path data = Files.createTempFile("kentbank-seed", ".json");
        // The temporary seed file is deleted when the JVM exits.
        data.toFile().deleteOnExit();
        Files.write(data, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The old server is stopped before its replacement starts, and the app's selected URL is
        // then pointed at the new server's base URL.
        server.stop();
        server = new BankServer(0, data).start();
        SessionManager.getInstance().setSelectedUrl(RuntimeEnvironment.getApplication(), server.getBaseUrl());

        ActivityController<? extends Activity> menu = AppHost.signIn();
        String signature = SessionManager.getInstance().refreshSignedHash(menu.get());
        // The user's last touch restarts the timer.
        menu.get().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Two hand-offs with no PIN typed. After a second without touches the PIN lock appears.
        // When the session timeout also runs out, a fresh login replaces it.
        ActivityController<? extends Activity> lock = AppHost.follow(menu);
        assertEquals(PIN_ACTION, lock.get().getIntent().getAction());
        ActivityController<? extends Activity> login = AppHost.follow(lock);
        assertTrue((login.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(top(login.get()) instanceof InitialMenuFragment);
        assertNull(PrefsUtils.getPreference(login.get(), CONFIG));
        // The bank side is polled, because the logout request to the server is not tied to the
        // moment the screen changes.
        AppHost.waitFor(() -> !serverAccepts(signature), "session still open at the bank");
    }

    @Test
    public void backPastTheSessionTimeoutLogsOut() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        String signature = SessionManager.getInstance().refreshSignedHash(menu.get());
        // Pausing and stopping sends the menu to the background before the main looper's clock is
        // moved forward.
        menu.pause().stop();
        // The seed's session timeout is 5 s: away for 6 nothing shows, the logout waits for the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // While the app is away nothing is started and the bank still accepts the signature, so
        // the timeout has not ended the session yet.
        assertNull(next());
        assertTrue(serverAccepts(signature));
        // Only on return does the elapsed time take effect: a cleared-task login is started and
        // the bank session is then closed.
        menu.restart().resume();
        ActivityController<? extends Activity> login = AppHost.follow(menu);
        assertTrue((login.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(PrefsUtils.getPreference(login.get(), CONFIG));
        AppHost.waitFor(() -> !serverAccepts(signature), "session still open at the bank");
    }

    @Test
    public void aPinBlockedOnUnlockWipesTheDevice() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // The same event the inactivity timer posts opens the lock screen, without waiting for a
        // real timeout.
        EventBus.getInstance().post(new AutoLogoutModel.AutoLogoutEnd());
        ActivityController<? extends Activity> lock = AppHost.follow(menu);
        Activity screen = lock.get();
        confirmPin(screen, "4321");
        AppHost.waitFor(() -> "Pogrešan PIN. Preostalo pokušaja: 2.".equals(dialogText(screen)), "wrong PIN not refused");
        confirmPin(screen, "4321");
        AppHost.waitFor(() -> "Pogrešan PIN. Preostalo pokušaja: 1.".equals(dialogText(screen)), "second wrong PIN not refused");
        // Unlike the third wrong PIN on the login screen, the lock screen first shows a blocking
        // dialog and only then hands off.
        confirmPin(screen, "4321");
        // The third wrong PIN: the bank unbinds the device and answers -100.
        AppHost.waitFor(() -> "PIN je blokiran nakon 3 pogrešna unosa. Ponovite aktivaciju.".equals(dialogText(screen)), "PIN not blocked");
        ActivityController<? extends Activity> login = AppHost.follow(lock);
        assertTrue((login.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Both the signature key and the configuration are cleared, so the device must be
        // activated again.
        assertNull(PrefsUtils.getPreference(screen, SIGNATURE_KEY));
        assertNull(PrefsUtils.getPreference(screen, CONFIG));
    }

    @Test
    public void theBanksParametersAreStoredAfterLogin() throws Exception {
        Activity menu = AppHost.signIn().get();
        // Preference keys under which the app stores two of the parameters the bank returns after
        // login.
        String letters = "com.gauss.kentbank.shared_preferences_params_extraLetters";
        String bookings = "com.gauss.kentbank.shared_preferences_params_knizenja";
        // The parameters arrive after the menu is already shown, so both keys are polled until
        // they are set.
        AppHost.waitFor(() -> PrefsUtils.getPreference(menu, letters) != null && PrefsUtils.getPreference(menu, bookings) != null, "no parameters");
        assertEquals("čćđšžČĆĐŠŽ", PrefsUtils.getPreference(menu, letters));
        // The bookings parameter is kept as the raw JSON array text.
        assertEquals("[{\"br\":1,\"vrijednost\":\"5\"}]", PrefsUtils.getPreference(menu, bookings));
    }

    /** From the launcher on an activated device: the login row opens the PIN screen. */
    private static ActivityController<? extends Activity> pinScreen() throws Exception {
        // The launcher hands off to the login activity, whose register row then opens the PIN
        // screen on an activated device.
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        click(login.get().findViewById(R.id.relativeLayoutRegister));
        // The PIN fragment replaces the initial one after a short wait, so the top fragment is
        // polled.
        AppHost.waitFor(() -> top(login.get()) instanceof PinFragment, "no PIN screen");
        return login;
    }

    /**
     * Works on whichever fragment is on top; the login PinFragment and the lock screen both need
     * editTextPinPrimary and buttonConfirm for this helper to fit.
     */
    private static void confirmPin(Activity screen, String pin) {
        View view = top(screen).getView();
        ((TextView) view.findViewById(R.id.editTextPinPrimary)).setText(pin);
        click(view.findViewById(R.id.buttonConfirm));
    }

    private static Intent next() {
        // peekNextStartedActivity leaves the intent in the queue of started activities, so
        // checking for null here consumes nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Whether the bank still takes the session's signature: a signed getparam it answers with code 0. */
    private boolean serverAccepts(String signature) {
        try {
            // setDoOutput(true) makes HttpURLConnection send the body as a POST.
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "getparam").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"request\":{\"Prijava\":\"10001\",\"signature\":\"" + signature + "\",\"vrsta\":\"1\",\"id\":\"702\"}}").getBytes(StandardCharsets.UTF_8));
            // The check is a plain substring match on "\"ErrorCode\":0" in the reply body.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"ErrorCode\":0");
        } catch (java.io.IOException e) {
            // A network failure becomes an AssertionError, so it fails the test instead of reading
            // as a refused signature.
            throw new AssertionError(e);
        }
    }

    /** The message the screen's last dialog shows (a message dialog's title or the progress dialog's text), or null. */
    private static String dialogText(Activity activity) {
        String shown = null;
        // Every fragment is scanned and the last DialogFragment with non-empty text wins. A
        // progress dialog is read through its progress message, any other dialog through its
        // title.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            TextView message = f.getView() == null ? null : f.getView().findViewById(f instanceof ProgressDialogFragment ? R.id.textViewProgressMessage : R.id.textViewTitle);
            if (f instanceof DialogFragment && message != null && message.length() > 0) shown = text(message);
        }
        return shown;
    }
}
