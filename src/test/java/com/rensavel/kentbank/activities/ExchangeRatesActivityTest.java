/*
 * Checks the exchange-rates list of the day against the stub server, reached both from the
 * pre-login screen and from the signed-in main menu. Before login, the test reads today's date
 * header, the five currencies and the EUR row's rates, then opens the JPY details and compares
 * each value row. After login, it only checks that menu row 6 is the currency list and opens the
 * same five-row list.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.ExchangeRatesDetailsFragment;
import com.rensavel.kentbank.models.NavigationItemModel;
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
import java.util.ArrayList;
import java.util.List;

/** The exchange rates of the day, from the pre-login menu and from the main menu, and a currency's details. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRatesActivityTest {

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
    public void beforeLoginTheDaysRatesListAndATappedCurrencyShowsItsRates() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        LinearLayout items = login.get().findViewById(R.id.linearLayoutContent);
        // Item 0 of the pre-login content is the exchange-rates entry.
        click(items.getChildAt(0).findViewById(R.id.linearLayoutItemNavigation));
        ActivityController<? extends Activity> rates = AppHost.follow(login);
        Activity screen = rates.get();
        assertTrue(screen instanceof ExchangeRatesActivity);
        // Before login the rates screen hides the create, pay and finish actions of its bar.
        for (int action : new int[]{R.id.textViewCreate, R.id.textViewPay, R.id.textViewFinish}) assertEquals(View.GONE, screen.findViewById(action).getVisibility());

        // The header is today's date with a trailing dot, so this expectation changes every day.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy.")), text(screen.findViewById(R.id.textViewDate)));
        ListView list = screen.findViewById(R.id.listViewContent);
        assertEquals(5, list.getAdapter().getCount());
        // `getView(0, null, list)` builds a fresh row from the adapter, so no layout pass is
        // needed to read it.
        View eur = list.getAdapter().getView(0, null, list);
        assertEquals("EUR", text(eur.findViewById(R.id.textViewCurrencyKey)));
        // The middle rate is the mean of buying and selling: (7.478 + 7.591) / 2 = 7.5345.
        assertEquals("7,534500", text(eur.findViewById(R.id.textViewForeignExchangeAverage)));
        assertEquals("7,478000 / 7,591000", text(eur.findViewById(R.id.textViewForeignExchangeBuyingSelling)));

        View jpy = list.getAdapter().getView(4, null, list);
        // Position 4, the last of the five rows, is JPY.
        list.performItemClick(jpy, 4, 4);
        AppHost.waitFor(() -> top(screen) instanceof ExchangeRatesDetailsFragment, "no details");
        View details = top(screen).getView();
        assertEquals("JPY", text(details.findViewById(R.id.textViewCurrencyKey)));
        List<String> rows = new ArrayList<>();
        ViewGroup content = details.findViewById(R.id.linearLayoutContent);
        // Reading starts at child 1, so the first child of the details content is left out of the
        // compared values.
        for (int i = 1; i < content.getChildCount(); i++) rows.add(text(content.getChildAt(i).findViewById(R.id.textViewItemValue)));
        assertEquals(List.of("JPY", "100", "4.59", "4.621", "4.668", "4.715", "4.75"), rows);
        rates.pause().stop().destroy();
        login.destroy();
    }

    @Test
    public void afterLoginTheMainMenuOpensTheSameList() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // The check first confirms that row 6 is really the currency list, so that a reordered
        // menu fails here rather than in the next step.
        assertEquals(menu.get().getString(R.string.currency_list), ((NavigationItemModel) AppHost.menuRows(menu.get()).getAdapter().getItem(6)).getmNavigationTitle());
        ActivityController<? extends Activity> rates = AppHost.openMenuRow(menu, 6);
        assertTrue(rates.get() instanceof ExchangeRatesActivity);
        assertEquals(5, ((ListView) rates.get().findViewById(R.id.listViewContent)).getAdapter().getCount());
        rates.pause().stop().destroy();
        menu.destroy();
    }
}
