/*
 * Checks, for each kind of scan UI settings, that it names the expected activity, and that this
 * activity comes up showing a given overlay view when started from an Intent the settings filled
 * and then passed through a parcel. All cases run in turn inside one test, and a failing case is
 * reported under its activity's simple name.
 */
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.microblink.entities.parsers.photopay.croatia.amount.CroatiaAmountParser;
import com.microblink.entities.recognizers.FieldByFieldBundle;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkcard.BlinkCardRecognizer;
import com.microblink.entities.recognizers.blinkid.jordan.JordanCombinedRecognizer;
import com.microblink.entities.recognizers.photopay.croatia.pdf417.CroatiaPdf417Recognizer;
import com.microblink.entities.recognizers.photopay.croatia.qr.CroatiaQrCodeRecognizer;
import com.microblink.entities.recognizers.photopay.croatia.slip.CroatiaSlipRecognizer;
import com.microblink.library.R;
import com.microblink.uisettings.BlinkCardUISettings;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.uisettings.FieldByFieldUISettings;
import com.microblink.uisettings.OcrLineUISettings;
import com.microblink.uisettings.PhotopayUISettings;
import com.microblink.uisettings.UISettings;
import com.microblink.uisettings.WindowedOcrLineUISettings;
import com.rensavel.kentbank.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanActivitiesTest {

    /**
     * Each scan activity starts from the Intent its UI settings write (marshalled, as the system
     * hands it over) and shows a view of its own overlay.
     */
    @Test
    public void eachScanActivityStartsFromItsSettingsAndShowsItsOverlay() {
        // Each row holds the settings with their recognizers, the class getTargetActivity must
        // return, and the id of a view the activity's overlay must show.
        Object[][] cases = {
                {new PhotopayUISettings(new RecognizerBundle(new CroatiaSlipRecognizer(), new CroatiaPdf417Recognizer(), new CroatiaQrCodeRecognizer())),
                        PhotopayActivity.class, R.id.defaultStatusTextSwitcher},
                {new OcrLineUISettings(new RecognizerBundle(new CroatiaSlipRecognizer())), OcrLineScanActivity.class, R.id.defaultBackButton},
                {new WindowedOcrLineUISettings(new RecognizerBundle(new CroatiaSlipRecognizer())), WindowedOcrLineScanActivity.class, R.id.ocr_line_viewfinder},
                {new BlinkCardUISettings(new RecognizerBundle(new BlinkCardRecognizer())), BlinkCardActivity.class, R.id.scanInstructionsTv},
                {new DocumentVerificationUISettings(new RecognizerBundle(new JordanCombinedRecognizer())), DocumentVerificationActivity.class, R.id.documentScanInstructions},
                {new FieldByFieldUISettings(new FieldByFieldBundle(new CroatiaAmountParser())), FieldByFieldScanActivity.class, R.id.defaultBackButton},
        };
        for (Object[] c : cases) {
            UISettings settings = (UISettings) c[0];
            // The target class is checked first, so a wrong mapping fails before any activity is
            // built.
            assertEquals(c[1], settings.getTargetActivity());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), settings.getTargetActivity());
            // The Intent is aimed at the class the settings name, and saveToIntent writes the
            // settings into it.
            settings.saveToIntent(intent);

            // The cast lets the returned class be passed to buildActivity; setup takes the
            // activity through create, start and resume before the view is looked up.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) settings.getTargetActivity(), AppHost.marshalled(intent)).setup().get();
            // Runs the work the activity posted on the main looper, up to five seconds of its
            // clock.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

            View overlayView = activity.findViewById((Integer) c[2]);
            // isShown also requires every ancestor to be visible, so a view that exists but is
            // hidden fails; the message names the activity.
            assertTrue(activity.getClass().getSimpleName(), overlayView != null && overlayView.isShown());
        }
    }
}
