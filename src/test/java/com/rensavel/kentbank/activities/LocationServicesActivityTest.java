/*
 * Opens the branch locations screen twice: first from the pre-login menu, to check the list tab's
 * rows, the intents its call, mail and directions controls start, and the map tab's markers and
 * info-window action; then from the main menu after signing in. Play services are absent on the
 * test host, so map builds a GoogleMap over JDK dynamic proxies that record each MarkerOptions
 * passed to addMarker. Every intent the app starts is read back, oldest first, from the
 * application's shadow through next.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.LocationMapFragment;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Locations (branches) from the pre-login menu: the list with its call, e-mail and directions, and the map's markers. */
@RunWith(RobolectricTestRunner.class)
public class LocationServicesActivityTest {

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
    public void theBranchesAreListedWithCallMailAndDirectionsAndMarkedOnTheMap() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        LinearLayout items = login.get().findViewById(R.id.linearLayoutContent);
        // The third pre-login menu item is the locations entry, and follow yields the screen it
        // opens, checked on the next line to be LocationServicesActivity.
        click(items.getChildAt(2).findViewById(R.id.linearLayoutItemNavigation));
        ActivityController<? extends Activity> locations = AppHost.follow(login);
        assertTrue(locations.get() instanceof LocationServicesActivity);
        // The pager's adapter supplies the tab fragments: getItem(0) is the map and getItem(1) the
        // list, as the casts and lookups below rely on.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) locations.get().findViewById(R.id.viewPagerNavigation)).getAdapter();
        TabLayout tabs = locations.get().findViewById(R.id.tabLayoutNavigation);
        assertEquals("POPIS", tabs.getTabAt(1).getText().toString());
        click(tabs.getTabAt(1).view);
        assertEquals(1, ((ViewPager) locations.get().findViewById(R.id.viewPagerNavigation)).getCurrentItem());
        ListView list = pages.getItem(1).getView().findViewById(R.id.listViewNavigationItems);
        assertEquals(3, list.getCount());
        // getView with a null convertView inflates a fresh row for position 1, the second branch,
        // so its contents can be checked without scrolling the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Split", text(row.findViewById(R.id.textViewItemTitle)));
        assertEquals("Marmontova 3, Split", text(row.findViewById(R.id.textViewItemAddress)));

        click(row.findViewById(R.id.textViewItemNumber));
        // A tap on the number starts an intent whose data is a tel: URI with the number's
        // separators removed.
        assertEquals("tel:021300000", next().getDataString());
        click(row.findViewById(R.id.textViewItemContact));
        // Mail goes through a chooser; the wrapped intent under EXTRA_INTENT carries the branch's
        // address as its data URI's scheme-specific part.
        assertEquals("split@kentbanka.example", ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        // A tap on the row itself starts a geo: intent that repeats the branch's coordinates as
        // its query.
        list.performItemClick(row, 1, 1);
        assertEquals("geo:43.5089,16.4392?q=43.5089,16.4392", next().getDataString());

        // The map service hands the map over; the app marks each branch and offers mail or a call from its info window.
        List<MarkerOptions> markers = new ArrayList<>();
        LocationMapFragment map = (LocationMapFragment) pages.getItem(0);
        // onMapReady is called directly with the proxy map, so each addMarker call the fragment
        // makes appends its options to markers, one per branch.
        map.onMapReady(map(markers));
        assertEquals(3, markers.size());
        // The title packs name, address, two phone numbers and mail, joined by "&&"; this string
        // is all the info-window handler gets back from the marker.
        assertEquals("Rijeka&&Korzo 12&&051/200-000&&051/200-001&&rijeka@kentbanka.example", markers.get(2).getTitle());
        assertEquals(14.4422, markers.get(2).getPosition().longitude, 1e-9);
        // The marker wraps a proxy that answers only getTitle, so the handler must build its
        // intents from the title string alone.
        map.onInfoWindowClick(new Marker(marker(markers.get(2))));
        Intent chooser = next();
        assertEquals("rijeka@kentbanka.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        // The first phone in the title, 051/200-000, becomes tel:051200000 as the chooser's extra
        // call option beside the mail intent.
        assertEquals("tel:051200000", ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getDataString());
        locations.pause().stop().destroy();
        login.destroy();

        // After login the main menu opens the same screen with the server's branches.
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // Row 7 of the signed-in main menu opens the same activity, and its list again counts
        // three branches.
        ActivityController<? extends Activity> again = AppHost.openMenuRow(menu, 7);
        assertTrue(again.get() instanceof LocationServicesActivity);
        ViewPager pager = again.get().findViewById(R.id.viewPagerNavigation);
        assertEquals(3, ((ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.listViewNavigationItems)).getCount());
        again.pause().stop().destroy();
        menu.destroy();
    }

    private static Intent next() {
        // Returns the oldest started activity intent not yet read, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The map service's side (no Play services on this host): a GoogleMap that keeps the options of its markers. */
    static GoogleMap map(List<MarkerOptions> markers) {
        // Passes zza a proxy of the camera-update delegate interface that answers every call with
        // its argument array wrapped by ObjectWrapper.
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a)));
        // The map proxy handles addMarker by recording the options and returning a marker proxy
        // for them; every other call returns null, and add's true result lets the condition
        // through.
        return new GoogleMap(delegate(IGoogleMapDelegate.class, (p, m, a) ->
                m.getName().equals("addMarker") && markers.add((MarkerOptions) a[0]) ? marker((MarkerOptions) a[0]) : null));
    }

    private static zzt marker(MarkerOptions options) {
        // The zzt proxy returns the options' title for getTitle and null for every other call.
        return delegate(zzt.class, (p, m, a) -> m.getName().equals("getTitle") ? options.getTitle() : null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T delegate(Class<T> type, InvocationHandler handler) {
        // A JDK dynamic proxy implementing type sends every interface method call to handler; the
        // unchecked cast holds because the proxy implements exactly that interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
