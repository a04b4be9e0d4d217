/*
 * Signs in, opens the last row of the main menu to reach SettingsActivity, and shows the Huawei
 * settings fragment there through the host's showFragment. It then checks the home branch's name
 * and mail on the screen, the single marker on the HMS map with its camera and info window, and
 * the dial intent from tapping the phone. Server start and stop around each test keep the seed
 * data fresh.
 */
package com.rensavel.kentbank.fragments;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;


import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.Marker;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.activities.SettingsActivity;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Huawei variant of the settings screen (HMS maps), which SettingsActivity hosts like its Google one. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentHuaweiTest {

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
    public void theHomeBranchIsShownOnThePetalMapWithItsInfoWindowAndCanBeCalled() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // The settings row is taken as the last one, at index getCount() - 1 of the menu rows, so
        // the test holds however many rows the menu has.
        ActivityController<? extends Activity> settings = AppHost.openMenuRow(menu, AppHost.menuRows(menu.get()).getCount() - 1);
        Activity screen = settings.get();

        // Nothing in the app picks this variant; its host shows it as the app shows its screens.
        ((SettingsActivity) screen).showFragment(new SettingsFragmentHuawei());
        // Waiting also for turnOffConversionLayout to be shown means the branch texts below are
        // read only once the fragment's views are laid out, not just attached.
        AppHost.waitFor(() -> top(screen) instanceof SettingsFragmentHuawei && screen.findViewById(R.id.turnOffConversionLayout).isShown(), "no Huawei settings");
        assertEquals("Zagreb", text(screen.findViewById(R.id.textViewBankTitle)));
        assertEquals("zagreb@kentbanka.example", text(screen.findViewById(R.id.textViewBankMail)));

        // A one-element array lets the map callback hand the map out, since a lambda can only
        // capture effectively final locals.
        HuaweiMap[] map = new HuaweiMap[1];
        ((SupportMapFragment) top(screen).getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(m -> map[0] = m);
        AppHost.waitFor(() -> map[0] != null, "no map");
        Marker branch = map[0].getMarkers().get(0);
        assertEquals(1, map[0].getMarkers().size());
        // The marker title packs five fields joined by "&&"; the info window checked below shows
        // the first as its title and the last as its contact.
        assertEquals("Zagreb - centar&&Gundulićeva 1&&01/4980-000&&01/4980-001&&zagreb@kentbanka.example", branch.getTitle());
        assertEquals(45.8131, map[0].getCamera().target.latitude, 1e-9);
        View window = map[0].getInfoWindowAdapter().getInfoWindow(branch);
        assertEquals("Zagreb - centar", text(window.findViewById(R.id.textViewItemTitle)));
        assertEquals("zagreb@kentbanka.example", text(window.findViewById(R.id.textViewItemContact)));

        click(screen.findViewById(R.id.textViewBankPhone));
        // The phone "01/4980-000" becomes "tel:014980000", with slash and dash dropped; the
        // started intent is read from the application's shadow rather than the activity's.
        assertEquals("tel:014980000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        settings.pause().stop().destroy();
        menu.destroy();
    }
}
