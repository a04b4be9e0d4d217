/*
 * Takes the payments screen through a slip scan and stands in for the scanning activity's answer.
 * It opens PaymentsActivity for one selected account, taps the slip item and checks that the
 * scanner activity is queued. It then calls onActivityResult with an Intent that carries a
 * recognizer bundle whose PDF417 recognizer was rebuilt from a parcel. The test expects the
 * fragment to copy the result into the shared OrderSession template and to put
 * PaymentOrderFragment in the container. The server started inside the test is stopped in the
 * @After method, so it is stopped whether or not an assertion failed.
 */
package com.rensavel.kentbank.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ViewGroup;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.photopay.croatia.pdf417.CroatiaPdf417Recognizer;
import com.microblink.entities.recognizers.photopay.croatia.qr.CroatiaQrCodeRecognizer;
import com.microblink.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;
import com.microblink.recognizers.photopay.croatia.pdf417.CroatianPdf417RecognitionResult;
import com.microblink.recognizers.photopay.croatia.pdf417.CroatianPdf417RecognizerSettings;
import com.rensavel.kentbank.AppHost;
import com.rensavel.kentbank.activities.PaymentsActivity;
import com.rensavel.kentbank.activities.Pdf417ScanActivity;
import com.rensavel.kentbank.models.AccountModel;
import com.rensavel.kentbank.models.ResponseAccountModel;
import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.stubserver.BankServer;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.OrderSession;

import hr.abba.kovanica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentsFragmentTest {

    /**
     * The payment-slip item, then the scanning SDK's answer (request 1001): the three Croatia
     * recognizers come back in a marshalled Intent, the valid PDF417 result fills the order
     * template and the new order screen opens.
     */
    private BankServer server;

    /**
     * JUnit runs this after the test, pass or fail; server stays null if the test failed before
     * startServer returned.
     */
    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void pdf417ResultOfTheScanningSdkFillsTheNewOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the backend setting points at the stand-in bank (no one is signed in, so the order
        // screen sends nothing)
        server = AppHost.startServer();
        // The account's balance list is empty but not null, and the same account object is both
        // the selected account and the only entry of the list handed to the activity.
        AccountModel account = new AccountModel();
        account.setIban("HR7623400091110123456");
        account.setVlasnik("Ana Horvat");
        account.setStanje(new ArrayList<>());
        ArrayList<AccountModel> accounts = new ArrayList<>();
        accounts.add(account);
        AccountStore.getInstance().setSelectedAccount(account); // the account the user is on
        // setup() takes the activity through create, start and resume, so the hub fragment is
        // already in the container when it is looked up below.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, PaymentsActivity.createIntent(app,
                AppConstants.AccountType.privateAccount.getValue(), new ResponseAccountModel(0, "", accounts))).setup().get();
        // The camera permission is granted before the tap, because the assertion that follows
        // expects the scanner activity to be started straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PaymentsFragment fragment = (PaymentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragmentContainer);

        // second item: payment slips scan
        ((ViewGroup) activity.findViewById(R.id.linearLayoutContent)).getChildAt(1).performClick();
        // Robolectric only records the started Intent and never runs the scanner, so the test
        // builds the scanner's result by hand below.
        assertEquals(Pdf417ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the engine's PDF417 result, in the parcel layout the recognizer reads: settings, state
        // bytes, then the legacy result (its class name, values, {valid, empty})
        Bundle values = new Bundle();
        // The amount is in minor units: 12345 reaches the template as 123.45 (checked further
        // down).
        values.putInt("Amount", 12345);
        values.putString("Currency", "HRK");
        values.putString("IBAN", "HR1210010051863000160");
        // Given as "HR01", the model is expected in the template as "01", with the country prefix
        // dropped.
        values.putString("ReferenceModel", "HR01");
        values.putString("Reference", "7269-68-0003");
        values.putString("RecipientName", "Elektra d.d.");
        values.putString("PurposeCode", "ELEC");
        values.putString("PaymentDescription", "Racun za struju");
        Parcel parcel = Parcel.obtain();
        // Each write must match, in order and type, what createFromParcel reads back; a missing or
        // reordered field shifts every later read.
        parcel.writeParcelable(new CroatianPdf417RecognizerSettings(), 0);
        parcel.writeByteArray(null);
        parcel.writeString(CroatianPdf417RecognitionResult.class.getName());
        parcel.writeBundle(values);
        parcel.writeBooleanArray(new boolean[]{true, false});
        // Rewinds to the start, or createFromParcel would read from the end of the data just
        // written.
        parcel.setDataPosition(0);
        CroatiaPdf417Recognizer scanned = CroatiaPdf417Recognizer.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool only after the recognizer has been built from it.
        parcel.recycle();

        Intent data = new Intent();
        // All three Croatia recognizers go into the bundle, and only the middle PDF417 one carries
        // a result.
        new RecognizerBundle(new CroatiaSlipRecognizer(), scanned, new CroatiaQrCodeRecognizer()).saveToIntent(data);
        // 1001 has to be the request code the fragment checks for the scan, or the result is
        // ignored.
        fragment.onActivityResult(1001, Activity.RESULT_OK, AppHost.marshalled(data));
        // Runs the work posted to the main looper, such as the fragment transaction, before
        // anything is asserted.
        ShadowLooper.idleMainLooper();

        TemplateModel template = OrderSession.getInstance().getTemplate();
        assertEquals(123.45, template.getIznos(), 0.001);
        // The currency "HRK" is expected in lower case as "hrk".
        assertEquals("hrk", template.getValuta());
        assertEquals("HR1210010051863000160", template.getIBANpr());
        assertEquals("01", template.getPbo_m());
        assertEquals("7269-68-0003", template.getPbo());
        assertEquals("Elektra d.d.", template.getPrimatelj());
        assertEquals("ELEC", template.getSifnam());
        assertEquals("Racun za struju", template.getSvrha());
        // The order screen replaced the hub in the same container that held PaymentsFragment at
        // the start.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutFragmentContainer) instanceof PaymentOrderFragment);
    }
}
