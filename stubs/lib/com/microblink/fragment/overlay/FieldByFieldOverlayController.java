// Stand-in for the scanning SDK's FieldByFieldOverlayController: the overlay of the field by field scan activity.
package com.microblink.fragment.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.listener.FieldByFieldResultListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.FieldByFieldUISettings;

/**
 * Lays the default viewfinder over the scanning view, with a working back button, and hands
 * the end of scanning to the result listener.
 */
public class FieldByFieldOverlayController implements ScanningOverlay {

    private final FieldByFieldResultListener resultListener;
    private Activity activity;

    /**
     * This stub ignores uiSettings and only keeps the listener, unlike the SDK's controller, which
     * takes the fields to scan and its overlay setup from these settings.
     */
    public FieldByFieldOverlayController(FieldByFieldUISettings uiSettings, FieldByFieldResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment fragment) {
        ViewGroup overlayView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.mb_default_viewfinder, fragment.getRecognizerRunnerView(), false);
        overlayView.findViewById(R.id.defaultBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        overlayView.findViewById(R.id.defaultHelpButton).setVisibility(View.GONE);
        overlayView.findViewById(R.id.defaultTorchButton).setVisibility(View.GONE);
        overlayView.findViewById(R.id.defaultStatusTextSwitcher).setVisibility(View.GONE);
        fragment.getRecognizerRunnerView().addChildView(overlayView, true);
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        resultListener.onScanningDone(recognitionSuccessType);
    }
}
