/*
 * Drives BankApi's asynchronous calls against a BankServer seeded from a JSON file and checks the
 * replies as the Otto event bus delivers them. Setup gives the Robolectric device a fixed Android
 * id, resets the session, points it at the server's base URL and subscribes the test, so every
 * event the bus posts lands in one queue that await drains. The activate and logIn helpers repeat
 * the app's order: activation yields a signing key, and each login stores the PIN, fetches a
 * session token, saves its number and time, stores the encrypted signing key only once, then logs
 * in. Teardown posts a TimerOffEvent before stopping the server.
 */
package com.rensavel.kentbank.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.rensavel.kentbank.events.TimerOffEvent;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.CurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseAccountsRootModel;
import com.rensavel.kentbank.models.ResponseActivateModel;
import com.rensavel.kentbank.models.ResponseCurrencyExchangeRateModel;
import com.rensavel.kentbank.models.ResponseLoginModel;
import com.rensavel.kentbank.models.ResponseSessionModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.CryptoUtils;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.rensavel.kentbank.utils.SessionManager;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * BankApi against the stand-in bank server: the day's exchange rates, and activation, PIN login
 * and the accounts through the calls ActivationFragment/LoginActivity and PinFragment make, in
 * their order.
 */
@RunWith(RobolectricTestRunner.class)
public class BankApiTest {

    /**
     * The Robolectric application; every BankApi and SessionManager call in the test shares it, so
     * they all see the same preferences and session.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events are posted from OkHttp's threads while the test thread polls, so a thread-safe
     * blocking queue sits between them.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private BankServer server;

    /**
     * Taking Object means every event type lands here; await does the filtering by type.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void startServer() throws Exception {
        // A new server is built and started before each test and stopped after it, so every test
        // starts from the seed file.
        server = new BankServer(0, Paths.get("stubs/server/kentbank-seed.json")).start();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c4e5b6d7e81");
        // The reset comes before the URL is set, so whatever the reset clears, this server's base
        // URL is the last value written.
        SessionManager.getInstance().reset(context);
        SessionManager.getInstance().setSelectedUrl(context, server.getBaseUrl());
        // From here on, every event the bus posts reaches onEvent.
        EventBus.getInstance().register(this);
    }

    @After
    public void stopServer() {
        // The TimerOffEvent goes out on the bus while the server is still running, and only then
        // is the server stopped.
        EventBus.getInstance().post(new TimerOffEvent());
        server.stop();
    }

    @Test
    public void theExchangeRatesOfADayArriveParsed() throws Exception {
        // As the main menu asks for them, with the day written in AppConstants.DATE_FORMAT.
        long day = new GregorianCalendar(2024, 2, 15).getTimeInMillis();
        // GregorianCalendar counts months from 0, so month 2 is the third month, which the reply's
        // date string echoes in the first assertion below.
        BankApi.getExchangeRate(context, DateStringUtils.formatDateMillis(day, AppConstants.DATE_FORMAT));

        ResponseCurrencyExchangeRateModel rates = await(ResponseCurrencyExchangeRateModel.class);
        assertEquals("2024-03-15", rates.getOddatuma());
        assertEquals(191, rates.getDomacaValuta().get(0).getSifval());
        // Index 4 is the fifth rate row; the rate comparisons use a 1e-9 tolerance because they
        // are doubles.
        CurrencyExchangeRateModel yen = rates.getTecajdata().get(4);
        assertEquals("JPY", yen.getValuta());
        assertEquals(100, yen.getParitet());
        assertEquals(4.6210, yen.getKupovniDev(), 1e-9);
        assertEquals(4.7150, yen.getProdajniDev(), 1e-9);
    }

    @Test
    public void activatesLogsInAndReadsTheAccounts() throws Exception {
        String sigKey = activate("10001001", "48213975");

        ResponseLoginModel login = logIn("1234", sigKey);
        assertEquals(0, login.getErrorCode());
        assertEquals("10001", login.getPrijava());

        // LoginActivity.onSuccessLogin keeps the sign-in id; the main menu's payments item asks for the accounts.
        SessionManager.getInstance().getAppConfig(context).setUserSignInID(login.getPrijava());
        // This request is made only after the sign-in id from the login reply has been stored in
        // the app config.
        BankApi.getAccounts(context, AppConstants.AccountType.privateAccount, AppConstants.AccountSubType.transactions);
        List<String> accounts = new ArrayList<>();
        // The account numbers are collected in the order the server returns them, so the list
        // assertion also checks that order.
        for (AccountModel a : await(ResponseAccountsRootModel.class).getRacRespResult().getPartije()) accounts.add(a.getRacun());
        assertEquals(Arrays.asList("3200012345", "3200012346", "3500012347"), accounts);
    }

    @Test
    public void aWrongPinIsRefusedAndTheThirdUnbindsTheDevice() throws Exception {
        String sigKey = activate("10002002", "71546208");
        // This first, correct login is also the one that stores the signing key, encrypted under
        // the PIN "2580".
        assertEquals(0, logIn("2580", sigKey).getErrorCode());

        // Trace: two wrong PINs each give -2, and the third gives -3. After that the right PIN
        // also gives -3, so the refusal outlasts the wrong attempts.
        assertEquals(-2, logIn("0852", sigKey).getErrorCode());
        assertEquals(-2, logIn("0852", sigKey).getErrorCode());
        assertEquals(-3, logIn("0852", sigKey).getErrorCode());
        assertEquals(-3, logIn("2580", sigKey).getErrorCode());
    }

    /** LoginActivity's authorize step; returns the signing key the PIN screen gets. */
    private String activate(String id, String code) throws InterruptedException {
        // The reply arrives as a ResponseActivateModel event. A nonzero error code fails the test
        // before the key is returned.
        BankApi.getActivationToken(context, id, code);
        ResponseActivateModel activated = await(ResponseActivateModel.class);
        assertEquals(0, activated.getErrorCode());
        return activated.getSigKey();
    }

    /** PinFragment: confirm, then on the session key store it (and the signing key, the first time) and log in. */
    private ResponseLoginModel logIn(String pin, String sigKey) throws InterruptedException {
        // The same PIN is stored as both the PIN and the PIN to check, so the confirmation always
        // matches.
        SessionManager.getInstance().setPinKey(context, pin);
        SessionManager.getInstance().setPinToCheckKey(context, pin);
        BankApi.getSessionToken(context, "1");
        ResponseSessionModel session = await(ResponseSessionModel.class);
        // The session's number and time are saved before the login call is made.
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.number_key", String.valueOf(session.getBroj()));
        PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.time_key", session.getVrijeme());
        // Only the first login in a test stores the key. In the wrong-PIN test, the key therefore
        // stays encrypted under the first PIN, even when a different PIN is tried later.
        if (PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences.signature_key") == null) {
            PrefsUtils.putPreference(context, "com.gauss.kentbank.shared_preferences.signature_key",
                    CryptoUtils.encryptAes(context, SessionManager.getInstance().getPinKey(), sigKey));
        }
        BankApi.login(context);
        return await(ResponseLoginModel.class);
    }

    /** The next event of the type the app posts (from OkHttp's threads), within five seconds. */
    private <T> T await(Class<T> type) throws InterruptedException {
        // There are at most 250 rounds of 20 ms, which makes 5000 ms. Each round first idles the
        // main looper, so callbacks queued on it run before the queue is read.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Events of other types are polled and dropped, not put back. A later await can never
            // receive them.
            for (Object e; (e = events.poll()) != null; ) if (type.isInstance(e)) return type.cast(e);
            Thread.sleep(20);
        }
        // This is reached only after all rounds pass without a matching event.
        throw new AssertionError("no " + type.getSimpleName() + " posted");
    }
}
