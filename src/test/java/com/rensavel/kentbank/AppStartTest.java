/*
 * Drives the app from its launcher intent against a server started before each test and stopped
 * after it, checking which screen and fragment come up first. The first test follows a new device
 * to the pre-login menu and the activation form. The second signs in once through AppHost.signIn,
 * then launches again in the same application and expects the PIN screen. Texts are compared as
 * displayed, so they hold the Croatian strings and the version label.
 */
package com.rensavel.kentbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.rensavel.kentbank.activities.ContentActivity;
import com.rensavel.kentbank.activities.LoginActivity;
import com.rensavel.kentbank.activities.SplashScreenActivity;
import com.rensavel.kentbank.fragments.ActivationFragment;
import com.rensavel.kentbank.fragments.InitialMenuFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start from the launcher: the splash, then the login screen on its pre-login menu or, once activated, the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void aNewDeviceStartsOnThePreLoginMenuInCroatian() throws Exception {
        ActivityController<? extends Activity> splash = AppHost.launch();
        assertTrue(splash.get() instanceof SplashScreenActivity);

        // Not rooted, the store check fails offline, and after a second the login screen opens.
        ActivityController<? extends Activity> login = AppHost.follow(splash);
        assertTrue(login.get() instanceof LoginActivity);
        // The login activity's first fragment must be the pre-login menu, not activation or PIN.
        assertTrue(top(login.get()) instanceof InitialMenuFragment);
        assertEquals("KentBank", text(login.get().findViewById(R.id.textViewToolbarTitle)));
        LinearLayout items = login.get().findViewById(R.id.linearLayoutContent);
        List<String> titles = new ArrayList<>();
        // Each menu entry is a child of linearLayoutContent with its own title view; titles are
        // collected in child order, so the order is checked too.
        for (int i = 0; i < items.getChildCount(); i++) titles.add(text(items.getChildAt(i).findViewById(R.id.textViewItemNavigation)));
        assertEquals(Arrays.asList("Tečajna lista", "financijski kalkulatori", "Lokacije"), titles);
        // The label of the login row is its first child.
        assertEquals("Prijava u aplikaciju", text(((ViewGroup) login.get().findViewById(R.id.relativeLayoutRegister)).getChildAt(0)));
        assertEquals("Inačica 1.6.07 (1156)", text(login.get().findViewById(R.id.textViewVersionName)));
        click(login.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(login.get()) instanceof ActivationFragment, "no activation screen");
        // Right after the activation form appears, with nothing typed, Confirm must be disabled.
        assertFalse(login.get().findViewById(R.id.buttonConfirm).isEnabled());
        // The screen goes through pause, stop and destroy inside the test, before @After stops the
        // server.
        login.pause().stop().destroy();
    }

    @Test
    public void anActivatedDeviceStartsOnThePinScreen() throws Exception {
        // First start: activation with the bank's codes, then the PIN typed twice, which logs in.
        ActivityController<? extends Activity> menu = AppHost.signIn();
        assertTrue(menu.get() instanceof ContentActivity);
        // The menu is destroyed before the next launch; what activation stored stays in the same
        // application and decides which screen the next start shows.
        menu.pause().stop().destroy();

        // Next start: the same row now opens the PIN screen, with one PIN field.
        ActivityController<? extends Activity> again = AppHost.follow(AppHost.launch());
        // The same row that opened activation on a new device.
        click(again.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(again.get()) instanceof PinFragment, "no PIN screen");
        assertEquals("Prijava", text(again.get().findViewById(R.id.textViewToolbarTitle)));
        // Only the main PIN field is shown and the repeat field is gone, unlike the first sign-in,
        // where both were filled.
        assertEquals(View.VISIBLE, top(again.get()).getView().findViewById(R.id.editTextPinPrimary).getVisibility());
        assertEquals(View.GONE, top(again.get()).getView().findViewById(R.id.editTextPinSecondary).getVisibility());
        // Confirm is disabled while the PIN field is still empty.
        assertFalse(top(again.get()).getView().findViewById(R.id.buttonConfirm).isEnabled());
        again.pause().stop().destroy();
    }
}
