/*
 * Drives the payments menu under Robolectric. The screen is built from a reply with one account,
 * and the test then switches the currency tabs. After each switch it checks the currency code held
 * by the shared OrderSession singleton and which menu rows are enabled. A tab selection only takes
 * effect once the main looper has run its queued tasks, so each switch is followed by an idle
 * before anything is asserted.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseAccountModel;
import com.rensavel.kentbank.utils.OrderSession;

import hr.abba.kovanica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The payments menu as the main menu opens it with the accounts reply of a private user. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsActivityTest {

    @Test
    public void theCurrencyTabsSetTheOrderCurrencyAndOnlyKunaOrdersCanBeScanned() {
        // The reply holds one default AccountModel, wrapped in an ArrayList; the other two
        // arguments are 0 and null.
        ResponseAccountModel accounts = new ResponseAccountModel(0, null, new ArrayList<>(Arrays.asList(new AccountModel())));
        // setup() runs the lifecycle through resume, so the tab layout and the content rows exist
        // before any tab is touched.
        ActivityController<PaymentsActivity> controller = Robolectric.buildActivity(PaymentsActivity.class,
                PaymentsActivity.createIntent(KentBank.getInstance(), 1, accounts)).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayoutCurrency);
        ViewGroup items = controller.get().findViewById(R.id.linearLayoutContent);

        // With the second tab selected, the order currency becomes 978 and the second content row
        // is disabled, while the first row stays enabled.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(978, OrderSession.getInstance().getCurrencyCode());
        assertFalse(items.getChildAt(1).isEnabled());
        assertTrue(items.getChildAt(0).isEnabled());

        // Going back to the first tab sets 191 and enables the second row again, so the change
        // must be reversible and not a one-way switch.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(191, OrderSession.getInstance().getCurrencyCode());
        assertTrue(items.getChildAt(1).isEnabled());
        // Running the rest of the lifecycle destroys the activity before the next test starts.
        controller.pause().stop().destroy();
    }
}
