/*
 * Opens settings from the last row of the main menu against a local BankServer, then exercises
 * each function: the home branch's call, mail and map links, switching fingerprint login, changing
 * the PIN, the filtered login history, booking a branch appointment and the card note. Setup signs
 * in and waits until the card note toggle shows, so every test starts on loaded settings. Teardown
 * idles the looper, destroys settings unless a test already did, destroys the menu and stops the
 * server. Helpers set field text, read the shown dialog's message, and drive the date, time and
 * number pickers as a user would, idling the looper between steps.
 */
package com.rensavel.kentbank.activities;

import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.text;
import static com.rensavel.kentbank.AppHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.DeviceKeyStore;
import com.rensavel.kentbank.fragments.PinChangeFragment;
import com.rensavel.kentbank.fragments.PinFragment;
import com.rensavel.kentbank.fragments.SettingsFragment;
import com.rensavel.kentbank.fragments.SettingsLoginOverviewDetailsFragment;
import com.rensavel.kentbank.fragments.SettingsLoginOverviewFragment;
import com.rensavel.kentbank.fragments.SettingsScheduleAppointmentFragment;
import com.rensavel.kentbank.fragments.dialogs.ProgressDialogFragment;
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
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Settings from the main menu: the home branch, fingerprint login, PIN change, login history, a branch appointment, the card note. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private BankServer server;
    /**
     * The signed-in main menu; it stays alive under settings and is reused when a test reopens
     * them.
     */
    private ActivityController<? extends Activity> menu;
    private ActivityController<? extends Activity> settings;
    /**
     * The settings activity that every test and helper acts on.
     */
    private Activity screen;

    @Before
    public void openSettings() throws Exception {
        server = AppHost.startServer();
        menu = AppHost.signIn();
        // Settings is the menu's last row, at getCount() - 1.
        settings = AppHost.openMenuRow(menu, AppHost.menuRows(menu.get()).getCount() - 1);
        screen = settings.get();
        // The card note toggle appears once the server's card note answer is in, which is how
        // setup knows the settings have loaded.
        AppHost.waitFor(() -> screen.findViewById(R.id.conversionToggleSwitch).isShown(), "no card note answer");
    }

    @After
    public void close() {
        // Idling first runs the tasks still queued by the test. The destroyed check is there
        // because two tests destroy settings themselves.
        shadowOf(Looper.getMainLooper()).idle();
        if (!settings.get().isDestroyed()) settings.pause().stop().destroy();
        menu.destroy();
        AppHost.stop(server);
    }

    @Test
    public void theHomeBranchCanBeCalledMailedAndShownOnTheMap() {
        assertEquals("Postavke i informacije", text(screen.findViewById(R.id.textViewToolbarTitle)));
        // None of the toolbar's create, pay or finish actions is shown on this screen.
        for (int action : new int[]{R.id.textViewCreate, R.id.textViewPay, R.id.textViewFinish}) assertEquals(View.GONE, screen.findViewById(action).getVisibility());
        assertEquals("Zagreb", text(screen.findViewById(R.id.textViewBankTitle)));
        assertEquals("Gundulićeva 1", text(screen.findViewById(R.id.textViewBankAddress)));
        assertEquals(View.GONE, screen.findViewById(R.id.scheduleMeetingButtonCustom).getVisibility());

        click(screen.findViewById(R.id.textViewBankPhone));
        // Tapping the phone starts an intent whose data is the branch number as a tel: URI.
        assertEquals("tel:014980000", next().getDataString());
        click(screen.findViewById(R.id.textViewBankMail));
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does; the
        // address is its scheme-specific part.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("zagreb@kentbanka.example", mail.getData().getSchemeSpecificPart());

        // The map service hands the map over; the app puts the branch on it.
        List<MarkerOptions> markers = new ArrayList<>();
        ((SettingsFragment) top(screen)).onMapReady(LocationServicesActivityTest.map(markers));
        // The marker title joins five branch fields with "&&": name, address, two phone numbers
        // and mail.
        assertEquals("Zagreb - centar&&Gundulićeva 1&&01/4980-000&&01/4980-001&&zagreb@kentbanka.example", markers.get(0).getTitle());
        assertEquals(45.8131, markers.get(0).getPosition().latitude, 1e-9);

        // Directions need the maps app.
        click(screen.findViewById(R.id.imageViewItem));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the maps package installed, the directions tap shows a dialog instead of
        // starting anything.
        assertEquals("Please install Google maps", dialogText());
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        // Registering a package under that name in the shadow package manager is enough for the
        // second tap to start an ACTION_VIEW geo: intent with the branch latitude.
        shadowOf(screen.getPackageManager()).installPackage(maps);
        click(screen.findViewById(R.id.imageViewItem));
        Intent directions = next();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("geo:") && directions.getDataString().contains("45.8131"));
    }

    @Test
    public void fingerprintLoginIsTurnedOnWithAFingerAndThePinAndOffWithThePin() throws Exception {
        // The device: a reader with an enrolled finger, a secure lock screen and its key store.
        ShadowFingerprintManager reader = Shadow.extract(screen.getSystemService(FingerprintManager.class));
        // All four conditions are set before the toggle is tapped: hardware detected, one enrolled
        // finger, the system feature and a secure keyguard.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(screen.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // Installs a key store for the fingerprint key before the toggle is tapped.
        DeviceKeyStore.install();
        CompoundButton fingerprint = screen.findViewById(R.id.fingerprintToggleSwitch);

        // Switching on starts FingerprintActivity first; the PIN check follows after returning to
        // settings.
        fingerprint.performClick();
        ActivityController<? extends Activity> finger = AppHost.follow(settings);
        assertTrue(finger.get() instanceof FingerprintActivity);
        shadowOf(Looper.getMainLooper()).idle();
        reader.authenticationSucceeds();
        // Idling two seconds runs the tasks the successful scan posts before the return to
        // settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.back(finger, settings);
        verifyPin();
        // The toggle is checked, and the preference set, only after both the finger and the PIN.
        assertTrue(fingerprint.isChecked());
        assertTrue(PrefsUtils.getFingerprintPreference(screen, "com.gauss.kentbank.shared_preferences_fingerprint_enabled") != null);

        // Switching off skips the fingerprint activity and asks only for the PIN.
        fingerprint.performClick();
        verifyPin();
        assertFalse(fingerprint.isChecked());
        assertEquals(null, PrefsUtils.getFingerprintPreference(screen, "com.gauss.kentbank.shared_preferences_fingerprint_enabled"));
    }

    /** The PIN screen settings open for a result: the PIN typed and checked by the server, then back. */
    private void verifyPin() throws Exception {
        ActivityController<? extends Activity> pin = AppHost.follow(settings);
        // The PIN field is looked up from the window's decor view rather than through a fragment.
        type(pin.get().getWindow().getDecorView(), R.id.editTextPinEnter, "1234");
        click(pin.get().findViewById(R.id.buttonVerifyPin));
        AppHost.back(pin, settings);
    }

    @Test
    public void theNewPinLogsInAfterTheServerAcceptedTheOldOne() throws Exception {
        // Setting the existing PIN's text is all the test does; no button is pressed before the
        // server's check.
        View pin = pinChange();
        type(pin, R.id.editTextPinExisting, "1234");
        // The new PIN fields stay hidden until the server has accepted the old PIN.
        AppHost.waitFor(() -> pin.findViewById(R.id.editTextPinPrimary).isShown(), "old PIN not accepted");
        type(pin, R.id.editTextPinPrimary, "5678");
        type(pin, R.id.editTextPinSecondary, "5678");
        click(pin.findViewById(R.id.buttonConfirm));
        // One second of looper time lets the save finish and the toast show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Novi PIN je spremljen.", ShadowToast.getTextOfLatestToast());
        assertTrue(top(screen) instanceof SettingsFragment);

        // Logging in again from the launcher with 5678 shows the server now takes the new PIN.
        settings.pause().stop().destroy();
        ActivityController<? extends Activity> login = AppHost.follow(AppHost.launch());
        click(login.get().findViewById(R.id.relativeLayoutRegister));
        AppHost.waitFor(() -> top(login.get()) instanceof PinFragment, "no PIN screen");
        type(top(login.get()).getView(), R.id.editTextPinPrimary, "5678");
        click(top(login.get()).getView().findViewById(R.id.buttonConfirm));
        ActivityController<? extends Activity> signedIn = AppHost.follow(login);
        assertTrue(signedIn.get() instanceof ContentActivity);
        signedIn.pause().stop().destroy();
    }

    @Test
    public void aWrongOldPinASameOrUnrepeatedNewPinAreRefused() throws Exception {
        View pin = pinChange();
        type(pin, R.id.editTextPinExisting, "4321");
        // A wrong old PIN brings up the same remaining-attempts dialog as at login, and the new
        // PIN field stays hidden.
        AppHost.waitFor(() -> "Pogrešan PIN. Preostalo pokušaja: 2.".equals(dialogText()), "wrong PIN not refused");
        assertFalse(pin.findViewById(R.id.editTextPinPrimary).isShown());

        type(pin, R.id.editTextPinExisting, "1234");
        AppHost.waitFor(() -> pin.findViewById(R.id.editTextPinPrimary).isShown(), "old PIN not accepted");
        // A new PIN equal to the old one is refused with a toast before the repeat field appears.
        type(pin, R.id.editTextPinPrimary, "1234");
        assertEquals(screen.getString(R.string.error_pin_same), ShadowToast.getTextOfLatestToast());
        assertFalse(pin.findViewById(R.id.editTextPinSecondary).isShown());

        type(pin, R.id.editTextPinPrimary, "5678");
        type(pin, R.id.editTextPinSecondary, "8765");
        shadowOf(Looper.getMainLooper()).idle();
        // Mismatched entries, 5678 then 8765, leave confirm disabled and show the mismatch message
        // in a dialog.
        assertFalse(pin.findViewById(R.id.buttonConfirm).isEnabled());
        assertEquals(screen.getString(R.string.txt_pin_dont_match), dialogText());
    }

    @Test
    public void theLoginHistoryIsFilteredByDateAndShowsAnEntrysDetails() throws Exception {
        click(screen.findViewById(R.id.textViewLoginOverview));
        AppHost.waitFor(() -> top(screen) instanceof SettingsLoginOverviewFragment, "no login history");
        Fragment history = top(screen);
        RecyclerView list = history.getView().findViewById(R.id.recyclerViewLoginOverview);
        // The server's history for this user holds two logins.
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so this is done
        // by hand before child 0 can be tapped.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(screen) instanceof SettingsLoginOverviewDetailsFragment);
        assertEquals("127.0.0.1", text(screen.findViewById(R.id.textViewIpAddress)));
        assertEquals("Prijava", text(screen.findViewById(R.id.textViewActivity)));
        // The detail fields show the stored IP address, activity and version of the tapped entry.
        assertEquals("1.6.07", text(screen.findViewById(R.id.textViewVersionAndBuild)));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The filter icon shows while the history is open: a week ending yesterday has no logins.
        click(screen.findViewById(R.id.imageViewFilters));
        shadowOf(Looper.getMainLooper()).idle();
        // The filter dialog is found by the tag "SettingsLoginOverviewFragment", the history
        // fragment's class name.
        DialogFragment filter = (DialogFragment) history.getFragmentManager().findFragmentByTag("SettingsLoginOverviewFragment");
        // The range covers seven days ending yesterday: if today is the 10th, it runs from the 3rd
        // to the 9th, which leaves out this run's own login.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(filter, R.id.textViewDateFromDate, "DatePickerDialogFragment", yesterday.minusDays(6));
        pickDate(filter, R.id.textViewDateToDate, "DatePickerDialogFragment", yesterday);
        click(filter.getView().findViewById(R.id.buttonOk));
        // The list is polled until it is empty, since applying the filter reloads it from the
        // server.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 0, "the filter kept today's login");
    }

    @Test
    public void anAppointmentIsBookedOnlyWithinTheBranchsHours() throws Exception {
        // The settings screen hides its button; its handler opens the fragment through the host like this.
        ((SettingsActivity) screen).showFragment(new SettingsScheduleAppointmentFragment());
        AppHost.waitFor(() -> top(screen) instanceof SettingsScheduleAppointmentFragment, "no appointment screen");
        Fragment booking = top(screen);
        // One second of looper time lets the booking screen finish opening before its fields are
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.plusDays(1);
        // Here the date picker's tag is the booking fragment's own class name.
        pickDate(booking, R.id.textViewDate, "SettingsScheduleAppointmentFragment", day);
        // 20:00 lies outside the branch's 08:00 to 19:00 hours, so the first booking must be
        // refused.
        pickTime(booking, 20);
        click(booking.getView().findViewById(R.id.textViewBankBranch));
        AppHost.wheel(screen, 0);
        // The selected branch's label joins its name, address and city with spaces.
        assertEquals("Zagreb - centar Gundulićeva 1 Zagreb", text(booking.getView().findViewById(R.id.textViewBankBranch)));

        click(booking.getView().findViewById(R.id.scheduleMeetingButtonCustom));
        AppHost.waitFor(() -> "Poslovnica Zagreb - centar radi od 08:00 do 19:00.".equals(dialogText()), "out of hours not refused");
        // 10:00 lies within the hours, so the booking succeeds and the screen returns to
        // SettingsFragment.
        pickTime(booking, 10);
        click(booking.getView().findViewById(R.id.scheduleMeetingButtonCustom));
        AppHost.waitFor(() -> top(screen) instanceof SettingsFragment, "not booked");
        assertEquals(screen.getString(R.string.meeting_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardNoteIsTurnedOffAfterThePin() throws Exception {
        CompoundButton note = screen.findViewById(R.id.conversionToggleSwitch);
        // The server starts with the card note on.
        assertTrue(note.isChecked());
        note.performClick();
        verifyPin();
        // Switching the note off asks for the PIN first; afterwards its layout is hidden.
        AppHost.waitFor(() -> !screen.findViewById(R.id.turnOffConversionLayout).isShown(), "card note still on");

        // Opened again, the settings ask the server, which has the note off.
        settings.pause().stop().destroy();
        // The menu is brought back and settings are opened again, so the state shown is read from
        // the server, not kept on screen.
        menu.restart().resume();
        settings = AppHost.openMenuRow(menu, AppHost.menuRows(menu.get()).getCount() - 1);
        Activity again = settings.get();
        // With the note off, the server's answer shows as a dialog instead of the toggle.
        AppHost.waitFor(() -> dialogText(again) != null, "no card note answer");
        assertEquals("Obavijest o konverziji kartičnih plaćanja nije uključena.", dialogText(again));
        assertFalse(again.findViewById(R.id.turnOffConversionLayout).isShown());
    }

    private View pinChange() {
        // The PIN change screen is opened through the row with id textViewCurrencyKey.
        click(screen.findViewById(R.id.textViewCurrencyKey));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(screen) instanceof PinChangeFragment);
        return top(screen).getView();
    }

    /**
     * Only sets the text; whatever listens for text changes on the field reacts as it would to
     * typing.
     */
    private static void type(View parent, int field, String value) {
        ((TextView) parent.findViewById(field)).setText(value);
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started intent in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String dialogText() {
        return dialogText(screen);
    }

    /** The message a screen's dialog shows (a message dialog's title or the progress dialog's text), or null. */
    private static String dialogText(Activity activity) {
        // Returns the first DialogFragment with non-empty text. A progress dialog is read through
        // its progress message, any other dialog through its title.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            TextView message = f.getView() == null ? null : f.getView().findViewById(f instanceof ProgressDialogFragment ? R.id.textViewProgressMessage : R.id.textViewTitle);
            if (f instanceof DialogFragment && message != null && message.length() > 0) return text(message);
        }
        return null;
    }

    /** Taps a date field, moves the picker that opens (after its opening animation) to the day and confirms. */
    private static void pickDate(Fragment owner, int field, String tag, LocalDate day) {
        click(owner.getView().findViewById(field));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment picker = (DialogFragment) owner.getFragmentManager().findFragmentByTag(tag);
        ((DatePicker) picker.getView().findViewById(R.id.datePicker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getView().findViewById(R.id.buttonOk));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the time picker, turns its hour wheel as a finger would (minutes and seconds to 0) and selects. */
    private static void pickTime(Fragment owner, int hour) {
        click(owner.getView().findViewById(R.id.textViewTime));
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker dialog is tagged with the owner fragment's simple class name.
        View picker = ((DialogFragment) owner.getFragmentManager().findFragmentByTag(owner.getClass().getSimpleName())).getView();
        int[] values = {hour, 0, 0};
        int[] ids = {R.id.numberPickerHour, R.id.numberPickerMinute, R.id.numberPickerSeconds};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = picker.findViewById(ids[i]);
            int old = wheel.getValue();
            // NumberPicker.setValue does not call the value-change listener, so the listener the
            // shadow stored is invoked by hand with the old and new values.
            wheel.setValue(values[i]);
            ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        // Selecting closes the picker, and idling lets the chosen time reach the booking form.
        click(picker.findViewById(R.id.buttonSelect));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
