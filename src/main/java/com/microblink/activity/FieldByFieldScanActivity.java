/*
 * Runs a field-by-field scan in an activity and returns the scanned fields to the caller. onCreate
 * reads FieldByFieldUISettings from the launch intent and builds the overlay controller with the
 * activity itself as its result listener. It then adds or recovers the RecognizerRunnerFragment,
 * which fetches the controller through getScanningOverlay. When the controller reports the end of
 * scanning, onScanningDone pauses the view, sets the result code, writes the field-by-field bundle
 * into the result intent and finishes.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.FieldByFieldOverlayController;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.listener.FieldByFieldResultListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.FieldByFieldUISettings;

/**
 * Field-by-field scanning activity. Settings are read from the starting
 * {@link android.content.Intent Intent} and results are returned in the result intent.
 */
public final class FieldByFieldScanActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder, FieldByFieldResultListener {

    /**
     * Controller for field-by-field overlay
     */
    private FieldByFieldOverlayController overlayController;

    /**
     * Settings with which activity was opened
     */
    private FieldByFieldUISettings uiSettings;

    /**
     * Set in onCreate; onScanningDone uses it to pause scanning.
     */
    private RecognizerRunnerFragment mRecognizerRunnerFragment;

    @Override
    public final ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    @Override
    public final void onBackPressed() {
        // push cancelled result before default back function is called
        setResult(Activity.RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.uiSettings = new FieldByFieldUISettings(intent);

        // The activity itself is the listener, so results arrive in onScanningDone. It is built
        // before super.onCreate so that a fragment restored there can already reach it.
        overlayController = new FieldByFieldOverlayController(uiSettings, this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_activity_scan);
        // On first creation a new fragment is added; after recreation the restored one is looked
        // up by container id rather than added again.
        if (savedInstanceState == null) {
            mRecognizerRunnerFragment = new RecognizerRunnerFragment();

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.recognizer_runner_view_container, mRecognizerRunnerFragment);
            ft.commit();
        } else {
            mRecognizerRunnerFragment = (RecognizerRunnerFragment)getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public final void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // Paused first so no further results arrive while the result is built.
        mRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();
        Intent dataIntent = new Intent();
        // propagate recognition success type
        switch (recognitionSuccessType) {
            case SUCCESSFUL:
                setResult(RESULT_OK, dataIntent);
                break;
            // On failure the result carries no intent, so the bundle saved below is not attached
            // to it.
            case UNSUCCESSFUL:
                setResult(RESULT_CANCELED);
                break;
            // A partial result is reported as RESULT_OK with the data intent, like a full success.
            case PARTIAL:
                setResult(RESULT_OK, dataIntent);
                break;
        }
        // The field-by-field bundle held by the settings is written into the result intent before
        // finish.
        uiSettings.getFieldByFieldBundle().saveToIntent(dataIntent);
        finish();
    }
}
