// Stand-in for the scanning SDK's BaseScanActivity: the base of the scan activities that run the recognizers of their UI settings under an overlay controller.
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Builds its overlay controller from the starting Intent and hosts the scanning fragment. When
 * scanning is done it finishes with the recognizers in the result Intent (RESULT_OK, or
 * RESULT_CANCELED when nothing was recognized); back gives RESULT_CANCELED.
 */
public abstract class BaseScanActivity extends Activity implements RecognizerRunnerFragment.ScanningOverlayBinder, ScanResultListener {

    private BaseScanOverlayController overlayController;
    private RecognizerRunnerFragment recognizerRunnerFragment;

    protected abstract BaseScanOverlayController createOverlayController(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overlayController = createOverlayController(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_activity_scan);
        if (savedInstanceState == null) {
            recognizerRunnerFragment = new RecognizerRunnerFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.recognizer_runner_view_container, recognizerRunnerFragment);
            transaction.commit();
        } else {
            recognizerRunnerFragment = (RecognizerRunnerFragment) getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        recognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();
        Intent dataIntent = new Intent();
        if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK, dataIntent);
        }
        recognizerRunnerFragment.getRecognizerRunnerView().getRecognizerBundle().saveToIntent(dataIntent);
        finish();
    }
}
