/*
 * Signs in, opens row 10 of the main menu and waits for the mToken list screen. The first item
 * opens a one-time password dialog whose code is checked for its format and for the device-id
 * digits placed inside it. The second item reaches the authorization screen only after the event
 * bus delivers a DummyDataModel, which the test builds from an empty Parcel and posts itself.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.os.Parcel;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.fragments.MTokenAutorization;
import com.rensavel.kentbank.fragments.MTokenListFragment;
import com.rensavel.kentbank.fragments.dialogs.OneTimePasswordDialogFragment;
import com.rensavel.kentbank.models.DummyDataModel;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;

/** mToken from the main menu: the one-time password and the authorization screen. */
@RunWith(RobolectricTestRunner.class)
public class MTokenJobsTest {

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
    public void theOneTimePasswordInterleavesTheBanksPinWithTheDevicesIdAndAuthorizationOpensOnItsAnswer() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> host = AppHost.openMenuRow(menu, 10);
        FragmentActivity screen = (FragmentActivity) host.get();
        AppHost.waitFor(() -> top(screen) instanceof MTokenListFragment, "no mToken");
        ViewGroup items = top(screen).getView().findViewById(R.id.item_navigation);
        // The label is compared with the string resource, so the check holds in whichever language
        // is active.
        assertEquals(screen.getString(R.string.one_time_password), text(items.getChildAt(0).findViewById(R.id.textViewItemNavigation)));

        click(items.getChildAt(0).findViewById(R.id.linearLayoutItemNavigation));
        // The dialog is added with an empty tag, so the test polls until that tag finds a
        // OneTimePasswordDialogFragment.
        AppHost.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof OneTimePasswordDialogFragment, "no one-time password");
        DialogFragment otp = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        String code = text(otp.getView().findViewById(R.id.textViewCode));
        // Four digits of the bank's pin, each followed by one of the last four digits of the decimal Android id.
        String id = new BigInteger("3f2a9c4e5b6d7e81", 16).toString();
        id = id.substring(id.length() - 4);
        // The code is two groups of four digits joined by a space at index 4, so indexes 1, 3, 6
        // and 8 are the second and fourth digits of each group.
        assertTrue(code, code.matches("\\d\\d\\d\\d \\d\\d\\d\\d"));
        assertEquals(id, "" + code.charAt(1) + code.charAt(3) + code.charAt(6) + code.charAt(8));
        click(otp.getView().findViewById(R.id.buttonOk));

        // Authorization waits for a DummyDataModel that no code of the tree sends; the host hands the list screen one.
        click(items.getChildAt(1).findViewById(R.id.linearLayoutItemNavigation));
        Parcel empty = Parcel.obtain();
        // CREATOR reads the model from a Parcel with no data, and the Parcel is recycled once the
        // post has returned.
        EventBus.getInstance().post(DummyDataModel.CREATOR.createFromParcel(empty));
        empty.recycle();
        AppHost.waitFor(() -> top(screen) instanceof MTokenAutorization, "no authorization screen");
        host.pause().stop().destroy();
        menu.destroy();
    }
}
