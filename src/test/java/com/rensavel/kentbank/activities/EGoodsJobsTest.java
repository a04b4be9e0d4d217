/*
 * Walks a prepaid-voucher purchase through the e-goods screens against the stub bank server. The
 * path goes from the kinds list to a product, then a denomination, then the payment screen. A
 * separate PIN activity comes next, and the test returns to the host for the bought voucher. That
 * voucher's activation button must dial a code built from its activation code. Going back and
 * switching to the past-purchases tab, the same voucher must be listed and open with the same
 * serial number. `item` waits for an exact row count on each list before returning a row, so each
 * step only proceeds once the server's answer has been drawn.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.EGoodDetailsFragment;
import com.rensavel.kentbank.fragments.EGoodsMainMenuFragment;
import com.rensavel.kentbank.fragments.EGoodsNewPurchaseCompleteFragment;
import com.rensavel.kentbank.fragments.EGoodsNewPurchaseDetailsFragment;
import com.rensavel.kentbank.fragments.EgoodsCompletedPurchaseDetails;
import com.rensavel.kentbank.fragments.VerifyPinFragment;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.SessionManager;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** E-goods (prepaid vouchers). No menu row carries EGoodsActivity, so the main menu starts it with its own intent, as its dispatch for that row would. */
@RunWith(RobolectricTestRunner.class)
public class EGoodsJobsTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // As in a new process: no e-goods kept in memory from an earlier test's answer.
        SessionManager.getInstance().setEgoodsResponse(null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void aVoucherIsBoughtAfterThePinActivatedByItsCodeAndFoundAgainAmongPastPurchases() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        // The intent goes through the menu activity so that `follow` can pick it up as the menu's
        // next started activity.
        menu.get().startActivity(EGoodsActivity.createIntent(menu.get()));
        ActivityController<? extends Activity> host = AppHost.follow(menu);
        Activity screen = host.get();
        AppHost.waitFor(() -> top(screen) instanceof EGoodsMainMenuFragment, "no e-goods");
        ListView kinds = top(screen).getView().findViewById(R.id.listViewEGoodsItems);
        // Two kinds of e-goods come from the stub server; the adapter is set only once they
        // arrive.
        AppHost.waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2, "no kinds of e-goods");
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        // Each list is expected to show exactly two rows; the first row is picked at both the
        // product and the denomination step.
        click(item(screen, EGoodDetailsFragment.class, R.id.eGoodsRecyclerView, 2, 0));
        click(item(screen, EGoodsNewPurchaseDetailsFragment.class, R.id.eGoodsDetailsRecyclerView, 2, 0));
        // The payment screen is shown before the account arrives, so the wait also needs the
        // paying account's IBAN to be filled in.
        AppHost.waitFor(() -> top(screen) instanceof EGoodsNewPurchaseCompleteFragment
                && text(top(screen).getView().findViewById(R.id.textViewFromAccountIBAN)).equals("HR8824990003200012345"), "no account to pay from");
        assertEquals("50,00 kn", text(top(screen).getView().findViewById(R.id.priceTextView)));
        click(top(screen).getView().findViewById(R.id.buyButton));
        // Buying starts a separate activity for the PIN; `back` returns to the e-goods host once
        // the PIN is verified.
        ActivityController<? extends Activity> pin = AppHost.follow(host);
        AppHost.waitFor(() -> top(pin.get()) instanceof VerifyPinFragment, "no PIN screen");
        ((TextView) top(pin.get()).getView().findViewById(R.id.editTextPinEnter)).setText("1234");
        click(top(pin.get()).getView().findViewById(R.id.buttonVerifyPin));
        AppHost.back(pin, host);

        AppHost.waitFor(() -> top(screen) instanceof EgoodsCompletedPurchaseDetails, "not bought");
        View voucher = top(screen).getView();
        assertEquals("A1 bon 50 kn", text(voucher.findViewById(R.id.textViewEgoodName)));
        // The serial and the activation code come from the server's answer, so they are read here
        // rather than fixed, and then compared further down.
        String serial = text(voucher.findViewById(R.id.textViewEgoodSerialNumber));
        String code = text(voucher.findViewById(R.id.textViewEgoodActivationCode));
        assertTrue(text(voucher.findViewById(R.id.textViewEgoodInstructions)).contains("Serijski broj: " + serial));
        click(voucher.findViewById(R.id.buttonActivate));
        // `%23` is the URI encoding of `#`, so the dial string is `*123*`, the activation code,
        // then `#`.
        assertEquals("tel:*123*" + code + "%23", shadowOf(screen).getNextStartedActivity().getData().toString());

        screen.onBackPressed();
        // Back from the bought voucher lands on the product screen, not on the payment screen.
        AppHost.waitFor(() -> top(screen) instanceof EGoodDetailsFragment, "not back to the e-good");
        ((TabLayout) top(screen).getView().findViewById(R.id.tabLayoutNavigation)).getTabAt(1).select();
        // The past-purchases tab must list exactly the one voucher just bought.
        View past = item(screen, EGoodDetailsFragment.class, R.id.eGoodsRecyclerViewPastPurchases, 1, 0);
        assertEquals("A1 bon 50 kn", text(past.findViewById(R.id.textfirst)));
        click(past);
        AppHost.waitFor(() -> top(screen) instanceof EgoodsCompletedPurchaseDetails
                && text(top(screen).getView().findViewById(R.id.textViewEgoodSerialNumber)).equals(serial), "no details of the past purchase");
        host.pause().stop().destroy();
        menu.destroy();
    }

    /** A row of a list on the screen, once the screen and the list's rows are there. */
    private static View item(Activity screen, Class<?> page, int list, int rows, int row) throws InterruptedException {
        // The wait fails with "no <page name>" if the top fragment is a different page or the list
        // has any other number of rows.
        AppHost.waitFor(() -> page.isInstance(top(screen)) && ((RecyclerView) top(screen).getView().findViewById(list)).getChildCount() == rows, "no " + page.getSimpleName());
        return ((RecyclerView) top(screen).getView().findViewById(list)).getChildAt(row);
    }
}
