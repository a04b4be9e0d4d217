/*
 * Covers fingerprint login on a Robolectric device set up with a fingerprint reader, one enrolled
 * finger and a secure lock screen. `enableFingerprint` turns the feature on from the settings
 * screen with a finger and the PIN. `pinScreen` then starts the app again and waits for its PIN
 * screen, from which the fingerprint activity is expected to follow. The tests check a successful
 * finger, a missing reader, no enrolled finger, and three failed fingers. In the last three cases
 * they also check that the enabled preference (and, after the failures, the two other keys) is
 * removed and that the PIN still logs in. `reader` is shared between setup and the tests so that
 * each test can change the device partway through.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;


import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.DeviceKeyStore;
import com.rensavel.kentbank.fragments.PinFragment;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** With fingerprint login turned on in the settings, the PIN screen asks for a finger, which logs in. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    /**
     * The preference that records fingerprint login as "true"; the tests read it through
     * `PrefsUtils`.
     */
    private static final String ENABLED = "com.gauss.kentbank.shared_preferences_fingerprint_enabled";

    private BankServer server;
    private ShadowFingerprintManager reader;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // The device: a reader with an enrolled finger, a secure lock screen and its key store.
        reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        DeviceKeyStore.install();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void aFingerLogsInToTheMainMenu() throws Exception {
        enableFingerprint(AppHost.signIn());

        ActivityController<? extends Activity> login = pinScreen();
        ActivityController<? extends Activity> finger = AppHost.follow(login);
        // With the preference set, the login screen goes straight on to the fingerprint activity.
        assertTrue(finger.get() instanceof FingerprintActivity);
        touch();
        AppHost.back(finger, login);
        ActivityController<? extends Activity> menu = AppHost.follow(login);
        assertTrue(menu.get() instanceof ContentActivity);
        // A successful finger leaves fingerprint login turned on.
        assertEquals("true", PrefsUtils.getFingerprintPreference(app, ENABLED));
        menu.pause().stop().destroy();
    }

    @Test
    public void noReaderOrNoEnrolledFingerGivesAToastAndThePin() throws Exception {
        enableFingerprint(AppHost.signIn());
        // The reader is removed after enabling, so the login screen itself must find the missing
        // hardware.
        reader.setIsHardwareDetected(false);
        ActivityController<? extends Activity> login = pinScreen();
        // The fingerprint activity gives up at once, so it is closed right away to return to the
        // login screen.
        AppHost.back(AppHost.follow(login), login);
        assertEquals(app.getString(R.string.txt_no_fingerprint_reader), ShadowToast.getTextOfLatestToast());
        assertNull(PrefsUtils.getFingerprintPreference(app, ENABLED));

        // The PIN still logs in; turned on again, fingerprint login finds no finger enrolled.
        reader.setIsHardwareDetected(true);
        // The reader is restored first so that enabling works; the PIN login from the earlier
        // screen supplies the main menu.
        enableFingerprint(pin(login));
        reader.setDefaultFingerprints(0);
        ActivityController<? extends Activity> again = pinScreen();
        AppHost.back(AppHost.follow(again), again);
        assertEquals(app.getString(R.string.toast_enroll_at_least_one), ShadowToast.getTextOfLatestToast());
        assertNull(PrefsUtils.getFingerprintPreference(app, ENABLED));
        // The PIN screen stays on top once fingerprint login has been dropped.
        assertTrue(top(again.get()) instanceof PinFragment);
        again.pause().stop().destroy();
    }

    @Test
    public void threeFailedFingersWipeFingerprintLogin() throws Exception {
        enableFingerprint(AppHost.signIn());
        ActivityController<? extends Activity> login = pinScreen();
        ActivityController<? extends Activity> finger = AppHost.follow(login);
        // The dialog must be listening before the failures are fed in, or they are not delivered.
        shadowOf(Looper.getMainLooper()).idle();
        reader.authenticationFails();
        // The first two failures only count the attempt in a toast.
        assertEquals("Pokušaj: 1. Pokušajte ponovno.", ShadowToast.getTextOfLatestToast());
        reader.authenticationFails();
        assertEquals("Pokušaj: 2. Pokušajte ponovno.", ShadowToast.getTextOfLatestToast());
        reader.authenticationFails();
        // The third failure ends the fingerprint activity after a short delay, hence the
        // one-second idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(finger.get().isFinishing());
        for (String key : new String[]{ENABLED, "com.gauss.kentbank.shared_preferences.signature_key", "com.gauss.kentbank.shared_preferences_keyslock"}) {
            // All three fingerprint preferences are gone after the third failure.
            assertNull(key, PrefsUtils.getFingerprintPreference(app, key));
        }
        AppHost.back(finger, login);
        login.pause().stop().destroy();

        // The next start shows only the PIN, which logs in.
        ActivityController<? extends Activity> again = pinScreen();
        // No activity is started from the new login screen, so the fingerprint screen is no longer
        // offered.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(pin(again).get() instanceof ContentActivity);
    }

    /** From the main menu: settings, the switch, a finger, the PIN; then the app is left. */
    private void enableFingerprint(ActivityController<? extends Activity> menu) throws Exception {
        // Settings is the last main-menu row, so its index is taken from the row count.
        ActivityController<? extends Activity> settings = AppHost.openMenuRow(menu, AppHost.menuRows(menu.get()).getCount() - 1);
        // Waiting for the conversion switch to be shown tells that the settings screen has
        // finished loading.
        AppHost.waitFor(() -> settings.get().findViewById(R.id.conversionToggleSwitch).isShown(), "no settings");
        settings.get().findViewById(R.id.fingerprintToggleSwitch).performClick();
        // The switch starts the fingerprint activity, and the PIN activity follows it once the
        // finger is accepted.
        ActivityController<? extends Activity> finger = AppHost.follow(settings);
        touch();
        AppHost.back(finger, settings);
        ActivityController<? extends Activity> pin = AppHost.follow(settings);
        ((TextView) pin.get().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        AppHost.back(pin, settings);
        assertEquals("true", PrefsUtils.getFingerprintPreference(app, ENABLED));
        settings.pause().stop().destroy();
        // Both activities are destroyed so that the next start comes fresh from the launcher.
        menu.destroy();
    }

    /** A new start from the launcher, then the login row: the PIN screen. */
    private static ActivityController<? extends Activity> pinScreen() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        // The row with this view id is what opens the PIN screen on the login activity.
        click(login.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(login.get()) instanceof PinFragment, "no PIN screen");
        return login;
    }

    /** PIN 1234 on the login screen's PIN screen; returns the main menu. */
    private static ActivityController<? extends Activity> pin(ActivityController<? extends Activity> login) throws Exception {
        ((TextView) top(login.get()).getView().findViewById(R.id.editTextPinPrimary)).setText("1234");
        click(top(login.get()).getView().findViewById(R.id.buttonConfirm));
        // The PIN login starts the main menu, which `follow` returns.
        return AppHost.follow(login);
    }

    /** The finger on the reader once the dialog listens: the dialog hands the success on a second later. */
    private void touch() {
        // The first idle lets the dialog begin listening; the two-second idle covers the
        // one-second delay before the dialog passes the success on.
        shadowOf(Looper.getMainLooper()).idle();
        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
