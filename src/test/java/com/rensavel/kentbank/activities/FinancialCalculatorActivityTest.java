/*
 * Exercises the two pages of the financial calculator from the pre-login screen and from the main
 * menu. The annuity page is filled through the `annuity` helper, and its result is checked for two
 * loans and for an empty field. The savings page is reached through its tab, with dates set
 * through the `pick` helper, which opens and confirms the page's date dialog. Amounts and rates
 * are typed as digits whose last two are decimals, and results come back in Croatian number
 * format.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The financial calculators (annuity, savings interest) from the pre-login menu and from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class FinancialCalculatorActivityTest {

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
    public void thePreLoginAnnuityCalculatorComputesEachLoanAndRefusesAnEmptyField() throws Exception {
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        LinearLayout items = login.get().findViewById(R.id.linearLayoutContent);
        click(items.getChildAt(1).findViewById(R.id.linearLayoutItemNavigation));
        ActivityController<? extends Activity> calculators = AppHost.follow(login);
        assertTrue(calculators.get() instanceof FinancialCalculatorActivity);
        ViewPager pager = calculators.get().findViewById(R.id.viewPagerNavigation);
        // The pager's adapter hands back the page fragment, and the fields are read from that
        // fragment's view.
        View annuity = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View calculate = annuity.findViewById(R.id.buttonCalculate);
        // Calculate is disabled until every field has a value.
        assertFalse(calculate.isEnabled());

        // Amounts and rates are typed as cents: 12.000,00 over 12 months at 12,00 % a year.
        annuity(annuity, "1200000", "12", "1200");
        assertEquals("12.000,00", text(annuity.findViewById(R.id.editTextAmount)));
        // 12000 at 1 % a month for 12 months: 12000 × 0.01 / (1 − 1.01⁻¹²) ≈ 1066.19.
        assertEquals("1.066,19", text(annuity.findViewById(R.id.textViewAnnuity)));
        annuity(annuity, "500000", "24", "600");
        // 5000.00 at 0.5 % a month for 24 months: 25 / (1 − 1.005⁻²⁴) ≈ 221.60.
        assertEquals("221,60", text(annuity.findViewById(R.id.textViewAnnuity)));

        ((TextView) annuity.findViewById(R.id.editTextNumberOfRates)).setText("");
        // Clearing one field disables the button again.
        assertFalse(calculate.isEnabled());
        calculators.pause().stop().destroy();
        login.destroy();
    }

    /**
     * Types all three annuity fields as digits, then taps Calculate; the result is left in
     * `textViewAnnuity`.
     */
    private static void annuity(View page, String amount, String months, String rate) {
        ((TextView) page.findViewById(R.id.editTextAmount)).setText(amount);
        ((TextView) page.findViewById(R.id.editTextNumberOfRates)).setText(months);
        ((TextView) page.findViewById(R.id.editTextInterestRate)).setText(rate);
        click(page.findViewById(R.id.buttonCalculate));
    }

    @Test
    public void theMainMenuSavingsCalculatorCompoundsPerCalendarYearOnlyForAPeriod() throws Exception {
        ActivityController<? extends Activity> menu = AppHost.signIn();
        ActivityController<? extends Activity> calculators = AppHost.openMenuRow(menu, 9);
        ViewPager pager = calculators.get().findViewById(R.id.viewPagerNavigation);
        TabLayout tabs = calculators.get().findViewById(R.id.tabLayoutNavigation);
        assertEquals("Izračun štednje", tabs.getTabAt(1).getText().toString());
        // Tapping the tab, not setting the pager, is what moves the page; the next line confirms
        // the pager followed.
        click(tabs.getTabAt(1).view);
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        View savings = page.getView();
        ((TextView) savings.findViewById(R.id.editTextAmount)).setText("100000");
        ((TextView) savings.findViewById(R.id.editTextInterestRate)).setText("300");
        pick(page, R.id.relativeLayoutStartDate, 2027, 6, 1);
        pick(page, R.id.relativeLayoutEndDate, 2027, 6, 1);
        // With start and end on the same day there is no period, so Calculate stays disabled. The
        // typed values are 1.000,00 and 3,00 %.
        assertFalse(savings.findViewById(R.id.buttonCalculate).isEnabled());

        // 1.000,00 at 3 % from 1 July 2027 to 1 July 2028: 184/365 of 2027, then 182/366 of the leap year on the new balance.
        pick(page, R.id.relativeLayoutEndDate, 2028, 6, 1);
        // DatePicker months count from zero, so month 6 is July.
        assertEquals("01.07.2028.", text(savings.findViewById(R.id.textViewEndDate)));
        click(savings.findViewById(R.id.buttonCalculate));
        // The expected 30,04 matches 1000 × 1.03^(184/365) ≈ 1015.01, then × 1.03^(182/366) ≈
        // 1030.04. Simple interest on each part would give 30,27 instead.
        assertEquals("30,04", text(savings.findViewById(R.id.textViewInterestRate)));
        assertEquals("1.030,04", text(savings.findViewById(R.id.textViewTotalAmount)));
        // Runs what is still queued on the main looper before the activities are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        calculators.pause().stop().destroy();
        menu.destroy();
    }

    /** Taps a date field, moves the picker that opens (after its opening animation) to the day and confirms. */
    private static void pick(Fragment page, int field, int year, int month, int day) {
        // Tapping the field only posts the dialog, so its view is not there until the looper has
        // run.
        click(page.getView().findViewById(field));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is added to the page's fragment manager under the page's simple class name.
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag(page.getClass().getSimpleName());
        ((DatePicker) dialog.getView().findViewById(R.id.datePicker)).updateDate(year, month, day);
        click(dialog.getView().findViewById(R.id.buttonOk));
        // Running the looper after OK lets the chosen date reach the field before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
