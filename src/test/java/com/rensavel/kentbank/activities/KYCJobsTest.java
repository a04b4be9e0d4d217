/*
 * Drives the whole KYC sign-up against the stub bank server in a fixed order: e-mail, password,
 * the mailed code, country, the personal data form, the document photos, and finally the result
 * handed back to whoever started the activity. Each step is reached through next, which polls
 * until the activity's top fragment has the expected class, so every action targets the view of
 * the step now on screen. The server is started before each test and stopped after it. Its outbox
 * supplies both the one-time code and the closing confirmation mail, whose application number must
 * match the activity's result.
 */
package com.rensavel.kentbank.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.rensavel.kentbank.AppHost.click;
import static com.rensavel.kentbank.AppHost.top;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.fragments.kyc.KycCountryPickFragment;
import com.rensavel.kentbank.fragments.kyc.KycDocumentsFragment;
import com.rensavel.kentbank.fragments.kyc.KycFormFragment;
import com.rensavel.kentbank.fragments.kyc.KycVerifyOTMFragment;
import com.rensavel.kentbank.fragments.kyc.PasswordKYCFragment;
import com.rensavel.kentbank.stubserver.BankServer;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** KYC onboarding. Nothing in the tree starts KYCActivity, so it is started from its manifest entry as the host would, and its result read as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class KYCJobsTest {

    /**
     * Stub bank server for one test; its outbox holds the mails the app sends, each as the
     * address, a colon and a space, then the text.
     */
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
    public void aNewPersonSignsUpWithTheMailedCodeHerDataAndDocumentPhotosAndGetsHerApplicationNumber() throws Exception {
        // The device's camera app, which answers ACTION_IMAGE_CAPTURE with a thumbnail in "data".
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Registers an activity for ACTION_IMAGE_CAPTURE with the package manager's shadow, so the
        // capture intents that the document buttons start have something to resolve to on the test
        // host.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // setup runs the lifecycle through create, start, resume and visible, so the first step's
        // fragment is already on top when the next line reads it.
        ActivityController<KYCActivity> kyc = Robolectric.buildActivity(KYCActivity.class, new Intent(RuntimeEnvironment.getApplication(), KYCActivity.class)).setup();
        KYCActivity screen = kyc.get();

        View email = top(screen).getView();
        type(email, R.id.editTextEmail, "marko.maric@example");
        type(email, R.id.editTextEmailRepeat, "marko.maric@example");
        // Both fields match here, yet confirm stays disabled, so the screen checks the form of the
        // address and not only that the repeat equals it.
        assertFalse(email.findViewById(R.id.buttonConfirm).isEnabled());
        type(email, R.id.editTextEmail, "marko.maric@example.com");
        type(email, R.id.editTextEmailRepeat, "marko.maric@example.com");
        click(email.findViewById(R.id.buttonConfirm));
        View password = next(screen, PasswordKYCFragment.class);
        assertFalse(password.findViewById(R.id.buttonConfirm).isEnabled());
        // The password step reuses the e-mail step's field ids for its password and repeat fields.
        type(password, R.id.editTextEmail, "Proljece2024");
        type(password, R.id.editTextEmailRepeat, "Proljece2024");
        click(password.findViewById(R.id.buttonConfirm));
        View code = next(screen, KycVerifyOTMFragment.class);
        // The first mail in the outbox carries the one-time code, and the code is its last eight
        // characters.
        String mail = server.getOutbox().get(0);
        assertTrue(mail, mail.startsWith("marko.maric@example.com: "));
        type(code, R.id.editTextEmail, mail.substring(mail.length() - 8));
        click(code.findViewById(R.id.buttonConfirm));

        View country = next(screen, KycCountryPickFragment.class);
        Spinner countries = country.findViewById(R.id.spinnerCountry);
        // The country list fills asynchronously, so the spinner's adapter is polled for before its
        // default selection is read.
        AppHost.waitFor(() -> countries.getAdapter() != null, "no countries");
        assertEquals("Hrvatska", countries.getSelectedItem());
        click(country.findViewById(R.id.buttonConfirm));
        RecyclerView form = next(screen, KycFormFragment.class).findViewById(R.id.rvForm);
        // Name, surname, OIB, birth date (picked), address, town, mobile number, employment (first option).
        String[] values = {"Marko", "Marić", "69435151530", null, "Ilica 10", "Zagreb", "912345678", null};
        for (int i = 0; i < values.length; i++) {
            // A RecyclerView binds only rows near the visible area, so each row is scrolled to and
            // the main looper idled first; otherwise findViewHolderForAdapterPosition could return
            // null for a row further down.
            form.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = form.findViewHolderForAdapterPosition(i).itemView;
            // Row 3 is the birth date: a tap on its field opens a dialog fragment tagged "Date"
            // instead of taking typed text.
            if (i == 3) {
                click(row.findViewById(R.id.editText));
                shadowOf(Looper.getMainLooper()).idle();
                View date = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Date")).getView();
                ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(1985, 4, 20);
                click(date.findViewById(R.id.buttonOk));
                assertEquals("1985-05-20", AppHost.text(row.findViewById(R.id.editText)));
            } else if (values[i] != null) {
                // Some rows hold their input in editText2 rather than editText, so editText2 is
                // looked up first and used when present.
                type(row, row.findViewById(R.id.editText2) != null ? R.id.editText2 : R.id.editText, values[i]);
            }
        }
        // Confirm belongs to the form fragment rather than to the RecyclerView, so it is found
        // again through the top fragment's view.
        click(top(screen).getView().findViewById(R.id.buttonConfirm));

        // The bank asks for the identity card, front and back, and the passport; a tap on confirm before that is refused.
        View documents = next(screen, KycDocumentsFragment.class);
        // The driver slot is hidden, so the three photos taken below are all that the step asks
        // for.
        assertEquals(View.GONE, documents.findViewById(R.id.driver).getVisibility());
        click(documents.findViewById(R.id.buttonConfirm));
        // A confirm with no photos yet gives a toast naming the id card's front side, even though
        // the passport button comes first in the loop.
        assertEquals("Please take a photo of id front side", ShadowToast.getTextOfLatestToast());
        for (int side : new int[]{R.id.passportFront, R.id.idFront, R.id.idBack}) {
            click(documents.findViewById(side));
            // Robolectric records started activities instead of running them, so the test takes
            // the capture intent and answers it itself with a 64 by 48 bitmap under "data", as a
            // camera would send its thumbnail.
            Intent shot = shadowOf(screen).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
            shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        }
        click(documents.findViewById(R.id.buttonConfirm));
        // The application goes to the server, and its answer shows up as a dialog fragment with an
        // empty tag, which is polled for.
        AppHost.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null, "no answer to the application");
        click(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.buttonOk));
        // OK finishes the activity with RESULT_OK and the application number under RESULT_EXTRA,
        // and the server's second mail must quote that same number.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String number = shadowOf(screen).getResultIntent().getStringExtra("RESULT_EXTRA");
        assertEquals("marko.maric@example.com: Zahtjev za otvaranje računa " + number + " je zaprimljen.", server.getOutbox().get(1));
        kyc.pause().stop().destroy();
    }

    /** Waits for the next step of the sign-up and returns its view. */
    private static View next(KYCActivity screen, Class<?> step) throws InterruptedException {
        // Polls through AppHost.waitFor until the top fragment is an instance of step, failing
        // with the step's simple name, then returns that fragment's root view for the field
        // lookups that follow.
        AppHost.waitFor(() -> step.isInstance(top(screen)), "no " + step.getSimpleName());
        return top(screen).getView();
    }

    /**
     * Sets text directly on the TextView found by id inside the given view; setText still fires
     * any TextWatcher attached to the field.
     */
    private static void type(View screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }
}
