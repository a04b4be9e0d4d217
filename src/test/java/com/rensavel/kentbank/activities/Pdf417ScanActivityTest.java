/*
 * Feeds decoded PDF417 text straight into the scan activity's private barcode detector, then
 * checks the result the activity finishes with. A slip with the expected lines gives RESULT_OK and
 * a TemplateModel under "pdf417readResultData". A slip with the wrong number of lines gives
 * RESULT_CANCELED and no template. The scan helper does the shared steps (start, inject, expect
 * the activity to finish), and each test only reads the returned shadow's result.
 */
package com.rensavel.kentbank.activities;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.models.TemplateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Pdf417ScanActivityTest {

    /**
     * Starts the scanner with the Intent PaymentsFragment.launchActivity builds and hands the
     * decoded barcode to its detector, as the camera would.
     */
    private static ShadowActivity scan(String decoded) throws Exception {
        Pdf417ScanActivity activity = Robolectric.buildActivity(Pdf417ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Pdf417ScanActivity.class)).setup().get();
        // The detector is reached by reflection on the private field "barcodeDetector", so
        // renaming that field makes every test here fail with NoSuchFieldException.
        Field detector = Pdf417ScanActivity.class.getDeclaredField("barcodeDetector");
        detector.setAccessible(true);
        ((BarcodeDetector) detector.get(activity)).receiveDecoded(Barcode.PDF417, decoded);
        // Every input, accepted or not, is expected to close the scanner at once; the result code
        // and intent are read from the shadow afterwards.
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void hub3SlipReturnsItsPaymentTemplate() throws Exception {
        // HUB-3: header, currency, amount in cents, payer (3 lines), payee (3 lines), IBAN, model,
        // reference, purpose code, description; the description's "č" arrives as mis-read UTF-8
        String description = "Ra\u00C4\u008Dun za elektri\u00C4\u008Dnu energiju za mjesec studeni 2026";
        // Fourteen lines in all. The amount line gives the value in cents as 15 digits, so
        // 000000000012345 turns into 123.45.
        ShadowActivity result = scan("HRVHUB30\nHRK\n000000000012345\nAna Horvat\nIlica 1\n10000 Zagreb\n"
                + "Elektra d.d.\nUlica grada Vukovara 37\n10000 Zagreb\nHR1210010051863000160\nHR01\n7269-68-0003\nELEC\n"
                + description);

        assertEquals(Activity.RESULT_OK, result.getResultCode());
        TemplateModel template = AppHost.marshalled(result.getResultIntent()).getParcelableExtra("pdf417readResultData");
        assertEquals(123.45, template.getIznos(), 0.001);
        // The currency line comes back lower-cased: "HRK" is stored as "hrk".
        assertEquals("hrk", template.getValuta());
        assertEquals("HR1210010051863000160", template.getIBANpr());
        // The model line "HR01" loses its "HR" prefix and is stored as "01".
        assertEquals("01", template.getPbo_m());
        assertEquals("7269-68-0003", template.getPbo());
        // The repaired description is split into two fields. The first 35 characters, counted
        // after the mis-read bytes become "č", go to the first field and the remaining 16 go to
        // the second.
        assertEquals("Ra\u010Dun za elektri\u010Dnu energiju za mje", template.getSvrha());
        assertEquals("sec studeni 2026", template.getSvrha2());
        // The three payee lines map in order to the three recipient fields; the payer lines are
        // not checked.
        assertEquals("Elektra d.d.", template.getPrimatelj());
        assertEquals("Ulica grada Vukovara 37", template.getPrimatelj2());
        assertEquals("10000 Zagreb", template.getPrimatelj3());
    }

    @Test
    public void aSlipWithAnEmptyDescriptionAndALargeAmountIsKept() throws Exception {
        // The text ends with a newline right after the purpose code, so the description is empty.
        // The amount 000999999999999 is 999999999999 cents, which is 9999999999.99, compared as a
        // double within 0.001.
        ShadowActivity result = scan("HRVHUB30\nEUR\n000999999999999\nAna Horvat\nIlica 1\n10000 Zagreb\n"
                + "Elektra d.d.\nUlica grada Vukovara 37\n10000 Zagreb\nHR1210010051863000160\nHR01\n7269-68-0003\nELEC\n");

        assertEquals(Activity.RESULT_OK, result.getResultCode());
        TemplateModel template = AppHost.marshalled(result.getResultIntent()).getParcelableExtra("pdf417readResultData");
        assertEquals(9999999999.99, template.getIznos(), 0.001);
        assertEquals("HR1210010051863000160", template.getIBANpr());
    }

    @Test
    public void wrongLineCountCancels() throws Exception {
        // Only five lines, far fewer than a complete slip, so the scanner gives up.
        ShadowActivity result = scan("HRVHUB30\nHRK\n000000000012345\nElektra d.d.\nHR1210010051863000160");

        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        // A result intent still exists on cancel, but it carries no template extra.
        assertTrue(!result.getResultIntent().hasExtra("pdf417readResultData"));
    }
}
